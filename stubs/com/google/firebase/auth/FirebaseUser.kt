// Stand-in for com.google.firebase.auth.FirebaseUser and UserInfo (firebase-auth is not served), written from the
// app's calls: uid, email, displayName, phoneNumber, providerData (providerId, uid), getIdToken, linkWithCredential,
// updateProfile, reload. Parcelable, as navigation arguments carry it: a parcelled user comes back as the same
// account of the stand-in FirebaseAuth. The ID token format is described in FirebaseAuth.kt.
package com.google.firebase.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.net.URLDecoder
import java.net.URLEncoder

interface UserInfo {
    val providerId: String
    val uid: String
}

private class ProviderUserInfo(override val providerId: String, override val uid: String) : UserInfo

class FirebaseUser internal constructor(
    val uid: String,
    email: String?,
    displayName: String?,
    phoneNumber: String?
) : Parcelable {

    var email: String? = email
        internal set
    var displayName: String? = displayName
        internal set
    var phoneNumber: String? = phoneNumber
        internal set
    internal var password: String? = null
    internal var signInProvider: String? = null
    private val providers = mutableListOf<UserInfo>()
    private var idToken: String? = null
    private var idTokenIssuedAt = 0L

    val providerData: List<UserInfo>
        get() = synchronized(this) { providers.toList() }

    internal fun link(providerId: String, providerUid: String) = synchronized(this) {
        providers.removeAll { it.providerId == providerId }
        providers += ProviderUserInfo(providerId, providerUid)
        // Linking issues a new ID token, which carries the linked identity (e.g. the phone number).
        idToken = null
    }

    internal fun hasIdentity(providerId: String, providerUid: String): Boolean =
        providerData.any { it.providerId == providerId && it.uid == providerUid }

    /** A cached token is kept for an hour; forceRefresh issues a new one with the current profile. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = synchronized(this) {
        val now = System.currentTimeMillis() / 1000
        if (forceRefresh || idToken == null || now - idTokenIssuedAt >= 3600) {
            idTokenIssuedAt = now
            idToken = "idtoken:" + encodeForm(
                listOf(
                    "uid" to uid,
                    "provider" to (signInProvider ?: providers.firstOrNull()?.providerId),
                    "email" to email,
                    "phone_number" to phoneNumber,
                    "name" to displayName,
                    "email_verified" to (email?.let { providers.any { p -> p.providerId == GoogleAuthProvider.PROVIDER_ID } }?.toString()),
                    "iat" to now.toString()
                )
            )
        }
        Tasks.forResult(GetTokenResult(idToken))
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = FirebaseAuth.getInstance().link(this, credential)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> {
        synchronized(this) {
            if (request.displayNameSet) displayName = request.displayName
        }
        return TaskCompletionSource<Void?>().apply { setResult(null) }.task
    }

    /** The stand-in's account is this object, so there is nothing newer to fetch. */
    fun reload(): Task<Void?> = TaskCompletionSource<Void?>().apply { setResult(null) }.task

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(email)
        dest.writeString(displayName)
        dest.writeString(phoneNumber)
        val linked = providerData
        dest.writeInt(linked.size)
        linked.forEach {
            dest.writeString(it.providerId)
            dest.writeString(it.uid)
        }
    }

    override fun toString(): String = "FirebaseUser(uid=$uid)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FirebaseUser> {
            override fun createFromParcel(source: Parcel): FirebaseUser {
                val user = FirebaseUser(source.readString()!!, source.readString(), source.readString(), source.readString())
                repeat(source.readInt()) { user.link(source.readString()!!, source.readString()!!) }
                return FirebaseAuth.getInstance().adopt(user)
            }

            override fun newArray(size: Int): Array<FirebaseUser?> = arrayOfNulls(size)
        }

        internal fun encodeForm(pairs: List<Pair<String, String?>>): String =
            pairs.filter { it.second != null }
                .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }

        internal fun decodeForm(form: String): Map<String, String> =
            form.split('&').filter { it.contains('=') }.associate {
                val (k, v) = it.split('=', limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
    }
}
