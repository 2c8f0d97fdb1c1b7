// Stand-in for com.google.firebase.auth.PhoneAuthProvider and PhoneAuthOptions (firebase-auth is not served),
// written from the app's calls: verifyPhoneNumber(options), getCredential(verificationId, smsCode),
// ForceResendingToken and OnVerificationStateChangedCallbacks.
//
// No SMS is sent. The code that "arrives" is given by a setting, read when the code is sent:
//   system property  stub.firebase.auth.smsCode   (default "123456")
// A number that is not in E.164 form (+ and 7 to 15 digits; spaces, dashes and brackets are dropped) fails with
// FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER"); otherwise onCodeSent(verificationId,
// token) follows on the main thread. Signing in or linking with a credential whose code differs fails with
// FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE").
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor(internal val phoneNumber: String)

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(exception: FirebaseException)

        open fun onCodeSent(verificationId: String, forceResendingToken: ForceResendingToken) {}
    }

    companion object {
        const val PROVIDER_ID = "phone"
        internal const val SMS_CODE_SETTING = "stub.firebase.auth.smsCode"
        private val E164 = Regex("""^\+[1-9][0-9]{6,14}$""")

        /**
         * Nothing reads the options' timeout, activity or forceResendingToken here. As a result,
         * no auto-retrieval timeout fires, and a resend is simply a new verification with a new
         * id. This stub never calls onVerificationCompleted, whereas the real SDK may call it on
         * instant verification or auto-retrieval.
         */
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val callbacks = options.callbacks
            val main = Handler(Looper.getMainLooper())
            val number = options.phoneNumber.replace(Regex("""[\s\-()]"""), "")
            if (!E164.matches(number)) {
                main.post {
                    callbacks.onVerificationFailed(
                        FirebaseAuthInvalidCredentialsException(
                            "ERROR_INVALID_PHONE_NUMBER",
                            "The format of the phone number provided is incorrect: ${options.phoneNumber}"
                        )
                    )
                }
                return
            }
            val code = System.getProperty(SMS_CODE_SETTING, "123456")
            val verificationId = options.auth.startPhoneVerification(number, code)
            main.post { callbacks.onCodeSent(verificationId, ForceResendingToken(number)) }
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)
    }
}

class PhoneAuthOptions private constructor(
    internal val auth: FirebaseAuth,
    internal val phoneNumber: String,
    internal val timeoutMillis: Long,
    internal val activity: Activity?,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
    internal val forceResendingToken: PhoneAuthProvider.ForceResendingToken?
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var timeoutMillis = 0L
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

        fun setPhoneNumber(phoneNumber: String): Builder = apply { this.phoneNumber = phoneNumber }

        fun setTimeout(timeout: Long, unit: TimeUnit): Builder = apply { this.timeoutMillis = unit.toMillis(timeout) }

        fun setActivity(activity: Activity): Builder = apply { this.activity = activity }

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder =
            apply { this.callbacks = callbacks }

        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken): Builder =
            apply { this.forceResendingToken = token }

        fun build(): PhoneAuthOptions = PhoneAuthOptions(
            auth,
            requireNotNull(phoneNumber) { "You must specify a phone number." },
            timeoutMillis,
            activity,
            requireNotNull(callbacks) { "You must specify callbacks on your PhoneAuthOptions." },
            forceResendingToken
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder(FirebaseAuth.getInstance())
    }
}
