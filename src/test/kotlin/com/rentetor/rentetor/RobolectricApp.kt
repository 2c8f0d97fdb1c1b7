package com.rentetor.rentetor

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowContentResolver

/**
 * The application the tests run (robolectric.properties): the app's [App], after the content
 * providers its manifest declares, which Android creates before Application.onCreate and Robolectric
 * does not (androidx.startup with the WorkManager and Joda-Time initializers, ProcessLifecycleOwner,
 * the FileProvider).
 */
class RobolectricApp : App() {

    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, info)
            ShadowContentResolver.registerProviderInternal(info.authority, provider)
        }
        super.onCreate()
    }
}
