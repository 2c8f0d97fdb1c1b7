/*
 * Exposes the app's global navigation actions from this screen's directions class, with each
 * function passing its arguments straight to the matching NavGraphDirections function. No argument
 * is changed on the way. The defaults declared here are what callers get when they leave arguments
 * out.
 */
package com.rentetor.rentetor.ui.chat.chatroom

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
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class AttachmentOptionsDialogBottomSheetDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both parameters are nullable and default to null, so a call with no arguments passes null
     * for each.
     */
    fun actionGlobalToOnboardingFlow(
        loginParams: LoginParams? = null,
        userProfile: UserProfile? = null
    ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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
     * The comment defaults are the four-character text "null", not a null reference, and are
     * passed on unchanged. Callers that mean "no comment" must check for that text, not for null.
     */
    fun actionGlobalPreparePostDetails(
        eventId: String,
        commentId: String? = "null",
        commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(
        eventId = eventId,
        commentId = commentId,
        commentReplyId = commentReplyId
    )

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false, so a call with only userWithRelation passes false.
     */
    fun actionGlobalUserDetails(
        userWithRelation: UserWithRelation,
        openAbout: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * user defaults to null, so the no-argument form passes null.
     */
    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * When no room id is given, -1 is passed as chatRoomId.
     */
    fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * notificationEvent is optional and defaults to null.
     */
    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections
        = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    /**
     * placeId is a required Long with no default, here and in the map variant below.
     */
    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after two defaulted parameters. A call that keeps the
     * defaults must name it, for example userId = 5, which passes "nonFriend" and a null tab.
     */
    fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? =
        null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * thankYouMessage is required and is forwarded as given.
     */
    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
