package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Intent;
import android.view.View;

/**
 * owner must be a CongratulationActivity, or the cast in onClick throws ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int which;
    public final Object owner;

    public ButtonClickListener(int i, Object obj) {
        this.which = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent((CongratulationActivity) this.owner, MainActivity.class);
                ((CongratulationActivity) this.owner).startActivity(intent);
                ((CongratulationActivity) this.owner).finish();
                return;
            }
            // Any value of which other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
        Intent intent2 = new Intent((CongratulationActivity) this.owner, MainActivity.class);
        ((CongratulationActivity) this.owner).startActivity(intent2);
        ((CongratulationActivity) this.owner).finish();
    }
}
