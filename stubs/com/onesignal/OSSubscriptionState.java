// Stand-in for OneSignal 3's OSSubscriptionState (see OneSignal.kt), in Java as the SDK's own class is:
// its user id reads as a platform type, null until the device has subscribed.
package com.onesignal;

public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;

    OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }
}
