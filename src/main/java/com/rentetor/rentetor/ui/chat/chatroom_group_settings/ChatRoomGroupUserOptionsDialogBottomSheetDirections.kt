/*
 * Lists the app-wide navigation actions reachable from this bottom sheet. Each function passes its
 * arguments unchanged to the NavGraphDirections function of the same name and returns the
 * NavDirections that it builds. Since the constructor is private, the class is used only through
 * these companion functions. Changing a default here affects only callers going through this
 * class, not direct callers of NavGraphDirections.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

class ChatRoomGroupUserOptionsDialogBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both parameters default to null, so a call with no arguments forwards two nulls.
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
     * Only eventId is required; commentId and commentReplyId default to the four-character string
     * "null", not to a null reference.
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
     * openAbout is false unless the caller passes it.
     */
    fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * With no argument, user is forwarded as null.
     */
    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * Omitting chatRoomId forwards -1L.
     */
    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * notificationEvent is forwarded as null when omitted.
     */
    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections
        = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId follows two defaulted parameters, so a call using those defaults must name it. For
     * example, actionGoToPrepareUserDetailsFragment(userId = 5L) forwards "nonFriend", null, 5L.
     */
    fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab:
        String? = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * thankYouMessage has no default and must always be supplied.
     */
    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
