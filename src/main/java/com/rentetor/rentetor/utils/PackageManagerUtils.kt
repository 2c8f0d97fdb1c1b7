package com.rentetor.rentetor.utils

import android.content.Context

/**
 * Reports which of the given package names are installed on the device.
 */
class PackageManagerUtils(val context: Context) {
    /**
     * Output order follows the installed-application list, not the arguments.
     */
    fun installedPackages(vararg packages: String) = context.packageManager
        .getInstalledApplications(0)
        .filter { it.packageName in packages }
        .map { it.packageName }
}
