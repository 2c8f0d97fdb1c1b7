package com.rentetor.rentetor

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import backend.BackendServer
import backend.BranchServer
import io.branch.referral.Branch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.lang.reflect.Modifier

/**
 * The application the tests run (robolectric.properties): the app's [App], after the content
 * providers its manifest declares, which Android creates before Application.onCreate and Robolectric
 * does not (androidx.startup with the WorkManager and Joda-Time initializers, ProcessLifecycleOwner,
 * the FileProvider). Each test has a new application, so Injection's singletons (the database, the
 * repositories and the LiveData their screens observe) are dropped to start anew with it, and so are
 * Glide (its connectivity monitors register on its application) and Branch's (its instance, queue and settings hold the earlier application). Android grants the
 * manifest's normal permissions at install (INTERNET, ACCESS_NETWORK_STATE, which Branch checks) and
 * Robolectric does not, so this grants them. The backend and Branch stand-ins start first, so that App
 * finds Branch's API URL setting; the Branch stand-in's links start anew with each test.
 */
class RobolectricApp : App() {

    override fun onCreate() {
        Injection::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && !it.type.isPrimitive }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // FileProvider keeps its roots in a static cache; each test has new app directories.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        newGlide()
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        BackendServer.startShared()
        BranchServer.startShared().reset()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(this, info)
            ShadowContentResolver.registerProviderInternal(info.authority, provider)
        }
        super.onCreate()
    }
}
