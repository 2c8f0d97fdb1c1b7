/*
 * Shows a card for one selected place: its photo, name, distance, favorite and reminder toggles,
 * avatars of users who favorited it, a pager of user experiences and a tryout note editor. Taps on
 * the card go to PlaceBubbleViewModel, and the view model's LiveData values flow back through
 * observers that set visibility, text and images. One-shot navigation instructions are sent to the
 * host's Listener, to local confirmation dialogs or to a map intent. setSelectedPlace calls
 * requireView, so it works only while the view exists. The back-press callback is registered in
 * onActivityCreated and removed in onDestroyView.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.Constants
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref
import timber.log.Timber

class PlaceBubbleDialogFragment : BaseFragment() {

    /**
     * Built on first access, which happens in onActivityCreated once a context exists. All three
     * click handlers get the same viewModel, so taps on experience cards go to the view model
     * rather than to this fragment.
     */
    private val userExperiencesAdapter by unsynchronizedLazy {
        UserExperiencesAdapter(
            Injection.provideResourceProvider(requireContext()),
            UserExperienceClickHandler(viewModel),
            ViewMoreClickHandler(viewModel),
            AddExperienceClickHandler(viewModel)
        )
    }
    /**
     * Scoped to this fragment through viewModels. The factory builds it from repositories and
     * helpers supplied by Injection. Internal visibility lets other classes in the same module
     * reach it.
     */
    internal val viewModel by viewModels<PlaceBubbleViewModel> {
        PlaceBubbleViewModel.Factory(
            Injection.providePlacesRepository(requireContext()),
            Injection.provideUserProfileRepository(requireContext()),
            Injection.provideLocationUtils(requireContext()),
            Injection.provideTimelineEventsRepository(requireContext()),
            Injection.provideAnalyticsHelper(requireContext())
        )
    }

    /**
     * Implemented by the host. The fragment calls these methods only when a navigation instruction
     * from viewModel asks for them. While listener is null, those instructions are dropped.
     */
    interface Listener {
        fun bubbleCloseClicked()
        fun bubbleShareClicked()
        fun bubbleCommunityFavoritesClicked()
        fun bubblePlaceClicked()
        fun navigateToPostDetailsClicked(timelineEvent: TimelineEvent)
        fun navigateToMyUserExperiencesClicked(placeId: Long)
        fun navigateToFavoriteList()
        fun navigateToAddExperienceClicked(place: Place, justFavorite: Boolean)
    }

    var listener: Listener? = null

    /**
     * Must be called after onCreateView has run, because requireView throws while no view exists.
     * The add-experience section is shown only when the place has a non-null favoriteStatus. The
     * myExperiences observer also sets this section's visibility, so whichever runs last decides
     * it.
     */
    fun setSelectedPlace(place: Place?) {
        viewModel.setSelectedPlace(place)
        requireView().findViewById<ConstraintLayout>(R.id.cl_add_experience).setToVisibility(place?.favoriteStatus != null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = inflater.inflate(R.layout.place_bubble_dialog, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shows the remaining-characters counter as remaining/maximum. With a limit of N and 40
        // typed characters, it reads (N-40)/N.
        requireView().findViewById<EditText>(R.id.et_add_tryout_note_inserting).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextView>(R.id.tv_add_tryout_note_inserting_chars_remaining).text = "${Constants.TRYOUT_NOTE_INPUT_MAX_CHARACTERS - s.toString().length}/${Constants.TRYOUT_NOTE_INPUT_MAX_CHARACTERS}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        // Created here but attached only inside the posted block further down. Edits made before
        // that block runs are not forwarded to viewModel.
        val insertingTryoutNoteTextWatcher = AfterTextWatcher { viewModel.tryoutNoteInsertingNoteInputChanged(it.toString()) }

        requireView().findViewById<ViewPager2>(R.id.vp_user_experiences).apply {
            adapter = userExperiencesAdapter
            offscreenPageLimit = 2 // Load cards adjacent to currently visible one
        }

        // Lets the note TextView scroll its own text when the text is taller than the view.
        requireView().findViewById<TextView>(R.id.tv_tryout_note_present_note).movementMethod = ScrollingMovementMethod.getInstance()

        // attach() creates one tab per adapter page and keeps the selected tab in step with the
        // pager.
        TabLayoutMediator(
            requireView().findViewById(R.id.tl_user_experiences),
            requireView().findViewById(R.id.vp_user_experiences)
        ) { _, _ ->
            // Tabs serve only as page indicators, so nothing is configured per tab.
        }.attach()

        // Acts only on non-null content returned by getContentIfNotHandled. Each instruction is
        // mapped to a listener call, a dialog or a map intent.
        viewModel.navigation.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.also { viewInstruction ->
                when (viewInstruction) {
                    is PlaceBubbleContract.ViewInstruction.NavigateClose -> {
                        // Close and share both hide the keyboard before handing control to the
                        // host.
                        ImeUtils.hideIme(requireView())
                        listener?.bubbleCloseClicked()
                    }
                    is PlaceBubbleContract.ViewInstruction.ShowShareDialog -> {
                        ImeUtils.hideIme(requireView())
                        listener?.bubbleShareClicked()
                    }
                    is PlaceBubbleContract.ViewInstruction.ShowRemoveFavoriteDialog -> showRemoveFavoriteAlertDialog(viewInstruction.isRemovingFavoriteByAddingReminder)
                    is PlaceBubbleContract.ViewInstruction.ShowMapRoute -> { showMapRoute(viewInstruction.place) }
                    is PlaceBubbleContract.ViewInstruction.ShowCommunityFavorite -> { listener?.bubbleCommunityFavoritesClicked() }
                    is PlaceBubbleContract.ViewInstruction.ShowPlaceDetails -> { listener?.bubblePlaceClicked() }
                    is PlaceBubbleContract.ViewInstruction.NavigateToPostDetails -> { listener?.navigateToPostDetailsClicked(viewInstruction.timelineEvent) }
                    is PlaceBubbleContract.ViewInstruction.NavigateToMyUserExperiences -> { listener?.navigateToMyUserExperiencesClicked(viewInstruction.placeId) }
                    is PlaceBubbleContract.ViewInstruction.NavigateToAddExperience -> { listener?.navigateToAddExperienceClicked(viewInstruction.place, viewInstruction.justFavorite) }
                    PlaceBubbleContract.ViewInstruction.NavigateToYourFavoriteList -> { listener?.navigateToFavoriteList() }
                    PlaceBubbleContract.ViewInstruction.ShowDeleteTryoutNoteConfirmation -> { showDeleteTryoutNoteConfirmation() }
                    PlaceBubbleContract.ViewInstruction.HideIme -> { ImeUtils.hideIme(requireView()) }
                }.exhaustive
            }
        }

        // If handleError returns true, no snackbar is shown. Otherwise any remaining error is
        // shown for a long duration, anchored to the bubble root.
        viewModel.error.observe(viewLifecycleOwner) {
            val error = it?.getContentIfNotHandled()
            if (handleError(error))
                return@observe

            error?.also {error ->
                Snackbar.make(
                    requireView().findViewById(R.id.fragment_bubble),
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        // Registered without a lifecycle owner, so it stays on the activity's dispatcher until
        // onDestroyView removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        // The back callback is enabled only while the bubble is visible. When it is hidden, back
        // presses pass on to other handlers.
        viewModel.isVisible.observe(viewLifecycleOwner) {
            backPressedCallback.isEnabled = it
            requireView().findViewById<ConstraintLayout>(R.id.fragment_bubble).setToVisibility(it)
        }
        viewModel.photo.observe(viewLifecycleOwner) {
            GlideApp.with(this)
                .load(it)
                .into(requireView().findViewById<ImageView>(R.id.iv_image))
        }
        viewModel.isFavorite.observe(viewLifecycleOwner) {
            val cbFavorite = requireView().findViewById<CheckBox>(R.id.cb_favorites)
            cbFavorite.isChecked = it
        }
        viewModel.isTryout.observe(viewLifecycleOwner) {
            val cbReminder = requireView().findViewById<CheckBox>(R.id.cb_reminders)
            cbReminder.isChecked = it
        }
        // The favorite checkbox pulses while its request is loading, and the animation is cleared
        // when loading ends. The reminder observer below follows the same pattern.
        viewModel.isFavoriteLoading.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<CheckBox>(R.id.cb_favorites).apply {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.pulse)
                    startAnimation(anim)
                }
            } else {
                requireView().findViewById<CheckBox>(R.id.cb_favorites).clearAnimation()
            }
        }
        viewModel.isReminderLoading.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<CheckBox>(R.id.cb_reminders).apply {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.pulse)
                    startAnimation(anim)
                }
            } else {
                requireView().findViewById<CheckBox>(R.id.cb_reminders).clearAnimation()
            }
        }
        viewModel.totalNumberOfCommunityFavorites.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_user_favorites_count).text = "$it"
            // getQuantityString picks the plural form from the count, so a count of 1 uses the
            // singular label and 5 uses the plural one.
            requireView().findViewById<TextView>(R.id.tv_user_favorites_count_label).text = resources.getQuantityString(R.plurals.place_details_favorited_community_favorite_count_label, it)
        }
        viewModel.isCommunityFavoritesVisible.observe(viewLifecycleOwner) {
            requireView().findViewById<LinearLayout>(R.id.ll_user_thumbnails).setToVisibility(it)
        }
        // The label is hidden for null, for 600000 m or more, and for NaN, because the negated
        // comparison is true for NaN. Below 1000 it shows meters: 350f uses place_distance_m.
        // Otherwise it shows kilometers: 2500f becomes 2.5f with place_distance_km.
        viewModel.distanceToPlaceInMeters.observe(viewLifecycleOwner) { distance ->
            when {
                distance == null || !(distance < 600000f) -> {
                    requireView().findViewById<TextView>(R.id.tv_distance).setToVisibility(false)
                }
                distance < 1000f -> {
                    requireView().findViewById<TextView>(R.id.tv_distance).setToVisibility(true)
                    requireView().findViewById<TextView>(R.id.tv_distance).text = getString(R.string.place_distance_m, distance)
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tv_distance).setToVisibility(true)
                    requireView().findViewById<TextView>(R.id.tv_distance).text = getString(R.string.place_distance_km, distance / 1000)
                }
            }
        }
        // Three fixed avatar slots; slot i is visible only when the list holds more than i
        // entries. With two avatars, the first two are shown and the third is hidden, and
        // getOrNull gives null for the missing slot instead of throwing.
        viewModel.communityFavoritesUsersAvatars.observe(viewLifecycleOwner) { userAvatars ->
            val firstUserAvatar = userAvatars?.getOrNull(0)
            val secondUserAvatar = userAvatars?.getOrNull(1)
            val thirdUserAvatar = userAvatars?.getOrNull(2)

            requireView().findViewById<CircleImageView>(R.id.iv_first).setToVisibility(userAvatars.size > 0)
            GlideApp.with(this)
                .load(firstUserAvatar?.avatarUrl)
                .asUserAvatar()
                .into(requireView().findViewById<CircleImageView>(R.id.iv_first))
            requireView().findViewById<CircleImageView>(R.id.iv_second).setToVisibility(userAvatars.size > 1)
            GlideApp.with(this)
                .load(secondUserAvatar?.avatarUrl)
                .asUserAvatar()
                .into(requireView().findViewById<CircleImageView>(R.id.iv_second))
            requireView().findViewById<CircleImageView>(R.id.iv_third).setToVisibility(userAvatars.size > 2)
            GlideApp.with(this)
                .load(thirdUserAvatar?.avatarUrl)
                .asUserAvatar()
                .into(requireView().findViewById<CircleImageView>(R.id.iv_third))
        }
        viewModel.placeName.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_place_name).text = it
        }
        // A resource id of 0 means no drawable, so hiding the badge removes the end drawable.
        // Showing it places ic_claimed to the right of the name.
        viewModel.isShowingClaimedBadge.observe(viewLifecycleOwner) { isShowing ->
            val claimIconRes = if (isShowing) R.drawable.ic_claimed else 0
            requireView().findViewById<TextView>(R.id.tv_place_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, claimIconRes, 0)
        }
        viewModel.isGetDirectionsShowing.observe(viewLifecycleOwner) {
            requireView().findViewById<LinearLayout>(R.id.fl_get_directions).setToVisibility(it)
        }
        // Inside run, this is the avatar view itself, so Glide is bound to that view rather than
        // to the fragment.
        viewModel.userAvatar.observe(viewLifecycleOwner) { avatarUrl ->
            requireView().findViewById<View>(R.id.add_experiences).findViewById<CircleImageView>(R.id.iv_new_experience_avatar).run {
                GlideApp.with(this)
                    .load(avatarUrl)
                    .asUserAvatar()
                    .into(this)
            }
        }
        // Hidden hides the whole section. Empty shows the add-experience prompt and hides the
        // pager and tabs. Every other state shows the pager and tabs. Only Experiences submits a
        // list, so other states leave the adapter's current list unchanged.
        viewModel.myExperiences.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<ConstraintLayout>(R.id.cl_add_experience).setToVisibility(state !is PlaceBubbleContract.ExperiencesState.Hidden)
            requireView().findViewById<View>(R.id.add_experiences).setToVisibility(state is PlaceBubbleContract.ExperiencesState.Empty)
            requireView().findViewById<ViewPager2>(R.id.vp_user_experiences).setToVisibility(state !is PlaceBubbleContract.ExperiencesState.Empty)
            requireView().findViewById<TabLayout>(R.id.tl_user_experiences).setToVisibility(state !is PlaceBubbleContract.ExperiencesState.Empty)

            if (state is PlaceBubbleContract.ExperiencesState.Experiences) {
                userExperiencesAdapter.submitList(state.experiences)
            }
        }

        // Gets a new Ref.ObjectRef each time this method runs, so no holder is shared with an
        // earlier view.
        viewModel.tryoutNoteState.observe(viewLifecycleOwner, PlaceBubbleTryoutNoteObserver<Any>(this, Ref.ObjectRef()))

        // Each click listener below only forwards the tap to viewModel. Visible changes come back
        // through the observers above or through a navigation instruction.
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            viewModel.closeClicked()
        }
        requireView().findViewById<CheckBox>(R.id.cb_share).setOnClickListener {
            viewModel.shareClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_favorites).setOnClickListener {
            viewModel.favoriteClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_reminders).setOnClickListener {
            viewModel.reminderClicked()
        }
        requireView().findViewById<LinearLayout>(R.id.fl_get_directions).setOnClickListener {
            viewModel.routeClicked()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_user_thumbnails).setOnClickListener {
            viewModel.communityFavoriteClicked()
        }
        // The photo and the title area both open place details.
        requireView().findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            viewModel.placeDetailsClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_title_place_click_area).setOnClickListener {
            viewModel.placeDetailsClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_saved_to_your_favorites_click_area).setOnClickListener {
            viewModel.savedToYourFavoriteClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_add_tryout_note_content_empty).setOnClickListener {
            viewModel.tryoutNoteEmptyStateClicked()
        }
        requireView().findViewById<EditText>(R.id.et_add_tryout_note_inserting).post {
            // Attach the watcher only after the pending view updates have been handled
            requireView().findViewById<EditText>(R.id.et_add_tryout_note_inserting).addTextChangedListener(insertingTryoutNoteTextWatcher)
        }
        requireView().findViewById<Button>(R.id.btn_add_tryout_note_inserting_cancel).setOnClickListener {
            viewModel.tryoutNoteInsertingCancelButtonClicked()
        }
        requireView().findViewById<Button>(R.id.btn_add_tryout_note_inserting_save).setOnClickListener {
            viewModel.tryoutNoteInsertingSaveButtonClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_tryout_note_present_edit).setOnClickListener {
            viewModel.tryoutNotePresentEditClicked()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_tryout_note_present_delete).setOnClickListener {
            viewModel.tryoutNotePresentDeleteClicked()
        }
        requireView().findViewById<View>(R.id.add_experiences).setOnClickListener {
            viewModel.addExperienceClicked()
        }

        viewModel.isShowingSavedToYourFavorite.observe(viewLifecycleOwner) {
            requireView().findViewById<CardView>(R.id.cv_saved_to_favorites).setToVisibility(it)
        }
    }

    /**
     * Builds a geo URI from the coordinates with the encoded place name as the query, then starts
     * a view intent for it. Encoding matters: for a name like "Cafe & Bar", the & becomes %26, so
     * it cannot split the query.
     */
    private fun showMapRoute(place: Place) {
        val strUri = "geo:${place.latitude},${place.longitude}?q=${Uri.encode(place.name)}"
        val gmmIntentUri = Uri.parse(strUri)

        Timber.d("LogRoute: $gmmIntentUri")

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        startActivity(mapIntent)
    }

    /**
     * Starts disabled (false). It is enabled only through the isVisible observer, and back presses
     * route to the same closeClicked path as the close icon.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewModel.closeClicked()
            }
        }
    }

    /**
     * Returns a builder with only the shared title and message set. The caller adds the buttons
     * and creates the dialog.
     */
    internal fun removeFavoriteAlertDialogBuilder(): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_remove_favorite_title)
            .setMessage(R.string.dialog_remove_favorite_message)
    }

    /**
     * The provider is passed as the lazy initializer, so this dialog is built on first use and the
     * same instance is reused after that.
     */
    private val removeFavoriteAlertDialogByClickingInFavorite by lazy(PlaceBubbleRemoveFavoriteInFavoriteDialogProvider(this))

    private val removeFavoriteAlertDialogByClickingInTryOut by lazy(PlaceBubbleRemoveFavoriteInTryOutDialogProvider(this))

    /**
     * Checking isShowing keeps a repeated instruction from showing the same dialog twice.
     */
    private fun showDeleteTryoutNoteConfirmation() {
        if (deleteTryoutNoteConfirmationAlertDialog.isShowing) return
        deleteTryoutNoteConfirmationAlertDialog.show()
    }

    private val deleteTryoutNoteConfirmationAlertDialog by lazy(PlaceBubbleDeleteTryoutNoteDialogProvider(this))

    /**
     * Returns if either remove-favorite dialog is already up, so at most one of them is shown at a
     * time. The flag picks the try-out variant over the favorite variant. Reading isShowing builds
     * both lazy dialogs on the first call.
     */
    private fun showRemoveFavoriteAlertDialog(isRemovingFavoriteByAddingReminder: Boolean) {
        if (removeFavoriteAlertDialogByClickingInTryOut.isShowing || removeFavoriteAlertDialogByClickingInFavorite.isShowing) return
        if (isRemovingFavoriteByAddingReminder) removeFavoriteAlertDialogByClickingInTryOut.show()
        else removeFavoriteAlertDialogByClickingInFavorite.show()
    }

    /**
     * Runs before super.onDestroyView, while requireView still returns the view. The back callback
     * is removed because it was added without a lifecycle owner, and both pulse animations are
     * cleared.
     */
    override fun onDestroyView() {
        backPressedCallback.remove()
        requireView().findViewById<CheckBox>(R.id.cb_favorites).clearAnimation()
        requireView().findViewById<CheckBox>(R.id.cb_reminders).clearAnimation()
        super.onDestroyView()
    }

}
