// Stand-in for OneSignal 3 (com.onesignal:OneSignal is not served), written from the app's calls:
// addSubscriptionObserver, setExternalUserId, removeExternalUserId, getPermissionSubscriptionState, the
// subscription observer and state changes, and the notification-opened handler types. No network: when the
// first subscription observer is added, the device registers as OneSignal would, getting a player id (user id),
// and the observers hear the change from unsubscribed to subscribed on the main thread. The external user id is
// kept. startInit(context)...init() (App) keeps the notification-opened handler; nothing here delivers
// notifications, so the opened handler is never called by the stand-in.
package com.onesignal

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

object OneSignal {

    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }

    class Builder internal constructor(val context: Context) {
        private var openedHandler: NotificationOpenedHandler? = null

        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler): Builder = apply {
            openedHandler = handler
        }

        fun init() {
            synchronized(OneSignal) { notificationOpenedHandler = openedHandler }
        }
    }

    @JvmStatic
    fun startInit(context: Context): Builder = Builder(context.applicationContext)

    @get:Synchronized
    var notificationOpenedHandler: NotificationOpenedHandler? = null
        private set

    private val observers = mutableListOf<OSSubscriptionObserver>()
    private var state = OSSubscriptionState(false, null)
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
            val to = OSSubscriptionState(true, UUID.randomUUID().toString())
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

class OSSubscriptionStateChanges internal constructor(val from: OSSubscriptionState, val to: OSSubscriptionState)

class OSPermissionSubscriptionState internal constructor(val subscriptionStatus: OSSubscriptionState)

class OSNotificationOpenResult(val notification: OSNotification, val action: OSNotificationAction)

class OSNotification(val payload: OSNotificationPayload)

class OSNotificationPayload(val additionalData: JSONObject?)

class OSNotificationAction(val type: ActionType, val actionID: String?) {
    enum class ActionType { Opened, ActionTaken }
}
