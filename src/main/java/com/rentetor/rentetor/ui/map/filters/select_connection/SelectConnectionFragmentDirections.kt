/*
 * Builds the NavDirections used to leave the select-connection screen, which callers hand to a
 * NavController. The two actions local to this destination wrap their action ids with no
 * arguments. Every other function forwards its arguments unchanged to the matching graph-wide
 * action in NavGraphDirections, so the defaults declared here must match those in
 * NavGraphDirections.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

/**
 * The private constructor blocks instances, so every action is reached through the companion
 * object.
 */
class SelectConnectionFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds only the action id and returns an empty arguments Bundle, so
     * this destination receives nothing.
     */
    public fun actionSelectConnectionToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_select_connection_to_shareProfileFragment)

    public fun actionSelectConnectionToGlobalUserSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_select_connection_to_globalUserSearchFragment)

    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both parameters default to null, so the onboarding flow can be opened with no login
     * parameters and no profile.
     */
    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * The defaults for commentId and commentReplyId are the four-character string "null", not a
     * null reference. A call with just an eventId therefore passes that text for both ids.
     */
    public fun actionGlobalPreparePostDetails(eventId: String, commentId: String? = "null",
        commentReplyId: String? = "null"): NavDirections =
        NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false, so a plain call only needs the user and relation.
     */
    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * A null user is forwarded as is when no user is given.
     */
    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * With no argument, -1L is forwarded as the chat room id.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId comes after two parameters with defaults and has none itself. A call that skips
     * deepLinkType or tab must therefore pass userId by name, as in
     * actionGoToPrepareUserDetailsFragment(userId = 5L).
     */
    public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String?
        = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
