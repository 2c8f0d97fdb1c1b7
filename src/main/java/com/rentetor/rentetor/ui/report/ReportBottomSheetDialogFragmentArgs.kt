/*
 * Writes the report sheet's two navigation arguments, a timeline event and a timeline comment,
 * into a Bundle under the keys "event" and "comment", and reads them back. Either value may be
 * null, but fromBundle requires both keys to be present. For each type the code checks at run time
 * whether it is Parcelable or Serializable and uses the matching Bundle call. If the type is
 * neither, it throws UnsupportedOperationException. Both directions use the same keys, so
 * fromBundle can read a bundle written by toBundle.
 */
package com.rentetor.rentetor.ui.report

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment

import java.io.Serializable

data class ReportBottomSheetDialogFragmentArgs(
    val event: TimelineEvent?,
    val comment: TimelinePostComment?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null event still takes this
        // branch when TimelineEvent is Parcelable and is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
            result.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
            result.putSerializable("event", this.event as Serializable?)
        } else {
            throw UnsupportedOperationException(
                TimelineEvent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Same choice for the comment, but if this throws, the event has already been written to
        // result.
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
            result.putParcelable("comment", this.comment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
            result.putSerializable("comment", this.comment as Serializable?)
        } else {
            throw UnsupportedOperationException(
                TimelinePostComment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportBottomSheetDialogFragmentArgs {
            // The class loader is set before reading so that Parcelable values of app classes can
            // be rebuilt from the bundle.
            bundle.classLoader = ReportBottomSheetDialogFragmentArgs::class.java.classLoader
            val __event: TimelineEvent?
            if (bundle.containsKey("event")) {
                if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java) || Serializable::class.java.isAssignableFrom(
                        TimelineEvent::class.java
                    )
                ) {
                    // The untyped get followed by a cast reads the value whether it was stored as
                    // Parcelable or as Serializable.
                    __event = bundle.get("event") as TimelineEvent?
                } else {
                    throw UnsupportedOperationException(
                        TimelineEvent::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            }
            val __comment: TimelinePostComment?
            if (bundle.containsKey("comment")) {
                if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java) || Serializable::class.java.isAssignableFrom(
                        TimelinePostComment::class.java
                    )
                ) {
                    __comment = bundle.get("comment") as TimelinePostComment?
                } else {
                    throw UnsupportedOperationException(
                        TimelinePostComment::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing comment key fails just like a missing event key, so callers must
                // supply both keys.
                throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
            }
            return ReportBottomSheetDialogFragmentArgs(__event, __comment)
        }
    }
}
