/*
 * Follows a two-level suspend-lambda pattern: create or invoke builds a fresh JunkFilesLoader that
 * holds the caller's scope, and its invokeSuspend launches the inner JunkFilesLoadTask on that
 * scope. The task fills the four ObjectRef holders owned by JunkFilesObserver and reads and writes
 * fields of JunkCleanerFragment: getAppFlags, junkList, adapter, recyclerView, activity,
 * animationList and animationIndex. The fragment's recyclerView and activity must be set before
 * the task runs, or it throws partway through binding.
 */
package app.battery.optimize;

import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.junk.viewholder.JunkAdapter;
import app.model3.AppEntity;
import app.model2.AppGroupModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sorts the AppEntity list handed over by JunkFilesObserver into the observer's three category
 * lists. It then groups the non-empty ones into resultList and binds them to the fragment's
 * RecyclerView. The inner JunkFilesLoadTask does the sorting; this outer step only hands it to
 * BuildersKt.launch.
 */
@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaner$getJunkFilesData$1$1", f = "FragmentJunkCleaner.kt", l = {}, m = "invokeSuspend")
public final class JunkFilesLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    // Stays null unless create or invoke sets it; typed Object and cast to CoroutineScope only in
    // invokeSuspend.
    public Object coroutineScope;

    // Source of the category holders and of the fragment the results are written to.
    public final JunkFilesObserver observer;
    // The scanned list delivered to JunkFilesObserver.onChanged.
    public final List junkFiles;
    public JunkFilesLoader(JunkFilesObserver observer, List list, Continuation completion)
    {
        // Arity 2 matches Function2's two-argument invoke (scope, completion).
        super(2, completion);

        this.observer = observer;
        this.junkFiles = list;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion)
    {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each create returns a new instance bound to the given completion and carrying the same
        // observer and list.
        JunkFilesLoader loader = new JunkFilesLoader(observer, junkFiles, completion);

        loader.coroutineScope = scope;

        return (Continuation<Unit>)(Continuation)loader;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        Continuation continuation = (Continuation)completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Same pattern as create, then runs invokeSuspend at once with the unit value. The scope has to be set
        // before invokeSuspend, because invokeSuspend casts coroutineScope to CoroutineScope.
        JunkFilesLoader loader = new JunkFilesLoader(observer, junkFiles, continuation);
        loader.coroutineScope = scope;
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows when result holds a failure, so nothing is launched after a failed resume.
        ResultKt.throwOnFailure(result);
        // coroutineScope is assigned only in create and invoke, so an instance built by the constructor
        // alone reaches this cast with a null scope.
        BuildersKt.launch((CoroutineScope)coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JunkFilesLoadTask(null));
        // launch returns without waiting; on the main dispatcher the inner task is queued, so this
        // Unit is returned before any item is sorted.
        return Unit.INSTANCE;
    }

    /* compiled from: FragmentJunkCleaner.kt */
    @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaner$getJunkFilesData$1$1$1", f = "FragmentJunkCleaner.kt", l = {}, m = "invokeSuspend")
    final class JunkFilesLoadTask extends SuspendLambda implements Function2<Object, Object, Object>
    {
        public JunkFilesLoadTask(Continuation continuation)
        {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> completion)
        {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // The scope argument is not stored; the task uses only state reached through
            // JunkFilesLoader.this.
            JunkFilesLoadTask task = new JunkFilesLoadTask(completion);

            return (Continuation<Unit>)(Continuation)task;
        }

        @Override
        public final Object invoke(Object scope, Object completion)
        {
            Continuation continuation = (Continuation)completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            JunkFilesLoadTask task = new JunkFilesLoadTask(continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result)
        {
            // Same failure check as in the outer invokeSuspend.
            ResultKt.throwOnFailure(result);

            // Moves back one calendar day with Calendar.DATE, so 10:00 today becomes 10:00
            // yesterday even across a daylight-saving change.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.DATE, -1);//Subtracting 1 day
            Date date = cal.getTime();

            // The list comes from the enclosing loader; the check throws if it is null.
            List files = (List)JunkFilesLoader.this.junkFiles;
            Intrinsics.checkNotNullExpressionValue(files, "itx");

            // Each element is cast to AppEntity as it is read, so an element of any other type
            // throws ClassCastException partway through the sort.
            for(AppEntity item : (Iterable<AppEntity>)files)
            {
                // the comparison result is not used
                new Date(item.lastTimeStamp).compareTo(date);

                // Routing by flags: 3 is skipped, apps without FLAG_SYSTEM go to app cache, and
                // system apps go to permissions or system cache. getAppFlags is called twice per
                // item, and both calls must agree for the skip and the bit test to match. Without
                // the check for 3, a value of 3 would have FLAG_SYSTEM set and land in permissions
                // or system cache.
                int status = JunkFilesLoader.this.observer.fragment.getAppFlags(item.packageName);

                if(status != 3)
                {
                    // FLAG_SYSTEM is bit 1, so flags 0x80 go to app cache and 0x81 are tested for
                    // "permission". The contains call is case-sensitive: a package containing
                    // "Permission" but not "permission" goes to system cache.
                    if((JunkFilesLoader.this.observer.fragment.getAppFlags(item.packageName) & ApplicationInfo.FLAG_SYSTEM) == 0)
                    {
                        ((ArrayList)JunkFilesLoader.this.observer.appCacheList.element).add(item);
                    }
                    else if(StringsKt.contains(item.packageName, "permission", false))
                    {
                        ((ArrayList)JunkFilesLoader.this.observer.permissionList.element).add(item);
                    }
                    else
                    {
                        ((ArrayList)JunkFilesLoader.this.observer.systemCacheList.element).add(item);
                    }
                }
            }

            // Groups are appended in a fixed order, Apps Cache, Permissions, System Cache, and an
            // empty category adds no group; with 2 app-cache items and no system items, resultList
            // gets one group.
            if(((ArrayList)JunkFilesLoader.this.observer.appCacheList.element).size() > 0)
            {
                ((ArrayList)JunkFilesLoader.this.observer.resultList.element).add(new AppGroupModel("Apps Cache", (ArrayList) JunkFilesLoader.this.observer.appCacheList.element));
            }

            if(((ArrayList)JunkFilesLoader.this.observer.permissionList.element).size() > 0)
            {
                ((ArrayList)JunkFilesLoader.this.observer.resultList.element).add(new AppGroupModel("Permissions", (ArrayList) JunkFilesLoader.this.observer.permissionList.element));
            }

            if(((ArrayList)JunkFilesLoader.this.observer.systemCacheList.element).size() > 0)
            {
                ((ArrayList)JunkFilesLoader.this.observer.resultList.element).add(new AppGroupModel("System Cache", (ArrayList) JunkFilesLoader.this.observer.systemCacheList.element));
            }

            // junkList now points at the same list object as resultList.element, not a copy.
            JunkFilesLoader.this.observer.fragment.junkList = (ArrayList) JunkFilesLoader.this.observer.resultList.element;

            // When every item was skipped, or the list yields no groups, nothing is bound and no
            // completion screen is shown from here.
            if(JunkFilesLoader.this.observer.fragment.junkList.size() > 0)
            {
                JunkCleanerFragment fragment = JunkFilesLoader.this.observer.fragment;

                Log.d("MethodCalled", "called update");

                FragmentActivity activity = fragment.activity;
                Intrinsics.checkNotNull(activity);
                // A new adapter is built on each run and stored in fragment.adapter before the
                // RecyclerView receives it.
                JunkAdapter adapter = fragment.adapter = new JunkAdapter(activity, fragment.junkList, fragment);

                RecyclerView recyclerView = fragment.recyclerView;
                if(recyclerView == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                recyclerView.setAdapter(adapter);

                FragmentActivity context = fragment.activity;
                Intrinsics.checkNotNull(context);
                // animationIndex must be a valid index into animationList, or this throws
                // ArrayIndexOutOfBoundsException.
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, fragment.animationList[fragment.animationIndex]);
                Intrinsics.checkNotNullExpressionValue(controller, "AnimationUtils.loadLayou\u2026!!, animationList.get(i))");

                RecyclerView animatedView = fragment.recyclerView;
                if(animatedView == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                // The layout animation is attached before notifyDataSetChanged and
                // scheduleLayoutAnimation, so it runs on the next layout pass over the new items.
                animatedView.setLayoutAnimation(controller);

                RecyclerView.Adapter currentAdapter = fragment.adapter;
                if(currentAdapter == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                currentAdapter.notifyDataSetChanged();

                RecyclerView scheduledView = fragment.recyclerView;
                if(scheduledView == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                scheduledView.scheduleLayoutAnimation();
            }

            return Unit.INSTANCE;
        }
    }
}
