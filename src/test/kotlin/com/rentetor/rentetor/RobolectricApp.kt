package com.rentetor.rentetor

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.shadows.ShadowContentResolver
import java.lang.reflect.Modifier

/**
 * The application the tests run (robolectric.properties): the app's [App], after the content
 * providers its manifest declares, which Android creates before Application.onCreate and Robolectric
 * does not (androidx.startup with the WorkManager and Joda-Time initializers, ProcessLifecycleOwner,
 * the FileProvider). Each test has a new application, so Injection's singletons (the database, the
 * repositories and the LiveData their screens observe) are dropped to start anew with it.
 */
class RobolectricApp : App() {

    override fun onCreate() {
        Injection::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && !it.type.isPrimitive }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // FileProvider keeps its roots in a static cache; each test has new app directories.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, info)
            ShadowContentResolver.registerProviderInternal(info.authority, provider)
        }
        super.onCreate()
    }
}
