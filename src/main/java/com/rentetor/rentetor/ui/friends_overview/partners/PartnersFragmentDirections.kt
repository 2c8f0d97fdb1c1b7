/*
 * Builds the navigation actions that can be launched from the partners screen, each as a
 * NavDirections value that a NavController can follow. Only two actions are defined here: opening
 * the global user search and opening user details with a chosen user. Every other function
 * forwards its arguments unchanged to the matching NavGraphDirections function, so graph-wide
 * actions can be reached from this class as well.
 */
package com.rentetor.rentetor.ui.friends_overview.partners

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

@Suppress("UNUSED")
class PartnersFragmentDirections private constructor() {
  /**
   * Holds the arguments for the user-details action; as a data class, two instances with the same
   * user and flag compare equal.
   */
  private data class ActionPartnersToUserDetailsFragment(
    val userWithRelation: UserWithRelation,
    val openAbout: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_partners_to_userDetailsFragment

    /**
     * Builds a new Bundle on every call, and the keys "userWithRelation" and "openAbout" must
     * match the argument names the destination reads.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The test checks the declared UserWithRelation class, not the runtime object, and tries
      // Parcelable before Serializable, so a type implementing both goes through putParcelable.
      if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
        result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
        result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
      } else {
        // When UserWithRelation implements neither interface, the exception is raised only when
        // arguments are requested, not when the directions are created.
        throw UnsupportedOperationException(UserWithRelation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag is always written, so the default false is stored explicitly rather than left out
      // of the Bundle.
      result.putBoolean("openAbout", this.openAbout)
      return result
    }
  }

  companion object {
    /**
     * Carries only the action id, with no arguments attached.
     */
    fun actionPartnersToGlobalUserSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_partners_to_globalUserSearchFragment)

    /**
     * Callers may omit openAbout, which then defaults to false as in the data class.
     */
    fun actionPartnersToUserDetailsFragment(userWithRelation: UserWithRelation, openAbout: Boolean
        = false): NavDirections = ActionPartnersToUserDetailsFragment(userWithRelation,
        openAbout)

    fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile?
        = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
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
     * Both comment parameters default to the four-character text "null" rather than a null
     * reference, and that text is passed on as given.
     */
    fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * When no room id is supplied, -1L is forwarded.
     */
    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after parameters that do, so a caller relying on those
     * defaults must pass userId by name.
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
     * The message is required and forwarded as is.
     */
    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
