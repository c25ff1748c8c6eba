/*
 * Reads the sticky battery broadcast on a coroutine and publishes a BatteryModel through LiveData.
 * loadBatteryData returns the batteryData LiveData at once and launches a LoadJob in the view
 * model's main-thread scope. The job builds the model and calls setValue, so observers see the
 * value once the launched job has run. When no battery is reported, a placeholder model is posted
 * instead. Technology, status and temperature are only logged and never stored in the model.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.battery.BatteryUtils;
import app.model2.BatteryModel;
import app.model2.AppInfo;

public final class BatteryViewModel extends ViewModel {
    public final CoroutineScope scope;
    public MutableLiveData<BatteryModel> batteryData = new MutableLiveData<>();

    public BatteryViewModel() {
        // Job combined with the main dispatcher
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    }

    /**
     * Each call launches a new read and returns the same LiveData instance, whose value is
     * replaced when the job finishes.
     */
    public final LiveData<BatteryModel> loadBatteryData(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Local suspend lambda that captures context and the enclosing view model, and whose body
        // runs once on the scope's dispatcher.
        @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.ViewModels.BettryViewModel$loadBettryData$1", f = "BettryViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
            // Builds a fresh job and runs its body directly on the calling thread, returning Unit.
            @Override
            public final Object invoke(Object value, Object continuation) {
                Continuation completion = (Continuation) continuation;
                Intrinsics.checkNotNullParameter(completion, "completion");
                LoadJob job = new LoadJob(completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ArrayList<AppInfo> runningApps = new ArrayList<>();
                BatteryViewModel viewModel = BatteryViewModel.this;
                Context ctx = context;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(ctx, "context");
                ArrayList tempApps = new ArrayList<>();
                // With a null receiver nothing is registered, and the call only returns the last
                // sticky BATTERY_CHANGED intent, which may be null.
                Intent intent = ctx.registerReceiver(null,
                        new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                boolean present = BatteryUtils.isPresent(intent);
                String presentText = ctx.getString(present
                        ? com.alvatra.cleaner.phone.cleaner.speed.booster.R.string.battery_present_exist
                        : com.alvatra.cleaner.phone.cleaner.speed.booster.R.string.battery_present_nil);
                Intrinsics.checkNotNullExpressionValue(presentText, "if (present) context.get\u2026ring.battery_present_nil)");
                Log.d("Bettry_info", "Present Value " + presentText);
                BatteryModel model;
                if (present) {
                    String technology = intent.getStringExtra("technology");
                    // Throws if the intent has no technology extra, which ends the job before any
                    // model is posted.
                    Intrinsics.checkNotNullExpressionValue(technology, "BatteryManagerApi.getTechnology(mIntent)");
                    Log.d("Bettry_info", "TechnologyValue " + technology);
                    // The health code is used directly as an index into the label array, so it
                    // must lie within that array's range.
                    String health = ctx.getString(BatteryUtils.healthLabels[BatteryUtils.getHealth(intent)]);
                    Intrinsics.checkNotNullExpressionValue(health, "context.getString(\n     \u2026          )\n            )");
                    Log.d("Bettry_info", "HealthValue " + health);
                    // A missing status extra defaults to 0, which selects the first status label.
                    String status = ctx.getString(BatteryUtils.statusLabels[intent.getIntExtra("status", 0)]);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(\n     \u2026          )\n            )");
                    // Status 2 means charging, so the plug type is appended
                    Log.d("Bettry_info",
                            "StatusValue " + (intent.getIntExtra("status", 0) == 2
                            ? status + " ("
                            + ctx.getString(BatteryUtils.pluggedLabels[intent.getIntExtra("plugged", 0)])
                            + ")" : status));
                    // The number from getLevel gets a percent sign, so 85 becomes "85%".
                    String level = String.valueOf(BatteryUtils.getLevel(intent)).toString() + "%";
                    Log.d("Bettry_info", "tvLevelValue " + level);
                    // The extra is in tenths of a degree: 315 gives 31.5 °C, and 31.5 × 1.8 + 32 =
                    // 88.7 °F, formatted with one decimal.
                    float celsius = (float) intent.getIntExtra("temperature", 0) / 10;
                    String fahrenheit = String.format("%2.1f", Arrays.copyOf(new Object[]{Float.valueOf(celsius * 1.8F + 32)}, 1));
                    Intrinsics.checkNotNullExpressionValue(fahrenheit, "java.lang.String.format(format, *args)");
                    String temperature = celsius + " \u00b0C\n" + fahrenheit + " \u00b0F";
                    Log.d("Bettry_info", "TemperatureValue " + temperature);
                    String.valueOf(intent.getIntExtra("voltage", -1)).toString();
                    // The extra is in millivolts: 4250 gives 4.25 V, and a missing one 0.0 V.
                    float voltage = intent.getIntExtra("voltage", 0) / 1000f;
                    Log.d("Bettry_info", "VoltageValue " + voltage + " V");
                    // Only level, health and voltage reach the model, and the empty tempApps list
                    // fills its app slot.
                    model = new BatteryModel(level, health, voltage + " V", tempApps);
                } else {
                    // These placeholder values are used when BatteryUtils reports no battery.
                    model = new BatteryModel("0%", "Not Detect", "0 V", tempApps);
                }
                Intrinsics.checkNotNullParameter(runningApps, "<set-?>");
                // The model's runningApps is replaced by the empty list created at the start, so
                // it is empty in both branches.
                model.runningApps = runningApps;
                // setValue needs the main thread, which the scope's main dispatcher provides.
                BatteryViewModel.this.batteryData.setValue(model);
                return Unit.INSTANCE;
            }

            public LoadJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // The coroutine machinery calls this to make a fresh instance bound to the given
                // completion.
                return (Continuation<Unit>) (Continuation) new LoadJob(completion);
            }
        }
        // The job starts with no completion of its own, and the scope's Job and main dispatcher
        // control where it runs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadJob(null));
        // Returned before the job has run, so observers receive the new model later.
        return this.batteryData;
    }
}
