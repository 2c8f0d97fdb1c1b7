/*
 * Builds the NavDirections objects used to leave the prepare-place map screen, either through two
 * local actions or by forwarding to the graph-wide actions in NavGraphDirections. The constructor
 * is private, so the companion factories are the only way in; each returns an immutable action
 * that pairs an R.id action id with a Bundle of arguments. The two private data classes decide
 * when the Bundle is built whether a Place or LatLng goes in as Parcelable or Serializable. The
 * keys "place" and "latLng" are the argument names the Bundle carries to the destination.
 */
package com.rentetor.rentetor.ui.map.prepare_pace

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

class PreparePlaceMapFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments are optional. Called with none, the Bundle still holds both keys mapped
         * to null, as long as each type passes the Parcelable/Serializable checks in getArguments.
         */
        fun actionPreparePlaceMapFragmentToMapFragment(
            place: Place? = null,
            latLng: LatLng? = null,
        ): NavDirections = ActionPreparePlaceMapFragmentToMapFragment(place, latLng)

        /**
         * Here place is required. A Place type that is neither Parcelable nor Serializable makes
         * getArguments throw instead of silently leaving the argument out.
         */
        fun actionPreparePlaceMapFragmentToPlaceDetails(place: Place): NavDirections =
            ActionPreparePlaceMapFragmentToPlaceDetails(place)

        /**
         * The global factories only delegate to NavGraphDirections, so this screen can reach
         * graph-wide destinations through its own directions class. Their defaults are repeated so
         * callers can omit the same arguments here.
         */
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null,
        ): NavDirections =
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
         * commentId and commentReplyId default to the four-character string "null", not to a null
         * reference, and are passed through unchanged.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null",
        ): NavDirections =
            NavGraphDirections.actionGlobalPreparePostDetails(eventId,
                    commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place):
                NavDirections = NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        fun actionGlobalUserDetails(userWithRelation: UserWithRelation,
                openAbout: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * With no argument, chatRoomId is passed on as -1L.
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
         * userId follows two defaulted parameters, so a caller keeping the defaults must name it,
         * e.g. actionGoToPrepareUserDetailsFragment(userId = 5L). A lone positional 5L would be
         * matched to deepLinkType and fail to compile.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long,
        ): NavDirections =
            NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        fun actionGoToRequestsFragment(): NavDirections =
            NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections =
            NavGraphDirections.actionGlobalToEditProfileFragment()

        fun actionGlobalToThankYouMessageDialogFragment(
            thankYouMessage: ThankYouMessage,
        ): NavDirections = NavGraphDirections
            .actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }

    /**
     * Private, so callers only ever see it as NavDirections. As a data class, two actions with
     * equal place and latLng are equal.
     */
    private data class ActionPreparePlaceMapFragmentToMapFragment(
        public val place: Place? = null,
        public val latLng: LatLng? = null,
    ) : NavDirections {
        /**
         * The NavController looks this id up in the navigation graph to find where the action
         * leads.
         */
        public override fun getActionId(): Int =
            R.id.action_preparePlaceMapFragment_to_mapFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                // isAssignableFrom tests the declared class, not the runtime value, so the branch
                // is fixed per type and a null place is still stored under its key. If Place is
                // neither Parcelable nor Serializable, "place" is simply left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("place", place as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("place", place as Serializable?)
                }
                // Same rule for latLng: a null value is still written under "latLng" when LatLng
                // passes one of the checks.
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("latLng", latLng as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("latLng", latLng as Serializable?)
                }
                return result
            }
    }

    private data class ActionPreparePlaceMapFragmentToPlaceDetails(
        public val place: Place,
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_preparePlaceMapFragment_to_placeDetails

        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    // The casts are non-null here because place cannot be null in this action.
                    result.putParcelable("place", this.place as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("place", this.place as Serializable)
                } else {
                    // Throwing keeps a required place from being dropped, whereas the
                    // optional-argument action above just skips the key.
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
