/*
 * Ties the QuickBlox chat connection to a lifecycle: ON_START queues a login when an app user is
 * stored, and ON_STOP logs out. Login runs on the quickbloxIO executor and gets a QBUser from
 * ChatAuthManager. It then logs the chat service in, and only after that initializes the message,
 * online-status and room managers and registers the connection listener. Logout reverses this
 * through terminate, which tears those down, destroys the chat service instance and resets the
 * flags.
 */
package com.rentetor.rentetor.data

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.quickblox.chat.QBChatService
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.database.dao.PreferenceStorage
import org.jivesoftware.smack.AbstractConnectionListener
import org.jivesoftware.smack.XMPPConnection
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class ChatConnectionManager(
    private val appExecutors: AppExecutors,
    private val preferenceStorage: PreferenceStorage,
    private val chatMessagesManager: ChatMessagesManager,
    private val chatUsersOnlineStatusManager: ChatUsersOnlineStatusManager,
    private val chatRoomManager: ChatRoomManager,
    private val chatAuthManager: ChatAuthManager
) : LifecycleObserver {
    /**
     * Set while loginChat runs, so a second queued login returns early instead of signing in
     * twice.
     */
    private var isLoggingIn = AtomicBoolean(false)
    private var isInitialized = AtomicBoolean(false)

    private fun init() {
        Timber.e("ChatConnectionManager.init, isLoggingIn: ${isLoggingIn.get()}, isInitialized: ${isInitialized.get()}")
        chatMessagesManager.init()
        chatUsersOnlineStatusManager.init()
        chatRoomManager.init()

        // Registered only after a successful chat login and paired with the removal in terminate.
        QBChatService.getInstance().addConnectionListener(connectionListener)

    }

    private fun terminate() {
        Timber.e("ChatConnectionManager.terminate")
        chatMessagesManager.terminate()
        chatUsersOnlineStatusManager.terminate()
        chatRoomManager.terminate()

        QBChatService.getInstance().removeConnectionListener(connectionListener)
        QBChatService.getInstance().destroy()

        // The flags are reset last, so a login queued after terminate is not skipped as already in
        // progress.
        isLoggingIn.set(false)
        isInitialized.set(false)
    }

    fun login() {
        // Returns at once; the work and its failures stay on the quickbloxIO executor.
        appExecutors.quickbloxIO().execute {
            loginChat()
        }
    }

    @Synchronized
    private fun loginChat() {
        Timber.e("ChatConnectionManager.loginChat #1")

        // Skips when there is no stored user, chat is already logged in or a login is in
        // progress. Login proceeds only when none of these holds.
        if (preferenceStorage.rentetorUserId == null || QBChatService.getInstance().isLoggedIn || isLoggingIn.get()) {
            return
        }

        Timber.e("ChatConnectionManager.loginChat #2")

        isLoggingIn.set(true)

        try {
            // This may reuse the existing QuickBlox session instead of signing in again.
            val user = chatAuthManager.loginUser()

            Timber.e("ChatConnectionManager.loginChat #4")

            // The user's password here is the session token set by loginUser.
            QBChatService.getInstance().login(
                user
            )

            Timber.e("ChatConnectionManager.loginChat success")

            init()
        } catch (e: java.lang.Exception) {
            Timber.e("ChatConnectionManager.loginChat error ${e.message}")
            e.printStackTrace()
        } finally {
            isLoggingIn.set(false)
        }
    }

    fun logout(){
        // When chat is not logged in, nothing runs, not even terminate. Both callbacks call
        // terminate, so a failed logout still releases local state.
        if (QBChatService.getInstance().isLoggedIn) {
            Timber.e("ChatConnectionManager.logout")
            QBChatService.getInstance().logout(object : QBEntityCallback<Void> {
                override fun onSuccess(result: Void?, bundle: Bundle?) {
                    Timber.e("ChatConnectionManager.logout success")
                    terminate()
                }
                override fun onError(error: QBResponseException) {
                    error.printStackTrace()
                    Timber.e("logout error: \n${Unit}")
                    terminate()
                }
            })
        }
    }

    private val connectionListener = object : AbstractConnectionListener() {
        override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
            Timber.e("ChatConnectionManager.authenticated! resumed $resumed")
        }

        override fun connectionClosedOnError(e: Exception) {
            Timber.e("connectionClosedOnError e= $e")
        }

        override fun reconnectingIn(seconds: Int) {
            // Logs only on multiples of five: 10 seconds logs, 7 does not.
            if (seconds % 5 == 0) {
                Timber.e("ChatConnectionManager.reconnectingIn: $seconds")
            }
        }

        override fun reconnectionSuccessful() {
            Timber.e("ChatConnectionManager.reconnectionSuccessful")
        }

        override fun reconnectionFailed(error: Exception) {
            Timber.e("ChatConnectionManager.reconnectionFailed: ${error.localizedMessage}")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        Timber.e("ChatConnectionManager.Lifecycle.Event.ON_START")
        // With no stored user there is nothing to log in. loginChat checks this again on its own
        // thread.
        if (preferenceStorage.rentetorUserId == null) {
            return
        }
        login()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        Timber.e("ChatConnectionManager.Lifecycle.Event.ON_STOP")
        logout()
    }

}
