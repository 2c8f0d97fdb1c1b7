/*
 * Exposes the navigation actions reachable from the verified profile changes sheet. Every function
 * forwards its arguments unchanged to the matching NavGraphDirections function and returns the
 * NavDirections built there. Destinations and argument handling therefore live in
 * NavGraphDirections, and this class only adds default values. The private constructor means
 * callers use the companion functions and never create an instance.
 */
package com.rentetor.rentetor.ui.edit_profile.verified_profile_changes

import androidx.navigation.NavDirections

import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

/**
 * Navigation directions available from the verified profile changes bottom sheet,
 * delegating to the global actions of [NavGraphDirections].
 */
class VerifiedProfileChangesBottomSheetDirections private constructor() {
    companion object {
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        /**
         * Both parameters default to null, so a call with no arguments passes null for the login
         * parameters and for the profile.
         */
        fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile:
        UserProfile? = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

        fun actionGlobalPlayStoreRentetorApp(): NavDirections = NavGraphDirections.actionGlobalPlayStoreRentetorApp()

        fun actionGlobalToTimelineFragment(): NavDirections = NavGraphDirections.actionGlobalToTimelineFragment()

        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
            NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

        fun actionGlobalToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalToCommunityFragment()

        fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

        /**
         * The defaults for commentId and commentReplyId are the four-character string "null", not
         * a null reference, so omitting them forwards that text.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * openAbout defaults to false when only the user is given.
         */
        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        /**
         * user defaults to null and is forwarded as is.
         */
        fun actionGlobalConnections(user: User? = null): NavDirections = NavGraphDirections.actionGlobalConnections(user)

        /**
         * When chatRoomId is omitted, -1L is forwarded in its place.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections = NavGraphDirections.actionGlobalChat(chatRoomId)

        /**
         * notificationEvent defaults to null and is forwarded as is.
         */
        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
            NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        /**
         * placeId is required here and in the map action below, and neither has a default.
         */
        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId follows two defaulted parameters, so a caller relying on the defaults must pass
         * it by name. For example, actionGoToPrepareUserDetailsFragment(userId = 42L) forwards
         * deepLinkType "nonFriend" and tab null.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        fun actionGoToRequestsFragment(): NavDirections = NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections = NavGraphDirections.actionGlobalToEditProfileFragment()

        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections =
            NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
