// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served), written from
// the app's calls: getInstance(context), logEvent(name, params), setUserId. It records the events it is given, in
// memory and in the Android log, and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    private val events = mutableListOf<Pair<String, Bundle?>>()
    private var userId: String? = null

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events += name to params?.let { Bundle(it) }
        Log.d(TAG, "event $name ${params ?: ""} (user ${userId ?: "-"})")
    }

    @Synchronized
    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
