/*
 * Carries the bottom sheet's arguments, a translated flag and a required TimelinePostComment, to
 * and from an Android Bundle. toBundle writes them under the keys "translated" and "comment", and
 * fromBundle reads the same keys back, so the key strings must match in both directions.
 */
package com.rentetor.rentetor.ui.event_options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.TimelinePostComment
import java.io.Serializable

data class EventOptionsDialogBottomSheetArgs(
  val translated: Boolean = false,
  val comment: TimelinePostComment
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("translated", this.translated)
    // The comment is stored as Parcelable when its class implements it, and otherwise as
    // Serializable; the check is made on the class, not on the instance.
    if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
      result.putParcelable("comment", this.comment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
      result.putSerializable("comment", this.comment as Serializable)
    } else {
      // Thrown when TimelinePostComment implements neither interface.
      throw UnsupportedOperationException(TimelinePostComment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventOptionsDialogBottomSheetArgs {
      // Sets the bundle's class loader so the stored comment can be unmarshalled into the app's
      // own class.
      bundle.classLoader = EventOptionsDialogBottomSheetArgs::class.java.classLoader
      val __translated : Boolean
      // A missing "translated" key falls back to false, the same as the constructor default.
      if (bundle.containsKey("translated")) {
        __translated = bundle.getBoolean("translated")
      } else {
        __translated = false
      }
      val __comment : TimelinePostComment?
      if (bundle.containsKey("comment")) {
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java) ||
            Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          __comment = bundle.get("comment") as TimelinePostComment?
        } else {
          throw UnsupportedOperationException(TimelinePostComment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is.
        if (__comment == null) {
          throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
      }
      return EventOptionsDialogBottomSheetArgs(__translated, __comment)
    }
  }
}
