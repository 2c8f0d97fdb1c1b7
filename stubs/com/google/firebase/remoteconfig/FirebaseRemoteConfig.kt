// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig and FirebaseRemoteConfigSettings
// (firebase-config is not served), written from the app's calls: getInstance, setConfigSettingsAsync,
// fetchAndActivate, getString. The "server" is a setting: each fetch reads the system properties
//   stub.remoteconfig.<KEY>      e.g. -Dstub.remoteconfig.BLOCK_APP_VERSION=3330010
// and activates them; getString gives the active value, "" for a key with none (as the real one does).
// Since the values are local, a fetch always reads them (the minimum fetch interval is kept, not applied).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var active: Map<String, String> = emptyMap()

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return TaskCompletionSource<Void?>().apply { setResult(null) }.task
    }

    /** True when the fetched values differ from the active ones and were activated. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to System.getProperty(it).orEmpty() }
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: ""

    companion object {
        private const val PREFIX = "stub.remoteconfig."
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply {
            require(duration >= 0) { "Minimum interval between fetches has to be a non-negative number. $duration is an invalid argument" }
            minimumFetchIntervalInSeconds = duration
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
