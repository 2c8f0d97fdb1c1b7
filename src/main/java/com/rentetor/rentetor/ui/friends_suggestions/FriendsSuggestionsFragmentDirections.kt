/*
 * Builds NavDirections values for leaving the friends suggestions screen, each pairing a
 * navigation action id with an argument Bundle. Callers reach them only through the companion
 * object's factory methods, because the class itself cannot be instantiated. Two actions belong to
 * this screen: one to user details that carries a UserWithRelation and an openAbout flag, and one
 * to global user search that carries nothing. Every other factory forwards its parameters
 * unchanged to NavGraphDirections, so graph-wide actions can be started from here with the same
 * signatures and defaults.
 */
package com.rentetor.rentetor.ui.friends_suggestions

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
 * The private constructor blocks instances, leaving the companion object as the only entry point.
 */
class FriendsSuggestionsFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality over both arguments. Being private means callers see
   * it only as the NavDirections returned by the factory.
   */
  private data class
      ActionFriendsSuggestionsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_friendsSuggestionsFragment_to_userDetailsFragment

    // A fresh Bundle is built on every call, and its key strings are the contract with whatever
    // reads these arguments.
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime instance, and Parcelable is tried
        // first. If UserWithRelation implemented both interfaces, putParcelable would win. If it
        // implemented neither, the exception would be thrown when the arguments are read, not when
        // the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is always written, so the reader gets false when the caller omitted it.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  public companion object {
    public fun actionFriendsSuggestionsFragmentToUserDetailsFragment(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        ActionFriendsSuggestionsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    /**
     * ActionOnlyNavDirections holds just the action id, so its arguments Bundle is empty.
     */
    public fun actionFriendsSuggestionsFragmentToGlobalUserSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsSuggestionsFragment_to_globalUserSearchFragment)

    /**
     * From here on, each method delegates to NavGraphDirections with identical parameters and
     * defaults.
     */
    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
        userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections = NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections = NavGraphDirections.actionGlobalToTimelineFragment()

    public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * Both defaults are the four-character string "null", not a null reference. Omitting these
     * arguments therefore differs from explicitly passing null.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null",
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation,
        openAbout)

    public fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * A caller that omits chatRoomId passes -1L.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default yet comes after two defaulted parameters, so a caller relying on those
     * defaults must pass userId by name, e.g. actionGoToPrepareUserDetailsFragment(userId = 5L).
     */
    public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String?
        = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections = NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections = NavGraphDirections.actionGlobalToEditProfileFragment()

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
