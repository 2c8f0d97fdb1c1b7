/*
 * Builds the NavDirections values used to leave the photo gallery list screen, which a
 * NavController's navigate call accepts. One action is defined here: it carries the tapped page
 * index and the photo URLs to the pager screen in a Bundle under its own action id. Every other
 * function forwards its arguments unchanged to NavGraphDirections, so their action ids and
 * argument packing come from there.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.os.Bundle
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

/**
 * The private constructor means the class is never instantiated; everything is reached through the
 * companion object.
 */
class PhotosGalleryListFragmentDirections private constructor() {
  companion object {
    /**
     * currentPage is the index of the photo to open first and photos is the full URL array it
     * indexes into, for example currentPage 2 with five URLs opens the third photo.
     */
    fun actionPhotosGalleryListFragmentToPhotosGalleryPagerFragment(currentPage: Int,
        photos: Array<String>): NavDirections =
        ActionPhotosGalleryListFragmentToPhotosGalleryPagerFragment(currentPage, photos)

    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both arguments default to null, so a call with no arguments still reaches the onboarding
     * flow.
     */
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

    /**
     * commentId and commentReplyId default to the four-letter string "null", not Kotlin null, and
     * are forwarded as that string.
     */
    fun actionGlobalPreparePostDetails(eventId: String, commentId: String? = "null",
        commentReplyId: String? = "null"): NavDirections =
        NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    fun actionGlobalUserDetails(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * When no room is given, -1L is forwarded as the chatRoomId.
     */
    fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but follows two defaulted parameters, so a caller that relies on the
     * defaults must pass userId by name.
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
   * Only this file creates it; getActionId and getArguments together tell the navigator which
   * action to run and with what arguments.
   */
  private data class ActionPhotosGalleryListFragmentToPhotosGalleryPagerFragment(
    val currentPage: Int,
    val photos: Array<String>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_photosGalleryListFragment_to_photosGalleryPagerFragment

    /**
     * A new Bundle is built on every call, holding the two constructor values under the keys
     * "currentPage" and "photos".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("currentPage", this.currentPage)
        result.putStringArray("photos", this.photos)
        return result
      }
  }
}
