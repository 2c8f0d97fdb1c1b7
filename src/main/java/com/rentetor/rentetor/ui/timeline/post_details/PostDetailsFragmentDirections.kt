/*
 * Builds the navigation requests that leave the post details screen, each one pairing an action id
 * with an argument Bundle. The companion's first eight functions wrap their arguments in private
 * data classes bound to this screen's own action ids. The rest forward unchanged to
 * NavGraphDirections, so their ids and bundles are defined there. Each private class fills a fresh
 * Bundle in getArguments, storing object arguments as Parcelable when the declared type implements
 * it, else as Serializable, else throwing. Bundle keys equal the parameter names, and a
 * destination must read them under those same strings.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers only reach the companion functions, and
 * each returns the NavDirections interface rather than a concrete class.
 */
public class PostDetailsFragmentDirections private constructor() {
  public companion object {
    /**
     * openAbout defaults to false, but the bundle always carries it, so the destination never sees
     * the key missing.
     */
    public fun actionPostDetailsToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false
    ): NavDirections = ActionPostDetailsToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionPostDetailsToPlaceDetailsFragment(place: Place): NavDirections =
        ActionPostDetailsToPlaceDetailsFragment(place)

    public fun actionPostDetailsToTotalLikesFragment(eventId: String): NavDirections =
        ActionPostDetailsToTotalLikesFragment(eventId)

    /**
     * Place and experience both accept null; the resulting bundle still holds both keys, each with
     * a null value when the caller passes null.
     */
    public fun actionPostDetailsToAddEditExperienceFragment(
      place: Place?,
      experience: TimelineEvent?,
      justFavorite: Boolean = false
    ): NavDirections = ActionPostDetailsToAddEditExperienceFragment(place, experience, justFavorite)

    public fun actionPostDetailsToPhotoPreviewFragment(photoUrl: String, description: String?):
        NavDirections = ActionPostDetailsToPhotoPreviewFragment(photoUrl, description)

    /**
     * Since translated comes first with a default, a caller that omits it must pass comment by
     * name.
     */
    public fun actionPostDetailsToEventOptionsDialogBottomSheet(translated: Boolean = false,
        comment: TimelinePostComment): NavDirections =
        ActionPostDetailsToEventOptionsDialogBottomSheet(translated, comment)

    /**
     * Either argument may be null, and a null is still written under its key.
     */
    public fun actionPostDetailsToReportBottomSheetDialogFragment(event: TimelineEvent?,
        comment: TimelinePostComment?): NavDirections =
        ActionPostDetailsToReportBottomSheetDialogFragment(event, comment)

    /**
     * currentPage is not checked against the length of photos here; the pair is stored exactly as
     * given.
     */
    public fun actionPostDetailsToPhotosGalleryPagerFragment(currentPage: Int, photos:
        Array<String>): NavDirections = ActionPostDetailsToPhotosGalleryPagerFragment(currentPage,
        photos)

    /**
     * From here on, each function returns whatever NavGraphDirections builds, adding no id or
     * argument of its own.
     */
    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

    public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
        NavGraphDirections.actionGlobalPlayStoreRentetorApp()

    public fun actionGlobalToTimelineFragment(): NavDirections =
        NavGraphDirections.actionGlobalToTimelineFragment()

    public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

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
     * userId follows two defaulted parameters and has no default, so a caller relying on those
     * defaults must name userId.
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

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }

  /**
   * Being a data class, two instances with equal userWithRelation and openAbout compare and hash
   * as equal.
   */
  private data class ActionPostDetailsToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_userDetailsFragment

    /**
     * Builds a new Bundle on every call, so changes to one returned bundle never reach another.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class UserWithRelation, not at the runtime object, so it
        // gives the same branch every time; Parcelable is tried first when a type implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // The failure surfaces when arguments are requested, not when the directions object is
          // created, so creating it never throws.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, openAbout = true yields a bundle with "userWithRelation" plus "openAbout" =
        // true.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  /**
   * Place is the only argument, and it may not be null, so the bundle holds exactly the single key
   * "place".
   */
  private data class ActionPostDetailsToPlaceDetailsFragment(
    public val place: Place
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_placeDetailsFragment

    /**
     * Uses the same Parcelable-then-Serializable selection as the user details action, keyed on
     * the declared class Place.
     */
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

  private data class ActionPostDetailsToTotalLikesFragment(
    public val eventId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_totalLikesFragment

    /**
     * eventId is a plain string, so no interface check is needed and nothing here can throw.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ActionPostDetailsToAddEditExperienceFragment(
    public val place: Place?,
    public val experience: TimelineEvent?,
    public val justFavorite: Boolean = false
  ) : NavDirections {
    /**
     * The destination comes from R.id.action_postDetails_to_addEditExperienceFragment; a different
     * id would open another screen with the same bundle.
     */
    override fun getActionId(): Int = R.id.action_postDetails_to_addEditExperienceFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The nullable casts let a null place pass the cast; the key is then stored with a null
        // value.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Runs only after place was stored; if the Place check throws, experience and justFavorite
        // are never written.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("experience", this.experience as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("experience", this.experience as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, place = null, experience = e, justFavorite = false yields keys "place" =
        // null, "experience" = e and "justFavorite" = false.
        result.putBoolean("justFavorite", this.justFavorite)
        return result
      }
  }

  private data class ActionPostDetailsToPhotoPreviewFragment(
    public val photoUrl: String,
    public val description: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_photoPreviewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        // A null description is stored under its key, so the key is present either way.
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionPostDetailsToEventOptionsDialogBottomSheet(
    public val translated: Boolean = false,
    public val comment: TimelinePostComment
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_eventOptionsDialogBottomSheet

    override fun getArguments(): Bundle {
        val result = Bundle()
        // translated is written first, so a throw on the comment type leaves a partly filled
        // bundle that is never returned.
        result.putBoolean("translated", this.translated)
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          // comment is non-null here, so the cast is to Parcelable rather than Parcelable?.
          result.putParcelable("comment", this.comment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putSerializable("comment", this.comment as Serializable)
        } else {
          throw UnsupportedOperationException(TimelinePostComment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPostDetailsToReportBottomSheetDialogFragment(
    public val event: TimelineEvent?,
    public val comment: TimelinePostComment?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_reportBottomSheetDialogFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same selection as the other nullable arguments: event may be null and the key is still
        // written.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // TimelinePostComment is checked independently of TimelineEvent, so each type may use a
        // different interface.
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

  private data class ActionPostDetailsToPhotosGalleryPagerFragment(
    public val currentPage: Int,
    public val photos: Array<String>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_postDetails_to_photosGalleryPagerFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // For example, currentPage = 1 with photos ["a", "b"] stores "currentPage" = 1 and a
        // two-element "photos" array.
        result.putInt("currentPage", this.currentPage)
        result.putStringArray("photos", this.photos)
        return result
      }
  }
}
