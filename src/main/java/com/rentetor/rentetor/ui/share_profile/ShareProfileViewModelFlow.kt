/*
 * Backs the share-profile screen: it loads the user's profile once, builds an invite link, checks
 * which social apps are installed, and turns clicks into navigation events. Repository and link
 * flows are mapped into LiveData for the view. Instagram choices go through a shared action flow
 * that saves the bitmap to cache and then posts a share instruction. Failures from the profile
 * load and from the bitmap save are merged into the error LiveData. Clicks that need the link do
 * nothing until the link has loaded.
 */
package com.rentetor.rentetor.ui.share_profile

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.snakydesign.livedataextensions.liveDataOf
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.extensions.filterResourceFailure
import com.rentetor.rentetor.utils.BitmapUtils
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper
import com.rentetor.rentetor.utils.PackageManagerUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ShareProfileViewModelFlow(
    private val userProfileRepository: UserProfileRepository,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val packageManagerUtils: PackageManagerUtils,
    private val bitmapUtils: BitmapUtils,
) : ViewModel(), ShareProfileContract.ViewModel {

    /**
     * Set only from the merged failure stream in init, with each failure wrapped in a new Event.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MutableLiveData<Event<ShareProfileContract.ViewInstructions>>()
    override val navigation: LiveData<Event<ShareProfileContract.ViewInstructions>> = _navigation

    /**
     * Shared so the identifier, the picture and the error stream all use one repository load. It
     * starts on the first subscriber (the error stream, in init); the latest value is replayed, so
     * the screen's later subscribers still get a profile that loaded before they subscribed.
     */
    private val userProfile = userProfileRepository
        .loadUserProfileFlow(FetchStrategy.IF_LOCAL_IS_NULL)
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * mapNotNull skips emissions without data, such as Loading or a failure, so the LiveData keeps
     * the last identifier it received.
     */
    override val identifier = userProfile
        .mapNotNull { it.data?.identifier }
        .asLiveData()

    /**
     * Uses map rather than mapNotNull, so an emission without data sets the picture to null,
     * unlike identifier.
     */
    override val userProfilePicture = userProfile
        .map { it.data?.avatarUrl }
        .asLiveData()

    /**
     * Emits Loading, then the generated link as a Resource. Without replay, only collectors active
     * at emission time see the values; shareLink's LiveData is the collector here, and sharing
     * starts when that LiveData is first observed.
     */
    private val inviteUrlData = flow<Resource<String>> {
        emit(Resource.Loading())
        emit(externalInviteIntentHelper.generateInviteLinkSus().toResource())
    }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * A failed link carries no data, so it is dropped and shareLink stays empty.
     */
    override val shareLink = inviteUrlData
        .mapNotNull { it.data }
        .asLiveData()

    /**
     * Computed once when the ViewModel is built; the three visibility values below only read this
     * result.
     */
    private val desiredInstalledPackages = packageManagerUtils.installedPackages(
        INSTAGRAM_PACKAGE,
        FACEBOOK_PACKAGE,
        FACEBOOK_LITE_PACKAGE,
        WHATSAPP_PACKAGE,
    )

    override val isInstagramButtonVisible = liveDataOf {
        desiredInstalledPackages.contains(INSTAGRAM_PACKAGE)
    }

    override val isFacebookButtonVisible = liveDataOf {
        // Either the full or the lite Facebook app makes the button visible.
        desiredInstalledPackages.any { it == FACEBOOK_PACKAGE || it == FACEBOOK_LITE_PACKAGE }
    }

    override val isWhatsAppButtonVisible = liveDataOf {
        desiredInstalledPackages.contains(WHATSAPP_PACKAGE)
    }

    // The first value of each pair names the Instagram format the cached image is meant for.
    private val generateUriForBitmapAction = MutableSharedFlow<Pair<String, Bitmap>>()
    /**
     * transformLatest cancels an unfinished save when a new choice arrives. For example, choosing
     * story and then post quickly cancels the story save, so only a post instruction follows. Each
     * choice emits its key with Loading, then its key with the save result.
     */
    private val generateUriForBitmapResult = generateUriForBitmapAction
        .transformLatest {
            emit(it.first to Resource.Loading())
            val uriResult = bitmapUtils.saveToCacheAndGetUriSus(it.second, it.first)
            emit(it.first to uriResult.toResource())
        }
        .onEach { (key, result) ->
            if (result is Resource.Success)
                // Only a successful save with a known key yields an instruction; any other key
                // gives null and nothing is posted.
                when(key) {
                INSTAGRAM_STORY_FILE -> ShareProfileContract.ViewInstructions.ShareToInstagramStory(result.data)
                INSTAGRAM_POST_FILE -> ShareProfileContract.ViewInstructions.ShareToInstagramPost(result.data)
                else -> null
            }?.let {
                _navigation.value = Event(it)
            }
        }

    /**
     * This is the only collection of generateUriForBitmapResult, so the Instagram navigation in
     * its onEach runs only because of this merge. It is also the first subscriber of userProfile,
     * which starts the repository load.
     */
    init {
        merge(
            userProfile.filterResourceFailure(),
            generateUriForBitmapResult.map { it.second }.filterResourceFailure(),
        )
            .onEach { _error.value = Event(it.error) }
            .launchIn(viewModelScope)
    }

    override fun backClicked() {
        _navigation.value = Event(ShareProfileContract.ViewInstructions.NavigateUp)
    }

    /**
     * The elvis return ignores the click while shareLink has no value, either because the link is
     * still loading or because generating it failed.
     */
    override fun shareableLinkClicked() {
        _navigation.value =
            Event(ShareProfileContract.ViewInstructions.CopyLinkToClipBoard(shareLink.value ?: return))
    }

    override fun instagramButtonClicked() {
        _navigation.value = Event(ShareProfileContract.ViewInstructions.ShowInstagramOptionsBottomSheet)
    }

    /**
     * Emitting from a coroutine keeps the click handler non-suspending; the subscriber added in
     * init receives the pair.
     */
    override fun instagramShareStoryOptionChosen(bitmap: Bitmap) {
        viewModelScope.launch { generateUriForBitmapAction.emit(INSTAGRAM_STORY_FILE to bitmap) }
    }

    override fun instagramSharePostOptionChosen(bitmap: Bitmap) {
        viewModelScope.launch { generateUriForBitmapAction.emit(INSTAGRAM_POST_FILE to bitmap) }
    }

    override fun facebookButtonClicked() {
        _navigation.value =
            Event(ShareProfileContract.ViewInstructions.ShareToFacebook(shareLink.value ?: return))
    }

    override fun whatsappButtonClicked() {
        _navigation.value =
            Event(ShareProfileContract.ViewInstructions.ShareToWhatsApp(shareLink.value ?: return))
    }

    override fun moreShareOptionsButtonClicked() {
        _navigation.value =
            Event(ShareProfileContract.ViewInstructions.ShareUsingNativeAndroid(shareLink.value ?: return))
    }

    /**
     * Returns this ViewModel whatever modelClass is requested, using an unchecked cast to T.
     */
    class Factory(
        private val userProfileRepository: UserProfileRepository,
        private val externalInviteIntentHelper: ExternalInviteIntentHelper,
        private val packageManagerUtils: PackageManagerUtils,
        private val bitmapUtils: BitmapUtils,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ShareProfileViewModelFlow(
                userProfileRepository,
                externalInviteIntentHelper,
                packageManagerUtils,
                bitmapUtils,
            ) as T
        }
    }

    /**
     * Package names are checked for installation. The file keys are passed to
     * saveToCacheAndGetUriSus and matched in the when that picks the Instagram instruction.
     */
    companion object {
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val FACEBOOK_LITE_PACKAGE = "com.facebook.lite"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val INSTAGRAM_STORY_FILE = "instagram_story"
        const val INSTAGRAM_POST_FILE = "instagram_post"
    }
}
