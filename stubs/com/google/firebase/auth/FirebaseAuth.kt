// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served), written from the app's calls:
// getInstance, currentUser, signInWithCredential, signOut (and the PhoneAuthProvider/FirebaseUser stand-ins
// beside it). A plain sign-in service that keeps its accounts in memory, one world per Application (so each
// Robolectric test starts with no accounts and nobody signed in). Tasks are the served GMS tasks, completed
// when returned.
//
// How each credential signs in:
// - email + password: the account must exist; accounts come from a setting, read at each sign-in,
//     system property  stub.firebase.auth.emailUsers = "<email>:<password>[:<display name>];..."
//   or from linking an email credential. Unknown email: FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND");
//   wrong password: FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD").
// - phone + SMS code: see PhoneAuthProvider.kt (the code comes from the setting stub.firebase.auth.smsCode);
//   a number with no account gets a new one (isNewUser).
// - Google id token (see Credentials.kt): the account holding that Google id, else the one with its email
//   (Google is linked to it), else a new one with the token's email and name.
// - Facebook access token: the account holding that Facebook user id, else a new one.
//
// ID token (FirebaseUser.getIdToken), taken by the backend stand-in as the user's identity (also in
// notes/idtoken.md):
//   idtoken:uid=<uid>&provider=<provider id>&email=<email>&phone_number=<phone>&name=<display name>
//           &email_verified=<true|false>&iat=<epoch seconds>
// form-urlencoded (UTF-8) after the "idtoken:" prefix; unknown values are left out; only uid is always there.
// No signature. A token is kept for an hour unless getIdToken(true) asks for a new one.
package com.google.firebase.auth

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.WeakHashMap

class FirebaseAuth private constructor() {

    private val users = mutableListOf<FirebaseUser>()
    private val verifications = mutableMapOf<String, Pair<String, String>>() // id -> (phone, code)
    private var signedIn: FirebaseUser? = null

    val currentUser: FirebaseUser?
        @Synchronized get() = signedIn

    @Synchronized
    fun signOut() {
        signedIn = null
    }

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = try {
        val (user, isNew) = accountFor(credential)
        user.signInProvider = credential.provider
        signedIn = user
        Tasks.forResult(AuthResult(user, AdditionalUserInfo(isNew)))
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    private fun accountFor(credential: AuthCredential): Pair<FirebaseUser, Boolean> = when (credential) {
        is EmailAuthCredential -> {
            seedEmailAccounts()
            val user = users.find { it.email.equals(credential.email, ignoreCase = true) && it.password != null }
                ?: throw FirebaseAuthInvalidUserException(
                    "ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."
                )
            if (user.password != credential.password) {
                throw FirebaseAuthInvalidCredentialsException(
                    "ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."
                )
            }
            user to false
        }
        is PhoneAuthCredential -> {
            val phone = checkPhoneCode(credential)
            users.find { it.phoneNumber == phone }?.let { it to false }
                ?: newUser(phone = phone).also { it.link(PhoneAuthProvider.PROVIDER_ID, phone) } to true
        }
        is TokenAuthCredential -> {
            val identity = identityOf(credential)
            val holder = users.find { it.hasIdentity(credential.provider, identity.id) }
            when {
                holder != null -> holder to false
                identity.email != null && users.any { it.email.equals(identity.email, ignoreCase = true) } -> {
                    val user = users.first { it.email.equals(identity.email, ignoreCase = true) }
                    user.link(credential.provider, identity.id)
                    user to false
                }
                else -> newUser(email = identity.email, displayName = identity.name)
                    .also { it.link(credential.provider, identity.id) } to true
            }
        }
        else -> throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unknown credential.")
    }

    /** Adds [credential] to [user]; see FirebaseUser.linkWithCredential. */
    @Synchronized
    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = try {
        val alreadyLinked = FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        val inUse = "This credential is already associated with a different user account."
        when (credential) {
            is EmailAuthCredential -> {
                if (user.password != null) throw alreadyLinked
                if (users.any { it !== user && it.email.equals(credential.email, ignoreCase = true) }) {
                    throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
                }
                user.email = credential.email
                user.password = credential.password
                user.link(EmailAuthProvider.PROVIDER_ID, credential.email)
            }
            is PhoneAuthCredential -> {
                val phone = checkPhoneCode(credential)
                if (user.providerData.any { it.providerId == PhoneAuthProvider.PROVIDER_ID }) throw alreadyLinked
                if (users.any { it !== user && it.phoneNumber == phone }) {
                    throw FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", inUse)
                }
                user.phoneNumber = phone
                user.link(PhoneAuthProvider.PROVIDER_ID, phone)
            }
            is TokenAuthCredential -> {
                val identity = identityOf(credential)
                if (user.providerData.any { it.providerId == credential.provider }) throw alreadyLinked
                if (users.any { it !== user && it.hasIdentity(credential.provider, identity.id) }) {
                    throw FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", inUse)
                }
                if (user.email == null) user.email = identity.email
                if (user.displayName == null) user.displayName = identity.name
                user.link(credential.provider, identity.id)
            }
            else -> throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unknown credential.")
        }
        Tasks.forResult(AuthResult(user, AdditionalUserInfo(false)))
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    @Synchronized
    internal fun startPhoneVerification(phoneNumber: String, code: String): String {
        val id = randomId(40)
        verifications[id] = phoneNumber to code
        return id
    }

    @Synchronized
    internal fun userByUid(uid: String): FirebaseUser? = users.find { it.uid == uid }

    @Synchronized
    internal fun adopt(user: FirebaseUser): FirebaseUser = userByUid(user.uid) ?: user.also { users += it }

    private fun checkPhoneCode(credential: PhoneAuthCredential): String {
        val (phone, code) = verifications[credential.verificationId]
            ?: throw FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_ID",
                "The verification ID used to create the phone auth credential is invalid."
            )
        if (credential.smsCode != code) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE",
                "The sms verification code used to create the phone auth credential is invalid."
            )
        }
        return phone
    }

    private fun newUser(email: String? = null, phone: String? = null, displayName: String? = null): FirebaseUser =
        FirebaseUser(randomId(28), email, displayName, phone).also { users += it }

    private fun seedEmailAccounts() {
        val setting = System.getProperty(EMAIL_USERS_SETTING) ?: return
        setting.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach { entry ->
            val parts = entry.split(':', limit = 3)
            if (parts.size < 2) return@forEach
            val email = parts[0].trim()
            if (users.any { it.email.equals(email, ignoreCase = true) }) return@forEach
            newUser(email = email, displayName = parts.getOrNull(2)?.trim()?.ifEmpty { null }).also {
                it.password = parts[1]
                it.link(EmailAuthProvider.PROVIDER_ID, email)
            }
        }
    }

    private class Identity(val id: String, val email: String?, val name: String?)

    private fun identityOf(credential: TokenAuthCredential): Identity {
        val token = credential.token
        if (token.isNullOrBlank()) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
        }
        return when (credential.provider) {
            GoogleAuthProvider.PROVIDER_ID -> {
                if (!token.startsWith("google:")) {
                    throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
                }
                val claims = FirebaseUser.decodeForm(token.removePrefix("google:"))
                val sub = claims["sub"] ?: claims["email"]
                    ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
                Identity(sub, claims["email"], claims["name"])
            }
            else -> Identity(facebookUserId(token), null, null)
        }
    }

    private fun facebookUserId(token: String): String = try {
        com.facebook.AccessToken.getCurrentAccessToken()?.takeIf { it.token == token }?.userId ?: token
    } catch (e: Throwable) {
        // the Facebook SDK is not initialised: the token stands for the user
        token
    }

    companion object {
        internal const val EMAIL_USERS_SETTING = "stub.firebase.auth.emailUsers"
        private val random = SecureRandom()
        private val instances = WeakHashMap<Application, FirebaseAuth>()
        private val processWide by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = synchronized(instances) {
            val app = currentApplication() ?: return processWide
            instances.getOrPut(app) { FirebaseAuth() }
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }

        internal fun randomId(length: Int): String {
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            return String(CharArray(length) { chars[random.nextInt(chars.length)] })
        }
    }
}

class AuthResult internal constructor(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)

class GetTokenResult internal constructor(val token: String?)
