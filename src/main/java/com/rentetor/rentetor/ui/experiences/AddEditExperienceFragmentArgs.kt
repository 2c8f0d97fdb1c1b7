/*
 * Carries the arguments of the add/edit experience screen and converts them to and from a Bundle
 * under the keys place, experience and justFavorite. toBundle stores place and experience as
 * Parcelable or Serializable, depending on which interface the model class implements, and
 * fromBundle reads them back. Because toBundle writes both keys whenever it returns, its Bundle
 * passes the key checks in fromBundle.
 */
package com.rentetor.rentetor.ui.experiences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import java.io.Serializable

data class AddEditExperienceFragmentArgs(
    val place: Place?,
    val experience: TimelineEvent?,
    val justFavorite: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces goes through
        // putParcelable. If the class implements neither, the method throws instead of dropping
        // the value.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("place", this.place as Serializable?)
        } else {
            throw UnsupportedOperationException(Place::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
            result.putParcelable("experience", this.experience as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
            result.putSerializable("experience", this.experience as Serializable?)
        } else {
            throw UnsupportedOperationException(TimelineEvent::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written every time, so a round trip keeps it even when it is false.
        result.putBoolean("justFavorite", this.justFavorite)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditExperienceFragmentArgs {
            // Sets the class loader before any read, so Parcelable values are unmarshalled with
            // this app's classes.
            bundle.classLoader = AddEditExperienceFragmentArgs::class.java.classLoader
            val __place : Place?
            if (bundle.containsKey("place")) {
                if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
                        Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    // Uses the untyped get followed by a cast, which covers both the Parcelable
                    // and the Serializable storage paths.
                    __place = bundle.get("place") as Place?
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
            }
            val __experience : TimelineEvent?
            if (bundle.containsKey("experience")) {
                if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
                    __experience = bundle.get("experience") as TimelineEvent?
                } else {
                    throw UnsupportedOperationException(TimelineEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experience\" is missing and does not have an android:defaultValue")
            }
            val __justFavorite : Boolean
            // This is the only optional key. For example, a Bundle holding just place and
            // experience produces justFavorite = false, which matches the constructor default.
            if (bundle.containsKey("justFavorite")) {
                __justFavorite = bundle.getBoolean("justFavorite")
            } else {
                __justFavorite = false
            }
            return AddEditExperienceFragmentArgs(__place, __experience, __justFavorite)
        }
    }
}
