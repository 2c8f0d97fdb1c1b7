/*
 * Builds the navigation requests the request-verification screen can issue, each as a
 * NavDirections value that a NavController consumes. Actions local to this screen resolve to
 * action ids declared for it. Only the camera-or-gallery picker action carries arguments. Every
 * global action forwards its arguments unchanged to NavGraphDirections, so this screen reaches
 * graph-wide destinations through the same entry point. No state is kept; each call returns a new
 * value.
 */
package com.rentetor.rentetor.ui.request_verification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

/**
 * The private constructor means the class is never created; callers use only the companion object.
 */
class RequestVerificationFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same title are equal, so repeated navigation
   * requests with the same title compare as equal.
   */
  private data class ActionRequestVerificationToCameraOrGalleryPicker(
    val title: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_requestVerification_to_cameraOrGalleryPicker

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The "title" key is always written, even when title is null, so the destination reads a
        // null string under that key rather than finding it absent.
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public
        fun
        /**
         * The return type is NavDirections, so callers cannot name or build the private class
         * directly.
         */
        actionRequestVerificationToCameraOrGalleryPicker(title:
        String? = null): NavDirections =
        ActionRequestVerificationToCameraOrGalleryPicker(title)

    public
        fun
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives no
         * arguments from this call.
         */
        actionRequestVerificationToRequestVerificationBottomSheet():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_requestVerification_to_requestVerificationBottomSheet)

    public fun actionRequestVerificationToEditProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestVerification_to_editProfile)

    /**
     * Delegating to NavGraphDirections keeps the action id and argument packing for global actions
     * in one place.
     */
    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    public
        fun
        actionGlobalToOnboardingFlow(loginParams:
        LoginParams? = null, userProfile: UserProfile? = null): NavDirections
        =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
        userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    public
        fun
        actionGlobalFromOnboardingFlowToCommunityFragment():
        NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections =
        NavGraphDirections.actionGlobalMeFragment()

    public
        fun
        /**
         * The defaults for commentId and commentReplyId are the text "null", not a null reference,
         * so omitting them forwards a non-null four-letter string.
         */
        actionGlobalPreparePostDetails(eventId: String, commentId: String? = "null",
        commentReplyId: String? = "null"): NavDirections =
        NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public
        fun
        actionGlobalCommunityFavoritesFragment(place: Place):
        NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public
        fun
        /**
         * When openAbout is omitted, false is forwarded.
         */
        actionGlobalUserDetails(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections =
        NavGraphDirections.actionGlobalPartners()

    public
        fun
        actionGlobalConnections(user: User? = null):
        NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    public
        fun
        /**
         * When chatRoomId is omitted, -1L is forwarded as given.
         */
        actionGlobalChat(chatRoomId: Long = -1L):
        NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent:
            NotificationEvent? = null): NavDirections =
        NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    public
        fun
        actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public
        fun
        actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    public
        fun
        /**
         * userId has no default and comes after two defaulted parameters, so a call that relies on
         * those defaults must name it, as in actionGoToPrepareUserDetailsFragment(userId = 5L),
         * which forwards "nonFriend", null and 5.
         */
        actionGoToPrepareUserDetailsFragment(deepLinkType: String =
        "nonFriend", tab: String? = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public
        fun
        /**
         * thankYouMessage has no default, so every call must supply one.
         */
        actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
