/*
 * Lets code in the share dialog build the navigation graph's global actions as NavDirections.
 * Every companion function is a one-line delegation to the matching NavGraphDirections function.
 * The defaults are applied at this layer, so they must match those in
 * PlayStoreRentetorAppDirections for the two entry points to behave alike. No state is kept and
 * the constructor is private, so only the companion is used.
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

public class ShareDialogFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        /**
         * If left out, loginParams and userProfile both become null before reaching the graph
         * action.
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
         * The comment ids fall back to the string "null" rather than a null reference. A caller
         * wanting no comment id at all has to pass null explicitly.
         */
        public fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null",
        ): NavDirections =
            NavGraphDirections.actionGlobalPreparePostDetails(
                eventId, commentId, commentReplyId
            )

        /**
         * place is required and non-null, so favorites can only be opened for a known Place.
         */
        public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * Called with only a user, this forwards openAbout = false.
         */
        public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        public fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        public fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        public fun actionGlobalPartners(): NavDirections =
            NavGraphDirections.actionGlobalPartners()

        public fun actionGlobalConnections(user: User? = null): NavDirections =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * chatRoomId is a Long with default -1, so actionGlobalChat() forwards -1 and
         * actionGlobalChat(7) forwards 7.
         */
        public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
            NavGraphDirections.actionGlobalChat(chatRoomId)

        public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
            NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        public fun actionGlobalCommunity(): NavDirections =
            NavGraphDirections.actionGlobalCommunity()

        /**
         * The place-details and place-map actions take only a numeric placeId, unlike the
         * favorites action, which needs the whole Place.
         */
        public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * Because the required userId comes after two defaulted parameters, positional calls must
         * give all three. A named call such as userId = 5 fills in "nonFriend" for deepLinkType
         * and null for tab.
         */
        public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? = null, userId: Long): NavDirections =
            NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        public fun actionGoToRequestsFragment(): NavDirections =
            NavGraphDirections.actionGoToRequestsFragment()

        public fun actionGlobalToEditProfileFragment(): NavDirections =
            NavGraphDirections.actionGlobalToEditProfileFragment()

        public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections =
            NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
