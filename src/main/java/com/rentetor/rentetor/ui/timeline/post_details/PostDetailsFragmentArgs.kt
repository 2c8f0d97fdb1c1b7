/*
 * Holds the post details screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes each model under a fixed string key, as a Parcelable or Serializable depending
 * on which interface the model class implements. fromBundle reads the same keys back, requires the
 * event to be present and non-null, and falls back to defaults for the other three. The key
 * strings must stay identical in both methods, or values written by one side are silently lost on
 * the other.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment

import java.io.Serializable

/**
 * Only event is required. The other three have defaults that fromBundle mirrors when their keys
 * are absent.
 */
data class PostDetailsFragmentArgs(
  val event: TimelineEvent,
  val startWithCommentInputVisible: Boolean = false,
  val focusedComment: TimelinePostComment? = null,
  val focusedCommentReply: TimelineCommentReply? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, and Parcelable is tried first, so a type
    // implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(TimelineEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
    if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
      // The nullable cast lets a null comment be stored as a present key holding null, which
      // fromBundle reads back as null.
      result.putParcelable("focusedComment", this.focusedComment as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
      result.putSerializable("focusedComment", this.focusedComment as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
      result.putParcelable("focusedCommentReply", this.focusedCommentReply as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
      result.putSerializable("focusedCommentReply",
          this.focusedCommentReply as Serializable?)
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PostDetailsFragmentArgs {
      // Sets the bundle's class loader before any get, so the app's own Parcelable model classes
      // can be resolved when unmarshalled.
      bundle.setClassLoader(PostDetailsFragmentArgs::class.java.classLoader)
      val __event : TimelineEvent?
      if (bundle.containsKey("event")) {
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          // The key can exist with a null value, so presence alone is not enough and the null
          // check below is still needed.
          __event = bundle.get("event") as TimelineEvent?
          if (__event == null) {
            throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }

      val __startWithCommentInputVisible : Boolean
      if (bundle.containsKey("startWithCommentInputVisible")) {
        // A missing key falls back to false, matching the constructor default.
        __startWithCommentInputVisible = bundle.getBoolean("startWithCommentInputVisible")
      } else {
        __startWithCommentInputVisible = false
      }

      val __focusedComment : TimelinePostComment?
      if (bundle.containsKey("focusedComment")) {
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          // A null stored value is accepted here, unlike for event.
          __focusedComment = bundle.get("focusedComment") as TimelinePostComment?
        } else {
          throw UnsupportedOperationException(TimelinePostComment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __focusedComment = null
      }

      val __focusedCommentReply : TimelineCommentReply?
      if (bundle.containsKey("focusedCommentReply")) {
        if (Parcelable::class.java.isAssignableFrom(TimelineCommentReply::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          __focusedCommentReply = bundle.get("focusedCommentReply") as TimelineCommentReply?
        } else {
          throw UnsupportedOperationException(TimelineCommentReply::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __focusedCommentReply = null
      }

      // Arguments are passed positionally, so their order must follow the constructor's parameter
      // order.
      return PostDetailsFragmentArgs(__event, __startWithCommentInputVisible, __focusedComment,
          __focusedCommentReply)
    }
  }
}
