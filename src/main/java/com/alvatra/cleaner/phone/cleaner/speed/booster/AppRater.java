/*
 * Keeps two launch counters in the "apprater" shared preferences and turns them into one-off yes
 * answers. app_launched raises launch_count_ad on every call, but raises launch_count only while
 * dontshowagain is false. getLaunchCount and getLaunchCount_ad return true once their counter
 * reaches its threshold, then reset that counter to zero, so each yes needs a fresh run of
 * launches.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts app launches to decide when the rater prompt and the ad should be shown.
 */
public class AppRater {

    /**
     * How many times will the app open before the rater prompt will be shown again?
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
    /**
     * Compared with >=, so the sixth counted launch makes getLaunchCount_ad return true.
     */
    private final static int LAUNCHES_UNTIL_PROMPT_AD = 6;

    /**
     * Set true only when getLaunchCount returns true and set false only on dontshowagain, so it
     * can keep an earlier true.
     */
    static boolean feedback = false;
    static boolean feedback_ad = false;

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        SharedPreferences.Editor editor = prefs.edit();

        //Increment launch counter
        long launch_count_ad = prefs.getLong("launch_count_ad", 0) + 1;
        // The ad counter moves even after dontshowagain is set, so the ad check keeps working
        // after an opt-out.
        editor.putLong("launch_count_ad", launch_count_ad);

        Boolean dontshowagain = prefs.getBoolean("dontshowagain", false);

        if (dontshowagain) {
            feedback = false;
            editor.commit();
            return;
        } else {
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
        }
        editor.commit();

    }

    /**
     * With five counted launches and neither dontshowagain nor rated set, this returns true and
     * resets launch_count; once rated is set, the count keeps growing without a reset.
     */
    public static boolean getLaunchCount(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);

        Boolean dontshowagain = prefs.getBoolean("dontshowagain", false);


        if (dontshowagain) {
            feedback = false;
            return feedback;
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            long launch_count = prefs.getLong("launch_count", 0);

            if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
                if (!prefs.getBoolean("rated", false)) {
                    feedback = true;
                    // Reset counter
                    editor.putLong("launch_count", 0);
                    editor.commit();
                    return feedback;

                }
            }

        }
        return false;
    }

    public static boolean getLaunchCount_ad(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        SharedPreferences.Editor editor = prefs.edit();
        long launch_count_ad = prefs.getLong("launch_count_ad", 0);
        if (launch_count_ad >= LAUNCHES_UNTIL_PROMPT_AD) {
            feedback_ad = true;
            // Reset counter
            editor.putLong("launch_count_ad", 0);
            editor.commit();
            return feedback_ad;
        }
        return false;

    }

}
