/*
 * Backs the screen for creating or editing an experience post: it holds the comment text with its
 * cursor, the selected pictures, gallery permission state and mention suggestions as LiveData, and
 * turns view callbacks into repository calls. View methods write to private Mutable/Mediator
 * sources or "action" LiveData. Each action is switch-mapped to a repository or helper result, and
 * those results are folded into display states, one-shot error events and navigation events.
 * Whether the post button is enabled depends on the comment and pictures differing from the
 * initial experience. A null initial experience means create, and a non-null one means edit.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.CancelableRequest
import com.rentetor.rentetor.core.CancelableRequestResponse
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ExperiencesRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.swap
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui._utils.MentionsTokenizer
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewState
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import com.rentetor.rentetor.utils.Constants
import com.rentetor.rentetor.utils.GalleryUtils
import com.rentetor.rentetor.utils.ImageCropHelper

import timber.log.Timber

/**
 * Each constructor argument is passed through unchanged by the nested Factory, so adding a
 * dependency means updating both parameter lists.
 */
class AddEditExperienceViewModel(
    private val initialExperience: TimelineEvent?,
    private val place: Place?,
    private val justFavorite: Boolean,
    private val usersRepository: UsersRepository,
    private val userProfileRepository: UserProfileRepository,
    private val experiencesRepository: ExperiencesRepository,
    private val galleryUtils: GalleryUtils,
    private val imageCropHelper: ImageCropHelper,
    private val mentionsTokenizer: MentionsTokenizer
) : ViewModel(), AddEditExperienceContract.ViewModel {

    /**
     * Mediators let several result streams, wired up in init, funnel into one error event stream.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    /**
     * `user` exposes only non-null profile data. Failures from this source are routed to `_error`
     * in init.
     */
    private val _user = userProfileRepository.loadUserProfile()
    override val user: LiveData<UserProfile> = mapNotNull(_user) { it.data }

    /**
     * Starts from the existing comment with the cursor at its end, for example "nice" gives cursor
     * 4, or an empty text at 0 for a new post.
     */
    private val _comment = MutableLiveData<ViewState.TextInput>(
        if (initialExperience?.comment != null)
            ViewState.TextInput(initialExperience.comment, initialExperience.comment.length)
        else ViewState.TextInput("", 0)
    )
    override val comment: LiveData<ViewState.TextInput> = distinctUntilChangedLives(_comment)

    // region Mention suggestion
    // =====================================
    private val getMentionSuggestionsAction = MutableLiveData<CancelableRequest<String>>()
    /**
     * Because this is a switch map, each new action replaces the previous request, so a response
     * for an older token can no longer reach the state. Only Running requests match the debounce
     * predicate.
     */
    private val getMentionSuggestionsResult = switchMapLives(
        conditionalDebounce(
            getMentionSuggestionsAction,
            500L
        ) { it is CancelableRequest.Running }
    ) {
        // A Running request wraps the repository response together with the token it was made for.
        // A Cancelled request emits a single Cancelled response, which hides the suggestions.
        when (it) {
            is CancelableRequest.Running -> mapLives(
                usersRepository.getMentionSuggestions(it.request, null)
            ) { response -> CancelableRequestResponse.Running(it.request, response) }
            is CancelableRequest.Cancelled -> liveDataOf(CancelableRequestResponse.Cancelled())
        }
    }
    /**
     * Starts as Hidden so the view has a state before any mention has been typed, and repeated
     * equal states are suppressed.
     */
    override val mentionSuggestionsState: LiveData<MentionSuggestionsState> = distinctUntilChangedLives(
        startWith(
            mapLives(getMentionSuggestionsResult) {
                when (it) {
                    is CancelableRequestResponse.Running -> {
                        when (it.response) {
                            is Resource.Loading -> MentionSuggestionsState.Loading
                            is Resource.Success -> {
                                // A successful but empty result list is shown as NoResults instead
                                // of an empty Results.
                                if (it.response.data.isNotEmpty()) MentionSuggestionsState.Results(it.response.data)
                                else MentionSuggestionsState.NoResults
                            }
                            is Resource.Failure -> MentionSuggestionsState.Failure(it.response.error)
                        }
                    }
                    is CancelableRequestResponse.Cancelled -> MentionSuggestionsState.Hidden
                }
            },
            MentionSuggestionsState.Hidden
        )
    )
    // endregion
    // =====================================

    // region Gallery
    // =====================================
    private val _hasGalleryPermissions = MutableLiveData(false)
    override val hasGalleryPermissions: LiveData<Boolean> = _hasGalleryPermissions
    private val _selectedPictures = MutableLiveData<List<Uri>>(
        initialExperience?.picturesUrl?.map(Uri::parse) ?: emptyList()
    )
    override val selectedPictures: LiveData<List<Uri>> = _selectedPictures
    private val _galleryPreview = MutableLiveData<List<Uri>>()
    override val galleryPreview: LiveData<List<Uri>> = _galleryPreview

    // Creates files for newly selected pictures and appends them to the selection
    private val cachedPhotoFileAction = MutableLiveData<List<Uri>>()
    /**
     * Files created for the picked URIs are appended after the current selection. If the current
     * value is null, the new list becomes the whole selection.
     */
    private val cachedPhotoFileCreate: LiveData<Resource<List<Uri>>> = doAfterNext(
        switchMapLives(cachedPhotoFileAction) {
            imageCropHelper.createFile(it)
        }
    ) {
        if (it is Resource.Success) {
            // Only successes touch the selection. Failures are turned into error events in init.
            _selectedPictures.value = _selectedPictures.value?.plus(it.data) ?: it.data ?: emptyList()
        }
    }
    // endregion
    // =====================================

    private val isPostEdited = startWith(
        combineLatest(
            _comment,
            _selectedPictures,
            { comment, selectedPictures ->
                (comment?.text != initialExperience?.comment ||
                        (selectedPictures ?: emptyList()) != initialExperience?.picturesUrl?.map(Uri::parse))
            }
        ),
        false
    )

    // region Post edit
    // =====================================
    private val createPostAction = MutableLiveData<Unit>()
    /**
     * Requires `place` to be non-null when creating. At most the first five selected pictures are
     * sent, so with seven selected the last two are dropped.
     */
    private val createPostResult = switchMapLives(createPostAction) {
        experiencesRepository.createExperience(
            place!!.id,
            _comment.value!!.text,
            _selectedPictures.value?.take(5) ?: emptyList()
        )
    }
    private val editPostAction = MutableLiveData<Unit>()
    /**
     * Reached only from the non-null branch of postEditClicked, so `initialExperience` is set
     * here. The place id comes from the experience, not from `place`.
     */
    private val editPostResult = switchMapLives(editPostAction) {
        experiencesRepository.editExperience(
            initialExperience!!.eventId,
            initialExperience.place.id,
            _comment.value!!.text,
            _selectedPictures.value?.take(5) ?: emptyList()
        )
    }
    /**
     * Loading takes priority over everything else. Otherwise the button is enabled only when
     * something changed and the text is not blank. The loading flag starts false, so the state
     * exists before any request is made.
     */
    override val postEditState: LiveData<AddEditExperienceContract.PostEditState> = combineLatest(
        isPostEdited,
        _comment,
        startWith(
            merge(
                mapLives(createPostResult) { it is Resource.Loading },
                mapLives(editPostResult) { it is Resource.Loading }
            ),
            false
        ),
        { isEdited, editText, isLoading ->
            when {
                isLoading -> AddEditExperienceContract.PostEditState.LOADING
                isEdited && !editText?.text.isNullOrBlank() -> AddEditExperienceContract.PostEditState.ENABLED
                else -> AddEditExperienceContract.PostEditState.DISABLED
            }
        }
    )
    // endregion
    // =====================================

    init {
        // region Error
        // =====================================
        _error.addSource(cachedPhotoFileCreate) {
            // Surfaces a failure to create picture files as a one-shot error event.
            if (it is Resource.Failure) _error.value = Event(it.error)
        }
        // Failures from creating, editing and loading the user all share the same error stream.
        _error.addSource(
            merge(
                filterFailure(createPostResult),
                filterFailure(editPostResult),
                filterFailure(toCompletable(_user))
            )
        ) {
            _error.value = Event(it.error)
        }
        // endregion
        // =====================================

        // region Navigation
        // =====================================
        _navigation.addSource(filterSuccess(createPostResult)) {
            // A successful create goes to the feed, while a successful edit only goes back.
            _navigation.value = Event(ViewInstructions.NavigateToFeed)
        }
        _navigation.addSource(filterSuccess(editPostResult)) {
            _navigation.value = Event(ViewInstructions.NavigateBack)
        }
        // endregion
        // =====================================
    }

    override fun skipCancelClicked() {
        _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    /**
     * Hides the keyboard first, then triggers exactly one of the two actions. The create or edit
     * request then runs through its switch map.
     */
    override fun postEditClicked() {
        _navigation.value = Event(ViewInstructions.HideKeyboard)
        if (initialExperience == null) {
            createPostAction.value = Unit
        } else {
            editPostAction.value = Unit
        }
    }

    /**
     * Sanitizes the text first so that token lookup and the stored state both use the truncated
     * text and the clamped cursor.
     */
    override fun commentChanged(rawComment: String, rawCursorStart: Int) {
        with(sanitizeCommentInput(rawComment, rawCursorStart)) {
            // The token's first character is dropped before it is used as the query. A null token
            // means the cursor is not in a mention, so any pending request is cancelled.
            val currentToken = mentionsTokenizer.getCurrentToken(text, cursorStart)?.drop(1)
            Timber.e("textChanged $text, cursorStart: $cursorStart, $currentToken")
            _comment.value = ViewState.TextInput(text, cursorStart)
            if (currentToken == null) {
                getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
            } else {
                getMentionSuggestionsAction.value = CancelableRequest.Running(currentToken)
            }
        }
    }

    /**
     * Truncates the text to the limit and clamps the cursor to at most the limit. For a limit of
     * N, a cursor at N+3 becomes N, and a cursor inside the limit is kept.
     */
    private fun sanitizeCommentInput(
        comment: String,
        cursorStart: Int
    ) = ViewState.TextInput(
        text = comment.take(Constants.EXPERIENCE_INPUT_MAX_CHARACTERS),
        cursorStart = if (cursorStart > Constants.EXPERIENCE_INPUT_MAX_CHARACTERS) {
            Constants.EXPERIENCE_INPUT_MAX_CHARACTERS
        } else cursorStart
    )

    override fun cameraPictureClicked() {
        _navigation.value = Event(ViewInstructions.OpenCamera)
    }

    override fun galleryPictureClicked() {
        _navigation.value = Event(ViewInstructions.OpenGallery)
    }

    override fun picturesSelected(uris: List<Uri>) {
        cachedPhotoFileAction.value = uris
    }

    override fun wrongPictureSelectedType() {
        _error.value = Event(Resource.Error(ApiErrorType.WRONG_SELECTED_PICTURE_TYPE))
    }

    override fun multipleImagesChangeOrder(fromPosition: Int, toPosition: Int) {
        // The selection is replaced only when `swap` returns a non-null list.
        _selectedPictures.value?.swap(fromPosition, toPosition)?.let { _selectedPictures.value = it }
    }

    override fun removePictureClicked(imagePosition: Int) {
        // `imagePosition` must be within the current list, or `removeAt` throws. A copy is made so
        // that the LiveData receives a new list.
        _selectedPictures.value?.toMutableList()?.also { it.removeAt(imagePosition) }?.toList()
            ?.let { _selectedPictures.value = it }
    }

    override fun editPhotoClicked(uri: Uri) {
        _navigation.value = Event(ViewInstructions.CropPicture(uri))
    }

    override fun changeCroppedPictureOnSelectedPhotos(oldUri: Uri, newUri: Uri) {
        _selectedPictures.value?.toMutableList()?.also {
            // `oldUri` must already be in the selection: if `indexOf` returns -1, the assignment
            // throws.
            it[it.indexOf(oldUri)] = newUri
        }?.toList()?.let { _selectedPictures.value = it }
    }

    override fun galleryPermissionGranted() {
        _hasGalleryPermissions.value = true
        // Preview URIs are loaded only after permission is granted, and 20 is passed as the count.
        _galleryPreview.value = galleryUtils.loadRecentPhotosUris(20)
    }

    override fun galleryPermissionDenied() {
        _hasGalleryPermissions.value = false
    }

    /**
     * Cancels the suggestion request first so the list hides, then replaces the partial token
     * before the cursor with the chosen identifier.
     */
    override fun mentionSuggestionClicked(mentionSuggestionUser: MentionSuggestionUser) {
        getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
        with(comment.value!!) {
            val currentToken = mentionsTokenizer.getCurrentToken(text, cursorStart)?.drop(1) ?: ""
            val newTextInput = mentionSuggestionUser.identifier
            // Only the partial token after its dropped first character is replaced. For example,
            // with text "hi @jo", cursor 6 and token "jo", choosing "john" gives "hi @john".
            var newText = text.replaceRange(
                cursorStart - currentToken.length,
                cursorStart,
                newTextInput
            ).toString()

            val newCursorStart = cursorStart - currentToken.length + newTextInput.length
            // Guarantees a space after the mention. In the example, the new cursor 8 equals the
            // length, so the text becomes "hi @john ". An existing space is reused instead of
            // being doubled.
            if (newCursorStart == newText.length || newText[newCursorStart] != ' ') {
                newText = StringBuilder(newText).insert(newCursorStart, ' ').toString()
            }
            // The cursor is placed after that space (9 in the example), and the result is
            // re-sanitized in case the insertion pushed the text past the limit.
            _comment.value = sanitizeCommentInput(newText, newCursorStart + 1)
        }
    }

    override fun mentionSuggestionsDismissed() {
        getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
    }

    class Factory(
        private val initialExperience: TimelineEvent?,
        private val place: Place?,
        private val justFavorite: Boolean,
        private val usersRepository: UsersRepository,
        private val userProfileRepository: UserProfileRepository,
        private val experiencesRepository: ExperiencesRepository,
        private val galleryUtils: GalleryUtils,
        private val imageCropHelper: ImageCropHelper,
        private val mentionsTokenizer: MentionsTokenizer
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast is needed because this factory always builds this view model,
         * whatever `modelClass` is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>) =
            AddEditExperienceViewModel(
                initialExperience,
                place,
                justFavorite,
                usersRepository,
                userProfileRepository,
                experiencesRepository,
                galleryUtils,
                imageCropHelper,
                mentionsTokenizer
            ) as T
    }

}
