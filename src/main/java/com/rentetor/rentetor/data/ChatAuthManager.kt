/*
 * Signs the stored app user into QuickBlox with a Firebase ID token as a bearer password and
 * returns the QBUser used for the chat login. loginUser reuses a still-valid session when a
 * QuickBlox user id is cached. Otherwise it fetches a token, patches it into the current session
 * parameters, signs in over REST and caches the new user id. Both methods are synchronized on the
 * instance, so a login and a logout on it never overlap.
 */
package com.rentetor.rentetor.data

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.quickblox.auth.session.QBSessionManager
import com.quickblox.auth.session.QBSessionParameters
import com.quickblox.auth.session.QBSettings
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser
import com.rentetor.rentetor.database.dao.PreferenceStorage
import timber.log.Timber

class ChatAuthManager(
    private val preferenceStorage: PreferenceStorage, private val firebaseAuth: FirebaseAuth
) {

    /**
     * Standard login method
     */
    @Synchronized
    fun loginUser(force: Boolean = false): QBUser {
        // Throws IllegalStateException when no app user is stored.
        val rentetorUserId = checkNotNull(preferenceStorage.rentetorUserId)

        Timber.e("ChatAuthManager.loginUser #2")

        //Check if user already logged in
        if (!force &&
            QBSessionManager.getInstance().sessionParameters != null &&
            QBSessionManager.getInstance().isValidActiveSession &&
            preferenceStorage.qbUserId != null
        ) {
            Timber.e("ChatAuthManager.loginUser #3")
            // Fast path with no network call: the returned user carries the current session token
            // as its password.
            return QBUser().apply {
                id = preferenceStorage.qbUserId
                login = rentetorUserId.toString()
                externalId = rentetorUserId.toString()
                password = QBSessionManager.getInstance().token
            }.also {
                Timber.e("ChatAuthManager.loginUser #4")
            }
        }

        Timber.e("ChatAuthManager.loginUser #5")

        // Tasks.await blocks the calling thread, so this must run off the main thread.
        // getIdToken(false) returns the cached token unless it has expired.
        val fbToken =
            Tasks.await(
                checkNotNull(firebaseAuth.currentUser).getIdToken(false)
            ).token!!

        Timber.e("ChatAuthManager.loginUser #6")

        //Update current quickblox session with new bearer token using hacky method
        try {
            QBSessionManager.getInstance().apply {
                sessionParameters.let { sessionParameters ->
                    sessionParameters::class.java.getDeclaredField("userPassword").apply {
                        isAccessible = true
                    }.set(sessionParameters, "Bearer $fbToken")

                    this::class.java.getDeclaredMethod("setSessionParameters", QBSessionParameters::class.java)
                        .apply {
                            isAccessible = true
                        }.invoke(this, sessionParameters)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("ChatAuthManager.loginUser #6.1 setSessionParameters Failed ${Unit}")
        }

        //Rebuild the QBUser object with a new userPassword
        val user = QBUser().apply {
            login = rentetorUserId.toString()
            externalId = rentetorUserId.toString()
            password = "Bearer $fbToken"
        }

        Timber.e("ChatAuthManager.loginUser #7")

        // The signed-in user's password is replaced by the session token for the later chat login.
        // Its id is cached so the next call can take the fast path.
        return QBUsers.signIn(user).perform().apply {
            login = rentetorUserId.toString()
            externalId = rentetorUserId.toString()
            password = QBSessionManager.getInstance().token
        }.also { user ->
            Timber.e("ChatAuthManager.loginUser #8")

            preferenceStorage.qbUserId = user.id

            QBSettings.getInstance().apply {
                enablePushNotification = true
            }

            Timber.e("ChatAuthManager.loginUser #9")

            return user.also {
                Timber.e("ChatAuthManager.loginUser #10")
            }
        }
    }

    @Synchronized
    fun logoutUser() {
        QBUsers.signOut().perform()
    }

}
