/*
 * Builds the navigation actions available from the contacts screen as NavDirections values for a
 * NavController. Only the user-details action packs its own arguments here: its private data class
 * puts a UserWithRelation and an openAbout flag into a Bundle. The action to global search carries
 * only an action id. Every other factory forwards its arguments unchanged to NavGraphDirections,
 * so global actions can also be reached through this object. The class cannot be instantiated, so
 * all access is through the companion object.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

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
 * The private constructor leaves the class as a namespace for its companion object only.
 */
class ContactsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same user and flag are equal and hash alike. Being
   * private, callers only ever see it as NavDirections through the companion factory.
   */
  private data class ActionContactsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_contactsFragment_to_userDetailsFragment

    /**
     * A new Bundle is built on every call, so callers may change the returned bundle without
     * affecting later calls.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime object. If UserWithRelation
        // implements Parcelable, it is stored as a parcelable even if it is also Serializable;
        // otherwise it is stored as a serializable. If it is neither, the exception is thrown when
        // the arguments are read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written even when false, so the openAbout key is always present in the
        // bundle.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  public companion object {
    public fun actionContactsFragmentToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false
    ): NavDirections = ActionContactsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    /**
     * This action carries only its id, and its argument bundle is empty.
     */
    public fun actionContactsFragmentToGlobalUserSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contactsFragment_to_globalUserSearchFragment)

    /**
     * Each global action from here on passes every argument explicitly, so the defaults declared
     * in this object are the ones that apply, not those of NavGraphDirections.
     */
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

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * Both comment ids default to the four-character string "null", not to a Kotlin null, and are
     * passed on as that text.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String = "null",
      commentReplyId: String = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place):
        NavDirections = NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation,
        openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after two defaulted parameters, so a caller relying on those
     * defaults must pass userId by name.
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
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
