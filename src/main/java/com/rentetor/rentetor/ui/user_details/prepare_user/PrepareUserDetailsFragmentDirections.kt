/*
 * Builds the NavDirections objects for the navigation actions that leave the user-details
 * preparation screen. Two of these actions belong to this screen and are private data classes.
 * Each packs its arguments into a Bundle only when getArguments is called. It picks putParcelable
 * or putSerializable by testing the declared argument type at runtime. A third screen-specific
 * action, to the me fragment, carries no arguments. Every other companion function forwards its
 * parameters to NavGraphDirections for graph-wide actions, so the companion is the single entry
 * point.
 */
package com.rentetor.rentetor.ui.user_details.prepare_user

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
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
 * The private constructor prevents instances, leaving the companion functions as the only way to
 * obtain directions.
 */
public class PrepareUserDetailsFragmentDirections private constructor() {
  /**
   * Both arguments are optional. A null place or latLng is still written under its key as a null
   * value.
   */
  private data class ActionPrepareUserDetailsFragmentToMapFragment(
    public val place: Place? = null,
    public val latLng: LatLng? = null
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_prepareUserDetailsFragment_to_mapFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public fun getArguments(): Bundle {
        val result = Bundle()
        // The test checks the declared class, not the stored value, so every call takes the same
        // branch. Parcelable wins if a type implements both. If a type implements neither, the key
        // is silently left out here, unlike the userWithRelation action below.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
      }
  }

  /**
   * userWithRelation is required, and openAbout defaults to false.
   */
  private data class ActionPrepareUserDetailsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_prepareUserDetailsFragment_to_userDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public fun getArguments(): Bundle {
        val result = Bundle()
        // If UserWithRelation is neither Parcelable nor Serializable, this throws
        // UnsupportedOperationException. The error appears when getArguments runs, not when the
        // factory builds the directions object.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is always written, so the receiving side sees an explicit false rather than a
        // missing key.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  public companion object {
    /**
     * The factories return the NavDirections interface, which keeps the private data classes
     * hidden from callers.
     */
    public fun actionPrepareUserDetailsFragmentToMapFragment(place: Place? = null,
        latLng: LatLng? = null): NavDirections =
        ActionPrepareUserDetailsFragmentToMapFragment(place, latLng)

    public fun actionPrepareUserDetailsFragmentToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false
    ): NavDirections = ActionPrepareUserDetailsFragmentToUserDetailsFragment(userWithRelation,
        openAbout)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
     */
    public fun actionPrepareUserDetailsFragmentToMeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_prepareUserDetailsFragment_to_meFragment)

    /**
     * From here down, each function passes its arguments unchanged to the NavGraphDirections
     * function of the same name. Defaults declared here are applied before forwarding.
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
     * Both comment ids default to the literal string "null", not a null reference. The forwarded
     * arguments are therefore never null.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String = "null",
      commentReplyId: String = "null"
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

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * When no room id is given, -1 is forwarded.
     */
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
     * The parameters and defaults match PrepareUserDetailsFragmentArgs, so userId stays mandatory
     * and deepLinkType falls back to "nonFriend".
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

    /**
     * thankYouMessage has no default, so this is one of the few global actions that needs a
     * non-null argument.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
