/*
 * Builds the navigation actions that leave the favorites tryouts screen. Each of the two private
 * data classes pairs a destination action id with a Bundle of arguments built on demand in
 * getArguments. Companion factory functions create these, or forward to NavGraphDirections for the
 * app-wide global actions, so callers only ever handle NavDirections. The private constructor
 * means everything goes through the companion, and the data classes make two actions with equal
 * arguments compare equal.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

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

class FavoritesTryoutsFragmentDirections private constructor() {
    /**
     * The place is required, and getArguments throws if Place implements neither Parcelable nor
     * Serializable.
     */
    private data class ActionFavoritesTryoutsFragmentToPlaceDetailsFragment(
        val place: Place
    ) : NavDirections {
        /**
         * The id must match the action declared in the navigation graph resource. Otherwise the
         * navigator cannot resolve the move.
         */
        override fun getActionId(): Int = R.id.action_FavoritesTryoutsFragment_to_placeDetailsFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Storage is chosen by the class of Place, so the destination must read "place"
                // with the matching typed getter.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("place", this.place as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("place", this.place as Serializable)
                } else {
                    throw UnsupportedOperationException(Place::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Both arguments default to null, and null values are still written under their keys. The
     * destination therefore sees each key present even when it holds no value.
     */
    private data class ActionFavoritesTryoutsFragmentToMapFragment(
        val place: Place? = null,
        val latLng: LatLng? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_FavoritesTryoutsFragment_to_mapFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Each argument is handled on its own. With place null and latLng set, both keys
                // are still written: place as null and latLng with its value.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("place", this.place as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("place", this.place as Serializable?)
                }
                // LatLng comes from the Play services maps model, and this check picks between
                // putParcelable and putSerializable for it.
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("latLng", this.latLng as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("latLng", this.latLng as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The place is stored unchanged, and its bundle is built only when getArguments is called.
         */
        fun actionFavoritesTryoutsFragmentToPlaceDetailsFragment(place: Place): NavDirections =
            ActionFavoritesTryoutsFragmentToPlaceDetailsFragment(place)

        fun actionFavoritesTryoutsFragmentToMapFragment(
            place: Place? = null,
            latLng: LatLng? = null
        ): NavDirections = ActionFavoritesTryoutsFragmentToMapFragment(place, latLng)

        /**
         * From here on, each function forwards its arguments unchanged to the matching
         * NavGraphDirections action. This keeps the global actions reachable through this screen's
         * directions.
         */
        fun actionGlobalToLoginFlow(): NavDirections =
            NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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
         * commentId and commentReplyId default to the literal string "null", not a Kotlin null,
         * and are forwarded as strings.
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
         * openAbout defaults to false when the caller gives only the user.
         */
        fun actionGlobalUserDetails(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * When no id is given, chatRoomId defaults to -1 and is forwarded as is.
         */
        fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
            NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
                NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * deepLinkType defaults to "nonFriend" and tab to null. userId has no default and comes
         * last, so a caller who skips the defaults must pass it as a named argument.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType,
            tab, userId)

        fun actionGoToRequestsFragment(): NavDirections = NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections =
            NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * The message is required and has no default, unlike most of the optional arguments above.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
