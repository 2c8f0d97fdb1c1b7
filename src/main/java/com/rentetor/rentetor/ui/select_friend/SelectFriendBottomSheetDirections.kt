/*
 * Holds the navigation targets reachable from the select-friend sheet, as NavDirections factories
 * on a companion object. actionMapFragmentToShareProfileFragment builds its directions here from a
 * single action id and carries no arguments. Every other function forwards to NavGraphDirections
 * under the same name, passing its arguments through unchanged. Where a parameter has a default
 * here, that default is what the forwarded call receives when the caller leaves the parameter out.
 */
package com.rentetor.rentetor.ui.select_friend

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

/**
 * The private constructor allows no instances, so the directions are reached only through the
 * companion functions.
 */
class SelectFriendBottomSheetDirections private constructor() {
  companion object {
    /**
     * Used by SelectFriendBottomSheet when the view model emits NavigateToShareProfile.
     */
    public fun actionMapFragmentToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFragment_to_shareProfileFragment)

    public fun actionGlobalToLoginFlow(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both arguments are nullable and default to null, so it can be called with neither.
     */
    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? = null): NavDirections =
        com.rentetor.rentetor.NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalToTimelineFragment()

    public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalMeFragment()

    /**
     * Only eventId is required. The comment arguments fall back to their defaults when they are
     * omitted.
     */
    public fun actionGlobalPreparePostDetails(
        eventId: String,
        commentId: String? = "null",
        commentReplyId: String? = "null"
    ): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalPreparePostDetails(eventId,
        commentId, commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false when it is not given.
     */
    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalUserDetails(userWithRelation,
        openAbout)

    public fun actionGlobalShareProfile(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalPartners()

    /**
     * With no user given, null is forwarded.
     */
    public fun actionGlobalConnections(user: User? = null): NavDirections =
        com.rentetor.rentetor.NavGraphDirections.actionGlobalConnections(user)

    /**
     * Without an argument, -1L is passed on as chatRoomId.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        com.rentetor.rentetor.NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * notificationEvent defaults to null, so a call with no argument is allowed.
     */
    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalCommunity()

    /**
     * placeId has no default and must always be supplied.
     */
    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        com.rentetor.rentetor.NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        com.rentetor.rentetor.NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId comes after two parameters with defaults, so a caller that skips those defaults must
     * pass userId by name. deepLinkType falls back to "nonFriend" and tab falls back to null.
     */
    public fun actionGoToPrepareUserDetailsFragment(
        deepLinkType: String = "nonFriend",
        tab: String? = null,
        userId: Long
    ): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType,
        tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        com.rentetor.rentetor.NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * The ThankYouMessage is required and is handed to NavGraphDirections as it is.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = com.rentetor.rentetor.NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
