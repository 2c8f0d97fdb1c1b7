package com.rentetor.rentetor

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.onesignal.OneSignal
import com.rentetor.rentetor.network.push_notifications.OneSignalOpenHandler
import io.branch.referral.Branch
import timber.log.Timber

/**
 * Sets up the outside SDKs before any screen, worker or service runs, and keeps the application
 * context for code that has no other (Glide loaders, Epoxy controllers).
 */
open class App : Application() {

    companion object {
        lateinit var context: Context
            private set

        const val BRANCH_URL_PROPERTY = "rentetor.branch.url"
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        // Facebook login, Graph requests and FacebookSdk.getCacheDir need the SDK ready.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)

        // MainActivity and the repositories use Branch.getInstance(). Its API host is Branch's own
        // unless the setting "rentetor.branch.url" names another (a run here: the Branch stand-in).
        System.getProperty(BRANCH_URL_PROPERTY)?.let { Branch.setAPIUrl(it) }
        Branch.getAutoInstance(this)

        OneSignal.startInit(this)
            .setNotificationOpenedHandler(OneSignalOpenHandler())
            .init()
    }
}
