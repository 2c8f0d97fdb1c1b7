/*
 * Builds NavDirections objects for each navigation that the requests screen can start. Two actions
 * belong to this screen alone: the search action carries no arguments, and the user details action
 * packs its user and flag into a Bundle. Every other method passes its arguments unchanged to
 * NavGraphDirections, with the same defaults, so graph-wide actions can be reached from this
 * class. Callers hand the result to a NavController, which reads getActionId and getArguments.
 */
package com.rentetor.rentetor.ui.friends_overview.requests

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
 * The private constructor means the class is never instantiated, so every entry point sits in the
 * companion object.
 */
class RequestsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections supplies only the action id and returns an empty argument Bundle.
     */
    public fun actionRequestsFragmentToGlobalUserSearchFragment(): NavDirections = 
        ActionOnlyNavDirections(R.id.action_requestsFragment_to_globalUserSearchFragment)

    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections =
        NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
        NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default and comes after two defaulted parameters, so Kotlin callers who rely
     * on the defaults must name it, as in actionGoToPrepareUserDetailsFragment(userId = 5L).
     */
    public fun actionGoToPrepareUserDetailsFragment(
        deepLinkType: String = "nonFriend",
        tab: String? = null,
        userId: Long
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)

    /**
     * Only this method builds the private ActionRequestsFragmentToUserDetailsFragment. A call with
     * just the user yields the arguments userWithRelation and openAbout=false.
     */
    public fun actionRequestsFragmentToUserDetailsFragment(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        ActionRequestsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    /**
     * As a data class it takes equals and hashCode from both fields, so two directions with the
     * same user and flag compare equal.
     */
    private data class ActionRequestsFragmentToUserDetailsFragment(
      val userWithRelation: UserWithRelation,
      val openAbout: Boolean = false
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_requestsFragment_to_UserDetailsFragment

      // Builds a new Bundle on each call. The keys userWithRelation and openAbout must match the
      // argument names that the destination reads.
      override fun getArguments(): Bundle {
        val result = Bundle()
        // The checks run in order on the class, not on the instance. Parcelable wins if the class
        // implements both interfaces, and Serializable is the fallback. A class with neither makes
        // this method throw UnsupportedOperationException, and no navigation happens.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is always written, so the destination sees the key even when it keeps its
        // false default.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
    }
  }
}
