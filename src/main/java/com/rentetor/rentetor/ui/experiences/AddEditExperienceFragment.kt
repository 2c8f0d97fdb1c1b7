/*
 * Runs the screen where a user writes a new experience about a place or edits an existing one: a
 * comment with mentions, photos from the gallery or camera, optional cropping, then post or save.
 * User input goes to AddEditExperienceViewModelFlow through listeners and controller callbacks.
 * The view model answers through LiveData (comment text, selected pictures, mention suggestions,
 * post state, permission flag) and one-shot events (errors, navigation instructions), which the
 * fragment turns into view changes, intents or navigation. Camera, picker and crop results return
 * through onActivityResult by request code. The camera file URI and crop source URI are saved
 * across recreation so those results can still be matched.
 */
package com.rentetor.rentetor.ui.experiences

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.core.content.MimeTypeFilter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.airbnb.epoxy.EpoxyTouchHelper
import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.PostEditState.ENABLED
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.PostEditState.LOADING
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewInstructions.*
import com.rentetor.rentetor.ui.experiences.AddEditExperienceContract.ViewState
import com.rentetor.rentetor.ui.mentions.MentionSuggestionUsersController
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.GalleryUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import kotlinx.android.synthetic.main.add_edit_experience_fragment.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.joda.time.DateTime

import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

class AddEditExperienceFragment : NavDestinationFragment(R.id.addEditExperienceFragment, false),
        EasyPermissions.PermissionCallbacks {

    private val args: AddEditExperienceFragmentArgs by navArgs()

    /**
     * require throws IllegalArgumentException the first time the view model is created if neither
     * a place nor an experience was passed. The place header below needs one of them.
     */
    private val viewModel: AddEditExperienceViewModelFlow by viewModels {
        require(args.place != null || args.experience != null)
        AddEditExperienceViewModelFlow.Factory(
                initialExperience = args.experience,
                place = args.place,
                justFavorite = args.justFavorite,
                usersRepository = Injection.provideUsersRepository(requireContext()),
                userProfileRepository = Injection.provideUserProfileRepository(requireContext()),
                experiencesRepository = Injection.provideExperiencesRepository(requireContext()),
                galleryUtils = GalleryUtils(requireContext()),
                imageCropHelper = Injection.provideImageCropHelper(requireContext()),
                mentionsTokenizer = Injection.provideMentionsTokenizer()
        )
    }

    /**
     * Remove and edit taps on a photo go straight to the view model, while "add more" only plays
     * the nudge animation on the gallery options row.
     */
    private val controller by unsynchronizedLazy {
        MultiplePhotosController(
                removeImageClicked = viewModel::removePictureClicked,
                editImageClicked = viewModel::editPhotoClicked,
                onAddMorePhotosClicked = ::applyFocusAnimation
        )
    }

    private val mentionsController by unsynchronizedLazy {
        MentionSuggestionUsersController(
                mentionSuggestionUserClicked = viewModel::mentionSuggestionClicked
        )
    }

    private val galleryPicturesController by unsynchronizedLazy {
        GalleryPicturesController(
                takePhotoClicked = viewModel::cameraPictureClicked,
                accessGalleryClicked = viewModel::galleryPictureClicked,
                pictureClicked = viewModel::picturesSelected
        )
    }

    /**
     * An enabled callback that turns every back press into skip/cancel, so the view model decides
     * whether to leave. onStart registers it and onStop removes it, so it only acts while the
     * fragment is visible.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.skipCancelClicked()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.add_edit_experience_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the camera output URI lets an RC_IMAGE_CAPTURE result that arrives after
        // recreation still find the file the camera wrote.
        currentPhotoContentUri = savedInstanceState?.getParcelable(KEY_CURRENT_PHOTO_URI)
        // tempUri stays uninitialized unless a saved value exists. It is otherwise assigned only
        // in cropPhoto.
        savedInstanceState?.getParcelable<Uri>(KEY_TEMP_URI)?.let { tempUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CURRENT_PHOTO_URI, currentPhotoContentUri)
        // The isInitialized guard is needed because reading a lateinit property that was never
        // assigned throws UninitializedPropertyAccessException.
        if (::tempUri.isInitialized) outState.putParcelable(KEY_TEMP_URI, tempUri)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onStart removes this callback and adds it again, so it is registered only once.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)

        // The two-column grid matters for the forGrid drag helper set up at the end of this
        // method.
        rv_picture.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        rv_picture.setController(controller)
        rv_mentions.setController(mentionsController)

        // A missing experience means create mode. It decides both button labels and whether the
        // keyboard opens automatically.
        val isNewExperience = args.experience == null
        btn_skip.setText(if (isNewExperience) R.string.add_edit_experience_skip_button else R.string.generic_cancel)
        btn_post.setText(if (isNewExperience) R.string.add_edit_experience_post_button else R.string.add_edit_experience_save_button)

        if (isNewExperience) {
            // post defers focus and showIme until the view is attached, so the keyboard request
            // takes effect.
            et_comment.post { et_comment.requestFocus().also { ImeUtils.showIme(et_comment) } }
        }

        viewModel.galleryPreview.observe(viewLifecycleOwner, Observer { galleryPreviewPictures ->
            galleryPicturesController.galleryPictures = galleryPreviewPictures
        })

        // While a finger is down, the parent may not intercept, so the comment box can scroll its
        // own text inside a scrolling parent. ACTION_UP hands control back. Returning false keeps
        // normal EditText handling, such as cursor placement and clicks.
        et_comment.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        btn_skip.setOnClickListener {
            viewModel.skipCancelClicked()
        }

        btn_post.setOnClickListener {
            viewModel.postEditClicked()
        }

        // If handleError returns true it has dealt with the error. Otherwise a null error is
        // ignored, and a non-null one shows a long snackbar and closes the keyboard.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { postError ->
            if (handleError(postError)) return@EventObserver
            postError?.let {
                Snackbar.make(fl_top_parent, getErrorMessage(postError), Snackbar.LENGTH_LONG).show()
                ImeUtils.hideIme(fl_top_parent)
            }
        })

        // Calling .exhaustive on the when makes it an expression, so the compiler requires every
        // instruction type to have a branch.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
            when (instruction) {
                NavigateBack -> {
                    ImeUtils.hideIme(fl_top_parent)
                    navController.navigateUp()
                }
                is HideKeyboard -> ImeUtils.hideIme(fl_top_parent)
                NavigateToFeed -> {
                    navController.navigate(AddEditExperienceFragmentDirections.actionAddEditExperienceFragmentToTimelineFragment())
                }
                is CropPicture -> cropPhoto(instruction.uri)
                OpenGallery -> launchPhotoPicker()
                OpenCamera -> dispatchTakePictureIntent()
            }.exhaustive
        })

        // The !! throws NullPointerException when no place arrived and the experience has no
        // place. The require in the factory only checks that an experience exists.
        val place = args.place ?: (args.experience?.place)!!
        iv_place_type_icon.setImageResource(
                when(place.mainType) {
                    PlacePrimaryType.EAT -> R.drawable.ic_map_marker_restaurant_black
                    PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                    PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                }
        )
        tv_place_name.text = place.name
        // 0 means no drawable for setCompoundDrawablesWithIntrinsicBounds. Every plan except
        // UNCLAIMED shows the claimed badge at the end of the name.
        val placeClaimIcon = when(place.b2bPlan) {
            PlaceB2bPlan.UNCLAIMED -> 0
            else -> R.drawable.ic_claimed
        }
        tv_place_name.setCompoundDrawablesWithIntrinsicBounds(0,0, placeClaimIcon,0)
        tv_place_address.text = place.simpleAddress

        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            GlideApp.with(civ_user_avatar)
                    .load(user.avatarUrl)
                    .asUserAvatar()
                    .into(civ_user_avatar)
        })

        viewModel.selectedPictures.observe(viewLifecycleOwner, Observer { selectedPictures ->
            TransitionManager.endTransitions(fl_top_parent)
            TransitionManager.beginDelayedTransition(fl_top_parent, TransitionSet().addTransition(Slide()).addTransition(Fade()))

            // Visibility thresholds: with 1 photo the grid shows, 2 or more add the reorder hint,
            // and 6 or more (size > 5) show the warning. An empty list shows only the placeholder.
            cl_picture_and_description.setToVisibility(!selectedPictures.isNullOrEmpty())

            controller.selectedPictures = selectedPictures

            tv_reorganize_gallery_label.setToVisibility(selectedPictures.size >= 2)
            iv_picture_placeholder.setToVisibility(selectedPictures.isNullOrEmpty())
            tv_more_than_five_photos_warning.setToVisibility(selectedPictures.size > 5)
        })

        et_comment.setOnFocusChangeListener { _, hasFocus -> tv_comment_characters_remaining.setToVisibility(hasFocus) }
        // Every edit sends the raw text and cursor position to the view model, which may rewrite
        // them, for example when a mention is inserted.
        val inputTextWatcher = AfterTextWatcher {
            viewModel.commentChanged(
                    rawComment = it.toString(),
                    rawCursorStart = et_comment.selectionStart
            )
        }
        et_comment.addTextChangedListener(inputTextWatcher)

        et_comment.setOnClickListener {
            viewModel.mentionSuggestionsDismissed()
        }

        viewModel.comment.observe(viewLifecycleOwner, Observer {
            val (newText, cursorPosition) = it
            // The counter assumes a 100-character limit. With 37 characters it shows 63 remaining,
            // and the same number picks the plural form.
            tv_comment_characters_remaining.text = resources.getQuantityString(
                    R.plurals.generic_input_characters_remaining,
                    100 - newText.length,
                    100 - newText.length
            )
            val currentText = et_comment.text.toString() to et_comment.selectionStart
            // The field is only overwritten when the emitted text or cursor differs from what is
            // on screen. The watcher is detached during setText so the programmatic change is not
            // reported back as commentChanged, which would loop.
            if (ViewState.TextInput(currentText.first, currentText.second) !=  it) {
                et_comment.removeTextChangedListener(inputTextWatcher)
                et_comment.setText(newText)
                // The cursor must be restored after setText, because setText moves it.
                et_comment.setSelection(cursorPosition)
                et_comment.addTextChangedListener(inputTextWatcher)
            }
        })

        viewModel.mentionSuggestionsState.observe(viewLifecycleOwner, Observer {
            Timber.e("mentionSuggestionsState $it")
            // The gallery options row is hidden whenever mention suggestions are not Hidden, so
            // the two never show together.
            rv_picture_options.setToVisibility(it is MentionSuggestionsState.Hidden)
            mentionsController.mentionSuggestionsState = it
        })

        viewModel.postEditState.observe(viewLifecycleOwner, Observer { isLoading ->
            lv_loading.setToVisibility(isLoading == LOADING)
            fl_modal.setToVisibility(isLoading == LOADING)
            btn_skip.visibility = if (isLoading == LOADING) INVISIBLE else VISIBLE
            btn_post.visibility = if (isLoading == LOADING) INVISIBLE else VISIBLE
            btn_post.isEnabled = (isLoading == ENABLED)
        })

        rv_picture_options.setControllerAndBuildModels(galleryPicturesController)

        viewModel.hasGalleryPermissions.observe(viewLifecycleOwner, Observer {
            galleryPicturesController.hasGalleryPermissions = it
        })

        // hasPermissionBeenRequested lives in the companion, so this prompt appears at most once
        // per process, even across new fragment instances. onResume reports the current permission
        // state afterwards.
        if (!hasPermissionBeenRequested && !EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.errorcode_storage_permission_denied),
                    RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
            hasPermissionBeenRequested = true
        }

        iv_picture_placeholder.setOnClickListener { applyFocusAnimation() }

        // Only MultipleImageItemModel items in the photo grid can be dragged. Each move reaches
        // the view model as from and to indexes so it can reorder its list.
        EpoxyTouchHelper.initDragging(controller)
                .withRecyclerView(rv_picture)
                .forGrid()
                .withTarget(MultipleImageItemModel::class.java)
                .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<MultipleImageItemModel>() {
                    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: MultipleImageItemModel?, itemView: View?) {
                        viewModel.multipleImagesChangeOrder(fromPosition, toPosition)
                    }
                })
    }

    /**
     * Moves from 0 to 25 pixels and back over 750 ms with a bounce, nudging the options row
     * sideways to draw attention to it.
     */
    private val focusAnimation = ValueAnimator.ofFloat(0f, 25f, 0f).apply {
        duration = 750L
        interpolator = BounceInterpolator()
    }

    internal fun applyFocusAnimation() {
        // Each call adds another update listener to the same animator. The animator is a fragment
        // field that outlives the view, so onDestroyView clears the listeners.
        focusAnimation.addUpdateListener { animator ->
            val translationX = animator.animatedValue as Float
            rv_picture_options.translationX = translationX
        }
        focusAnimation.start()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because the permission can change in system settings while the
        // screen is away.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.galleryPermissionGranted()
        } else {
            viewModel.galleryPermissionDenied()
        }
    }

    override fun onStart() {
        super.onStart()
        // ADJUST_RESIZE lets the keyboard shrink the layout while this screen shows, and onStop
        // restores ADJUST_PAN. Removing the callback before adding it again keeps a single
        // registration, now the most recent one, which the dispatcher tries first.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onStop() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        backPressedCallback.remove()
        super.onStop()
    }

    private fun launchPhotoPicker() {
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            setTypeAndNormalize("image/*")
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            action = Intent.ACTION_GET_CONTENT
            val packageManager = activity?.packageManager
            if (packageManager != null && resolveActivity(packageManager) != null) {
                startActivityForResult(this, RC_PHOTO_PICKER)
            }
        }
    }

    private var currentPhotoContentUri: Uri? = null
    /**
     * The camera writes the full image into the EXTRA_OUTPUT URI rather than returning it in the
     * result, so the URI is kept for onActivityResult. If the file cannot be created, no intent is
     * launched.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            if (resolveActivity(requireActivity().packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                if (photoFile != null) {
                    val photoURI = FileProvider.getUriForFile(requireContext(), getString(R.string.fileprovider_uri), photoFile)
                    currentPhotoContentUri = photoURI
                    putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(this, RC_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * createTempFile adds its own unique part between prefix and suffix, so two photos taken in
     * the same second still get different names. Files go to the app's external Pictures
     * directory.
     */
    @Throws(IOException::class)
    private fun createImageFile() = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            .let { timeStamp ->
                File.createTempFile(
                        "JPEG_${timeStamp}_",                   /* prefix */
                        ".jpg",                                 /* suffix */
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)    /* directory */
                )
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are matched by request code, and unknown codes are passed to super.
        when(requestCode) {
            RC_IMAGE_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The stored URI is used because the camera's result intent does not carry the
                    // picture. A cancelled capture adds nothing.
                    currentPhotoContentUri?.let { viewModel.picturesSelected(listOf(it)) }
                }
            }
            RC_PHOTO_PICKER -> {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A single pick arrives in data and a multi-pick in clipData, and data is
                        // checked first. If any item in a multi-pick is not an image, the whole
                        // batch is rejected. An OK result with neither sends an empty list.
                        // Exceptions are recorded to Crashlytics and not rethrown, so that
                        // selection is dropped.
                        val singleUri = data?.data
                        val multiple = data?.clipData
                        when {
                            singleUri != null -> {
                                if (MimeTypeFilter.matches(requireContext().contentResolver.getType(singleUri), "image/*")) {
                                    viewModel.picturesSelected(listOf(singleUri))
                                } else {
                                    viewModel.wrongPictureSelectedType()
                                }
                            }
                            multiple != null -> {
                                val contentUris = multiple.let {
                                    (0 until it.itemCount).map { index -> it.getItemAt(index).uri }
                                }
                                val isNonImage = contentUris.any { !MimeTypeFilter.matches(requireContext().contentResolver.getType(it), "image/*") }
                                when {
                                    isNonImage -> viewModel.wrongPictureSelectedType()
                                    else -> viewModel.picturesSelected(contentUris)
                                }
                            }
                            else -> viewModel.picturesSelected(listOf())
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // data!! throws if the crop result has no intent. tempUri identifies which
                    // selected picture the cropped file replaces, so it must have been set by
                    // cropPhoto or restored from saved state.
                    val resultUri = UCrop.getOutput(data!!)
                    resultUri?.let {
                        viewModel.changeCroppedPictureOnSelectedPhotos(tempUri, resultUri)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private lateinit var tempUri: Uri
    /**
     * Keeps the source URI so the crop result can replace the right picture, and closes the
     * keyboard before the crop screen opens.
     */
    private fun cropPhoto(uri: Uri) {
        tempUri = uri

        ImeUtils.hideIme(fl_top_parent)

        val imageResolution = resources.getInteger(R.integer.image_resolution)
        val options = UCrop.Options()
        // One gesture set per crop tab: scale, rotate, and all gestures.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)

        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setShowCropGrid(true)
        options.setShowCropFrame(true)
        options.setCropFrameColor(Color.WHITE)
        options.setCropFrameStrokeWidth(2)

        options.setToolbarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        options.setStatusBarColor(Color.BLACK)

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(90)

        // The output is capped at three times the configured resolution in width and twice in
        // height. For example, 1000 gives at most 3000 by 2000, saved as JPEG at quality 90.
        options.withMaxResultSize(imageResolution * 3, imageResolution * 2)

        // A fresh file name per crop, based on the current milliseconds, avoids overwriting an
        // earlier crop. deleteOnExit asks the JVM to delete the file at normal exit.
        val destinationUri = File(FacebookSdk.getCacheDir(), "photo_${DateTime.now().millis}.jpg")
                .apply { deleteOnExit() }
                .let { Uri.fromFile(it) }

        // Starting the crop with this fragment delivers the result to its onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withOptions(options)
                .start(requireActivity(), this, UCrop.REQUEST_CROP)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Reacts only when the storage request code and the read permission both match, leaving
        // other requests alone.
        if (requestCode == RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.galleryPermissionDenied()
        }
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            viewModel.galleryPermissionGranted()
        }
    }

    override fun onDestroyView() {
        // The controllers and the animator are fragment fields that outlive the view. Detaching
        // adapters and listeners keeps them from holding on to destroyed views.
        focusAnimation.removeAllUpdateListeners()
        rv_picture.adapter = null
        rv_mentions.adapter = null
        rv_picture_options.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * These request codes are distinct so onActivityResult can tell camera, picker and
         * permission results apart.
         */
        const val RC_PHOTO_PICKER = 1234
        const val RC_IMAGE_CAPTURE = 1235
        const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1236
        /**
         * A companion property, shared by all instances and kept until the process ends.
         */
        private var hasPermissionBeenRequested = false
        private const val KEY_CURRENT_PHOTO_URI = "current_photo_content_uri"
        private const val KEY_TEMP_URI = "crop_source_uri"
    }

}
