/*
 * Wraps every global navigation action so code that holds this dialog's directions type can reach
 * app-wide destinations. Each function forwards its arguments unchanged to the same-named function
 * on NavGraphDirections and returns the NavDirections it builds. No state is kept, and the
 * functions do not depend on each other, so they can be called in any order. Parameter defaults
 * are declared here as well, so callers that leave out an argument get the value written in that
 * signature.
 */
package com.rentetor.rentetor.ui.experiences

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
 * The private constructor means the class can never be instantiated, so it is used only through
 * its companion functions.
 */
class ExperiencePhotoPreviewDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        /**
         * Both arguments default to null, so a plain call forwards two nulls.
         */
        fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

        fun actionGlobalPlayStoreRentetorApp(): NavDirections = NavGraphDirections.actionGlobalPlayStoreRentetorApp()

        fun actionGlobalToTimelineFragment(): NavDirections = NavGraphDirections.actionGlobalToTimelineFragment()

        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

        fun actionGlobalToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalToCommunityFragment()

        fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

        /**
         * Both comment ids default to the four-character string "null", not to a null reference. A
         * caller that passes only eventId therefore forwards that text.
         */
        fun actionGlobalPreparePostDetails(eventId: String, commentId: String? = "null", commentReplyId: String? = "null"): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections = NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * openAbout defaults to false when the caller leaves it out.
         */
        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections = NavGraphDirections.actionGlobalConnections(user)

        /**
         * When no room id is given, -1L is forwarded unchanged.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections = NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections = NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections = NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId is required but comes after two defaulted parameters. A caller who wants to keep
         * deepLinkType and tab at their defaults must pass userId by name.
         */
        fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? = null, userId: Long): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        fun actionGoToRequestsFragment(): NavDirections = NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections = NavGraphDirections.actionGlobalToEditProfileFragment()

        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
