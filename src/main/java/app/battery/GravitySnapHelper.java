/*
 * Snaps a scrolling list according to one of four gravity values. Both b and d create the
 * horizontal helper (r_2) and the vertical helper (s_2) the first time they need one, and reuse it
 * afterwards. d records in snapping whether it found a target, and the scroll listener clears that
 * flag when it sees state 2.
 */
package app.battery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import p.w.b.p_2;
import p.w.b.r_2;
import p.w.b.s_2;
import p.w.b.t_2;

public class GravitySnapHelper extends p_2 {
    public int gravity;
    public p.w.b.t_2 horizontalHelper;
    public t_2 verticalHelper;
    public boolean snapping;

    public GravitySnapHelper(int i) {
        // Only the four values the message names as START, END, BOTTOM and TOP are accepted, so a
        // new helper holds one of 8388611, 8388613, 80 or 48. Any other value throws.
        if (i == 8388611 || i == 8388613 || i == 80 || i == 48) {
            this.gravity = i;
            return;
        }
        throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
    }

    // Distance the view has to move to reach its snap position.
    @Override
    public int[] b(RecyclerView.l lVar, View view) {
        int[] iArr = new int[2];
        if (lVar.e()) {
            int i = this.gravity;
            // When e() is false the x slot stays 0. Otherwise every gravity except 8388611, the
            // vertical ones included, measures x with distanceToStart, and only 8388611 uses
            // distanceToEnd.
            if (i != 8388611) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new r_2(lVar);
                }
                iArr[0] = distanceToStart(view, this.horizontalHelper, false);
            } else {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new r_2(lVar);
                }
                iArr[0] = distanceToEnd(view, this.horizontalHelper, false);
            }
        } else {
            iArr[0] = 0;
        }
        if (lVar.f()) {
            int i2 = this.gravity;
            // Likewise for y: the slot stays 0 when f() is false, every gravity except 48 uses
            // distanceToStart, and 48 uses distanceToEnd.
            if (i2 != 48) {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new s_2(lVar);
                }
                iArr[1] = distanceToStart(view, this.verticalHelper, false);
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new s_2(lVar);
                }
                iArr[1] = distanceToEnd(view, this.verticalHelper, false);
            }
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    // Picks the view to snap to for the configured gravity.
    @Override
    public View d(RecyclerView.l lVar) {
        View view;
        if (lVar instanceof LinearLayoutManager) {
            int i = this.gravity;
            // 48 and 8388611 look for an end view, and 80 and 8388613 look for a start view, each
            // with the helper for its own axis. A layout that is not a LinearLayoutManager gets
            // null.
            if (i != 48) {
                if (i != 80) {
                    if (i != 8388611) {
                        if (i != 8388613) {
                            view = null;
                        } else {
                            if (this.horizontalHelper == null) {
                                this.horizontalHelper = new r_2(lVar);
                            }
                            view = findStartView(lVar, this.horizontalHelper);
                        }
                    } else {
                        if (this.horizontalHelper == null) {
                            this.horizontalHelper = new r_2(lVar);
                        }
                        view = findEndView(lVar, this.horizontalHelper);
                    }
                } else {
                    if (this.verticalHelper == null) {
                        this.verticalHelper = new s_2(lVar);
                    }
                    view = findStartView(lVar, this.verticalHelper);
                }
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new s_2(lVar);
                }
                view = findEndView(lVar, this.verticalHelper);
            }
        } else {
            view = null;
        }
        boolean z = true;
        if (view == null) {
            z = false;
        }
        this.snapping = z;
        return view;
    }

    @Override
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null && this.gravity != 8388611) {
        }
        super.a(recyclerView);
    }

    /**
     * Both distances subtract a reference value held by the helper from a value it reports for the
     * view; when the two match, the view needs no movement and the offset is 0.
     */
    public final int distanceToStart(View view, t_2 helper, boolean z) {
        return helper.b(view) - helper.g();
    }

    public final int distanceToEnd(View view, t_2 helper, boolean z) {
        return helper.e(view) - helper.k();
    }

    public final View findStartView(RecyclerView.l lVar, t_2 helper) {
        if (lVar instanceof LinearLayoutManager) {
            // A position of -1 means there is no view to examine, so null is returned before any
            // measuring.
            int position = ((LinearLayoutManager) lVar).o1();
            if (position == -1) {
                return null;
            }
            View child = lVar.t(position);
            // Worked example: helper.l() 1000, helper.e(child) 700 and helper.c(child) 400 give
            // 300 / 400 = 0.75, which is above 0.5, so child is chosen. At 0.25 the view at
            // position - 1 is chosen instead. When h1() is 0, null is returned whatever the
            // fraction.
            float visibleFraction = ((float) (helper.l() - helper.e(child))) / ((float) helper.c(child));
            boolean z = ((LinearLayoutManager) lVar).h1() == 0;
            if (visibleFraction > 0.5f && !z) {
                return child;
            }
            if (z) {
                return null;
            }
            return lVar.t(position - 1);
        }
        return null;
    }

    public final View findEndView(RecyclerView.l lVar, t_2 helper) {
        if (lVar instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) lVar).l1();
            if (position == -1) {
                return null;
            }
            View child = lVar.t(position);
            float b = (float) helper.b(child);
            float c = (float) helper.c(child);
            float f = b / c;
            // Worked example: helper.b(child) 300 over helper.c(child) 400 is 0.75, so child is
            // chosen, and at 0.25 the view at position + 1 is chosen. When m1() equals J() - 1,
            // null is returned whatever the fraction.
            boolean z = ((LinearLayoutManager) lVar).m1() == lVar.J() - 1;
            if (f > 0.5f && !z) {
                return child;
            }
            if (z) {
                return null;
            }
            return lVar.t(position + 1);
        }
        return null;
    }

    public RecyclerView.p_2 scrollListener = new RecyclerView.p_2() {
        @Override
        public void a(RecyclerView recyclerView, int i) {
            // Only state 2 changes snapping, setting it to false.
            if (i == 2) {
                GravitySnapHelper.this.snapping = false;
            }
            if (i == 0) {
                boolean wasSnapping = GravitySnapHelper.this.snapping;
            }
        }
    };
}
