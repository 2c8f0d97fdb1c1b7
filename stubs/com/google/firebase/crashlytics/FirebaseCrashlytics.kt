// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics is not served), written
// from the app's calls: getInstance, recordException, log, setUserId. It records what it is given, in memory and
// in the Android log, and sends nothing.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val exceptions = mutableListOf<Throwable>()
    private val logs = mutableListOf<String>()
    private var userId: String? = null

    @Synchronized
    fun recordException(throwable: Throwable) {
        exceptions += throwable
        Log.w(TAG, "recorded exception (user ${userId ?: "-"})", throwable)
    }

    @Synchronized
    fun log(message: String) {
        logs += message
        Log.i(TAG, message)
    }

    @Synchronized
    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
