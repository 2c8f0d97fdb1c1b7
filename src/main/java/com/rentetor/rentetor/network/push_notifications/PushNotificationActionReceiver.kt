/*
 * Handles notification button broadcasts, where the intent action picks the friend operation.
 * FRIEND_JOINED sends a friend request to user_id, and NEW_FRIEND_REQUEST accepts the request from
 * user_id. Each repository call runs synchronously on the network IO executor, off the receiver's
 * main thread. On success the notification given by notification_id is dismissed, and on failure a
 * toast shows the error.
 */
package com.rentetor.rentetor.network.push_notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.Resource

class PushNotificationActionReceiver : BroadcastReceiver() {

    companion object {
        const val NEW_FRIEND_REQUEST_RECEIVER = "new_friend_request"
        const val NEW_CONTACT_RECEIVER = "new_contact"
    }

    override fun onReceive(context: Context, intent: Intent) {

        // A missing extra falls back to 0 for both the user id and the notification id.
        val userId = intent.getLongExtra("user_id", 0)
        val notificationId = intent.getIntExtra("notification_id", 0)

        val friendRequestsRepository = Injection.provideFriendRequestsRepository(context)
        val executors = Injection.provideAppExecutors()


        // An action that matches neither tag is ignored.
        when (intent.action) {
            NotificationService.NotificationType.FRIEND_JOINED.tag -> {
                executors.networkIO().execute {
                    val resource = friendRequestsRepository.requestFriendSync(userId)

                    when (resource) {
                        is Resource.Loading<*> -> {
                        }
                        is Resource.Success<*> -> {
                            val notificationManager = NotificationManagerCompat.from(context)
                            // Dismisses only the notification whose id came in the intent.
                            notificationManager.cancel(notificationId)
                        }
                        is Resource.Failure<*> -> {
                            // A Toast needs a Looper thread, so it is posted to the main looper
                            // from the executor thread.
                            Handler(Looper.getMainLooper()).post {
                                // The server's message is preferred. If it is absent, the
                                // localized text for the error type is used.
                                val message = resource.error.errorMessage
                                    ?: context.getString(resource.error.type.stringRes)
                                Toast.makeText(
                                    context,
                                    message, Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            NotificationService.NotificationType.NEW_FRIEND_REQUEST.tag -> {
                executors.networkIO().execute {

                    // Same flow as above, but this accepts the incoming request instead of sending
                    // one.
                    val resource = friendRequestsRepository.acceptRequestSync(userId)

                    when (resource) {
                        is Resource.Loading<*> -> {
                        }
                        is Resource.Success<*> -> {
                            val notificationManager = NotificationManagerCompat.from(context)
                            notificationManager.cancel(notificationId)
                        }
                        is Resource.Failure<*> -> {
                            Handler(Looper.getMainLooper()).post {
                                val message = resource.error.errorMessage
                                    ?: context.getString(resource.error.type.stringRes)
                                Toast.makeText(
                                    context,
                                    message, Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

}
