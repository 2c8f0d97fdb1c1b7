/*
 * Carries the one required picture attachment between a navigation Bundle and a typed object.
 * toBundle stores it under the key "chatPictureAttachment", as Parcelable if PictureAttachment
 * implements it and otherwise as Serializable. fromBundle reads the same key back and rejects a
 * missing or null value, so both sides must keep that key.
 */
package com.rentetor.rentetor.ui.chat.chatroom.chatphoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.ChatMessageAttachment.PictureAttachment
import java.io.Serializable

data class ChatPhotoDetailsFragmentArgs(
  val chatPictureAttachment: PictureAttachment
) : NavArgs {
  /**
   * If PictureAttachment implements neither interface, this throws UnsupportedOperationException
   * before writing anything; the isAssignableFrom checks guard the casts whose warning is
   * suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PictureAttachment::class.java)) {
      result.putParcelable("chatPictureAttachment",
          this.chatPictureAttachment as Parcelable)
    } else if(Serializable::class.java.isAssignableFrom(PictureAttachment::class.java)) {
      result.putSerializable("chatPictureAttachment",
          this.chatPictureAttachment as Serializable)
    } else {
      throw UnsupportedOperationException(PictureAttachment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatPhotoDetailsFragmentArgs {
      // Lets the Bundle unmarshal PictureAttachment with this app's classes.
      bundle.classLoader = ChatPhotoDetailsFragmentArgs::class.java.classLoader
      val __chatPictureAttachment : PictureAttachment?
      if (bundle.containsKey("chatPictureAttachment")) {
        if (Parcelable::class.java.isAssignableFrom(PictureAttachment::class.java) ||
            Serializable::class.java.isAssignableFrom(PictureAttachment::class.java)) {
          // bundle.get returns whichever form was stored, so the Parcelable and Serializable paths
          // end in the same cast.
          __chatPictureAttachment =
              bundle.get("chatPictureAttachment") as PictureAttachment?
        } else {
          throw UnsupportedOperationException(PictureAttachment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and an explicit null both throw IllegalArgumentException, so the
        // constructor only ever gets a non-null attachment.
        if (__chatPictureAttachment == null) {
          throw IllegalArgumentException("Argument \"chatPictureAttachment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatPictureAttachment\" is missing and does not have an android:defaultValue")
      }
      return ChatPhotoDetailsFragmentArgs(__chatPictureAttachment)
    }
  }
}
