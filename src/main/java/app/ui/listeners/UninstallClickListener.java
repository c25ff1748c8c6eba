/*
 * Click handler for the uninstall confirmation that closes the manager's uninstallDialog and asks
 * the system to uninstall the chosen app. The outcome is delivered to AppsManager under its
 * uninstallRequestCode.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppsManager;

import app.model.AppInfo;

public final class UninstallClickListener implements View.OnClickListener {
    public final AppsManager manager;
    public final AppInfo appInfo;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.manager.uninstallDialog;
        dialog.dismiss();
        // The package: URI built from appInfo.packageName names the app to remove. RETURN_RESULT
        // asks the installer to report success or failure back through onActivityResult.
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("package:");
        stringBuilder.append(this.appInfo.packageName);
        intent.setData(Uri.parse(stringBuilder.toString()));
        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
        this.manager.startActivityForResult(intent, this.manager.uninstallRequestCode);
    }

    public UninstallClickListener(AppsManager appsManager, AppInfo appInfo) {
        this.manager = appsManager;
        this.appInfo = appInfo;
    }
}
