/*
 * Builds the navigation requests that leave the create-group-chat-room screen, each as a
 * `NavDirections` pairing an action id with an argument `Bundle` for a `NavController` to follow.
 * Two private data classes cover the actions owned by this screen and pack their arguments under
 * fixed keys. Every other companion function forwards unchanged to `NavGraphDirections`, so
 * graph-wide actions are reachable from here with the same ids and arguments. Callers only ever
 * use the companion factories.
 */
package com.rentetor.rentetor.ui.chat.create_group_chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion functions are the only entry point.
 */
class CreateGroupChatRoomFragmentDirections private constructor() {
  /**
   * Being a data class, two of these built from equal chat rooms compare equal and share a hash
   * code.
   */
  private data class ActionCreateGroupChatRoomToChatRoomFragment(
    public val chatRoom: ChatRoom
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_createGroupChatRoom_to_chatRoomFragment

    /**
     * `ChatRoom` is not statically known to implement `Parcelable` or `Serializable`, so the casts
     * below are flagged; the runtime class checks decide which cast actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the instance, and `Parcelable` is tried first, so
        // a type implementing both is stored as a `Parcelable`. The `"chatRoom"` key must match
        // the name the destination reads.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
          // This throws only when `getArguments` is called, typically during navigation, not when
          // the direction object is created.
          throw UnsupportedOperationException(ChatRoom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionCreateGroupChatRoomToCameraOrGalleryPicker(
    public val title: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_createGroupChatRoom_to_cameraOrGalleryPicker

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null title is still written, so the bundle holds the key `"title"` mapped to null
        // rather than lacking the key.
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Each factory is declared to return `NavDirections`, which keeps the private classes hidden
   * from callers.
   */
  public companion object {
    public fun actionCreateGroupChatRoomToChatRoomFragment(chatRoom: ChatRoom): NavDirections =
        ActionCreateGroupChatRoomToChatRoomFragment(chatRoom)

    public fun actionCreateGroupChatRoomToCameraOrGalleryPicker(title: String? = null): NavDirections
        = ActionCreateGroupChatRoomToCameraOrGalleryPicker(title)

    /**
     * This and the functions below it delegate to `NavGraphDirections`, so their action ids and
     * argument handling come from there, not from this class.
     */
    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile:
        UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    public
        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * Whatever `commentId` and `commentReplyId` hold, including their defaults, is passed through
     * as given.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * With no argument, -1 is forwarded as the chat room id.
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
     * `userId` has no default but follows defaulted parameters, so a caller relying on the
     * defaults must pass it by name, e.g. `actionGoToPrepareUserDetailsFragment(userId = 5)`.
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
     * The message is required here, unlike the optional arguments of several other global actions.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
