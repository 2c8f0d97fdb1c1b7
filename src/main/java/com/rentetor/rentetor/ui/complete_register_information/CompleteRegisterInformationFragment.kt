/*
 * Lets a newly signed-in user finish registering by entering a username and an identifier,
 * choosing whether the profile is public and optionally setting a profile photo. View events go
 * into CompleteRegisterInformationViewModel, and its LiveData streams drive the fields,
 * indicators, errors and navigation. A photo comes from a picker dialog whose choice returns
 * through an activity-scoped view model. The choice becomes a LaunchGallery or LaunchCamera
 * instruction, which starts an activity for result. onActivityResult sends the picture through a
 * square UCrop step and hands the cropped Uri back to the view model. currentPhotoContentUri links
 * the camera launch to its result and is kept across recreation through the saved instance state.
 */
package com.rentetor.rentetor.ui.complete_register_information

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.facebook.FacebookSdk
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.UriWrapper
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setTextWithoutWatcher
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.complete_register_information.CompleteRegisterInformationContract.ViewInstructions
import com.rentetor.rentetor.ui.complete_register_information.CompleteRegisterInformationContract.ViewState
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.views.LoadingView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.joda.time.DateTime

class CompleteRegisterInformationFragment : NavDestinationFragment(
    R.id.completeRegisterInformation, false) {

  private val args: CompleteRegisterInformationFragmentArgs by navArgs()

  /**
   * Scoped to the activity rather than the fragment, so any fragment in the same activity that
   * asks for this type gets the same instance. Its result event is how the picker dialog's gallery
   * or camera choice reaches this fragment, as observed at the end of onActivityCreated.
   */
  private val selectAttachPickerResultCallback by
  viewModels<CompleteRegisterInformationPickerCallbackFactoryViewModel>(
      ownerProducer = { requireActivity() },
      factoryProducer = { CompleteRegisterInformationPickerCallbackFactoryViewModel.Factory() }
  )

  /**
   * The view model starts from the profile and Firebase user passed in the navigation arguments.
   * Glide gets the application context, so its request manager is not tied to this fragment's
   * lifecycle.
   */
  private val viewModel by viewModels<CompleteRegisterInformationViewModel> {
    val args = args
    CompleteRegisterInformationViewModel.Factory(
        initialUserProfile = args.userProfile,
        initialFirebaseUser = args.loginParams.firebaseUser,
        userProfileRepository = Injection.provideUserProfileRepository(
            requireContext()),
        loginCredentialsRepository = Injection.provideLoginCredentialsRepository(
            requireContext()),
        glideRequestManager = GlideApp.with(requireContext().applicationContext),
        analyticsHelper = Injection.provideAnalyticsHelper(requireContext()))
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.complete_register_information_fragment,
        container, false)
  }

  /**
   * All wiring happens here, after the view exists, because every step below calls requireView()
   * and observes with viewLifecycleOwner.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Restored before anything else so that a camera result arriving after the fragment was
    // recreated can still find the file the camera wrote to.
    savedInstanceState?.getParcelable<Uri>(KEY_CURRENT_PHOTO_CONTENT_URI)?.let {
      currentPhotoContentUri = it
    }

    // Header description followed by a styled "optional" marker
    val uploadText = getString(R.string.register_account_upload_profile_photo)
    val optionalText = getString(R.string.generic_optional)
    val headerDescription = uploadText + "   " + optionalText

    val headerDescriptionBuilder = SpannableStringBuilder(headerDescription)
    // Styles only the trailing optional text. For example, if the upload text has 12 characters
    // and the optional text has 8, the header is 12 + 3 + 8 = 23 characters long and the span
    // covers indices 15 to 23.
    headerDescriptionBuilder.setSpan(
        TextAppearanceSpan(
            requireContext(),
            R.style.CompleteRegistrationHeaderDescriptionOptionalTextAppearance
        ),
        headerDescription.length - optionalText.length,
        headerDescription.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    requireView().findViewById<TextView>(R.id._tv_header_description).text = headerDescriptionBuilder

    requireView().findViewById<EditText>(R.id.et_username).setTextChangedListener {
      viewModel.usernameInputChanged(it.toString())
    }

    requireView().findViewById<EditText>(R.id.et_identifier).setTextChangedListener {
      viewModel.identifierInputChanged(it.toString())
    }

    requireView().findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener { viewModel.backClicked() }

    requireView().findViewById<CircleImageView>(R.id.iv_user_profile_picture).setOnClickListener {
      viewModel.avatarClicked()
    }

    requireView().findViewById<FloatingActionButton>(R.id.iv_profile_picture).setOnClickListener {
      viewModel.avatarClicked()
    }

    requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener { viewModel.confirmButtonClicked() }

    requireView().findViewById<TextView>(R.id.tv_public_account_title).setOnClickListener {
      // Tapping the title asks for the opposite of the switch's current state. The switch itself
      // changes only when registerAsPublicProfile emits the new value, which the observer at the
      // end of this method applies.
      viewModel.registerAsPublicProfileChanged(!requireView().findViewById<SwitchCompat>(R.id.switch_public_account).isChecked)
    }

    requireView().findViewById<SwitchCompat>(R.id.switch_public_account).setOnCheckedChangeListener { _, isChecked ->
      viewModel.registerAsPublicProfileChanged(isChecked)
    }

    viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
      error ?: return@EventObserver

      if (handleError(error)) {
        // error handled in parent and does not need additional handling
        return@EventObserver
      }

      // Identifier validation errors show both inline under the field and in a snackbar. A
      // username that is too short marks the username field and focuses it. Every other error
      // shows only a snackbar.
      when (error.type) {
        ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_SHORT,
        ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_TOO_LONG,
        ApiErrorType.EDIT_PROFILE_VALIDATOR_IDENTIFIER_INVALID -> {
          requireView().findViewById<TextView>(R.id.tv_identifier_error).setToVisibility(true)
          requireView().findViewById<TextView>(R.id.tv_identifier_error).text = getErrorMessage(error)
          Snackbar.make(
              requireView().findViewById(R.id.cl_top_parent),
              getErrorMessage(error),
              Snackbar.LENGTH_LONG).show()
        }
        ApiErrorType.EDIT_PROFILE_VALIDATOR_USERNAME_TOO_SHORT -> {
          requireView().findViewById<EditText>(R.id.et_username).error = getErrorMessage(error)
          requireView().findViewById<EditText>(R.id.et_username).requestFocus()
        }
        else -> {
          Snackbar.make(
              requireView().findViewById(R.id.cl_top_parent),
              getErrorMessage(error),
              Snackbar.LENGTH_LONG).show()
        }
      }

      // Runs after every error that handleError did not take over, whatever branch was used, so
      // the keyboard does not hide the message.
      ImeUtils.hideIme(requireView().findViewById(R.id.cl_top_parent))
    })

    // Calling .exhaustive on the value of the when makes it an expression, so the compiler
    // requires a branch for every instruction type.
    viewModel.navigation.observe(viewLifecycleOwner, EventObserver { instruction ->
      when (instruction) {
        ViewInstructions.NavigateBack -> {
          ImeUtils.hideIme(requireView().findViewById(R.id.et_username))
          navController.navigateUp()
        }
        ViewInstructions.LaunchPhotoPicker -> {
          navController.navigate(
              CompleteRegisterInformationFragmentDirections.actionCompleteRegisterInformationToCompleteRegisterInformationPickerDialog())
        }
        is ViewInstructions.LaunchGallery -> {
          launchGallery()
        }
        is ViewInstructions.LaunchCamera -> {
          dispatchTakePictureIntent()
        }
        ViewInstructions.NavigateToMain -> {
          mainViewModel.finishedOnBoarding()
        }
      }.exhaustive
    })

    viewModel.avatar.observe(viewLifecycleOwner, { avatar ->
      GlideApp
          .with(this)
          .load(avatar?.toUri())
          .asUserAvatar()
          .into(requireView().findViewById<CircleImageView>(R.id.iv_user_profile_picture))
    })

    viewModel.username.observe(viewLifecycleOwner, { username ->
      val usernameEditText: EditText = requireView().findViewById(R.id.et_username)
      // A null username counts as empty text, so a null value never overwrites an empty field.
      // Writing only on a difference keeps the user's own typing, which is echoed back through
      // usernameInputChanged, from being set again in the field.
      if ((username ?: "") != usernameEditText.text.toString()) {
        requireView().findViewById<EditText>(R.id.et_username).setTextWithoutWatcher(username)
      }
    })

    viewModel.identifier.observe(viewLifecycleOwner, { identifier ->
      val identifierEditText: EditText = requireView().findViewById(R.id.et_identifier)

      // The same rule as for the username: null counts as empty, and the field is only written
      // when its text differs from the view model's value.
      if ((identifier ?: "") != identifierEditText.text.toString()) {
        requireView().findViewById<EditText>(R.id.et_identifier).setTextWithoutWatcher(identifier)
      }
    })

    // The loading view, verified icon and error text follow the state, with at most one of the
    // three visible. The error text is only refreshed when the state carries an error.
    viewModel.identifierVerificationState.observe(viewLifecycleOwner, { state ->
      requireView().findViewById<LoadingView>(R.id.lv_identifier_status).setToVisibility(state is ViewState.IdentifierVerificationState.Loading)
      requireView().findViewById<ImageView>(R.id.iv_identifier_verified).setToVisibility(state is ViewState.IdentifierVerificationState.Valid)
      requireView().findViewById<TextView>(R.id.tv_identifier_error).setToVisibility(state is ViewState.IdentifierVerificationState.Error)
      if (state is ViewState.IdentifierVerificationState.Error) {
        requireView().findViewById<TextView>(R.id.tv_identifier_error).text = getErrorMessage(state.error)
      }
    })

    viewModel.registerAsPublicProfile.observe(viewLifecycleOwner, { isPublic ->
      if (requireView().findViewById<SwitchCompat>(R.id.switch_public_account).isChecked != isPublic) {
        requireView().findViewById<SwitchCompat>(R.id.switch_public_account).isChecked = isPublic
      }
    })

    // LOADING hides the button and shows the loader. ENABLED shows an enabled button. Any other
    // state shows the button disabled.
    viewModel.confirmButtonState.observe(viewLifecycleOwner, { state ->
      requireView().findViewById<Button>(R.id.btn_confirm).setToVisibility(state != ViewState.ConfirmButtonState.LOADING)
      requireView().findViewById<Button>(R.id.btn_confirm).isEnabled = (state == ViewState.ConfirmButtonState.ENABLED)

      requireView().findViewById<LoadingView>(R.id.lv_confirm_loading).setToVisibility(state == ViewState.ConfirmButtonState.LOADING)
    })

    // Handle the choice made in the picker dialog
    selectAttachPickerResultCallback.result.observe(viewLifecycleOwner,
        EventObserver { result ->
          when (result) {
            is CompleteRegisterInformationPickerDialog.PickerChooser.GaleryPicker -> {
              viewModel.galleryPickerClicked()
            }
            is CompleteRegisterInformationPickerDialog.PickerChooser.PhotoPicker -> {
              viewModel.cameraPickerClicked()
            }
          }
        }
    )
  }

  /**
   * Opens an app that can pick an image from external storage. The picked item returns through
   * onActivityResult under RC_GALLERY.
   */
  private fun launchGallery() {
    val intent = Intent(
        Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )

    intent.setTypeAndNormalize("image/*")

    // Avoid crash in few devices when they don't have any app to handle the intent
    activity?.packageManager?.let { packageManager ->
      if (intent.resolveActivity(packageManager) != null) {
        startActivityForResult(intent, RC_GALLERY)
      }
    }
  }

  /**
   * The file goes in the app's external pictures directory. createTempFile adds a random part
   * between the prefix and the suffix, giving names like JPEG_<timestamp>_<random>.jpg. If
   * getExternalFilesDir returns null, Java falls back to the default temporary directory.
   */
  @Throws(IOException::class)
  private fun createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        "JPEG_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    )
  }

  /**
   * Holds the EXTRA_OUTPUT Uri until RC_CAMERA returns, because the camera writes the image there
   * instead of returning it in data. It is saved in the instance state so it survives recreation.
   */
  private var currentPhotoContentUri: Uri? = null

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(KEY_CURRENT_PHOTO_CONTENT_URI, currentPhotoContentUri)
  }

  /**
   * Starts the camera only when some activity can handle ACTION_IMAGE_CAPTURE and the target file
   * could be created. If file creation fails, the IOException is reported and the view model is
   * told the selection failed.
   */
  private fun dispatchTakePictureIntent() {
    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
      // Ensure that there's a camera activity to handle the intent
      takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
        // Create the File where the photo should go
        val photoFile: File? = try {
          createImageFile()
        } catch (ex: IOException) {
          // Error occurred while creating the File
          FirebaseCrashlytics.getInstance().recordException(ex)
          viewModel.photoSelectionPickerFailed(ex)
          null
        }
        // Continue only if the File was successfully created
        photoFile?.also { file ->
          currentPhotoContentUri = FileProvider.getUriForFile(
              requireContext(),
              getString(R.string.fileprovider_uri),
              file)
          // The FileProvider content Uri, rather than a file Uri, is what the camera app receives.
          // It uses the authority read from the fileprovider_uri string resource.
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoContentUri)
          startActivityForResult(takePictureIntent, RC_CAMERA)
        }
      }
    }
  }

  /**
   * Handles three request codes: gallery and camera results go on to cropping, the crop result
   * goes to the view model, and any other code goes to the superclass. For the first two, a result
   * code other than RESULT_OK counts as a cancel.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      RC_GALLERY -> {
        if (resultCode == Activity.RESULT_OK) {
          try {
            // The gallery returns the picked image's Uri in data.data. Any exception while reading
            // it or starting the crop is reported and turned into a failed selection.
            cropPhoto(data?.data!!)
          } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            viewModel.photoSelectionPickerFailed(e)
          }
        } else {
          viewModel.photoSelectionPickerCanceled()
        }
      }
      RC_CAMERA -> {
        if (resultCode == Activity.RESULT_OK) {
          try {
            // The camera's result intent is not read here. The photo is at the Uri chosen before
            // launch, and if that Uri is null nothing is cropped and the view model is not
            // notified.
            currentPhotoContentUri?.let { uri ->
              cropPhoto(uri)
            }
          } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            viewModel.photoSelectionPickerFailed(e)
          }
        } else {
          viewModel.photoSelectionPickerCanceled()
        }
      }
      UCrop.REQUEST_CROP -> {
        if (resultCode == Activity.RESULT_OK) {
          // UCrop.getOutput reads the cropped image's Uri from the result intent. A null Uri is
          // treated the same as a cancel.
          val resultUri = UCrop.getOutput(data!!)
          if (resultUri != null) {
            MediaStore.Images.Media.getBitmap(activity?.contentResolver, resultUri)

            var orientation: Int? = null
            val columns = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
            // Reads the ORIENTATION column from the first row, if the provider returns one.
            // Otherwise orientation stays null.
            requireActivity().contentResolver.query(resultUri, columns, null, null, null)
                ?.use { cursor ->
                  if (cursor.moveToFirst()) {
                    orientation = cursor.getInt((cursor.getColumnIndex(columns[0])))
                  }
                }

            // Only this path reports success, and it passes the cropped Uri, not the original
            // gallery or camera Uri.
            viewModel.photoSelectionPickerSucceeded(UriWrapper(resultUri))
          } else {
            viewModel.photoSelectionPickerCanceled()
          }
        } else {
          viewModel.photoSelectionPickerCanceled()
        }
      }
      else -> {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  /**
   * Each crop writes to a new file in the Facebook SDK cache directory named photo_<millis>.jpg,
   * with the time taken from Joda DateTime. The file is marked to be deleted when the JVM exits.
   */
  private fun cropPhoto(uri: Uri) {
    // Crop the profile pic to be a square
    val cachePath = FacebookSdk.getCacheDir()
    val dateTime = DateTime.now()
    val profilePath = "photo_${dateTime.millis}.jpg"
    val outputFile = File(cachePath, profilePath).apply { deleteOnExit() }

    // The 1:1 aspect ratio keeps the result square, and free-style cropping is turned off below so
    // the user cannot change it.
    val uci = UCrop.of(uri, Uri.fromFile(outputFile))
        .withAspectRatio(1F, 1F)

    val uco = UCrop.Options().apply {
      setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
      setHideBottomControls(true)
      setFreeStyleCropEnabled(false)
      // A circular dimmed layer with no crop frame or grid shows the user how the picture will
      // look as a round avatar.
      setCircleDimmedLayer(true)
      setShowCropFrame(false)
      setShowCropGrid(false)
      setToolbarWidgetColor(Color.WHITE)
      setToolbarColor(Color.BLACK)
      setStatusBarColor(Color.BLACK)
      // Limits the output to at most 640 by 640 pixels.
      withMaxResultSize(640, 640)
    }
    uci.withOptions(uco)
    // Started with this fragment as the target, so the crop result comes back to this fragment's
    // onActivityResult under UCrop.REQUEST_CROP.
    uci.start(requireActivity(), this, UCrop.REQUEST_CROP)
  }

  companion object {
    const val TAG = "CompleteRegisterInformation"
    /**
     * RC_GALLERY and RC_CAMERA are distinct so onActivityResult can tell which launch a result
     * belongs to.
     */
    const val RC_GALLERY = 2315
    const val RC_CAMERA = 2317
    const val RC_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1384
    /**
     * The bundle key written in onSaveInstanceState and read back in onActivityCreated.
     */
    private const val KEY_CURRENT_PHOTO_CONTENT_URI = "current_photo_content_uri"
  }
}
