// Stand-in for Play Billing's ProxyBillingActivity: an empty Activity (the real one relays the
// Play Store purchase screen; the stand-in never starts it).
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
