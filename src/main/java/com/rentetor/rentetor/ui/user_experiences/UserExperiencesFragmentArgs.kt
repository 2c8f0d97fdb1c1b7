/*
 * Holds the navigation arguments of the user-experiences screen and copies them to and from a
 * Bundle under fixed keys. The keys mode and placeId are required. The key activeUserId falls back
 * to -1 and userIds to null, both in the constructor and when reading a bundle.
 */
package com.rentetor.rentetor.ui.user_experiences

import android.os.Bundle

import androidx.navigation.NavArgs

data class UserExperiencesFragmentArgs(
    val mode: Int,
    val placeId: Long,
    val activeUserId: Long = -1L,
    val userIds: LongArray? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("mode", this.mode)
        result.putLong("placeId", this.placeId)
        result.putLong("activeUserId", this.activeUserId)
        // A null array is still stored under its key, so fromBundle takes the containsKey branch
        // and gets null back.
        result.putLongArray("userIds", this.userIds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserExperiencesFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = UserExperiencesFragmentArgs::class.java.classLoader
            val __mode : Int
            // A missing required key throws instead of silently taking getInt's zero.
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __placeId : Long
            if (bundle.containsKey("placeId")) {
                __placeId = bundle.getLong("placeId")
            } else {
                throw IllegalArgumentException("Required argument \"placeId\" is missing and does not have an android:defaultValue")
            }
            val __activeUserId : Long
            // A bundle without this key yields -1L, the same as the constructor default.
            if (bundle.containsKey("activeUserId")) {
                __activeUserId = bundle.getLong("activeUserId")
            } else {
                __activeUserId = -1L
            }
            val __userIds : LongArray?
            if (bundle.containsKey("userIds")) {
                __userIds = bundle.getLongArray("userIds")
            } else {
                __userIds = null
            }
            return UserExperiencesFragmentArgs(__mode, __placeId, __activeUserId, __userIds)
        }
    }
}
