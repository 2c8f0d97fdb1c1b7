/*
 * Builds the NavDirections this fragment hands to the navigation controller. Routes without
 * arguments become ActionOnlyNavDirections that carry just an action id. The single route with
 * arguments, to user details, uses a private data class that packs its values into a Bundle.
 * Global actions pass straight through to NavGraphDirections, so callers can reach them from this
 * one object.
 */
package com.rentetor.rentetor.ui.friends_overview.friends

import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The constructor is private, so nothing creates an instance; all routes are reached through the
 * companion object.
 */
class FriendsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal arguments compare equal and share a hash code.
   */
  private data class ActionFriendsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendsFragment_to_UserDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Checks at runtime whether UserWithRelation implements Parcelable and falls back to
        // Serializable. The cast on the chosen branch only runs after that check, which is why the
        // cast warning is suppressed.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // Reached only when UserWithRelation implements neither interface, so the failure shows
          // up when the arguments are read rather than when the directions are built.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written, so the destination gets false when the caller left the default.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries the action id with an empty argument Bundle.
     */
    public fun actionFriendsFragmentToGlobalUserSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_globalUserSearchFragment)

    /**
     * Returns the private class typed as NavDirections, so callers cannot read or copy its fields.
     */
    public fun actionFriendsFragmentToUserDetailsFragment(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        ActionFriendsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionFriendsFragmentToRequestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_requestsFragment)

    public fun actionFriendsFragmentToFriendSuggestionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_friendSuggestionsFragment)

    public fun actionFriendsFragmentToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_shareProfileFragment)

    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? = null):
        NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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
     * The defaults are the four-character string "null", not a null reference, so callers that
     * omit these arguments pass that text on.
     */
    public fun actionGlobalPreparePostDetails(
        eventId: String,
        commentId: String? = "null",
        commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * Omitting the id passes -1L through unchanged.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but follows two parameters that do, so a call must either name it or
     * pass all three in order.
     */
    public fun actionGoToPrepareUserDetailsFragment(
        deepLinkType: String = "nonFriend",
        tab: String? = null,
        userId: Long
    ): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
