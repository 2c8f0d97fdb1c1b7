/*
 * Carries the optional notification event handed to the notification center screen, writing it
 * into a Bundle under the key "notificationEvent" and reading it back. toBundle picks Parcelable
 * or Serializable storage by checking NotificationEvent's class at run time, and fromBundle
 * reverses it, so both sides must agree on that key.
 */
package com.rentetor.rentetor.ui.notification_center

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.NotificationEvent
import java.io.Serializable

data class NotificationCenterFragmentArgs(
    val notificationEvent: NotificationEvent? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If NotificationEvent implements neither interface, no key is written at all, and
        // fromBundle then returns args whose event is null.
        if (Parcelable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
            result.putParcelable("notificationEvent", this.notificationEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
            result.putSerializable("notificationEvent", this.notificationEvent as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationCenterFragmentArgs {
            // Setting this class's loader lets a custom Parcelable or Serializable value be
            // rebuilt when the bundle is read.
            bundle.classLoader = NotificationCenterFragmentArgs::class.java.classLoader
            val __notificationEvent : NotificationEvent?
            if (bundle.containsKey("notificationEvent")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationEvent::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
                    __notificationEvent = bundle.get("notificationEvent") as NotificationEvent?
                } else {
                    throw UnsupportedOperationException(NotificationEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __notificationEvent = null
            }
            return NotificationCenterFragmentArgs(__notificationEvent)
        }
    }
}
