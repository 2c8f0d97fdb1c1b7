/*
 * Exposes the navigation graph's global actions from this fragment's scope, so callers can build
 * NavDirections without referring to NavGraphDirections. Each function in the companion passes its
 * arguments unchanged to the matching NavGraphDirections function and returns its result. The
 * private constructor means the class is used only through the companion.
 */
package com.rentetor.rentetor.ui.account_privacy.switch_to_public_account

import androidx.navigation.NavDirections

import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

class SwitchToPublicAccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both arguments default to null, so the onboarding flow can be opened with neither login
     * parameters nor a profile.
     */
    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? =
        null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
        userProfile)

    fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * The two comment ids default to the text "null", not a null reference, so leaving them out
     * passes that string on.
     */
    fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String = "null",
      commentReplyId: String = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false when only the user is given.
     */
    fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * user defaults to null, so connections can be opened without a specific user.
     */
    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * chatRoomId defaults to -1L when no room is given.
     */
    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections
        = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after two defaulted parameters, so a call that relies on the
     * defaults must pass userId by name. For example, actionGoToPrepareUserDetailsFragment(userId
     * = 42L) sends deepLinkType "nonFriend" and a null tab.
     */
    fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? =
        null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * Unlike most actions here, this one requires its argument: a ThankYouMessage must be
     * supplied.
     */
    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections
        = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
