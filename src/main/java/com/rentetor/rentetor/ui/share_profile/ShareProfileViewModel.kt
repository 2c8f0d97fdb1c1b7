/*
 * Backs a share-profile screen: it loads the user's profile and an invite link, and checks which
 * of several sharing apps are installed so the screen can show matching buttons. Clicks become
 * one-shot Event values on navigation; the link-based ones are sent only once shareLink has a
 * value. Instagram story and post shares go through generateUriForBitmapAction, which saves the
 * bitmap and navigates only after a successful save. Failures from the profile load and from
 * bitmap saving are merged into a single error stream.
 */
package com.rentetor.rentetor.ui.share_profile

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.utils.BitmapUtils
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper
import com.rentetor.rentetor.utils.PackageManagerUtils

class ShareProfileViewModel(
    private val userProfileRepository: UserProfileRepository,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val packageManagerUtils: PackageManagerUtils,
    private val bitmapUtils: BitmapUtils
) : ViewModel(),
    ShareProfileContract.ViewModel {

    /**
     * Fed only through the source added in init; each failure is wrapped in an Event so it is
     * handled once.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MutableLiveData<Event<ShareProfileContract.ViewInstructions>>()
    override val navigation: LiveData<Event<ShareProfileContract.ViewInstructions>> = _navigation

    /**
     * Requested once, when the view model is built; identifier, userProfilePicture and the error
     * stream all derive from this one LiveData.
     */
    private val userProfile = userProfileRepository
        .loadUserProfile(false, FetchStrategy.IF_LOCAL_IS_NULL)

    /**
     * mapNotNull skips emissions where the data or identifier is null, unlike userProfilePicture,
     * whose mapLives passes a null avatarUrl through.
     */
    override val identifier = userProfile.mapNotNull { it.data?.identifier }

    override val userProfilePicture = userProfile.mapLives { it.data?.avatarUrl }

    private val inviteUrlData = externalInviteIntentHelper.generateInviteLink()

    /**
     * Holds no value until the invite link data is non-null, so the link-based click handlers do
     * nothing before then.
     */
    override val shareLink = inviteUrlData.mapNotNull { it.data }

    /**
     * Called once, at construction, so the visibility flags below reflect the packages found at
     * that moment.
     */
    private val desiredInstalledPackages = packageManagerUtils.installedPackages(
        INSTAGRAM_PACKAGE,
        FACEBOOK_PACKAGE,
        FACEBOOK_LITE_PACKAGE,
        WHATSAPP_PACKAGE
    )

    override val isInstagramButtonVisible = liveDataOf {
        desiredInstalledPackages.contains(INSTAGRAM_PACKAGE)
    }

    /**
     * The button shows when either the full or the lite package is present.
     */
    override val isFacebookButtonVisible = liveDataOf {
        desiredInstalledPackages.any { it == FACEBOOK_PACKAGE || it == FACEBOOK_LITE_PACKAGE }
    }

    override val isWhatsAppButtonVisible = liveDataOf {
        desiredInstalledPackages.contains(WHATSAPP_PACKAGE)
    }

    /**
     * Pairs a share-target constant with the bitmap; each new value makes switchMapLives follow a
     * fresh save and drop the previous one.
     */
    private val generateUriForBitmapAction = MutableLiveData<Pair<String, Bitmap>>()

    // Saves the bitmap to the cache and, on success, navigates to the matching Instagram share target
    private val generateUriForBitmapResult = generateUriForBitmapAction
        .switchMapLives { (instruction, bitmap) ->
            bitmapUtils.saveToCacheAndGetUri(bitmap, instruction).mapLives { instruction to it }
        }
        .doAfterNext { (instruction, result) ->
            if (result is Resource.Success)
                // A result is navigated only when it is a Success and its instruction matches one
                // of the two constants; anything else emits nothing.
                when (instruction) {
                    INSTAGRAM_STORY_FILE -> {
                        _navigation.value = Event(
                            ShareProfileContract.ViewInstructions.ShareToInstagramStory(
                                result.data
                            )
                        )
                    }
                    INSTAGRAM_POST_FILE -> _navigation.value = Event(
                        ShareProfileContract.ViewInstructions.ShareToInstagramPost(
                            result.data
                        )
                    )
                }
        }

    init {
        // Only failures reach _error; the Pair's second element is taken so the instruction is
        // discarded. MediatorLiveData observes its sources only while error itself is observed.
        _error.addSource(
            userProfile.toCompletable().filterFailure()
                .merge(
                    generateUriForBitmapResult.mapLives { it.second }.toCompletable().filterFailure()
                )
        ) {
            _error.value = Event(it.error)
        }
    }

    override fun backClicked() {
        _navigation.value =
            Event(ShareProfileContract.ViewInstructions.NavigateUp)
    }

    override fun shareableLinkClicked() {
        // If the link has not arrived yet, the click is ignored without feedback.
        shareLink.value?.let {
            _navigation.value =
                Event(ShareProfileContract.ViewInstructions.CopyLinkToClipBoard(it))
        }
    }

    override fun instagramButtonClicked() {
        _navigation.value =
            Event(ShareProfileContract.ViewInstructions.ShowInstagramOptionsBottomSheet)
    }

    /**
     * Only starts the save; navigation follows later from generateUriForBitmapResult, and only on
     * success.
     */
    override fun instagramShareStoryOptionChosen(bitmap: Bitmap) {
        generateUriForBitmapAction.value = INSTAGRAM_STORY_FILE to bitmap
    }

    override fun instagramSharePostOptionChosen(bitmap: Bitmap) {
        generateUriForBitmapAction.value = INSTAGRAM_POST_FILE to bitmap
    }

    override fun facebookButtonClicked() {
        shareLink.value?.let {
            _navigation.value =
                Event(ShareProfileContract.ViewInstructions.ShareToFacebook(it))
        }
    }

    override fun whatsappButtonClicked() {
        shareLink.value?.let {
            _navigation.value =
                Event(ShareProfileContract.ViewInstructions.ShareToWhatsApp(it))
        }
    }

    override fun moreShareOptionsButtonClicked() {
        shareLink.value?.let {
            _navigation.value =
                Event(ShareProfileContract.ViewInstructions.ShareUsingNativeAndroid(it))
        }
    }

    /**
     * Returns a ShareProfileViewModel whatever modelClass is requested, hence the unchecked cast.
     */
    class Factory(
        private val userProfileRepository: UserProfileRepository,
        private val externalInviteIntentHelper: ExternalInviteIntentHelper,
        private val packageManagerUtils: PackageManagerUtils,
        private val bitmapUtils: BitmapUtils
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ShareProfileViewModel(
                userProfileRepository,
                externalInviteIntentHelper,
                packageManagerUtils,
                bitmapUtils
            ) as T
        }
    }

    /**
     * The package names are matched against the installed-package check; the two file constants
     * are also passed to saveToCacheAndGetUri and compared in the when.
     */
    companion object {
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val FACEBOOK_LITE_PACKAGE = "com.facebook.lite"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val INSTAGRAM_STORY_FILE = "instagram_story"
        const val INSTAGRAM_POST_FILE = "instagram_post"
    }
}
