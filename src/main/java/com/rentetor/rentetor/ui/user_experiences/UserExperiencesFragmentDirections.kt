/*
 * Builds the navigation requests that leave the user experiences screen, each one an action id
 * plus a Bundle of arguments for the destination. Each local action is a private data class
 * implementing NavDirections. It only holds its arguments until getArguments packs them under
 * fixed string keys. Callers never see these classes: they use the companion factories, which
 * return the NavDirections interface. The global factories just forward to NavGraphDirections, so
 * this screen has one entry point for every route it can take.
 */
package com.rentetor.rentetor.ui.user_experiences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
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
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class UserExperiencesFragmentDirections private constructor() {
  /**
   * Holds the user to open and whether to open the about section, which defaults to false when the
   * factory is called with one argument.
   */
  private data class ActionUserExperiencesToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false
  ) : NavDirections {
    /**
     * Navigation pairs this action id with the Bundle from getArguments when the request is
     * followed.
     */
    override fun getActionId(): Int = R.id.action_userExperiences_to_userDetailsFragment

      /**
       * The cast warning is silenced because each cast runs only after a class check has shown
       * that UserWithRelation is Parcelable or Serializable.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the runtime value, so the same branch is taken
        // on every call; Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // This is reached only if UserWithRelation implements neither interface, and then every
          // call fails the same way, before any key is written.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, with openAbout left at its default the Bundle holds the user under
        // "userWithRelation" and false under "openAbout"; a reader must use these exact keys.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  /**
   * Follows the same pattern for a single required place stored under "place", and it throws the
   * same way if Place is neither Parcelable nor Serializable.
   */
  private data class ActionUserExperiencesToPlaceDetailsFragment(
    public val place: Place
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_placeDetailsFragment

          @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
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
   * Carries the post plus an optional comment and reply to focus. The two nullable fields default
   * to null and are stored as null values rather than left out.
   */
  private data class ActionUserExperiencesToPostDetails(
    public val event: TimelineEvent,
    public val startWithCommentInputVisible: Boolean = false,
    public val focusedComment: TimelinePostComment? = null,
    public val focusedCommentReply: TimelineCommentReply? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_postDetails

          @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // Unlike event, a type that is neither Parcelable nor Serializable here has no else
        // branch, so the key is simply not written and no exception is thrown.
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
   * A plain String needs no interface check, so this action can never throw while building its
   * arguments.
   */
  private data class ActionUserExperiencesToTotalLikesFragment(
    public val eventId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_totalLikesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  /**
   * Place and experience are both nullable, so the same factory covers a new entry with no
   * existing experience and an edit of one.
   */
  private data class ActionUserExperiencesToAddEditExperienceFragment(
    public val place: Place?,
    public val experience: TimelineEvent?,
    public val justFavorite: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_addEditExperienceFragment

          @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Because the check is on the class, a null place still reaches putParcelable or
        // putSerializable and is stored as a null value under "place".
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("experience", this.experience as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("experience", this.experience as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("justFavorite", this.justFavorite)
        return result
      }
  }

  /**
   * A null description is stored as a null String under "description", so the key is always
   * present.
   */
  private data class ActionUserExperiencesToPhotoPreviewFragment(
    public val photoUrl: String,
    public val description: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_photoPreviewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionUserExperiencesToPhotosGalleryPagerFragment(
    public val currentPage: Int,
    public val photos: Array<String>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_photosGalleryPagerFragment

    /**
     * Kotlin data class equality compares the photos array by reference, so two requests with
     * equal contents in different arrays are not equal.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // For example, currentPage 2 with a five-element photos array gives a Bundle with the Int
        // 2 under "currentPage" and all five strings under "photos". The code does not check that
        // the page falls inside the array.
        result.putInt("currentPage", this.currentPage)
        result.putStringArray("photos", this.photos)
        return result
      }
  }

  /**
   * Both the event and the comment may be null, and each is still written under its key. Either
   * type lacking both interfaces throws, even when the value is null.
   */
  private data class ActionUserExperiencesToReportBottomSheet(
    public val event: TimelineEvent?,
    public val comment: TimelinePostComment?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userExperiences_to_reportBottomSheet

          @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
   * Each local factory only wraps its parameters in the matching private class, so defaults
   * declared here must agree with the class defaults for behavior to stay the same.
   */
  companion object {
    public fun actionUserExperiencesToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false
    ): NavDirections = ActionUserExperiencesToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionUserExperiencesToPlaceDetailsFragment(place: Place): NavDirections =
        ActionUserExperiencesToPlaceDetailsFragment(place)

    public fun actionUserExperiencesToPostDetails(
      event: TimelineEvent,
      startWithCommentInputVisible: Boolean = false,
      focusedComment: TimelinePostComment? = null,
      focusedCommentReply: TimelineCommentReply? = null
    ): NavDirections = ActionUserExperiencesToPostDetails(event, startWithCommentInputVisible,
        focusedComment, focusedCommentReply)

    public fun actionUserExperiencesToTotalLikesFragment(eventId: String): NavDirections =
        ActionUserExperiencesToTotalLikesFragment(eventId)

    public fun actionUserExperiencesToAddEditExperienceFragment(
      place: Place?,
      experience: TimelineEvent?,
      justFavorite: Boolean = false
    ): NavDirections = ActionUserExperiencesToAddEditExperienceFragment(place, experience,
        justFavorite)

    public fun actionUserExperiencesToPhotoPreviewFragment(photoUrl: String, description: String?):
        NavDirections = ActionUserExperiencesToPhotoPreviewFragment(photoUrl, description)

    public fun actionUserExperiencesToPhotosGalleryPagerFragment(currentPage: Int,
        photos: Array<String>): NavDirections =
        ActionUserExperiencesToPhotosGalleryPagerFragment(currentPage, photos)

    public fun actionUserExperiencesToReportBottomSheet(event: TimelineEvent?,
        comment: TimelinePostComment?): NavDirections =
        ActionUserExperiencesToReportBottomSheet(event, comment)

    /**
     * From here down, each function forwards to NavGraphDirections with its parameters unchanged,
     * so the arguments and their Bundle layout come from that object.
     */
    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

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
     * The "null" defaults for commentId and commentReplyId are string values, forwarded as they
     * stand.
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

    public fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * The -1L default is forwarded unchanged to NavGraphDirections.actionGlobalChat.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * The userId parameter has no default and follows two that do, so a caller that omits
     * deepLinkType or tab must pass userId by name.
     */
    public fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    public fun actionGoToRequestsFragment(): NavDirections = NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * The thank-you message is required and goes straight to NavGraphDirections, which builds the
     * arguments for this action.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections =
        NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
