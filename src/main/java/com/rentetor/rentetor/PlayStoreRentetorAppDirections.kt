/*
 * Gives screens a typed way to build the navigation actions declared globally in the app's
 * navigation graph. Each companion function forwards its arguments, defaults included, to the
 * NavGraphDirections function of the same name. It returns the NavDirections that function builds,
 * which a caller then hands to a NavController to navigate. The class holds no state and its
 * constructor is private, so all calls go through the companion.
 */
package com.rentetor.rentetor

import androidx.navigation.NavDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

public class PlayStoreRentetorAppDirections private constructor() {
    public companion object {
        public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        /**
         * Both arguments default to null, so the onboarding flow can be opened with no login or
         * profile data; whatever is passed goes through unchanged.
         */
        public fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(
            loginParams, userProfile
        )

        public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
            NavGraphDirections.actionGlobalPlayStoreRentetorApp()

        public fun actionGlobalToTimelineFragment(): NavDirections =
            NavGraphDirections.actionGlobalToTimelineFragment()

        public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
            NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

        public fun actionGlobalToCommunityFragment(): NavDirections =
            NavGraphDirections.actionGlobalToCommunityFragment()

        public fun actionGlobalMeFragment(): NavDirections =
            NavGraphDirections.actionGlobalMeFragment()

        /**
         * Only eventId is required. When commentId or commentReplyId are left out, they default to
         * the four-letter string "null", not to a Kotlin null, and that text is what reaches
         * NavGraphDirections.
         */
        public fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null",
        ): NavDirections =
            NavGraphDirections.actionGlobalPreparePostDetails(
                eventId, commentId, commentReplyId
            )

        public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * openAbout defaults to false when the caller supplies only the user.
         */
        public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        public fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        public fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        public fun actionGlobalPartners(): NavDirections =
            NavGraphDirections.actionGlobalPartners()

        /**
         * Calling this with no user forwards null to the graph action.
         */
        public fun actionGlobalConnections(user: User? = null): NavDirections =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * When no room id is given, -1 is forwarded as the chatRoomId.
         */
        public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
            NavGraphDirections.actionGlobalChat(chatRoomId)

        public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
            NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        public fun actionGlobalCommunity(): NavDirections =
            NavGraphDirections.actionGlobalCommunity()

        public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * deepLinkType and tab have defaults but come before the required userId. A Kotlin caller
         * relying on those defaults must therefore pass userId by name:
         * actionGoToPrepareUserDetailsFragment(userId = 42) sends "nonFriend", null and 42.
         */
        public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? = null, userId: Long): NavDirections =
            NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        public fun actionGoToRequestsFragment(): NavDirections =
            NavGraphDirections.actionGoToRequestsFragment()

        public fun actionGlobalToEditProfileFragment(): NavDirections =
            NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * Unlike the connections and notification actions, the thank-you message has no default
         * and must be non-null.
         */
        public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections =
            NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
