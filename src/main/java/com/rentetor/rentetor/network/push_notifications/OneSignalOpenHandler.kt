/*
 * Handles taps on OneSignal notifications. It logs the optional customkey value from the payload's
 * additional data and the id of any action button that was pressed.
 */
package com.rentetor.rentetor.network.push_notifications

import android.util.Log
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class OneSignalOpenHandler : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult) {
        val actionType = result.action.type
        val data = result.notification.payload.additionalData
        var customKey: String?

        if (data != null) {
            // Passing null as the fallback makes a missing key return null, so nothing is logged
            // for it.
            customKey = data.optString("customkey", null)
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: $customKey")
        }

        // Taps on the notification body are not logged; only action button presses are.
        if (actionType === OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID)
    }
}
