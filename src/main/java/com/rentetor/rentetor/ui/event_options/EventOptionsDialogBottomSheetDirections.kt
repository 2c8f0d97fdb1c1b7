/*
 * Lists the navigation actions that can be taken from the event options bottom sheet. Each
 * function passes its arguments unchanged to the function of the same name on NavGraphDirections
 * and returns the NavDirections built there, which can then be given to a NavController. The
 * private constructor means these are used only through the companion object. The defaults
 * declared here are the values callers get when they leave an argument out.
 */
package com.rentetor.rentetor.ui.event_options

import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

class EventOptionsDialogBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both parameters default to null, so the onboarding flow can be opened with neither login
     * params nor a profile.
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
     * commentId and commentReplyId default to the four-letter string "null", not to Kotlin null,
     * so leaving them out passes that text on, while passing null explicitly passes a real null.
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
     * openAbout is false unless the caller asks for it.
     */
    fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * user is null when omitted.
     */
    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * When no room is given, chatRoomId defaults to -1L.
     */
    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * notificationEvent is null when omitted.
     */
    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * deepLinkType defaults to "nonFriend" and tab to null. userId has no default and comes last,
     * so callers that keep the defaults must name it, as in
     * actionGoToPrepareUserDetailsFragment(userId = 5L); a positional 5L would not match the
     * String first parameter.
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

    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
