/*
 * Builds the NavDirections objects that name each navigation action in the app's graph and package
 * its arguments into a Bundle. Callers use only the companion functions. Actions with no arguments
 * return an ActionOnlyNavDirections holding just the action id. Actions with arguments return one
 * of the private data classes, which stores the values and writes them into a new Bundle under
 * fixed string keys each time getArguments is called. Domain objects are written as Parcelable or
 * Serializable, chosen at run time by checking their class.
 */
package com.rentetor.rentetor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor means no instance of this class is ever made; it serves only as a
 * namespace for the companion factories and the private direction types.
 */
class NavGraphDirections private constructor() {
  /**
   * Both arguments are optional, so navigating with neither still produces a Bundle, which then
   * carries two null entries.
   */
  private data class ActionGlobalToOnboardingFlow(
    val loginParams: LoginParams? = null,
    val userProfile: UserProfile? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_OnboardingFlow

    /**
     * The compiler cannot tell that LoginParams or UserProfile implement Parcelable or
     * Serializable, so it warns that the casts below can never succeed; the isAssignableFrom
     * checks make sure each cast runs only when the class really implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored as
        // Parcelable. Since there is no else branch, a type that implements neither is silently
        // left out of the Bundle rather than raising an error.
        if (Parcelable::class.java.isAssignableFrom(LoginParams::class.java)) {
          result.putParcelable("loginParams", this.loginParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoginParams::class.java)) {
          result.putSerializable("loginParams", this.loginParams as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
          result.putParcelable("userProfile", this.userProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
          result.putSerializable("userProfile", this.userProfile as Serializable?)
        }
        return result
      }
  }

  /**
   * When commentId or commentReplyId is omitted, the Bundle holds the four-letter string "null",
   * not a null reference, so a receiver testing for null will see a value.
   */
  private data class ActionGlobalPreparePostDetails(
    val eventId: String,
    val commentId: String? = "null",
    val commentReplyId: String? = "null",
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_preparePostDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        // These key strings are the names the destination reads its arguments by; renaming one
        // here without renaming it in the graph would leave that argument unread.
        result.putString("eventId", this.eventId)
        result.putString("commentId", this.commentId)
        result.putString("commentReplyId", this.commentReplyId)
        return result
      }
  }

  private data class ActionGlobalCommunityFavoritesFragment(
    val place: Place,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_communityFavoritesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Here the argument is non-null, so the casts have no trailing question mark and the value
        // is always written.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable)
        } else {
          // Unlike the nullable cases, a required argument whose class is neither Parcelable nor
          // Serializable fails loudly when getArguments runs, not when the directions object is
          // built.
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalUserDetails(
    val userWithRelation: UserWithRelation,
    val openAbout: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_UserDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is always written, so the destination receives false unless the caller passes
        // true.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  private data class ActionGlobalConnections(
    val user: User? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_connections

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  /**
   * When no room id is given, -1 is stored, so the destination always finds a chatRoomId entry
   * even when called with no arguments.
   */
  private data class ActionGlobalChat(
    val chatRoomId: Long = -1L,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_chat

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("chatRoomId", this.chatRoomId)
        return result
      }
  }

  private data class ActionGlobalNotificationCenter(
    val notificationEvent: NotificationEvent? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_notificationCenter

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
          result.putParcelable("notificationEvent", this.notificationEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
          result.putSerializable("notificationEvent", this.notificationEvent as Serializable?)
        }
        return result
      }
  }

  /**
   * This class and ActionGoToPreparePlaceMapFragment share the same shape and the same "placeId"
   * key; they differ only in the action id they return, which selects the destination.
   */
  private data class ActionGoToPreparePlaceDetailsFragment(
    val placeId: Long,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_go_to_preparePlaceDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("placeId", this.placeId)
        return result
      }
  }

  private data class ActionGoToPreparePlaceMapFragment(
    val placeId: Long,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_go_to_preparePlaceMapFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("placeId", this.placeId)
        return result
      }
  }

  /**
   * userId has no default yet comes after two defaulted parameters. A Kotlin caller that relies on
   * those defaults must therefore pass userId by name, for example userId = 42L.
   */
  private data class ActionGoToPrepareUserDetailsFragment(
    val deepLinkType: String = "nonFriend",
    val tab: String? = null,
    val userId: Long,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_go_to_prepareUserDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("deepLinkType", this.deepLinkType)
        // putString accepts null, so when tab is omitted the key is still present but maps to
        // null.
        result.putString("tab", this.tab)
        result.putLong("userId", this.userId)
        return result
      }
  }

  /**
   * ThankYouMessage is required and goes through the same Parcelable-then-Serializable check,
   * throwing UnsupportedOperationException if the class implements neither.
   */
  private data class ActionGlobalToThankYouMessageDialogFragment(
    val thankYouMessage: ThankYouMessage,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_to_thank_you_message_dialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ThankYouMessage::class.java)) {
          result.putParcelable("thankYouMessage", this.thankYouMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ThankYouMessage::class.java)) {
          result.putSerializable("thankYouMessage", this.thankYouMessage as Serializable)
        } else {
          throw UnsupportedOperationException(ThankYouMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each function here returns a fresh NavDirections for one action. Because the argument holders
   * are data classes, two results built from equal arguments compare as equal.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id plus an empty argument Bundle, which
     * suits actions that take no arguments.
     */
    public fun actionGlobalToLoginFlow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_LoginFlow)

    /**
     * Both defaults are null, so actionGlobalToOnboardingFlow() with no arguments still yields a
     * Bundle containing the two keys with null values.
     */
    public fun actionGlobalToOnboardingFlow(
      loginParams: LoginParams? = null,
      userProfile: UserProfile? = null,
    ): NavDirections = ActionGlobalToOnboardingFlow(loginParams, userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_playStoreRentetorApp)

    public fun actionGlobalToTimelineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_timelineFragment)

    public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_from_onboardingFlow_to_CommunityFragment)

    public fun actionGlobalToCommunityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_CommunityFragment)

    public fun actionGlobalMeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_meFragment)

    /**
     * These defaults mirror the data class: omitting commentId passes the string "null" through to
     * the Bundle.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null",
    ): NavDirections = ActionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        ActionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false, so actionGlobalUserDetails(u) and actionGlobalUserDetails(u,
     * false) produce equal directions.
     */
    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = ActionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_ShareProfile)

    public fun actionGlobalFriendRequest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_friend_request)

    public fun actionGlobalPartners(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_partners)

    /**
     * With no user, the Bundle still gets a "user" key holding null, provided User passes the
     * Parcelable or Serializable check.
     */
    public fun actionGlobalConnections(user: User? = null): NavDirections =
        ActionGlobalConnections(user)

    /**
     * Calling actionGlobalChat() yields a Bundle with chatRoomId equal to -1.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections = ActionGlobalChat(chatRoomId)

    /**
     * notificationEvent defaults to null and follows the same optional path as user, so an
     * unsupported class leaves the key out rather than throwing.
     */
    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = ActionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_community)

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        ActionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        ActionGoToPreparePlaceMapFragment(placeId)

    /**
     * A call such as actionGoToPrepareUserDetailsFragment(userId = 7L) gives deepLinkType
     * "nonFriend", tab null and userId 7.
     */
    public fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long,
    ): NavDirections = ActionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_go_to_requestsFragment)

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_editProfileFragment)

    /**
     * The required ThankYouMessage is checked only later, in getArguments, so this factory itself
     * never throws.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = ActionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
