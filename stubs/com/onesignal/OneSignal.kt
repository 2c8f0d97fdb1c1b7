// Stand-in for OneSignal 3 (com.onesignal:OneSignal is not served), written from the app's calls:
// addSubscriptionObserver, setExternalUserId, removeExternalUserId, getPermissionSubscriptionState, the
// subscription observer and state changes, and the notification-opened handler types. No network: when the
// first subscription observer is added, the device registers as OneSignal would, getting a player id (user id),
// and the observers hear the change from unsubscribed to subscribed on the main thread. The external user id is
// kept. Nothing here delivers notifications, so the opened handler is never called by the stand-in.
package com.onesignal

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

object OneSignal {

    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }

    private val observers = mutableListOf<OSSubscriptionObserver>()
    private var state = OSSubscriptionState(subscribed = false, userId = null)
    private var registering = false
    private var externalUserId: String? = null

    @JvmStatic
    @Synchronized
    fun addSubscriptionObserver(observer: OSSubscriptionObserver) {
        observers += observer
        if (!state.subscribed && !registering) {
            registering = true
            Handler(Looper.getMainLooper()).post { register() }
        }
    }

    private fun register() {
        val changes: OSSubscriptionStateChanges
        val listeners: List<OSSubscriptionObserver>
        synchronized(this) {
            registering = false
            if (state.subscribed) return
            val to = OSSubscriptionState(subscribed = true, userId = UUID.randomUUID().toString())
            changes = OSSubscriptionStateChanges(from = state, to = to)
            state = to
            listeners = observers.toList()
        }
        listeners.forEach { it.onOSSubscriptionChanged(changes) }
    }

    @JvmStatic
    @Synchronized
    fun setExternalUserId(externalId: String) {
        externalUserId = externalId
    }

    @JvmStatic
    @Synchronized
    fun removeExternalUserId() {
        externalUserId = null
    }

    @JvmStatic
    @Synchronized
    fun getPermissionSubscriptionState(): OSPermissionSubscriptionState = OSPermissionSubscriptionState(state)
}

interface OSSubscriptionObserver {
    fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges)
}

class OSSubscriptionState internal constructor(val subscribed: Boolean, val userId: String?)

class OSSubscriptionStateChanges internal constructor(val from: OSSubscriptionState, val to: OSSubscriptionState)

class OSPermissionSubscriptionState internal constructor(val subscriptionStatus: OSSubscriptionState)

class OSNotificationOpenResult(val notification: OSNotification, val action: OSNotificationAction)

class OSNotification(val payload: OSNotificationPayload)

class OSNotificationPayload(val additionalData: JSONObject?)

class OSNotificationAction(val type: ActionType, val actionID: String?) {
    enum class ActionType { Opened, ActionTaken }
}
