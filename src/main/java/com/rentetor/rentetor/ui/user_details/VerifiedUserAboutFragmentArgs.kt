/*
 * Holds the one required PartnerData navigation argument and turns it into a Bundle and back,
 * under the key "partnerData". toBundle picks the Bundle method by checking at run time which
 * interface PartnerData implements. fromBundle reads the value back and rejects a bundle where the
 * key is absent or holds null. A bundle written by toBundle is meant to be read by fromBundle at
 * the receiving destination.
 */
package com.rentetor.rentetor.ui.user_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.PartnerData
import java.io.Serializable

data class VerifiedUserAboutFragmentArgs(
    val partnerData: PartnerData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PartnerData::class.java)) {
            result.putParcelable("partnerData", this.partnerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerData::class.java)) {
            result.putSerializable("partnerData", this.partnerData as Serializable)
        } else {
            throw UnsupportedOperationException(PartnerData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifiedUserAboutFragmentArgs {
            // The class loader is set before any read so the stored Parcelable can be rebuilt from
            // this app's classes.
            bundle.classLoader = VerifiedUserAboutFragmentArgs::class.java.classLoader
            val partnerData : PartnerData?
            if (bundle.containsKey("partnerData")) {
                if (Parcelable::class.java.isAssignableFrom(PartnerData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnerData::class.java)) {
                    partnerData = bundle.get("partnerData") as PartnerData?
                } else {
                    throw UnsupportedOperationException(PartnerData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null throws here instead of producing an args
                // object with a null partner.
                if (partnerData == null) {
                    throw IllegalArgumentException("Argument \"partnerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partnerData\" is missing and does not have an android:defaultValue")
            }
            return VerifiedUserAboutFragmentArgs(partnerData)
        }
    }
}
