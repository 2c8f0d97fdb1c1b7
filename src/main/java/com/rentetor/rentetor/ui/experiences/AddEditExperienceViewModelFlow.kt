/*
 * A view model for creating or editing an experience post: the comment text and picture list live
 * in state flows, user actions are emitted into shared flows, and the results reach the view as
 * LiveData. Typing feeds a mention-suggestion pipeline in which a newer query cancels an older
 * lookup. Picked pictures pass through a file-creation step before they are added to the list. A
 * post or edit click calls the repository, and when it finishes, failures become error events and
 * successes become navigation events. Whether a click creates or edits depends only on whether
 * initialExperience is null.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.core.CancelableRequest
import com.rentetor.rentetor.core.CancelableRequestResponse
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.ExperiencesRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.filterResourceFailure
import com.rentetor.rentetor.extensions.filterResourceSuccess
import com.rentetor.rentetor.extensions.swap
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui._utils.MentionsTokenizer
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.CropPicture
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.HideKeyboard
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.NavigateBack
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.NavigateToFeed
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.OpenCamera
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.OpenGallery
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import com.rentetor.rentetor.utils.Constants
import com.rentetor.rentetor.utils.GalleryUtils
import com.rentetor.rentetor.utils.ImageCropHelper
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A null initialExperience means create mode, which needs a non-null place when posting; otherwise
 * the post edits initialExperience.
 */
class AddEditExperienceViewModelFlow(
    private val initialExperience: TimelineEvent?,
    private val place: Place?,
    private val justFavorite: Boolean,
    private val usersRepository: UsersRepository,
    private val userProfileRepository: UserProfileRepository,
    private val experiencesRepository: ExperiencesRepository,
    private val galleryUtils: GalleryUtils,
    private val imageCropHelper: ImageCropHelper,
    private val mentionsTokenizer: MentionsTokenizer,
) : ViewModel(), AddEditExperienceContract.ViewModel {


    /**
     * Holds the constructor arguments and passes them unchanged to each new view model.
     */
    class Factory(
        private val initialExperience: TimelineEvent?,
        private val place: Place?,
        private val justFavorite: Boolean,
        private val usersRepository: UsersRepository,
        private val userProfileRepository: UserProfileRepository,
        private val experiencesRepository: ExperiencesRepository,
        private val galleryUtils: GalleryUtils,
        private val imageCropHelper: ImageCropHelper,
        private val mentionsTokenizer: MentionsTokenizer,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted; the unchecked cast relies on the factory only being asked
         * for this class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return AddEditExperienceViewModelFlow(
                initialExperience,
                place,
                justFavorite,
                usersRepository,
                userProfileRepository,
                experiencesRepository,
                galleryUtils,
                imageCropHelper,
                mentionsTokenizer,
            ) as T
        }
    }

    //region variables

    //state
    override val error: LiveData<Event<Resource.Error>>
        get() = _error
    /**
     * Set only from the main thread: viewModelScope runs on the main dispatcher, and
     * LiveData.value must be set there.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    override val navigation: LiveData<Event<AddEditExperienceContract.ViewInstructions>>
        get() = _navigation
    private val _navigation = MediatorLiveData<Event<AddEditExperienceContract.ViewInstructions>>()

    /**
     * Replay of one gives late observers of user the latest profile. The init error collector
     * subscribes straight away, so the lazy start begins at construction.
     */
    private val _user = userProfileRepository.loadUserProfileFlow().shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
    /**
     * Only successful profile data reaches the view; loading states are dropped and failures go to
     * error through init.
     */
    override val user: LiveData<UserProfile> = _user
        .mapNotNull { (it as? Resource.Success)?.data }
        .asLiveData()

    /**
     * In edit mode the cursor starts at the end of the existing text, e.g. "nice" gives cursor 4;
     * otherwise empty text with cursor 0.
     */
    private val _comment = MutableStateFlow(
        initialExperience?.comment?.let {
            AddEditExperienceContract.ViewState.TextInput(it, it.length)
        } ?: AddEditExperienceContract.ViewState.TextInput("", 0)
    )
    /**
     * Values equal to the previous one are not re-delivered, so setting the same text and cursor
     * again does not redraw the view.
     */
    override val comment: LiveData<AddEditExperienceContract.ViewState.TextInput> =
        Transformations.distinctUntilChanged(_comment.asLiveData())

    private val getMentionSuggestionsAction =
        MutableSharedFlow<CancelableRequest<String>>()
    /**
     * Running requests with a non-empty query are marked for the 500 debounce, while cancellations
     * and empty queries are not. transformLatest cancels a lookup still in flight when a newer
     * request arrives, so a stale result is never emitted.
     */
    private val getMentionSuggestionsResult:
        Flow<CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>>> =
        getMentionSuggestionsAction
            .conditionalDebounce(
                timeout = 500,
                shouldDebounce = {
                    (it as? CancelableRequest.Running)?.request?.isNotEmpty() == true
                }
            )
            .transformLatest { request ->
                when (request) {
                    is CancelableRequest.Running -> {
                        // Loading is emitted first so the view shows progress while the repository
                        // call suspends.
                        emit(CancelableRequestResponse.Running(request.request, Resource.Loading(null)))
                        val apiResult = usersRepository.getMentionSuggestionsSus(request.request, null)
                        emit(
                            CancelableRequestResponse.Running(request.request, apiResult.toResource())
                        )
                    }
                    is CancelableRequest.Cancelled -> {
                        emit(CancelableRequestResponse.Cancelled())
                    }
                }
            }
    /**
     * Cancelled maps to Hidden, Loading to Loading, and a failure or an empty list to NoResults;
     * only a non-empty list shows Results. Starting from Hidden gives the view a state before the
     * first keystroke.
     */
    override val mentionSuggestionsState: LiveData<MentionSuggestionsState> = getMentionSuggestionsResult
        .map {
            when (it) {
                is CancelableRequestResponse.Cancelled -> MentionSuggestionsState.Hidden
                is CancelableRequestResponse.Running -> {
                    when (val r = it.response) {
                        is Resource.Loading -> {
                            MentionSuggestionsState.Loading
                        }
                        is Resource.Failure -> MentionSuggestionsState.NoResults
                        is Resource.Success -> {
                            if (r.data.isEmpty()) {
                                MentionSuggestionsState.NoResults
                            } else {
                                MentionSuggestionsState.Results(r.data)
                            }
                        }
                    }
                }
            }
        }
        .onStart { emit(MentionSuggestionsState.Hidden) }
        .distinctUntilChanged()
        .asLiveData()

    override val hasGalleryPermissions: LiveData<Boolean> get() = _hasGalleryPermissions
    /**
     * Stays false until galleryPermissionGranted runs.
     */
    private val _hasGalleryPermissions = MutableLiveData(false)
    /**
     * In edit mode this starts from the existing picture URLs, parsed as Uris.
     */
    private val _selectedPictures = MutableStateFlow(
        initialExperience?.picturesUrl?.map { Uri.parse(it) } ?: emptyList()
    )
    override val selectedPictures: LiveData<List<Uri>> = _selectedPictures
        .asLiveData()

    override val galleryPreview: LiveData<List<Uri>> get() = _galleryPreview
    /**
     * Has no value until gallery permission is granted.
     */
    private val _galleryPreview = MutableLiveData<List<Uri>>()


    private val cachedPhotoFileAction = MutableSharedFlow<List<Uri>>()
    /**
     * The only collector in this class is the error merge in init, so that collector is what
     * drives this flow and the append in onEach. A newer selection cancels an unfinished file
     * creation, and the older pictures are then never added.
     */
    private val cachedPhotoFileCreate =
        cachedPhotoFileAction.transformLatest {
            emit(Resource.Loading(null))
            val result = imageCropHelper.createFileSus(it)
            emit(result.toResource())
        }.onEach {
            if (it is Resource.Success)
                // Successful results go to the end of the list, after the existing pictures.
                _selectedPictures.value = _selectedPictures.value + it.data
        }
    /**
     * When initialExperience is null the post always counts as edited; in edit mode a null comment
     * or picture list compares as empty. Pictures are compared as parsed
     * Uris because _selectedPictures starts from the same parse.
     */
    private val isPostEdited =
        _comment.combine(_selectedPictures) { commentState, pictures ->
            initialExperience == null
                    || commentState.text != initialExperience.comment.orEmpty()
                    || pictures != initialExperience.picturesUrl.orEmpty().map { Uri.parse(it) }
        }.onStart { emit(false) }


    private val createPostAction = MutableSharedFlow<Unit>()
    /**
     * Shared so that the init collectors and postEditState use one upstream; without sharing, each
     * collector would make its own API call per click. The text and pictures are read when the
     * request starts, and only the first five pictures are sent.
     */
    private val createPostResult = createPostAction
        .transformLatest {
            emit(Resource.Loading(null))
            val apiRequest = experiencesRepository.createExperienceSus(
                place!!.id,
                _comment.value.text,
                _selectedPictures.value.take(5)
            )
            emit(apiRequest.toResource())
        }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    private val editPostAction = MutableSharedFlow<Unit>()
    /**
     * The place id comes from the experience being edited, not from the place argument.
     * postEditClicked emits here only when initialExperience is non-null.
     */
    private val editPostResult = editPostAction
        .transformLatest {
            emit(Resource.Loading(null))
            val apiRequest = experiencesRepository.editExperienceSus(
                eventId = initialExperience!!.eventId,
                placeId = initialExperience.place.id,
                comment = _comment.value.text,
                imageUri = _selectedPictures.value.take(5)
            )
            emit(apiRequest.toResource())
        }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * combine emits only after every source has emitted once. The onStart calls on isPostEdited
     * and on the merged request states make the first state available before any post or edit
     * request runs. A new post counts as edited (see isPostEdited); combinePostEditState then
     * needs a non-blank comment, and a running request shows LOADING.
     */
    override val postEditState: LiveData<AddEditExperienceContract.PostEditState> =
        combine(
            isPostEdited,
            _comment,
            merge(createPostResult, editPostResult)
                .map { it is Resource.Loading }
                .onStart { emit(false) },
            ::combinePostEditState
        ).asLiveData()

    //endregion

    init {
        // Failures from all four sources become one stream of error events.
        merge(
            createPostResult.filterResourceFailure(),
            editPostResult.filterResourceFailure(),
            _user.filterResourceFailure(),
            cachedPhotoFileCreate.filterResourceFailure(),
        )
            .onEach { _error.value = Event(it.error) }
            .launchIn(viewModelScope)

        // A successful create goes to the feed, while a successful edit (below) only navigates
        // back.
        createPostResult
            .filterResourceSuccess()
            .onEach { _navigation.value = Event(NavigateToFeed) }
            .launchIn(viewModelScope)
        editPostResult
            .filterResourceSuccess()
            .onEach { _navigation.value = Event(NavigateBack) }
            .launchIn(viewModelScope)
    }

    override fun skipCancelClicked() {
        _navigation.value = Event(NavigateBack)
    }

    override fun postEditClicked() {
        // Launched because emit suspends. HideKeyboard is set before the request starts.
        viewModelScope.launch {
            _navigation.value = Event(HideKeyboard)

            if (initialExperience == null)
                createPostAction.emit(Unit)
            else
                editPostAction.emit(Unit)
        }
    }

    /**
     * The text is capped first, so the mention token and the stored state both use the capped text
     * and cursor. drop(1) removes the token's first character, so the query is only what follows
     * it. A null token cancels the suggestions.
     */
    override fun commentChanged(rawComment: String, rawCursorStart: Int) {
        val input = sanitizeCommentInput(rawComment, rawCursorStart)

        val (comment, cursorStart) = input
        val currentToken = mentionsTokenizer.getCurrentToken(comment, cursorStart)?.drop(1)

        Timber.e("textChanged " + comment + ", cursorStart: " + cursorStart + ", " + currentToken)

        _comment.value = AddEditExperienceContract.ViewState.TextInput(comment, cursorStart)
        viewModelScope.launch {
            if (currentToken == null) {
                getMentionSuggestionsAction.emit(CancelableRequest.Cancelled())
            } else {
                getMentionSuggestionsAction.emit(CancelableRequest.Running(currentToken))
            }
        }
    }

    /**
     * Cuts the text to the limit and caps the cursor at that limit. With a limit of 10, a
     * 12-character comment with cursor 12 becomes its first 10 characters with cursor 10. A cursor
     * at or below the limit, including a negative one, passes through unchanged.
     */
    private fun sanitizeCommentInput(
        comment: String,
        cursorStart: Int
    ): AddEditExperienceContract.ViewState.TextInput {
        val newComment = comment.take(Constants.EXPERIENCE_INPUT_MAX_CHARACTERS)
        val cursor = if (cursorStart > Constants.EXPERIENCE_INPUT_MAX_CHARACTERS) {
            Constants.EXPERIENCE_INPUT_MAX_CHARACTERS
        } else {
            cursorStart
        }
        return AddEditExperienceContract.ViewState.TextInput(newComment, cursor)
    }

    override fun cameraPictureClicked() {
        _navigation.value = Event(OpenCamera)
    }

    override fun galleryPictureClicked() {
        _navigation.value = Event(OpenGallery)
    }

    /**
     * The URIs go through file creation and appear in selectedPictures only if that step succeeds.
     */
    override fun picturesSelected(uris: List<Uri>) {
        viewModelScope.launch {
            cachedPhotoFileAction.emit(uris)
        }
    }

    override fun wrongPictureSelectedType() {
        _error.value = Event(Resource.Error(ApiErrorType.WRONG_SELECTED_PICTURE_TYPE))
    }

    /**
     * Assigning a new list rather than mutating one is what makes the state flow emit and
     * isPostEdited re-evaluate.
     */
    override fun multipleImagesChangeOrder(fromPosition: Int, toPosition: Int) {
        _selectedPictures.value = _selectedPictures.value.swap(fromPosition, toPosition)
    }

    /**
     * imagePosition must be a valid index of the current list, or removeAt throws.
     */
    override fun removePictureClicked(imagePosition: Int) {
        _selectedPictures.value = _selectedPictures.value
            .toMutableList()
            .apply { removeAt(imagePosition) }
            .toList()
    }

    override fun editPhotoClicked(uri: Uri) {
        _navigation.value = Event(CropPicture(uri))
    }

    /**
     * oldUri must be in the list; only its first occurrence is replaced. If it is missing, indexOf
     * gives -1 and set throws.
     */
    override fun changeCroppedPictureOnSelectedPhotos(oldUri: Uri, newUri: Uri) {
        _selectedPictures.value = _selectedPictures.value
            .toMutableList()
            .apply { set(indexOf(oldUri), newUri) }
            .toList()
    }

    override fun galleryPermissionGranted() {
        _hasGalleryPermissions.value = true
        // Asks galleryUtils for 20 recent photo URIs; a denial later leaves the last preview in
        // place.
        _galleryPreview.value = galleryUtils.loadRecentPhotosUris(20)
    }

    override fun galleryPermissionDenied() {
        _hasGalleryPermissions.value = false
    }

    override fun mentionSuggestionClicked(mentionSuggestionUser: MentionSuggestionUser) {
        viewModelScope.launch {
            getMentionSuggestionsAction.emit(CancelableRequest.Cancelled())

            // comment is the LiveData built with asLiveData, which only has a value while it is
            // observed. The !! therefore requires the view to observe comment.
            val (_, cursorStart) = comment.value!!
            val currentToken =
                mentionsTokenizer.getCurrentToken(comment.value!!.text, cursorStart)?.drop(1)
                    ?: ""

            mentionSuggestionUser.identifier.let {
                var c = comment.value!!.text.replaceRange(
                    startIndex = (cursorStart - currentToken.length),
                    endIndex = cursorStart,
                    replacement = it
                )

                val newCursor = (cursorStart - currentToken.length) + it.length
                // Make sure a space follows the inserted mention
                if (newCursor == c.length || c[newCursor] != ' ') {
                    c = StringBuilder(c).insert(newCursor, ' ').toString()
                }
                // Sanitizing again keeps the lengthened text within the limit and caps the cursor
                // with it.
                _comment.value = sanitizeCommentInput(c, newCursor + 1)
            }
        }
    }

    /**
     * Cancelled maps to Hidden, and through transformLatest it also stops any lookup still
     * running.
     */
    override fun mentionSuggestionsDismissed() {
        viewModelScope.launch {
            getMentionSuggestionsAction.emit(CancelableRequest.Cancelled())
        }
    }


}
