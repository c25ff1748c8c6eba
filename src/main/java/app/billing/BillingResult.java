/*
 * Keeps a Play Billing result's response code and debug message; the package-private constructor
 * means only app.billing code builds one.
 */
package app.billing;

/** A Play Billing result as the remove-ads screen reads it. */
public final class BillingResult {
    public final int responseCode;
    public final String message;

    BillingResult(com.android.billingclient.api.BillingResult result) {
        this.responseCode = result.getResponseCode();
        this.message = result.getDebugMessage();
    }

    public boolean isSuccess() {
        return responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK;
    }

    @Override
    public String toString() {
        // For example, code 0 with message "ok" prints "BillingResult: 0 ok".
        return "BillingResult: " + responseCode + " " + message;
    }
}
