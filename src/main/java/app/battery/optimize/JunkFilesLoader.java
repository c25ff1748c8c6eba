package app.battery.optimize;

import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import app.junk.viewholder.JunkAdapter;
import app.model3.AppEntity;
import app.model2.AppGroupModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import k.a.c0;
import r.c.z.a;
import t.q.j.a.e;
import t.q.j.a.h;
import t.t.c.j;

/**
 * Sorts the AppEntity list handed over by JunkFilesObserver into the observer's three category
 * lists. It then groups the non-empty ones into resultList and binds them to the fragment's
 * RecyclerView. The inner JunkFilesLoadTask does the sorting; this outer step only hands it to
 * a.h.
 */
@e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaner$getJunkFilesData$1$1", f = "FragmentJunkCleaner.kt", l = {}, m = "invokeSuspend")
public final class JunkFilesLoader extends h implements t.t.b.p_2
{
    public Object coroutineScope;

    public final JunkFilesObserver observer;
    public final List junkFiles;
    public JunkFilesLoader(JunkFilesObserver observer, List list, t.q.d completion)
    {
        super(2, completion);

        this.observer = observer;
        this.junkFiles = list;
    }

    @Override
    public final t.q.d<t.n_2> o(Object scope, t.q.d<?> completion)
    {
        j.e(completion, "completion");
        // Builds a fresh copy bound to the given completion, with the same observer and list. The
        // scope is stored on that copy, not on this instance.
        JunkFilesLoader t = new JunkFilesLoader(observer, junkFiles, completion);

        t.coroutineScope = scope;

        return (t.q.d<t.n_2>)(t.q.d)t;
    }

    @Override
    public final Object i(Object scope, Object completion)
    {
        t.q.d continuation = (t.q.d)completion;
        j.e(continuation, "completion");
        // Same pattern as o, then runs q at once with the unit value. The scope has to be set
        // before q, because q casts coroutineScope to c0.
        JunkFilesLoader loader = new JunkFilesLoader(observer, junkFiles, continuation);
        loader.coroutineScope = scope;
        t.n_2 unit = t.n_2.a;
        loader.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result)
    {
        a.r0(result);
        // coroutineScope is assigned only in o and i, so an instance built by the constructor
        // alone reaches this cast with a null scope.
        a.h((c0)coroutineScope, null, null, new JunkFilesLoadTask(null), 3, null);
        return t.n_2.a;
    }

    /* compiled from: FragmentJunkCleaner.kt */
    @e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaner$getJunkFilesData$1$1$1", f = "FragmentJunkCleaner.kt", l = {}, m = "invokeSuspend")
    final class JunkFilesLoadTask extends h implements t.t.b.p_2
    {
        public JunkFilesLoadTask(t.q.d continuation)
        {
            super(2, continuation);
        }

        @Override
        public final t.q.d<t.n_2> o(Object scope, t.q.d<?> completion)
        {
            j.e(completion, "completion");
            JunkFilesLoadTask t = new JunkFilesLoadTask(completion);

            return (t.q.d<t.n_2>)(t.q.d)t;
        }

        @Override
        public final Object i(Object scope, Object completion)
        {
            t.q.d continuation = (t.q.d)completion;
            j.e(continuation, "completion");
            JunkFilesLoadTask task = new JunkFilesLoadTask(continuation);
            t.n_2 unit = t.n_2.a;
            task.q(unit);
            return unit;
        }

        @Override
        public final Object q(Object result)
        {
            a.r0(result);

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(5, -1);//Subtracting 1 day
            Date date = cal.getTime();

            // The inner task has no state of its own; it reads the list and observer of the
            // enclosing JunkFilesLoader.
            List itx = (List)JunkFilesLoader.this.junkFiles;
            j.d(itx, "itx");

            for(AppEntity item : (Iterable<AppEntity>)itx)
            {
                // the comparison result is not used
                q.d.c.a.f(item.lastTimeStamp).compareTo(date);

                // Routing by flags: 3 is skipped, 2 (bit 1 clear) goes to app cache, and 1 goes to
                // permissions or system cache. getAppFlags is called twice per item, and both
                // calls must agree for the skip and the bit test to match. Without the check for
                // 3, a value of 3 would have bit 1 set and land in permissions or system cache.
                int status = JunkFilesLoader.this.observer.fragment.getAppFlags(item.packageName);

                if(status != 3)
                {
                    if((JunkFilesLoader.this.observer.fragment.getAppFlags(item.packageName) & 1) == 0)
                    {
                        ((ArrayList)JunkFilesLoader.this.observer.appCacheList.n).add(item);
                    }
                    else if(t.y.c.a(item.packageName, "permission", false, 2))
                    {
                        ((ArrayList)JunkFilesLoader.this.observer.permissionList.n).add(item);
                    }
                    else
                    {
                        ((ArrayList)JunkFilesLoader.this.observer.systemCacheList.n).add(item);
                    }
                }
            }

            // Groups are appended in a fixed order: Apps Cache, Permissions, System Cache. Each is
            // added only when its list is non-empty, so resultList never holds an empty group.
            if(((ArrayList)JunkFilesLoader.this.observer.appCacheList.n).size() > 0)
            {
                ((ArrayList)JunkFilesLoader.this.observer.resultList.n).add(new AppGroupModel("Apps Cache", (ArrayList) JunkFilesLoader.this.observer.appCacheList.n));
            }

            if(((ArrayList)JunkFilesLoader.this.observer.permissionList.n).size() > 0)
            {
                ((ArrayList)JunkFilesLoader.this.observer.resultList.n).add(new AppGroupModel("Permissions", (ArrayList) JunkFilesLoader.this.observer.permissionList.n));
            }

            if(((ArrayList)JunkFilesLoader.this.observer.systemCacheList.n).size() > 0)
            {
                ((ArrayList)JunkFilesLoader.this.observer.resultList.n).add(new AppGroupModel("System Cache", (ArrayList) JunkFilesLoader.this.observer.systemCacheList.n));
            }

            // junkList becomes the very list object held by resultList, and the adapter below is
            // given that same list.
            JunkFilesLoader.this.observer.fragment.junkList = (ArrayList) JunkFilesLoader.this.observer.resultList.n;

            // If every item was skipped, nothing is bound and the RecyclerView keeps its earlier
            // state. This path does not open the completion screen the way the empty-list branch
            // in JunkFilesObserver does.
            if(JunkFilesLoader.this.observer.fragment.junkList.size() > 0)
            {
                JunkCleanerFragment fragment = JunkFilesLoader.this.observer.fragment;

                Log.d("MethodCalled", "called update");

                p.p.b.p_2 activity = fragment.activity;
                j.c(activity);
                JunkAdapter adapter = fragment.mAdapter = new JunkAdapter(activity, fragment.junkList, fragment);

                RecyclerView recyclerView = fragment.recyclerView;
                if(recyclerView == null)
                {
                    j.j("recyclerView");
                    throw null;
                }
                recyclerView.setAdapter(adapter);

                p.p.b.p_2 context = fragment.activity;
                j.c(context);
                // animationIndex must be a valid index into animationList, or this throws
                // ArrayIndexOutOfBoundsException.
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, fragment.animationList[fragment.animationIndex]);
                j.d(controller, "AnimationUtils.loadLayou\u2026!!, animationList.get(i))");

                RecyclerView animatedView = fragment.recyclerView;
                if(animatedView == null)
                {
                    j.j("recyclerView");
                    throw null;
                }
                animatedView.setLayoutAnimation(controller);

                RecyclerView.d currentAdapter = fragment.mAdapter;
                if(currentAdapter == null)
                {
                    j.j("mAdapter");
                    throw null;
                }
                currentAdapter.a_4.b();

                RecyclerView scheduledView = fragment.recyclerView;
                if(scheduledView == null)
                {
                    j.j("recyclerView");
                    throw null;
                }
                // Runs last, after the adapter and layout animation are set, so the animation
                // plays on the newly bound items at the next layout pass.
                scheduledView.scheduleLayoutAnimation();
            }

            return t.n_2.a;
        }
    }
}
