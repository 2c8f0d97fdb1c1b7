/*
 * Builds the NavDirections objects that the edit-profile screen uses to navigate elsewhere. Each
 * companion function returns one of three kinds of object: a private data class that pairs an
 * action id with its typed arguments, an ActionOnlyNavDirections for the argument-free settings
 * action, or the result of the matching NavGraphDirections function for graph-wide actions. A
 * navigation caller reads getActionId and getArguments from the returned object. Each getArguments
 * call builds a new Bundle whose string keys match the property names.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.firebase.auth.FirebaseUser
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
 * The private constructor allows no instances, so the class serves only as a holder for its
 * companion functions.
 */
class EditProfileFragmentDirections private constructor() {
  /**
   * Holds the phone number and an optional Firebase user for the SMS validation action. As a data
   * class, two instances with equal values compare equal.
   */
  private data class ActionEditProfileFragmentToSmsValidationFragment(
    public val phone: String,
    public val firebaseUser: FirebaseUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editProfileFragment_to_smsValidationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("phone", this.phone)
      // The storage method is chosen by a reflection check on the FirebaseUser class. Parcelable
      // is tested first, and Serializable is tested only when that check fails. A null
      // firebaseUser is still written under the "firebaseUser" key as a null value.
      if (Parcelable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
        result.putParcelable("firebaseUser", this.firebaseUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
        result.putSerializable("firebaseUser", this.firebaseUser as Serializable?)
      }
      return result
    }
  }

  /**
   * When the caller passes nothing, shouldShowCountryPrefix defaults to true.
   */
  private data class ActionEditProfileFragmentToSelectCountryBottomSheet(
    public val shouldShowCountryPrefix: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editProfileFragment_to_selectCountryBottomSheet

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The flag is always written, so the bundle carries an explicit true or false rather than an
      // absent key.
      result.putBoolean("shouldShowCountryPrefix", this.shouldShowCountryPrefix)
      return result
    }
  }

  /**
   * When the caller passes nothing, isBackground defaults to false.
   */
  private data class ActionEditProfileFragmentToEditProfilePickerDialog(
    public val isBackground: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_editProfileFragment_to_editProfilePickerDialog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isBackground", this.isBackground)
      return result
    }
  }

  /**
   * Unlike the nullable Firebase user of the SMS action, initialUserProfile is required and
   * non-null.
   */
  private data class ActionEditProfileFragmentToVerifiedProfileChangesBottomSheet(
    public val initialUserProfile: UserProfile
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_editProfileFragment_to_verifiedProfileChangesBottomSheet

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This uses the same Parcelable-then-Serializable check as the SMS action. Here, though, a
      // type that implements neither interface makes every getArguments call throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putParcelable("initialUserProfile", this.initialUserProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
        result.putSerializable("initialUserProfile", this.initialUserProfile as Serializable)
      } else {
        throw UnsupportedOperationException(UserProfile::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each function is declared to return NavDirections, so callers never see the private classes.
   * The default parameter values match the data class defaults.
   */
  public companion object {
    public fun actionEditProfileFragmentToSmsValidationFragment(phone: String,
        firebaseUser: FirebaseUser? = null): NavDirections =
        ActionEditProfileFragmentToSmsValidationFragment(phone, firebaseUser)

    public fun actionEditProfileFragmentToSelectCountryBottomSheet(shouldShowCountryPrefix: Boolean
        = true): NavDirections =
        ActionEditProfileFragmentToSelectCountryBottomSheet(shouldShowCountryPrefix)

    /**
     * The settings action takes no arguments, so an ActionOnlyNavDirections with only the action
     * id is enough.
     */
    public fun actionEditProfileFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfileFragment_to_settingsFragment)

    public fun actionEditProfileFragmentToEditProfilePickerDialog(isBackground: Boolean = false):
        NavDirections = ActionEditProfileFragmentToEditProfilePickerDialog(isBackground)

    public fun
        actionEditProfileFragmentToVerifiedProfileChangesBottomSheet(initialUserProfile:
        UserProfile): NavDirections =
        ActionEditProfileFragmentToVerifiedProfileChangesBottomSheet(initialUserProfile)

    /**
     * This function and the ones after it forward to NavGraphDirections with the same arguments.
     * This lets the edit-profile screen reach graph-wide destinations through this class as well.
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

    public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

    public fun actionGlobalToCommunityFragment(): NavDirections =
        NavGraphDirections.actionGlobalToCommunityFragment()

    public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

    public fun actionGlobalPreparePostDetails(eventId: String, commentId: String = "null",
        commentReplyId: String = "null"): NavDirections =
        NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * When the caller passes nothing, openAbout defaults to false.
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
     * userId is required and comes after two parameters that have defaults. A caller that relies
     * on those defaults must therefore name it, for example
     * actionGoToPrepareUserDetailsFragment(userId = 42L), which passes "nonFriend", null and 42L.
     */
    public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String?
        = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
