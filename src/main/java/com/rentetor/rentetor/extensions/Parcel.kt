package com.rentetor.rentetor.extensions

import android.os.Parcel
import androidx.core.os.ParcelCompat

/**
 * Pair with readBooleanUsingCompat at the same position when reading.
 */
fun Parcel.writeBooleanUsingCompat(value: Boolean) {
    ParcelCompat.writeBoolean(this, value)
}

fun Parcel.readBooleanUsingCompat(): Boolean {
    return ParcelCompat.readBoolean(this)
}
