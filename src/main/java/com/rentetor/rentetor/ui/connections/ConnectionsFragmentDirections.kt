/*
 * Builds the navigation directions that the connections screen hands to the Navigation component
 * to move to other destinations. Two local actions carry only an action id, while the local
 * user-details action is a private data class that packs its arguments into a Bundle when the
 * navigator asks for them. Every global action is forwarded unchanged to NavGraphDirections, so
 * the argument handling for those routes lives there. Callers reach everything through the
 * companion object, because the outer class cannot be instantiated.
 */
package com.rentetor.rentetor.ui.connections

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
 * The constructor is private, so no instance can exist and the companion object is the only way
 * in.
 */
class ConnectionsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal userWithRelation and openAbout compare equal and
   * share a hash code.
   */
  private data class ActionConnectionsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false,
  ) : NavDirections {
    /**
     * The id must name an action declared from the connections destination in the navigation graph
     * resources, or navigation fails at runtime.
     */
    public override fun getActionId(): Int = R.id.action_connectionsFragment_to_userDetailsFragment

    /**
     * A new Bundle is built on each call, and the keys "userWithRelation" and "openAbout" must
     * match the argument names the destination reads.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the instance, and Parcelable wins when a type
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // Because this throws inside getArguments, an unsupported type only fails when the
          // arguments are read during navigation, not when the directions object is created.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is always written, so the destination gets an explicit false when the caller
        // keeps the default.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  public companion object {
    public fun actionConnectionsFragmentToGlobalUserSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectionsFragment_to_globalUserSearchFragment)

    /**
     * Wraps the arguments in the private class above; leaving out openAbout yields false.
     */
    public fun actionConnectionsFragmentToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false,
    ): NavDirections = ActionConnectionsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionConnectionsFragmentToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectionsFragment_to_shareProfileFragment)

    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile:
        UserProfile? = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(
        loginParams, userProfile)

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

    /**
     * When omitted, commentId and commentReplyId default to the four-character text "null", not
     * Kotlin null, so the callee receives non-null strings.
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

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections =
        NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * Leaving out chatRoomId passes -1 through unchanged.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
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
     * userId has no default but comes after two parameters that do, so a caller that skips
     * deepLinkType or tab must pass userId by name.
     */
    public fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long,
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * The message is required and non-null here; it is forwarded as given.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
