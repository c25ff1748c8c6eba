/*
 * Dismisses the dialog it was constructed with whenever the view it listens on is clicked.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.app.Dialog
import android.view.View

class DismissClickListener(
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
