/*
 * Exposes the navigation graph's global actions for the user-options bottom sheet by delegating
 * each function one-to-one to NavGraphDirections, which builds the NavDirections that a
 * NavController navigates with. No state is kept: each function passes its arguments on in the
 * same order and returns the result unchanged. Default argument values are declared here, so they
 * are what NavGraphDirections receives when a caller leaves an argument out.
 */
package com.rentetor.rentetor.ui.user_options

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
 * The private constructor blocks instantiation, so callers reach these actions only through the
 * companion functions.
 */
class UserOptionsDialogBottomSheetDirections private constructor() {
    companion object {
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls.
         */
        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null,
        ): NavDirections =
            NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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
         * commentId and commentReplyId default to the literal text "null", not a Kotlin null, so a
         * call with only eventId forwards that four-letter string twice.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String = "null",
            commentReplyId: String = "null",
        ): NavDirections =
            NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * openAbout defaults to false, so userWithRelation is the only argument a caller has to
         * supply.
         */
        fun actionGlobalUserDetails(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        /**
         * The user argument is nullable and defaults to null.
         */
        fun actionGlobalConnections(user: User? = null): NavDirections =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * The default chatRoomId of -1L is forwarded unchanged when a caller omits it.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
            NavGraphDirections.actionGlobalChat(chatRoomId)

        /**
         * notificationEvent defaults to null when a caller gives no event.
         */
        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
            NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * deepLinkType and tab come before the required userId and have defaults, so a caller that
         * omits them must pass userId as a named argument, for example
         * actionGoToPrepareUserDetailsFragment(userId = 5L), which forwards "nonFriend", null and
         * 5.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long,
        ): NavDirections =
            NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        fun actionGoToRequestsFragment(): NavDirections =
            NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections =
            NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * thankYouMessage has no default, so every call must supply one.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections =
            NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)

    }


}
