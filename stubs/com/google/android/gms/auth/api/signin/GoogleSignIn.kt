// Stand-in for Google Sign-In (play-services-auth is not served): GoogleSignIn, GoogleSignInOptions and its
// Builder, GoogleSignInClient (signInIntent, signOut), GoogleSignInAccount, GoogleSignInStatusCodes; written
// from the app's calls. ApiException, Status and CommonStatusCodes are the served ones (play-services-base).
//
// There is no account picker. signInIntent is an Intent the app starts for a result; the result Intent names
// the picked account in the extras "email", "displayName" and (optional) "id". The sign-in Intent itself
// already carries them when a setting names the device's account:
//   system property  stub.google.account = "<email>[:<display name>]"
// so handing back that same Intent is picking that account. A result with no email (or no Intent) is a
// cancelled sign-in: ApiException with GoogleSignInStatusCodes.SIGN_IN_CANCELLED.
// The account's idToken, which the stand-in FirebaseAuth takes through GoogleAuthProvider.getCredential, is
//   "google:" + form-urlencoded sub=<id>&email=<email>&name=<display name>
// with id = the "id" extra, or one derived from the email.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.net.URLEncoder
import java.util.UUID

object GoogleSignIn {
    internal const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    internal const val EXTRA_EMAIL = "email"
    internal const val EXTRA_DISPLAY_NAME = "displayName"
    internal const val EXTRA_ID = "id"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext ?: context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)?.takeIf { it.isNotBlank() }
            ?: return Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        val name = data.getStringExtra(EXTRA_DISPLAY_NAME)
        val id = data.getStringExtra(EXTRA_ID)
            ?: UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString().replace("-", "")
        val claims = listOf("sub" to id, "email" to email, "name" to name)
            .filter { it.second != null }
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        return Tasks.forResult(GoogleSignInAccount(id, "google:$claims", email, name))
    }
}

class GoogleSignInOptions private constructor(
    internal val serverClientId: String?,
    internal val requestEmail: Boolean
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestEmail = options.requestEmail

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { this.requestEmail = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, requestEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.packageName).apply {
            val account = System.getProperty("stub.google.account")?.trim().orEmpty()
            if (account.isNotEmpty()) {
                val parts = account.split(':', limit = 2)
                putExtra(GoogleSignIn.EXTRA_EMAIL, parts[0].trim())
                parts.getOrNull(1)?.trim()?.takeIf { it.isNotEmpty() }?.let { putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, it) }
            }
        }

    /** Nothing is kept signed in on the stand-in's side, so this only answers. */
    fun signOut(): Task<Void?> = TaskCompletionSource<Void?>().apply { setResult(null) }.task
}

class GoogleSignInAccount internal constructor(
    val id: String?,
    val idToken: String?,
    val email: String?,
    val displayName: String?
)

object GoogleSignInStatusCodes {
    const val SIGN_IN_FAILED = 12500
    const val SIGN_IN_CANCELLED = 12501
    const val SIGN_IN_CURRENTLY_IN_PROGRESS = 12502

    @JvmStatic
    fun getStatusCodeString(statusCode: Int): String = when (statusCode) {
        SIGN_IN_FAILED -> "A non-recoverable sign in failure occurred"
        SIGN_IN_CANCELLED -> "Sign in action cancelled"
        SIGN_IN_CURRENTLY_IN_PROGRESS -> "Sign-in in progress"
        else -> CommonStatusCodes.getStatusCodeString(statusCode)
    }
}
