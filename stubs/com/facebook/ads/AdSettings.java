// Stand-in for Facebook Audience Network's AdSettings: test-device registration does nothing.
package com.facebook.ads;

public class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
