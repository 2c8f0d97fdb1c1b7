/*
 * Builds the NavDirections objects used to leave the prepare-post-details screen. The one local
 * action packs a timeline event and an optional focused comment or reply into a Bundle under fixed
 * keys. For each argument it picks Parcelable or Serializable storage by checking the model class
 * at run time. Every other companion function passes its arguments unchanged to
 * NavGraphDirections, so those global actions share the graph-wide argument handling. The
 * navigation component then reads the action id and the bundle from the returned object.
 */
package com.rentetor.rentetor.ui.timeline.prepare_post_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor leaves no way to create an instance, so the class serves only as a
 * holder for its companion functions.
 */
class PreparePostDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal event, flag and focus arguments compare equal and
   * hash alike.
   */
  private data class ActionPreparePostDetailsToPostDetails(
    public val `event`: TimelineEvent,
    public val startWithCommentInputVisible: Boolean = false,
    public val focusedComment: TimelinePostComment? = null,
    public val focusedCommentReply: TimelineCommentReply? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_preparePostDetails_to_postDetails

    /**
     * The warning is silenced because the compiler cannot prove these casts succeed. Each cast is
     * only reached after the matching isAssignableFrom check passes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.`event` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.`event` as Serializable)
        } else {
          // The event is required, so a type that implements neither interface fails here, when
          // the bundle is built, and not when the directions object is created.
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // Unlike the event, an optional type that implements neither interface is skipped without
        // an error, and the key is left out of the bundle. A null value is still written under its
        // key when the type is supported.
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putParcelable("focusedComment", this.focusedComment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putSerializable("focusedComment", this.focusedComment as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          result.putParcelable("focusedCommentReply", this.focusedCommentReply as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          result.putSerializable("focusedCommentReply", this.focusedCommentReply as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public
        /**
         * These defaults match the data-class defaults, so passing only the event gives a hidden
         * comment input and no focused comment or reply.
         */
        fun actionPreparePostDetailsToPostDetails(event: TimelineEvent,
        startWithCommentInputVisible: Boolean = false,
        focusedComment: TimelinePostComment? = null, focusedCommentReply: TimelineCommentReply?
        = null): NavDirections = ActionPreparePostDetailsToPostDetails(event,
        startWithCommentInputVisible, focusedComment, focusedCommentReply)

    public
        /**
         * This function and all the ones below add no logic of their own and only expose the
         * graph-wide actions from this screen.
         */
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    public
        fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public
        fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    public
        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public
        fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * The defaults are the four-character string "null", not Kotlin null. The destination receives
     * a non-null string unless the caller passes null explicitly.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public
        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public
        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public
        fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    public
        fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public
        fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    public
        fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public
        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public
        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public
        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after parameters that do, so a caller who relies on the
     * deepLinkType and tab defaults must pass userId by name.
     */
    public
        fun actionGoToPrepareUserDetailsFragment(
          deepLinkType: String = "nonFriend",
          tab: String? = null,
          userId: Long
        ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType,
        tab, userId)

    public
        fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public
        fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public
        /**
         * thankYouMessage has no default, so this action cannot be built without a message.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
