package com.rentetor.rentetor.data

import android.Manifest
import android.content.Context
import pub.devrel.easypermissions.EasyPermissions

/**
 * Class that can be used to verify if the app has all necessary app permissions
 */
class PermissionsVerifier(private val context: Context) {

    /**
     * Checks only fine location, so coarse-only grants return false.
     */
    fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun hasReadContactsPermission(): Boolean {
        return EasyPermissions.hasPermissions(context, Manifest.permission.READ_CONTACTS)
    }

}
