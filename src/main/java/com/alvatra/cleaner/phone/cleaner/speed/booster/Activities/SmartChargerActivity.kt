/*
 * Shows a battery screen with a circular meter, capacity, voltage, temperature, health and status,
 * and lets the user switch a smart-charge mode and two alarm flags on or off. onCreate reads one
 * snapshot of the sticky battery broadcast into a BatteryInfo held by BatteryLiveViewModel. Its
 * LiveData observer fills the views and the meter and remembers the level in lastProgress. Tapping
 * the enable panel plays a Lottie animation; when it ends, the meter goes back to lastProgress,
 * the "smart_charge_enable" flag is saved, MyService1 is started and an interstitial is posted
 * after a delay, while the quit panel clears the flag and stops the service. onResume repaints the
 * panels and colours from that saved flag, and ClickListener and ToggleListener route view events
 * back to the activity by an integer kind.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.services.MyService1
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ArcProgress

import app.ui.listeners.InterstitialShowRunnable
import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager
import app.model2.BatteryInfo
import app.viewmodel.BatteryLiveViewModel
import app.binding.ActivitySmartChargerBinding
import app.battery.BatteryUtils
import app.battery.PrefsStore

class SmartChargerActivity : AppCompatActivity() {
    lateinit var bettryLiveViewModel: BatteryLiveViewModel
    lateinit var binding: ActivitySmartChargerBinding

    lateinit var tinydb: PrefsStore
    /**
     * Last battery level shown on the meter, set by the battery observer; the enable animation
     * pins the meter at 100 while it plays and puts this value back when it ends.
     */
    var lastProgress =0f
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below API 30 the title bar is removed and the window made fullscreen through flags; from
        // API 30 the status bar is hidden through the window's insets controller instead.
        if (Build.VERSION.SDK_INT < 30) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.decorView.windowInsetsController!!
                .hide(WindowInsets.Type.statusBars())
        }

        binding = ActivitySmartChargerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Requests this screen's interstitial up front so that InterstitialShowRunnable can show
        // it after smart charge is enabled.
        InterstitialAdManager.requestInterstitial(this, AdConfig.smartChargerInterstitialId, AdConfig.smartChargerInterstitialFbId,"")




        // tinydb must be set before the switch states are restored below, because setting
        // isChecked fires ToggleListener and kind 0 writes through tinydb; an unset lateinit
        // property would throw UninitializedPropertyAccessException there.
        tinydb=PrefsStore(this)


        binding.imgBack.setOnClickListener(ClickListener(0,this))

        binding.btnClose.setOnClickListener(ClickListener(1,this))

        binding.switchBettryFull.setOnCheckedChangeListener(ToggleListener(0,this))

        binding.switchBettryLow.setOnCheckedChangeListener(ToggleListener(1,this))
        val prefsStore= PrefsStore(this)





        // Both switches start off unless true was saved; since the listeners are already attached,
        // a restored true is written straight back to the preferences.
        binding.switchBettryFull.isChecked =prefsStore.preferences.getBoolean("alaram_on_full_charge", false)
        binding.switchBettryLow.isChecked =prefsStore.preferences.getBoolean("alaram_on_low_bettry", false)





        // The ViewModel survives configuration changes, so batteryInfo is built only while it is
        // still null; a rotated activity reuses the existing LiveData and skips the broadcast
        // read.
        bettryLiveViewModel = ViewModelProvider(this).get(BatteryLiveViewModel::class.java)
        val bettryMeter: ArcProgress = binding.progresBettry

        // Shows a full meter until the observer sets the real level.
        bettryMeter.progress = 100f

        if (bettryLiveViewModel.batteryInfo == null) {
            val batteryInfo = MutableLiveData<BatteryInfo>()
            // A null receiver returns the current sticky battery intent without registering
            // anything, so the data below is a single snapshot that does not update while the
            // screen is open.
            val batteryIntent = registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            val present = BatteryUtils.isPresent(batteryIntent)
            val presentValue = getString(if (present) R.string.battery_present_exist else R.string.battery_present_nil)
            Log.d("Bettry_info", "Present Value $presentValue")
            // If no battery is reported, the LiveData gets no value, so the observer below never
            // runs and the views keep their layout defaults.
            if (present) {
                val technology = batteryIntent!!.getStringExtra("technology")
                Log.d("Bettry_info", "TechnologyValue $technology")
                val health = getString(BatteryUtils.healthLabels[BatteryUtils.getHealth(batteryIntent)])
                Log.d("Bettry_info", "HealthValue $health")
                // The raw status code indexes statusLabels directly; while charging, the label for
                // the plugged code is appended in brackets after the status label.
                var status = getString(BatteryUtils.statusLabels[batteryIntent.getIntExtra("status", 0)])
                if (batteryIntent.getIntExtra("status", 0) == BatteryManager.BATTERY_STATUS_CHARGING) {
                    status = "$status (" + getString(BatteryUtils.pluggedLabels[batteryIntent.getIntExtra("plugged", 0)]) + ")"
                }
                Log.d("Bettry_info", "StatusValue $status")
                // Kept as text with a percent sign, so 85 gives "85%"; the observer strips the
                // sign again. A missing extra gives "-1%".
                val level = batteryIntent.getIntExtra("level", -1).toString() + "%"
                Log.d("Bettry_info", "tvLevelValue $level")
                // The broadcast reports tenths of a degree Celsius, so 315 becomes 31.5.
                val temperature = batteryIntent.getIntExtra("temperature", 0).toFloat() / 10
                val fahrenheit = String.format("", temperature * 1.8f + 32)
                val temperatureValue = temperature.toString() + "" + fahrenheit + ""
                Log.d("Bettry_info", "TemperatureValue $temperatureValue")
                batteryIntent.getIntExtra("voltage", -1).toString()
                val voltage = batteryIntent.getIntExtra("voltage", -1) / 100
                Log.d("Bettry_info", "VoltageValue " + voltage + "")
                val percentage = BatteryUtils.getPercentage(batteryIntent)
                val scale = batteryIntent.getIntExtra("scale", -1)
                // Only the present case sets a value; batteryInfo is stored in the ViewModel below
                // either way.
                batteryInfo.value = BatteryInfo(presentValue, technology, health, status, level, temperatureValue, voltage, scale, percentage)
            }
            bettryLiveViewModel.batteryInfo = batteryInfo
        }

        bettryLiveViewModel.batteryInfo!!.observe(this) { deviceInfo ->
            deviceInfo?.let {
                // Design capacity read through the hidden PowerProfile class
                val batteryCapacity: Double? = try {
                    // Reflection on an internal class: if the class, constructor or method cannot
                    // be reached, the exception is caught and the capacity text is left unchanged.
                    val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java)
                        .newInstance(this)
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getAveragePower", String::class.java)
                        .invoke(powerProfile, "battery.capacity") as Double
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // toInt truncates, so 4000.0 shows as "4000".
                if (batteryCapacity != null) binding.tvBettryCapacity.text= batteryCapacity.toInt().toString()
                binding.tvunit.text=it.temperature.toString()+""
                // The voltage comes in tenths of a volt (4250 mV gives 42), shown in volts: 4.2.
                binding.tvVoltage.text=(it.voltage / 10f).toString()
                binding.tvHealth.text=it.health
                binding.tvStatus.text=it.status
                val batteryPercentage: String? = it.level
                // "85%" gives "85" first
                val batteryPercentageArray: Array<String> =
                    batteryPercentage!!.split("%").toTypedArray()

                try {
                    // Parsing "85" sets both the meter and lastProgress to 85; text that is not a
                    // number lands in the catch and leaves the meter at its previous value.
                    val progress = batteryPercentageArray[0].toFloat()
                    lastProgress=progress
                    bettryMeter.progress=progress
                    // The same text is parsed again as an Int for the time estimate, so "-1" from
                    // a missing level falls in the lowest bracket.
                    setBatteryEstimate(this,batteryPercentageArray[0].toInt())


                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
        // Turns smart charge on: the meter strokes are hidden while the Lottie animation plays,
        // and the enabled state is applied only in onAnimationEnd.
        binding.constEnableSmartCharge.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.progresBettry.finishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.transparent)
                binding.progresBettry.unfinishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.transparent)

                binding.lottieprogresBettry.setAnimation(R.raw.smart_charger1)
                binding.lottieprogresBettry.loop(false)
                binding.lottieprogresBettry.playAnimation()
                binding.lottieprogresBettry.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Pins the meter at 100 with transparent strokes so that only the
                        // animation is visible during playback.
                        binding.progresBettry.progress = 100f
                        binding.progresBettry.finishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.transparent)
                        binding.progresBettry.unfinishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.transparent)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Restores the level kept by the observer, then saves the flag that
                        // onResume reads to choose this same enabled look.
                        binding.progresBettry.progress = lastProgress
                        binding.progresBettry.finishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_finish_color_enable)
                        binding.progresBettry.unfinishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.transparent)
                        prefsStore.saveBoolean("smart_charge_enable",true)
                        binding.constEnableShow.visibility = View.VISIBLE
                        binding.constEnableSmartCharge.visibility = View.GONE
                        binding.progresBettry.textColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_finish_color_enable)
                        binding.constStats.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_finish_color_enable))
                        // This is the private helper below, taking the activity rather than an
                        // Intent.
                        startService(this@SmartChargerActivity)



                        // Posts the interstitial on the main thread 1.5 seconds after the
                        // animation ends.
                        Handler(Looper.getMainLooper()).postDelayed(
                            InterstitialShowRunnable(
                                this@SmartChargerActivity
                            ), 1500
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

            }
        })

        // Turns smart charge off without any animation: it swaps the panels back, clears the flag,
        // restores the disabled colours and stops MyService1.
        binding.constQuite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.constEnableShow.visibility = View.GONE
                binding.constEnableSmartCharge.visibility = View.VISIBLE
                prefsStore.saveBoolean("smart_charge_enable",false)
                binding.progresBettry.textColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_finish_color)
                binding.progresBettry.finishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_finish_color)
                binding.progresBettry.unfinishedStrokeColor = ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_unfini_color)
                binding.constStats.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@SmartChargerActivity, R.color.smart_charger_finish_color))
                this@SmartChargerActivity.stopService(Intent(this@SmartChargerActivity, MyService1::class.java))



            }
        })
    }





    /**
     * From API 26 (Android 8.0) the service is started with startForegroundService, after which
     * the platform requires it to call startForeground within a few seconds; older versions use
     * plain startService.
     */
    private fun startService(smartChargerActivity: SmartChargerActivity) {
        val myService = Intent(smartChargerActivity, MyService1::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) smartChargerActivity.startForegroundService(
            myService
        ) else smartChargerActivity.startService(myService)
    }

    /**
     * Runs after onCreate and each time the screen returns, so the panels and colours follow the
     * saved "smart_charge_enable" flag even if it changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()

        val enabled = tinydb.preferences.getBoolean("smart_charge_enable",false)
        if (enabled){
            binding.constEnableShow.visibility = View.VISIBLE
            binding.constEnableSmartCharge.visibility = View.GONE
            binding.progresBettry.textColor = ContextCompat.getColor(this, R.color.smart_charger_finish_color_enable)
            // Unlike onAnimationEnd, this gives the unfinished part of the ring its own enabled
            // colour rather than transparent.
            binding.progresBettry.finishedStrokeColor = ContextCompat.getColor(this, R.color.smart_charger_finish_color_enable)
            binding.progresBettry.unfinishedStrokeColor = ContextCompat.getColor(this, R.color.smart_charger_unfini_color_enable)
        }else{


            binding.constEnableShow.visibility = View.GONE
            binding.constEnableSmartCharge.visibility = View.VISIBLE
            binding.progresBettry.textColor = ContextCompat.getColor(this, R.color.smart_charger_finish_color)
            binding.progresBettry.finishedStrokeColor = ContextCompat.getColor(this, R.color.smart_charger_finish_color)
            binding.progresBettry.unfinishedStrokeColor = ContextCompat.getColor(this, R.color.smart_charger_unfini_color)
        }
        binding.constStats.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this,
            if (enabled)
                R.color.smart_charger_finish_color_enable
            else  R.color.smart_charger_finish_color))
    }







    /**
     * Routes a click to the owning activity by kind: 0 calls onBackPressed and 1 hides the
     * description panel, while any other kind throws. owner is cast to SmartChargerActivity on
     * each click, so any other object fails with a ClassCastException.
     */
    class ClickListener(
        val kind: Int,
        val owner: Any
    ) : View.OnClickListener {


        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    (owner as SmartChargerActivity).onBackPressed()
                }
                1 -> {

                    (owner as SmartChargerActivity).binding.constSmartgerDesc.visibility = View.GONE





                }

                else -> throw NullPointerException()
            }
        }
    }


    /**
     * Saves a switch state by kind: 0 writes "alaram_on_full_charge" through tinydb's preferences,
     * and 1 writes "alaram_on_low_bettry" to the activity's default shared preferences; any other
     * kind throws. apply() commits the write asynchronously.
     */
    class ToggleListener(
        val kind:Int,
        val owner:Any
    ): CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            when (kind) {

                0 -> {

                    (owner as SmartChargerActivity).tinydb.preferences.edit().putBoolean("alaram_on_full_charge", isChecked).apply()



                }
                1 -> {

                    val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences((owner as SmartChargerActivity))
                    sharedPref.edit().putBoolean("alaram_on_low_bettry",isChecked).apply()




                }
                else -> throw NullPointerException()
            }




        }

    }


    companion object{
    /** Read, unused, by InterstitialShowRunnable. */
    @JvmField var state = 0
    /**
     * Maps the level to a fixed text under the meter. The brackets do not overlap, so at most one
     * branch runs: 60 falls in 51 to 65 and shows "7 h 30 mins", and 5 or any negative value shows
     * "0 h 15 mins". A level above 100 matches no branch and leaves the previous text.
     */
    fun setBatteryEstimate(context : SmartChargerActivity,level:Int){

            if (level<=5){
                context.binding.progresBettry.bottomText="0 h 15 mins"
            }
            if (level>5&&level<=10){
                context.binding.progresBettry.bottomText="0 h 30 mins"
            }
            if (level>10&&level<=15){
                context.binding.progresBettry.bottomText="0 h 45 mins"
            }
            if (level>15&&level<=25){
                context.binding.progresBettry.bottomText="1 h 30 mins"
            }
            if (level>25&&level<=35){
                context.binding.progresBettry.bottomText="2 h 20 mins"
            }
            if (level>35&&level<=50){
                context.binding.progresBettry.bottomText="5 h 20 mins"
            }
            if (level>50&&level<=65){
                context.binding.progresBettry.bottomText="7 h 30 mins"
            }
            if (level>65&&level<=75){
                context.binding.progresBettry.bottomText="9 h 10 mins"
            }
            if (level>75&&level<=85){
                context.binding.progresBettry.bottomText="14 h 15 mins"
            }
            if (level>85&&level<=100){
                context.binding.progresBettry.bottomText="20 h 45 mins"
            }




    }

}


}
