/*
 * Builds the NavDirections objects the blocked-accounts screen hands to a NavController. Only the
 * user-details action is built here: it packs a UserWithRelation and an openAbout flag into a
 * Bundle. Every other factory forwards its arguments unchanged to the NavGraphDirections method of
 * the same name.
 */
package com.rentetor.rentetor.ui.blocked_accounts

import android.os.Bundle
import android.os.Parcelable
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
 * The private constructor stops anyone creating an instance, so callers reach every action through
 * the companion object.
 */
class BlockedAccountsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same user and flag are equal.
   */
  private data class ActionBlockedAccountsToUserDetailsFragment(
    val userWithRelation: UserWithRelation,
    val openAbout: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_blockedAccounts_to_userDetailsFragment

    /**
     * The Bundle keys "userWithRelation" and "openAbout" must match the destination's argument
     * names, or the receiving screen will not find its values.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a UserWithRelation that implements both is
      // stored as a Parcelable. If it implements neither, getArguments throws at navigation time
      // rather than at compile time.
      if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
        result.putParcelable("userWithRelation",
            this.userWithRelation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
        result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
      } else {
        throw UnsupportedOperationException(UserWithRelation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // openAbout is always written, so the destination reads false when the caller left the
      // default.
      result.putBoolean("openAbout", this.openAbout)
      return result
    }
  }

  companion object {
    /**
     * This is the only public way to build the private action, and the returned value is typed as
     * plain NavDirections.
     */
    fun actionBlockedAccountsToUserDetailsFragment(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        ActionBlockedAccountsToUserDetailsFragment(userWithRelation, openAbout)

    /**
     * These global actions add nothing of their own, so any change to their arguments must be made
     * in NavGraphDirections as well.
     */
    fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    fun
        /**
         * Both comment defaults are the four-letter string "null", not a Kotlin null, and are
         * passed through as text.
         */
        actionGlobalPreparePostDetails(eventId: String, commentId: String = "null",
        commentReplyId: String = "null"): NavDirections =
        NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
        NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after defaulted parameters, so a caller who skips
     * deepLinkType or tab must pass userId by name.
     */
    fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? =
        null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    fun
        actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
