/*
 * Builds the navigation actions available from the place-preparation screen, each as a
 * NavDirections value holding an action id and an argument Bundle. Callers use the companion's
 * factory functions. Two of them create the private data classes below, which take their
 * destination ids from R.id and pack their arguments in getArguments. Every other function
 * forwards its arguments unchanged to NavGraphDirections, so graph-wide actions stay defined in
 * one place. No state is shared, and each call returns a fresh value.
 */
package com.rentetor.rentetor.ui.place_details.prepare_pace

import android.os.Bundle
import android.os.Parcelable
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
 * The private constructor leaves the companion as the only way in; the class itself holds nothing.
 */
class PreparePlaceDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Both arguments default to null, so a call with no arguments still yields a Bundle with the
     * keys place and latLng set to null, as long as each type is Parcelable or Serializable.
     */
    fun actionPreparePlaceDetailsFragmentToMapFragment(place: Place? = null, latLng: LatLng? = null):
        NavDirections = ActionPreparePlaceDetailsFragmentToMapFragment(place, latLng)

    fun actionPreparePlaceDetailsFragmentToPlaceDetails(place: Place): NavDirections =
        ActionPreparePlaceDetailsFragmentToPlaceDetails(place)

    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? =
        null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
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
     * The defaults for commentId and commentReplyId are the four-character text "null", not a null
     * reference, and they are passed on to NavGraphDirections as that text.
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
     * Without an argument, the chat action receives -1 as chatRoomId; the value is forwarded as
     * given.
     */
    fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long):
        NavDirections = NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * Because userId has no default and follows parameters that do, a caller relying on the
     * defaults must pass it by name: actionGoToPrepareUserDetailsFragment(userId = 7) sends
     * deepLinkType "nonFriend" and tab null.
     */
    fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? =
        null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }

  /**
   * As a data class, two actions with equal place and latLng compare and hash as equal; the fields
   * reach the destination only through the Bundle built in getArguments.
   */
  private data class ActionPreparePlaceDetailsFragmentToMapFragment(
    val place: Place? = null,
    val latLng: LatLng? = null
  ) : NavDirections {
    /**
     * This id must match an action declared for the preparation fragment in the navigation graph,
     * otherwise navigating with it fails at runtime.
     */
    override fun getActionId(): Int =
      R.id.action_preparePlaceDetailsFragment_to_mapFragment

    /**
     * The runtime class checks below justify the casts, which is why the cast warnings are
     * silenced; when a type implements both interfaces, the Parcelable branch is taken.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the value, so a null place still goes through
        // the matching branch and is stored as a null entry under "place".
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // If LatLng were neither Parcelable nor Serializable, this optional argument would simply
        // be left out of the Bundle, unlike the required place in the other action.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
      }
  }

  /**
   * Action whose place argument is required; the non-null field means the Bundle always gets a
   * real Place value.
   */
  private data class ActionPreparePlaceDetailsFragmentToPlaceDetails(
    val place: Place
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_preparePlaceDetailsFragment_to_placeDetails

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same branching as the map action, but with non-null casts, because place can never be
        // null here.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable)
        } else {
          // A required argument that can't be stored makes getArguments throw, rather than
          // returning a Bundle without "place".
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
