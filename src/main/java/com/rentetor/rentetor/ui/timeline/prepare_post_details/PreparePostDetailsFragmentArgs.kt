/*
 * Holds this screen's arguments and converts them to and from a Bundle. The event id must be
 * present and non-null, while the comment and reply ids fall back to the string "null" when their
 * keys are absent.
 */
package com.rentetor.rentetor.ui.timeline.prepare_post_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreparePostDetailsFragmentArgs(
    val eventId: String,
    val commentId: String? = "null",
    val commentReplyId: String? = "null"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("commentId", this.commentId)
        result.putString("commentReplyId", this.commentReplyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreparePostDetailsFragmentArgs {
            bundle.setClassLoader(PreparePostDetailsFragmentArgs::class.java.classLoader)
            // A missing eventId key and a present but null value both throw
            // IllegalArgumentException, so the constructor never receives a null event id.
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __commentId : String?
            if (bundle.containsKey("commentId")) {
                // A present key keeps its stored value, even null. Only an absent key gets the
                // "null" string default, which matches the constructor defaults.
                __commentId = bundle.getString("commentId")
            } else {
                __commentId = "null"
            }
            val __commentReplyId : String?
            if (bundle.containsKey("commentReplyId")) {
                __commentReplyId = bundle.getString("commentReplyId")
            } else {
                __commentReplyId = "null"
            }
            return PreparePostDetailsFragmentArgs(__eventId, __commentId, __commentReplyId)
        }
    }
}
