// Stand-in for the Firebase Auth credentials and providers (firebase-auth is not served), written from the app's
// calls: EmailAuthProvider/GoogleAuthProvider/FacebookAuthProvider.getCredential, PhoneAuthCredential.smsCode.
// A credential only carries what the user gave; the stand-in FirebaseAuth checks it when signing in or linking.
//
// Google: the idToken is the one the stand-in GoogleSignInAccount gives:
//   "google:" + form-urlencoded claims sub=<google account id>&email=<email>&name=<display name>
// Facebook: the access token string; the Facebook user id is taken from the Facebook SDK's current AccessToken
//   when its token is this one (the app logs in with the served Facebook SDK), else the token itself stands for it.
package com.google.firebase.auth

open class AuthCredential internal constructor(val provider: String) {
    internal open val token: String? get() = null
}

internal class EmailAuthCredential(val email: String, val password: String) : AuthCredential(EmailAuthProvider.PROVIDER_ID)

internal class TokenAuthCredential(provider: String, override val token: String?) : AuthCredential(provider)

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    val smsCode: String?
) : AuthCredential(PhoneAuthProvider.PROVIDER_ID) {
    override fun toString(): String = "PhoneAuthCredential(verificationId=$verificationId)"
}

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = TokenAuthCredential(PROVIDER_ID, idToken)
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = TokenAuthCredential(PROVIDER_ID, accessToken)
}

class UserProfileChangeRequest private constructor(
    internal val displayNameSet: Boolean,
    internal val displayName: String?
) {
    class Builder {
        private var displayNameSet = false
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder = apply {
            this.displayNameSet = true
            this.displayName = displayName
        }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayNameSet, displayName)
    }
}
