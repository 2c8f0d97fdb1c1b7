/*
 * Provides navigation actions for the place picker screen. Each companion function delegates to
 * the matching action in NavGraphDirections with the same arguments, so the global actions can be
 * reached through this screen's directions type. The class itself cannot be instantiated because
 * its constructor is private, so it is used only through the companion. Default values declared
 * here replace any missing argument before delegation, which means callers of this class get these
 * defaults, not any that NavGraphDirections may declare.
 */
package com.rentetor.rentetor.ui.place_picker

import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

class PlacePickerDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both arguments default to null and are forwarded unchanged.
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
     * The comment ids default to the text "null", a non-null String, not a null reference; callers
     * that omit them send that literal string.
     */
    fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String = "null",
      commentReplyId: String = "null"
    ): NavDirections =
      NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
      NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false when the caller gives only the user.
     */
    fun actionGlobalUserDetails(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    fun actionGlobalConnections(user: User? = null): NavDirections =
      NavGraphDirections.actionGlobalConnections(user)

    /**
     * When no room id is given, -1L is passed on as is.
     */
    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
      NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * A null notificationEvent is forwarded when the caller passes none.
     */
    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
      NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
      NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
      NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId is required and comes after two defaulted parameters, so callers that rely on the
     * defaults must pass it by name.
     */
    fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long
    ): NavDirections =
      NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
      NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
      NavGraphDirections.actionGlobalToEditProfileFragment()

    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections =
      NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
