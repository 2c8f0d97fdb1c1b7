/*
 * Supplies the navigation actions available from the global user search screen as NavDirections
 * values. The one action specific to this screen, opening user details, is a private data class
 * that packs its arguments into a Bundle under fixed keys. Every other companion function forwards
 * its parameters unchanged to NavGraphDirections, so the destinations and argument handling of
 * those actions live there.
 */
package com.rentetor.rentetor.ui.add_friend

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
 * The private constructor blocks instantiation, so all access goes through the companion object.
 */
class GlobalUserSearchFragmentDirections private constructor() {
  /**
   * Holds the arguments for the user details action; openAbout defaults to false when only a user
   * is given.
   */
  private data class ActionGlobalUserSearchFragmentToUserDetailsFragment(
    val userWithRelation: UserWithRelation,
    val openAbout: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_globalUserSearchFragment_to_userDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type is tested at runtime with isAssignableFrom, and Parcelable is checked before
        // Serializable, so a type implementing both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // If UserWithRelation implements neither interface, building the arguments throws
          // instead of returning a Bundle that lacks the user.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is always written, so the Bundle holds false rather than no key when the
        // caller omits it.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  companion object {
    /**
     * Only this function constructs the local data class, which stays private, so callers see just
     * the NavDirections interface.
     */
    fun actionGlobalUserSearchFragmentToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false
    ): NavDirections = ActionGlobalUserSearchFragmentToUserDetailsFragment(userWithRelation,
        openAbout)

    fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? =
        null, userProfile: UserProfile? = null): NavDirections =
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

    /**
     * commentId and commentReplyId default to the text "null", a non-null String, and that text is
     * what NavGraphDirections receives when they are omitted.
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
     * Takes the same arguments as the local user details action but delegates to
     * NavGraphDirections instead of using the action id
     * R.id.action_globalUserSearchFragment_to_userDetailsFragment.
     */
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
     * chatRoomId falls back to -1 when not given, and the value is passed on as is.
     */
    fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after parameters that do, so callers that skip deepLinkType
     * or tab must pass userId by name.
     */
    fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType,
        tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
