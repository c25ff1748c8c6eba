/*
 * Runs a coroutine body that, when invoked in a scope, launches a second body in the same scope to
 * carry out the on-screen delete. The second body hides the delete button, shows a Lottie
 * animation and deletes each enabled file in activity.files as that animation starts. When the
 * animation ends, it hides the list and shows a full-screen success dialog. Neither body ever
 * suspends: invoke builds a fresh instance through create and calls invokeSuspend directly. The
 * inner task reaches the activity through its enclosing instance.
 */
package app.ui.listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PixelFormat;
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
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model2.CacheItem;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity$deletingProcess$1", f = "FilesListActivity.kt", l = {}, m = "invokeSuspend")
public final class FilesListDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope receiver. It is set only in create, and invokeSuspend launches into it,
    // so an instance not made by create has no scope.
    public Object scope;
    public final FilesListActivity activity;

    public FilesListDeleteCoroutine(FilesListActivity filesListActivity, Continuation continuation) {
        // The arity of 2 matches Function2: a receiver and a continuation.
        super(2, continuation);
        this.activity = filesListActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each call makes a new instance that holds its own scope and continuation; the instance
        // it is called on only carries the activity.
        FilesListDeleteCoroutine coroutine = new FilesListDeleteCoroutine(this.activity, continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend is called with Unit; since the body never suspends, it finishes before
        // invoke returns, and the result is always Unit.
        FilesListDeleteCoroutine coroutine = (FilesListDeleteCoroutine) (Continuation) create(obj, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child runs on the scope's own dispatcher, and
        // the child's view changes need that to be the main thread. The null continuation is fine
        // because launch obtains the running instance through create.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilesUiTask(null));
        return Unit.INSTANCE;
    }

    @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity$deletingProcess$1$1", f = "FilesListActivity.kt", l = {}, m = "invokeSuspend")
    final class DeleteFilesUiTask extends SuspendLambda implements Function2<Object, Object, Object> {
        // No activity field: the activity is reached through the enclosing
        // FilesListDeleteCoroutine, and create keeps that same enclosing instance.
        public DeleteFilesUiTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation<Unit>) (Continuation) new DeleteFilesUiTask(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            DeleteFilesUiTask task = (DeleteFilesUiTask) (Continuation) create(obj, (Continuation<?>) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Order on screen: the delete button goes away, and the animation and its background
            // appear, before the listener is added and playback starts.
            Button btnDelete = activity.getBinding().btnDelete;
            Intrinsics.checkNotNullExpressionValue(btnDelete, "binding.btnDelete");
            btnDelete.setVisibility(View.GONE);
            ImageView lottieDelete = activity.getBinding().lottieDelete;
            Intrinsics.checkNotNullExpressionValue(lottieDelete, "binding.lottieDelete");
            lottieDelete.setVisibility(View.VISIBLE);
            View bgLottie = activity.getBinding().bgLottie;
            Intrinsics.checkNotNullExpressionValue(bgLottie, "binding.bgLottie");
            bgLottie.setVisibility(View.VISIBLE);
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
                    // index is read only to call throwIndexOverflow if it wraps below zero after
                    // Integer.MAX_VALUE items; nothing else uses it.
                    int index = 0;
                    Iterator<CacheItem> iterator = activity.files.iterator();
                    while (iterator.hasNext()) {
                        CacheItem item = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else if (item.enabled) {
                            File file = item.file;
                            // An enabled item with a null file makes checkNotNull throw and stops
                            // the loop, leaving later items in place. The boolean from delete is
                            // not checked, so the item leaves the list either way. Example: [a
                            // enabled, b, c enabled] deletes a and c and leaves [b].
                            Intrinsics.checkNotNull(file);
                            file.delete();
                            // Removing through the iterator keeps the loop valid while
                            // activity.files shrinks; removing from the list itself during the
                            // loop would throw ConcurrentModificationException on a fail-fast
                            // list.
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
                    Intrinsics.checkNotNullExpressionValue(rvFiles, "binding.rvFiles");
                    // The dialog below gets a transparent background, so the file list is hidden
                    // first.
                    rvFiles.setVisibility(View.GONE);
                    FilesListActivity activity2 = activity;
                    Objects.requireNonNull(activity2);
                    Dialog dialog = new Dialog(activity2, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    View inflate = activity2.getLayoutInflater().inflate(R.layout.successfully_deleted_dialog, null, false);
                    // missingId holds the id being checked at each step, so the exception at the
                    // end names the first absent view. Example: btnDone found but imgDelete
                    // missing gives a message naming imgDelete.
                    int missingId = R.id.btnDone;
                    AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.btnDone);
                    if (appCompatButton != null) {
                        missingId = R.id.imgDelete;
                        ImageFilterView imageFilterView = (ImageFilterView) inflate.findViewById(R.id.imgDelete);
                        if (imageFilterView != null) {
                            missingId = R.id.tvDlete;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tvDlete);
                            if (appCompatTextView != null) {
                                // imgDelete and tvDlete are checked only for presence; btnDone is
                                // the only one used afterwards.
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                Intrinsics.checkNotNullExpressionValue(root, "binding_deletefile.root");
                                dialog.setContentView(root);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                                Window window2 = dialog.getWindow();
                                if (window2 != null) {
                                    window2.setFormat(PixelFormat.TRANSLUCENT);
                                }
                                Window window3 = dialog.getWindow();
                                if (window3 != null) {
                                    window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                dialog.show();
                                // Done gets OpenLargeFilesListener, which receives the activity
                                // and this dialog.
                                appCompatButton.setOnClickListener(new OpenLargeFilesListener(activity2, dialog));
                                return;
                            }
                        }
                    }
                    // This is reached only when a required view is absent; the dialog has been
                    // created but not shown.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
            };
            // Registered before the animation is played: a loaded animation reports its start
            // at once, and the files are deleted on that start.
            lottieAnimationView.addAnimatorListener(listener);
            activity.getBinding().lottieDelete.playAnimation();
            // YoYo zooms the file list out downward over 2000 ms with no delay, alongside the
            // Lottie animation.
            YoYo.with(Techniques.ZoomOutDown).duration(2000L).delay(0L).playOn(activity.getBinding().rvFiles);
            activity.getBinding().lottieDelete.playAnimation();
            // After 1500 ms, bgLottie is set visible again on the activity's main looper; it was
            // already made visible above.
            new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    View bgLottie = activity.getBinding().bgLottie;
                    Intrinsics.checkNotNullExpressionValue(bgLottie, "binding.bgLottie");
                    bgLottie.setVisibility(View.VISIBLE);
                }
            }, 1500L);
            // Returns without suspending; the file deletion itself happens later, in the
            // listener's onAnimationStart.
            return Unit.INSTANCE;
        }
    }
}
