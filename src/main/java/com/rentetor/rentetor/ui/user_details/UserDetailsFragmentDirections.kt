/*
 * Builds the navigation requests that leave the user details screen: each request pairs a
 * navigation-action resource id with a Bundle of named arguments for the destination. Private data
 * classes implement NavDirections, and the companion object's factory functions are the only way
 * callers get them, typed as plain NavDirections. getArguments writes each argument under a fixed
 * key that the destination reads back, so keys and types here must match the navigation graph.
 * Graph-wide actions are forwarded to NavGraphDirections, so code on this screen can reach every
 * route through this one class.
 */
package com.rentetor.rentetor.ui.user_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.PartnerData
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the sole entry point, so callers never
 * create or subclass this holder.
 */
public class UserDetailsFragmentDirections private constructor() {
  /**
   * Opens the verified-user about screen with one required PartnerData argument; being a data
   * class, two instances with equal partnerData compare equal.
   */
  private data class ActionUserDetailsFragmentToVerifiedUserAbout(
    public val partnerData: PartnerData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_verifiedUserAbout

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the runtime value, so every call takes the
        // same branch; Parcelable is tried first because a type implementing both would otherwise
        // be written through slower Java serialization.
        if (Parcelable::class.java.isAssignableFrom(PartnerData::class.java)) {
          result.putParcelable("partnerData", this.partnerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerData::class.java)) {
          result.putSerializable("partnerData", this.partnerData as Serializable)
        } else {
          // A required argument whose type is neither Parcelable nor Serializable cannot go in a
          // Bundle, so the failure surfaces when navigation builds the arguments rather than being
          // skipped.
          throw UnsupportedOperationException(PartnerData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Opens post details for one timeline event; the three trailing parameters are optional, so a
   * caller passing only the event gets the comment input hidden and no focused comment or reply.
   */
  private data class ActionUserDetailsFragmentToPostDetails(
    public val event: TimelineEvent,
    public val startWithCommentInputVisible: Boolean = false,
    public val focusedComment: TimelinePostComment? = null,
    public val focusedCommentReply: TimelineCommentReply? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_postDetails

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written on every call, false included, so the destination always finds this key.
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // Optional arguments have no throwing branch: if the type is neither Parcelable nor
        // Serializable, the key is simply not written. A null value still passes the class check
        // and is stored as null under the key, because the cast to a nullable type accepts null.
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putParcelable("focusedComment", this.focusedComment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putSerializable("focusedComment", this.focusedComment as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          result.putParcelable("focusedCommentReply", this.focusedCommentReply as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          result.putSerializable("focusedCommentReply", this.focusedCommentReply as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries only the event id, as a String, for the screen listing likes on that event.
   */
  private data class ActionUserDetailsFragmentToTotalLikesFragment(
    public val eventId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_totalLikesFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  /**
   * Both arguments default to null, so a caller may pass a Place, a LatLng, both, or neither; the
   * destination must decide which one to use.
   */
  private data class ActionUserDetailsFragmentToMapFragment(
    public val place: Place? = null,
    public val latLng: LatLng? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_mapFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // LatLng is a class from the Google Play services maps library; whichever interface it
        // implements decides the branch, and null is written under the key when no coordinates are
        // given.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
      }
  }

  /**
   * Requires a non-null Place and throws if Place cannot be stored, matching the other
   * required-argument actions.
   */
  private data class ActionUserDetailsFragmentToPlaceDetailsFragment(
    public val place: Place
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_placeDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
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
   * Uses the same "place" key as the place details action, so both destinations read the argument
   * under that name.
   */
  private data class ActionUserDetailsFragmentToShareDialogFragment(
    public val place: Place
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_shareDialogFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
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
   * description is nullable and putString accepts null, so the key is present even when the caller
   * has no description.
   */
  private data class ActionUserDetailsFragmentToPhotoPreviewFragment(
    public val photoUrl: String,
    public val description: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_photoPreviewFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * Being a data class holding an Array, equals and hashCode compare photos by array reference,
   * not contents, so two directions built from equal but separate arrays are not equal.
   */
  private data class ActionUserDetailsFragmentToPhotosGalleryPagerFragment(
    public val currentPage: Int,
    public val photos: Array<String>
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_photosGalleryPagerFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // currentPage is stored as given with no check against photos.size; a value outside 0
        // until photos.size is passed on unchanged.
        result.putInt("currentPage", this.currentPage)
        result.putStringArray("photos", this.photos)
        return result
      }
  }

  /**
   * An enum type would pass the Serializable branch, since java.lang.Enum implements Serializable;
   * that is what the "or must be an Enum" wording in the error message relies on.
   */
  private data class ActionUserDetailsFragmentToFavoritesTryoutsFragment(
    public val contentFilter: GetFavoriteTryoutsUseCase.ContentFilter
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_FavoritesTryoutsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GetFavoriteTryoutsUseCase.ContentFilter::class.java)) {
          result.putParcelable("contentFilter", this.contentFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetFavoriteTryoutsUseCase.ContentFilter::class.java)) {
          result.putSerializable("contentFilter", this.contentFilter as Serializable)
        } else {
          throw UnsupportedOperationException(GetFavoriteTryoutsUseCase.ContentFilter::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * With the default null user, the "user" key is still written with a null value, which lets the
   * destination tell an omitted user apart from a missing key only by that null.
   */
  private data class ActionUserDetailsFragmentToConnectionsFragment(
    public val user: User? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_connectionsFragment

    public override fun getArguments(): Bundle {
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
   * All three arguments are optional; userId defaults to -1 and chatRoomId to null, so the
   * destination can see which of user, userId or chatRoomId the caller actually supplied.
   */
  private data class ActionUserDetailsFragmentToPrepareChatRoomFragment(
    public val user: User? = null,
    public val userId: Long = (-1),
    public val chatRoomId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_prepareChatRoomFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        // The Long is always written, so a missing id shows up as -1 rather than as an absent key.
        result.putLong("userId", this.userId)
        result.putString("chatRoomId", this.chatRoomId)
        return result
      }
  }

  /**
   * Unlike the connections action, the user here is required, so a non-storable User type throws
   * instead of being skipped.
   */
  private data class ActionUserDetailsFragmentToFriendsMutualListFragment(
    public val user: User
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_friendsMutualListFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Navigates from user details to another user details screen, letting one profile open another
   * on top of it; openAbout is always written and defaults to false.
   */
  private data class ActionUserDetailsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userDetailsFragment_to_UserDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  /**
   * Shares the "userWithRelation" key with the self-navigation action, so one object type serves
   * both destinations.
   */
  private data class ActionUserDetailsFragmentToUserOptionsDialogBottomSheet(
    public val userWithRelation: UserWithRelation
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_userDetailsFragment_to_UserOptionsDialogBottomSheet

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both arguments are nullable, yet each keeps the throwing else branch, so even a call with both
   * values null fails if either type cannot be stored; when both values are null, the destination
   * receives two null entries.
   */
  private data class ActionUserDetailsFragmentToReportDialogBottomSheet(
    public val event: TimelineEvent?,
    public val comment: TimelinePostComment?
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_userDetailsFragment_to_ReportDialogBottomSheet

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checked independently of the event, so a report may carry an event, a comment, both, or
        // neither.
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putParcelable("comment", this.comment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putSerializable("comment", this.comment as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelinePostComment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, hiding the private classes; callers hand the
   * result to a navigation controller, which reads getActionId and getArguments.
   */
  public companion object {
    public fun actionUserDetailsFragmentToVerifiedUserAbout(partnerData: PartnerData):
        NavDirections = ActionUserDetailsFragmentToVerifiedUserAbout(partnerData)

    /**
     * The defaults repeat those of the data class constructor, so leaving out trailing parameters
     * here gives the same Bundle as leaving them out there.
     */
    public fun actionUserDetailsFragmentToPostDetails(
      event: TimelineEvent,
      startWithCommentInputVisible: Boolean = false,
      focusedComment: TimelinePostComment? = null,
      focusedCommentReply: TimelineCommentReply? = null
    ): NavDirections = ActionUserDetailsFragmentToPostDetails(event, startWithCommentInputVisible,
        focusedComment, focusedCommentReply)

    public fun actionUserDetailsFragmentToTotalLikesFragment(eventId: String): NavDirections =
        ActionUserDetailsFragmentToTotalLikesFragment(eventId)

    /**
     * Calling with no arguments is allowed and yields a Bundle whose "place" and "latLng" entries
     * are null.
     */
    public fun actionUserDetailsFragmentToMapFragment(place: Place? = null, latLng: LatLng? = null):
        NavDirections = ActionUserDetailsFragmentToMapFragment(place, latLng)

    public fun actionUserDetailsFragmentToPlaceDetailsFragment(place: Place): NavDirections =
        ActionUserDetailsFragmentToPlaceDetailsFragment(place)

    public fun actionUserDetailsFragmentToShareDialogFragment(place: Place): NavDirections =
        ActionUserDetailsFragmentToShareDialogFragment(place)

    public fun actionUserDetailsFragmentToPhotoPreviewFragment(photoUrl: String,
        description: String?): NavDirections =
        ActionUserDetailsFragmentToPhotoPreviewFragment(photoUrl, description)

    public fun actionUserDetailsFragmentToPhotosGalleryPagerFragment(currentPage: Int,
        photos: Array<String>): NavDirections =
        ActionUserDetailsFragmentToPhotosGalleryPagerFragment(currentPage, photos)

    /**
     * Passes the filter through unchanged; the checks in getArguments decide how it is stored.
     */
    public fun
        actionUserDetailsFragmentToFavoritesTryoutsFragment(contentFilter: GetFavoriteTryoutsUseCase.ContentFilter):
        NavDirections =
        ActionUserDetailsFragmentToFavoritesTryoutsFragment(contentFilter)

    public fun actionUserDetailsFragmentToConnectionsFragment(user: User? = null): NavDirections =
        ActionUserDetailsFragmentToConnectionsFragment(user)

    /**
     * Example: calling with only userId = 42 gives user null, userId 42 and chatRoomId null in the
     * Bundle.
     */
    public fun actionUserDetailsFragmentToPrepareChatRoomFragment(
      user: User? = null,
      userId: Long = (-1),
      chatRoomId: String? = null
    ): NavDirections = ActionUserDetailsFragmentToPrepareChatRoomFragment(user, userId, chatRoomId)

    public fun actionUserDetailsFragmentToFriendsMutualListFragment(user: User): NavDirections =
        ActionUserDetailsFragmentToFriendsMutualListFragment(user)

    /**
     * Actions without arguments use ActionOnlyNavDirections, which carries only the action id and
     * an empty Bundle, so no data class is needed.
     */
    public fun actionUserDetailsFragmentToFriendsSuggestionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userDetailsFragment_to_friendsSuggestionsFragment)

    public fun actionUserDetailsFragmentToUserDetailsFragment(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        ActionUserDetailsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionUserDetailsFragmentToUserOptionsDialogBottomSheet(userWithRelation: UserWithRelation):
        NavDirections = ActionUserDetailsFragmentToUserOptionsDialogBottomSheet(userWithRelation)

    public fun actionUserDetailsFragmentToReportDialogBottomSheet(event: TimelineEvent?, comment: TimelinePostComment?):
        NavDirections = ActionUserDetailsFragmentToReportDialogBottomSheet(event, comment)

    /**
     * Like the friends suggestions action, this carries no arguments.
     */
    public fun actionUserDetailsFragmentToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userDetailsFragment_to_shareProfileFragment)

    /**
     * The functions from here down are forwarded unchanged to NavGraphDirections, so their action
     * ids, keys and defaults live there; only the parameter defaults are repeated at this level.
     */
    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both parameters default to null and are passed through in the same order NavGraphDirections
     * takes them.
     */
    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile? =
        null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
        userProfile)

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
     * The defaults for commentId and commentReplyId are the four-character text "null", not a
     * Kotlin null, so a caller that leaves them out passes that text to NavGraphDirections.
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
     * Here the chat id is a Long defaulting to -1, while the prepare-chat-room action above takes
     * chatRoomId as a nullable String.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    /**
     * The place is identified by a Long id instead of a Place object.
     */
    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * deepLinkType and tab have defaults but come before the required userId, so a caller that
     * wants to leave them out must pass userId by name, as in userId = 7.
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
     * The ThankYouMessage is required and is forwarded unchanged; how it is stored is decided by
     * NavGraphDirections.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
