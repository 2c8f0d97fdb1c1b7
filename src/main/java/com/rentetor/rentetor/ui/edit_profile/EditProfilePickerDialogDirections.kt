/*
 * Lets code in the picker dialog's scope reach the app-wide navigation actions. Each function
 * forwards its arguments unchanged to the function of the same name on NavGraphDirections and
 * returns the NavDirections built there. Defaults written here are filled in before forwarding, so
 * callers may leave out any argument that has one. The class holds no state.
 */
package com.rentetor.rentetor.ui.edit_profile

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
 * The constructor is private, so the class is never instantiated, and only the companion functions
 * are used.
 */
class EditProfilePickerDialogDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both arguments are nullable and default to null, so the onboarding flow can be opened with
     * login parameters, a profile, both or neither.
     */
    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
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
     * Only eventId is required. The two reply-related ids are optional and take the defaults
     * declared here when omitted.
     */
    fun actionGlobalPreparePostDetails(
        eventId: String,
        commentId: String? = "null",
        commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout is false unless the caller asks for it, so by default the user details open
     * without that flag set.
     */
    fun actionGlobalUserDetails(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * user may be null, and null is also what is passed when the caller gives no argument.
     */
    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * With no argument, the notification center is opened with a null event.
     */
    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections =
        NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    /**
     * The place-details and place-map actions both take only the numeric place id rather than a
     * Place object.
     */
    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * deepLinkType and tab come first and have defaults, while the required userId comes last.
     * Callers that want the defaults must therefore pass userId by name, as in
     * actionGoToPrepareUserDetailsFragment(userId = 5), which forwards "nonFriend", null and 5.
     */
    fun actionGoToPrepareUserDetailsFragment(
        deepLinkType: String = "nonFriend",
        tab: String? = null,
        userId: Long
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * thankYouMessage has no default, so this action always needs a message object.
     */
    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
