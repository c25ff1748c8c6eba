package app.ui.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model2.CacheItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

@t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity$deletingProcess$1", f = "FilesListActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesCoroutine2 extends t.q.j.a.h implements t.t.b.p_2 {
    public Object scope;
    public final FilesListActivity activity;

    public DeleteFilesCoroutine2(FilesListActivity filesListActivity, t.q.d continuation) {
        super(2, continuation);
        this.activity = filesListActivity;
    }

    @Override
    public final t.q.d<t.n_2> o(Object obj, t.q.d<?> continuation) {
        t.t.c.j.e(continuation, "completion");
        DeleteFilesCoroutine2 deletefilescoroutine2 = new DeleteFilesCoroutine2(this.activity, continuation);
        deletefilescoroutine2.scope = obj;
        return (t.q.d<t.n_2>) (t.q.d) deletefilescoroutine2;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        DeleteFilesCoroutine2 deletefilescoroutine2 = (DeleteFilesCoroutine2) o(obj, (t.q.d<?>) continuation);
        t.n_2 unit = t.n_2.a;
        deletefilescoroutine2.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        r.c.z.a.r0(obj);
        r.c.z.a.h((k.a.c0) this.scope, null, null, new DeleteFilesUiTask(null), 3, null);
        return t.n_2.a;
    }

    @t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity$deletingProcess$1$1", f = "FilesListActivity.kt", l = {}, m = "invokeSuspend")
    final class DeleteFilesUiTask extends t.q.j.a.h implements t.t.b.p_2 {
        public DeleteFilesUiTask(t.q.d continuation) {
            super(2, continuation);
        }

        @Override
        public final t.q.d<t.n_2> o(Object obj, t.q.d<?> continuation) {
            t.t.c.j.e(continuation, "completion");
            return (t.q.d<t.n_2>) (t.q.d) new DeleteFilesUiTask(continuation);
        }

        @Override
        public final Object i(Object obj, Object continuation) {
            DeleteFilesUiTask task = (DeleteFilesUiTask) o(obj, (t.q.d<?>) continuation);
            t.n_2 unit = t.n_2.a;
            task.q(unit);
            return unit;
        }

        @Override
        public final Object q(Object obj) {
            r.c.z.a.r0(obj);
            ArrayList<CacheItem> arrayList = activity.files;
            Button btnDelete = activity.getBinding().btnDelete;
            t.t.c.j.d(btnDelete, "binding.btnDelete");
            btnDelete.setVisibility(8);
            ImageView lottieDelete = activity.getBinding().lottieDelete;
            t.t.c.j.d(lottieDelete, "binding.lottieDelete");
            lottieDelete.setVisibility(0);
            View bgLottie = activity.getBinding().bgLottie;
            t.t.c.j.d(bgLottie, "binding.bgLottie");
            bgLottie.setVisibility(0);
            activity.getBinding().lottieDelete.f();
            q.h.e.v.f0.h.O(activity.getBinding().rvFiles, q.j.a.a.a.ZoomOutDown, 2000L, 0L, true);
            activity.getBinding().lottieDelete.f();
            new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    View bgLottie = activity.getBinding().bgLottie;
                    t.t.c.j.d(bgLottie, "binding.bgLottie");
                    bgLottie.setVisibility(0);
                }
            }, 1500L);
            LottieAnimationView lottieAnimationView = activity.getBinding().lottieDelete;
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                    int index = 0;
                    Iterator<CacheItem> iterator = activity.files.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            t.p.d.e();
                            throw null;
                        } else if (((CacheItem) item).enabled) {
                            File file = ((CacheItem) item).file;
                            t.t.c.j.c(file);
                            file.delete();
                            iterator.remove();
                            index = nextIndex;
                        } else {
                            index = nextIndex;
                        }
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    ViewGroup rvFiles = activity.getBinding().rvFiles;
                    t.t.c.j.d(rvFiles, "binding.rvFiles");
                    rvFiles.setVisibility(8);
                    FilesListActivity activity2 = activity;
                    Objects.requireNonNull(activity2);
                    Dialog dialog = new Dialog(activity2, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    View inflate = activity2.getLayoutInflater().inflate(R.layout.successfully_deleted_dialog, (ViewGroup) null, false);
                    int missingId = R.id.btnDone;
                    AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.btnDone);
                    if (appCompatButton != null) {
                        missingId = R.id.imgDelete;
                        ImageFilterView imageFilterView = (ImageFilterView) inflate.findViewById(R.id.imgDelete);
                        if (imageFilterView != null) {
                            missingId = R.id.tvDlete;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvDlete);
                            if (appCompatTextView != null) {
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                t.t.c.j.d(root, "binding_deletefile.root");
                                dialog.setContentView(root);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setLayout(-1, -1);
                                }
                                Window window2 = dialog.getWindow();
                                if (window2 != null) {
                                    window2.setFormat(-3);
                                }
                                Window window3 = dialog.getWindow();
                                if (window3 != null) {
                                    window3.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                dialog.show();
                                appCompatButton.setOnClickListener(new OpenLargeFilesListener(activity2, dialog));
                                return;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
            };
            lottieAnimationView.u.p.o.add(listener);
            return t.n_2.a;
        }
    }
}
