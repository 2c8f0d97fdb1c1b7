/*
 * Holds the one required ThankYouMessage argument for the dialog and converts it to and from a
 * Bundle under the key thankYouMessage. Which Bundle method is used depends on whether
 * ThankYouMessage implements Parcelable or Serializable, checked by reflection at run time. If it
 * implements neither, both directions throw.
 */
package com.rentetor.rentetor.ui.thank_you_message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ThankYouMessage
import java.io.Serializable

data class ThankYouMessageDialogFragmentArgs(val thankYouMessage: ThankYouMessage) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ThankYouMessage::class.java)) {
            result.putParcelable("thankYouMessage", this.thankYouMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThankYouMessage::class.java)) {
            result.putSerializable("thankYouMessage", this.thankYouMessage as Serializable)
        } else {
            throw UnsupportedOperationException(ThankYouMessage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThankYouMessageDialogFragmentArgs {
            // The class loader is set so that the stored ThankYouMessage can be rebuilt from its
            // own class.
            bundle.classLoader = ThankYouMessageDialogFragmentArgs::class.java.classLoader
            val __thankYouMessage : ThankYouMessage?
            if (bundle.containsKey("thankYouMessage")) {
                if (Parcelable::class.java.isAssignableFrom(ThankYouMessage::class.java) ||
                    Serializable::class.java.isAssignableFrom(ThankYouMessage::class.java)) {
                    // bundle.get returns the stored object however it was put in, so a single cast
                    // covers both the Parcelable and the Serializable case.
                    __thankYouMessage = bundle.get("thankYouMessage") as ThankYouMessage?
                } else {
                    throw UnsupportedOperationException(ThankYouMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too, so a returned instance
                // never carries null.
                if (__thankYouMessage == null) {
                    throw IllegalArgumentException("Argument \"thankYouMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"thankYouMessage\" is missing and does not have an android:defaultValue")
            }
            return ThankYouMessageDialogFragmentArgs(__thankYouMessage)
        }
    }
}
