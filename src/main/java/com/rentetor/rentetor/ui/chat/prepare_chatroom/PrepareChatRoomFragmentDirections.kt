/*
 * Provides the navigation actions available from the chat-room preparation screen. One action is
 * defined here and carries a ChatRoom; every other factory forwards its arguments unchanged to
 * NavGraphDirections. Callers get NavDirections objects from the companion object and pass them to
 * a navigation controller, which reads the action id and the argument Bundle. The private
 * constructor blocks instantiation, so only the companion factories are usable. The local action
 * builds its Bundle only when getArguments is called, and picks Parcelable or Serializable storage
 * by checking the ChatRoom class at runtime.
 */
package com.rentetor.rentetor.ui.chat.prepare_chatroom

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

class PrepareChatRoomFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding equal chat rooms are equal and hash the same.
   */
  private data class ActionPrepareChatRoomFragmentToChatRoomFragment(
    val chatRoom: ChatRoom
  ) : NavDirections {
    /**
     * This id must match an action declared in the navigation resources, or navigating with it
     * fails at runtime.
     */
    override fun getActionId(): Int = R.id.action_prepareChatRoomFragment_to_chatRoomFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a ChatRoom that implements both interfaces is always
        // stored as a Parcelable. The key "chatRoom" must match the argument name that the
        // destination reads back.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
          // The type check runs on every getArguments call. An unsupported ChatRoom therefore
          // fails when navigation reads the arguments, not when the action is created.
          throw UnsupportedOperationException(ChatRoom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, so the private data class never escapes to
     * callers.
     */
    public fun actionPrepareChatRoomFragmentToChatRoomFragment(chatRoom: ChatRoom): NavDirections =
        ActionPrepareChatRoomFragmentToChatRoomFragment(chatRoom)

    /**
     * Both parameters default to null, so a call with no arguments forwards two nulls.
     */
    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    public
        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    /**
     * The defaults for both ids are the literal four-character string "null", not a null
     * reference.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String = "null",
      commentReplyId: String = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout is false unless the caller sets it.
     */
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
     * When no id is given, -1 is forwarded unchanged.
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
     * Because userId comes after two defaulted parameters, a caller who relies on those defaults
     * has to pass userId by name, for example userId = 42L.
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
     * The ThankYouMessage is required and is forwarded without any check.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
