/*
 * Shows the details of one place, passed in as a navigation argument, by binding a view model's
 * LiveData fields to the views of an inflated layout. Clicks are forwarded to the view model. The
 * view model answers with one-shot instructions, and the navigation observer turns each one into a
 * navigation action, an external intent or a confirmation dialog. Adapters and dialogs are created
 * lazily on first use and kept for the fragment's lifetime. The analytics helper has to be
 * assigned in onViewCreated before anything touches the view model. The app bar listener added at
 * the end of onViewCreated is removed again in onDestroyView.
 */
package com.rentetor.rentetor.ui.place_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.domain.model.OpeningHours
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.Constants
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import kotlin.math.abs
import kotlinx.android.synthetic.main.place_details_fragment.*
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class PlaceDetailsFragment : NavDestinationFragment(R.id.placeDetailsFragment) {

    /**
     * Built once on first use and reused. OK confirms removal through the favorite button path;
     * Cancel only dismisses. It is chosen when the instruction does not come from the tryout side.
     */
    val removeFavoriteAlertDialogByClickingInFavorite: AlertDialog by lazy {
        removeFavoriteAlertDialogBuilder()
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.removeFavoriteConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
    /**
     * Twin of the dialog above with the same title and message. Its OK callback tells the view
     * model that the removal was confirmed while a tryout is being added, so the two paths stay
     * separate.
     */
    val removeFavoriteAlertDialogByClickingInTryOut: AlertDialog by lazy {
        removeFavoriteAlertDialogBuilder()
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.removeFavoriteByAddingTryoutConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
    /**
     * Confirmation for deleting the tryout note, created on first use. Only OK reaches the view
     * model; Cancel just closes the dialog and leaves the note untouched.
     */
    private val deleteTryoutNoteConfirmationAlertDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_delete_tryout_note_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.deleteTryoutNoteConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
    /**
     * Safe Args accessor for this destination's arguments. The place it carries seeds the view
     * model and the analytics log.
     */
    private val args: PlaceDetailsFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated and captured by the view model factory below, so it must be set
     * before the view model is first read. Otherwise the lateinit access throws.
     */
    private lateinit var analyticsHelper: AnalyticsHelper

    /**
     * The factory lambda gathers the repositories, location and resource helpers from Injection,
     * plus the argument place and the analytics helper. Reading analyticsHelper here means the
     * first access to viewModel must come after onViewCreated assigns it.
     */
    internal val viewModel: PlaceDetailsViewModelFlow by viewModels {

        this@PlaceDetailsFragment.run {
            val place = args.place
            val placesRepository = Injection.providePlacesRepository(requireContext())
            val userProfileRepository = Injection.provideUserProfileRepository(requireContext())
            val timelineEventsRepository = Injection.provideTimelineEventsRepository(requireContext())
            val locationService = Injection.provideLocationUtils(requireContext())
            val resourceProvider = Injection.provideResourceProvider(requireContext())
            PlaceDetailsViewModelFlow.Factory(
                place,
                placesRepository,
                userProfileRepository,
                timelineEventsRepository,
                locationService,
                resourceProvider,
                analyticsHelper
            )
        }

    }

    /**
     * Adapter for the image slide, built from a factory object that receives this fragment. It is
     * submitted the photo list when the photos are not empty.
     */
    private val adapter: PlaceDetailsSlideImageAdapter by unsynchronizedLazy(SlideImageAdapterFactory(this))
    private val guestFeedBackAdapter: PlaceDetailsGuestFeedbackAdapter by unsynchronizedLazy { PlaceDetailsGuestFeedbackAdapter() }
    /**
     * The bound reference viewModel::serviceClicked reads viewModel when the adapter is built.
     * Creating this adapter therefore also creates the view model if it does not exist yet.
     */
    private val servicesAdapter: PlaceDetailsServiceCategoriesAdapter by unsynchronizedLazy { PlaceDetailsServiceCategoriesAdapter(viewModel::serviceClicked) }
    /**
     * Friends' experience clicks go straight to the view model through a bound method reference,
     * which reads viewModel as soon as the adapter is created.
     */
    private val friendsExperiencesAdapter: PlaceDetailsFriendsExperiencesAdapter by unsynchronizedLazy { PlaceDetailsFriendsExperiencesAdapter(viewModel::friendExperienceClicked) }
    private val paymentMethodsAdapter: PlaceDetailsPaymentMethodsAdapter by unsynchronizedLazy { PlaceDetailsPaymentMethodsAdapter() }

    /**
     * Adapter for the user experiences pager. Its three click handlers are small function objects
     * that wrap the view model, so building it in onViewCreated is the first point where the view
     * model is created.
     */
    private val userExperiencesAdapter: UserExperiencesAdapter by unsynchronizedLazy {
        UserExperiencesAdapter(
            Injection.provideResourceProvider(requireContext()),
            UserExperienceClickedFunction(viewModel),
            ViewMoreClickedFunction(viewModel),
            AddExperienceClickedFunction(viewModel)
        )
    }

    /**
     * Inflates without attaching to the container; the fragment framework adds the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.place_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper = Injection.provideAnalyticsHelper(requireContext())

        // Updates the remaining-character counter after every edit as limit minus current length
        // over limit. For example, 35 characters typed against a limit of L shows L-35/L. It is
        // attached at once, so the counter also follows text set programmatically.
        et_add_tryout_note_inserting.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_add_tryout_note_inserting_chars_remaining.text =
                    (Constants.TRYOUT_NOTE_INPUT_MAX_CHARACTERS - s.toString().length).toString() + "/" + Constants.TRYOUT_NOTE_INPUT_MAX_CHARACTERS
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Forwards each finished edit of the note text to the view model. It is registered only
        // later, through post, not here.
        val insertingTryoutNoteTextWatcher = AfterTextWatcher {
            viewModel.tryoutNoteInsertingNoteInputChanged(it.toString())
        }

        vp_user_experiences.adapter = userExperiencesAdapter
        // Keeps two pages on each side of the current one bound, so swiping between nearby
        // experiences does not rebind them.
        vp_user_experiences.offscreenPageLimit = 2

        // The tab configuration callback does nothing, so tabs get no text or icon. One tab is
        // created per adapter page and kept in step with the pager.
        TabLayoutMediator(tl_user_experiences, vp_user_experiences) { _, _ ->
            Unit
        }.attach()

        // The pager's first child is its inner scrolling list. Disabling nested scrolling there
        // stops it from taking part in the outer scroll container's nested scrolling. first()
        // throws if the pager has no child yet.
        vp_user_experiences.children.first().isNestedScrollingEnabled = false


        // Records the navigation to this screen together with the place's name and id as string
        // parameters.
        analyticsHelper.logNavigationStack(
            "Navigate_To_Place", navController.unsafeNavController,
            mapOf(
                "PlaceName" to args.place.name,
                "PlaceId" to args.place.id.toString()
            )
        )

        // Each snap helper makes its horizontal list settle on one item at a time after a fling. A
        // helper can be attached to only one list, so three are needed.
        val guestFeedbackSnapHelper = PagerSnapHelper()
        val servicesSnapHelper = PagerSnapHelper()
        val friendsExperiencesSnapHelper = PagerSnapHelper()

        rv_services.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv_services.adapter = servicesAdapter

        fl_image_slide.adapter = adapter

        rv_guest_feedback.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv_guest_feedback.adapter = guestFeedBackAdapter

        rv_friends_experiences.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rv_friends_experiences.adapter = friendsExperiencesAdapter

        // A six-column vertical grid, so eight payment methods take two rows: six in the first and
        // two in the second.
        rv_payment_methods.layoutManager = GridLayoutManager(requireContext(), 6, LinearLayoutManager.VERTICAL, false)
        rv_payment_methods.adapter = paymentMethodsAdapter

        guestFeedbackSnapHelper.attachToRecyclerView(rv_guest_feedback)
        servicesSnapHelper.attachToRecyclerView(rv_services)
        friendsExperiencesSnapHelper.attachToRecyclerView(rv_friends_experiences)

        // Every click below is only reported to the view model. It decides what follows and
        // replies through the navigation LiveData handled further down.
        ll_opening_hours.setOnClickListener { viewModel.openingHoursClicked() }

        ll_user_thumbnails.setOnClickListener { viewModel.communityFavoriteClicked() }
        ll_share.setOnClickListener { viewModel.shareClicked() }
        fl_favorites.setOnClickListener { viewModel.favoriteClicked() }
        fl_reminders.setOnClickListener { viewModel.reminderClicked() }
        btn_phone.setOnClickListener { viewModel.phoneClicked() }
        btn_website.setOnClickListener { viewModel.websiteClicked() }
        btn_email.setOnClickListener { viewModel.emailClicked() }
        btn_menu.setOnClickListener { viewModel.menuButtonClicked() }

        cv_map_view.setOnClickListener { viewModel.addressClicked() }
        fl_get_directions.setOnClickListener { viewModel.routeClicked() }
        fl_total_photos.setOnClickListener { viewModel.totalPhotosClicked() }
        btn_book_now.setOnClickListener { viewModel.bookNowClicked() }
        cl_claim_business.setOnClickListener { viewModel.claimBusinessClicked() }
        fl_ic_back.setOnClickListener { viewModel.backClicked() }
        fl_description_read_more.setOnClickListener { viewModel.seeAllDetailsClicked() }
        cl_add_experience.setOnClickListener { viewModel.addExperienceClicked() }
        fl_saved_to_your_favorites_click_area.setOnClickListener { viewModel.savedToYourFavoriteClicked() }

        fl_add_tryout_note_content_empty.setOnClickListener { viewModel.tryoutNoteEmptyStateClicked() }
        // Registering the note watcher in a posted runnable delays it until the current setup pass
        // has finished. Text the field receives during view creation or state restoration is then
        // not reported to the view model as user input.
        et_add_tryout_note_inserting.post {
            et_add_tryout_note_inserting.addTextChangedListener(insertingTryoutNoteTextWatcher)
        }

        btn_add_tryout_note_inserting_cancel.setOnClickListener { viewModel.tryoutNoteInsertingCancelButtonClicked() }
        btn_add_tryout_note_inserting_save.setOnClickListener { viewModel.tryoutNoteInsertingSaveButtonClicked() }
        fl_tryout_note_present_edit.setOnClickListener { viewModel.tryoutNotePresentEditClicked() }
        fl_tryout_note_present_delete.setOnClickListener { viewModel.tryoutNotePresentDeleteClicked() }

        // Errors arrive wrapped in an event whose content is returned only once. A snackbar
        // appears only when handleError does not claim the error and the content is not null. The
        // keyboard is hidden first so the snackbar is not covered.
        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled.let {
                if (!handleError(it)) {
                    ImeUtils.hideIme(top_parent)
                    it?.let {
                        Snackbar.make(
                            top_parent, getErrorMessage(it),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })

        // Each instruction is consumed once through contentIfNotHandled, so a configuration change
        // does not replay it. Calling .exhaustive on the when uses it as an expression, which
        // makes the compiler demand a branch for every instruction type and for null.
        viewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled.let {
                when (it) {
                    is PlaceDetailsContract.ViewInstructions.NavigateImageAsFullScreen -> showPhotosPagerGallery(it.selectedPosition, it.photos)
                    is PlaceDetailsContract.ViewInstructions.NavigateToGalery -> showPhotosListGallery(it.photos)
                    is PlaceDetailsContract.ViewInstructions.NavigateToPhoneCall -> launchPhoneIntent(it.phone)
                    is PlaceDetailsContract.ViewInstructions.NavigateToWebsite -> launchWebsiteIntent(it.website)
                    is PlaceDetailsContract.ViewInstructions.NavigateToMenu -> showPhotosListGallery(it.menuUrls)
                    is PlaceDetailsContract.ViewInstructions.NavigateToEmail -> launchMailIntent(it.email)
                    is PlaceDetailsContract.ViewInstructions.ShowMapWithFocus -> launchMap(it.place)
                    is PlaceDetailsContract.ViewInstructions.ShowMapRoute -> showMapRoute(it.place)
                    is PlaceDetailsContract.ViewInstructions.NavigateToBookNow -> launchWebsiteIntent(it.bookNowUrl)
                    is PlaceDetailsContract.ViewInstructions.ShowAllDetails -> showAllDetails(it.description, it.services)
                    is PlaceDetailsContract.ViewInstructions.ShowCommunityFavorite -> showFavoritedCommunity(it.place)
                    is PlaceDetailsContract.ViewInstructions.ShowShareDialog -> showShareDialog(it.place)
                    is PlaceDetailsContract.ViewInstructions.NavigateUp -> navController.navigateUp()
                    is PlaceDetailsContract.ViewInstructions.HideIme -> ImeUtils.hideIme(requireView())
                    is PlaceDetailsContract.ViewInstructions.ShowClaimBusinessPage -> launchWebsiteIntent(getString(R.string.url_b2b_claim_business, it.placeId))
                    is PlaceDetailsContract.ViewInstructions.NavigateToMenuExternal -> launchWebsiteIntent(it.menuExternal)
                    // Null is the content of an event that has already been handled; nothing
                    // happens then.
                    null -> Unit
                    is PlaceDetailsContract.ViewInstructions.ShowRemoveFavoriteDialog -> showRemoveFavoriteAlertDialog(it.isRemovingFavoriteByAddingReminder)
                    is PlaceDetailsContract.ViewInstructions.NavigateToAddExperience -> navigateToAddExperience(it.place, it.justFavorite)
                    is PlaceDetailsContract.ViewInstructions.NavigateToPostDetails -> showPostDetails(it.timelineEvent)
                    is PlaceDetailsContract.ViewInstructions.NavigateToFriendsUserExperiences -> showFriendsUserExperiences(it.placeId, it.activeUserId, it.userIds)
                    is PlaceDetailsContract.ViewInstructions.NavigateToMyUserExperiences -> showMyUserExperiences(it.placeId)
                    // These two instructions are matched by equality, not with is, because they
                    // are singleton objects without fields.
                    PlaceDetailsContract.ViewInstructions.NavigateToFavoriteList -> navigateToFavoriteList()
                    PlaceDetailsContract.ViewInstructions.ShowDeleteTryoutNoteConfirmation -> showDeleteTryoutNoteConfirmation()
                }.exhaustive
            }
        })

        // While a favorite change is in flight the checkbox pulses. clearAnimation stops the pulse
        // when loading turns false.
        viewModel.isFavoriteLoading.observe(viewLifecycleOwner, Observer { loading ->

            if (loading) {
                cb_favorites.startAnimation(AnimationUtils.loadAnimation(cb_favorites.context, R.anim.pulse))
            } else {
                cb_favorites.clearAnimation()
            }

        })

        // Same pulse handling as favorites, applied to the reminder checkbox while the tryout
        // state is changing.
        viewModel.isReminderLoading.observe(viewLifecycleOwner, Observer { loading ->

            if (loading) {
                cb_reminders.startAnimation(AnimationUtils.loadAnimation(cb_reminders.context, R.anim.pulse))
            } else {
                cb_reminders.clearAnimation()
            }

        })

        // An empty list shows the empty-state image and hides the slider. Otherwise the photos are
        // submitted and the total is phrased with the plural for that count, for example 1 photo
        // versus 7 photos.
        viewModel.photos.observe(viewLifecycleOwner, Observer { photos ->
            fl_image_empty_state.setToVisibility(photos.isEmpty())
            fl_image_slide.setToVisibility(!photos.isEmpty())
            if (!photos.isEmpty()) {
                adapter.submitList(photos)
                tv_total_photos.text = resources.getQuantityString(R.plurals.place_details_total_photos, photos.size, photos.size)
            }
        })

        // The count is shown as a plain number. The label only picks the singular or plural
        // wording for that count and gets no format arguments.
        viewModel.totalNumberOfCommunityFavorites.observe(viewLifecycleOwner, Observer { favoritesCount ->
            tv_user_favorites_count.text = favoritesCount.toString()
            tv_user_favorites_count_label.text = resources.getQuantityString(R.plurals.place_details_favorited_community_favorite_count_label, favoritesCount)
        })

        viewModel.isCommunityFavoritesVisible.observe(viewLifecycleOwner, Observer {
            ll_user_thumbnails.setToVisibility(it)
        })

        // Up to three avatars are shown in order. getOrNull keeps short lists from indexing out of
        // range, and each image view is visible only when the list holds an avatar for its slot. A
        // list of two shows the first two and hides the third.
        viewModel.communityFavoritesUsersAvatars.observe(viewLifecycleOwner, Observer { avatars ->
            val avatar1 = avatars?.getOrNull(0)
            val avatar2 = avatars?.getOrNull(1)
            val avatar3 = avatars?.getOrNull(2)

            iv_first.setToVisibility(avatars.size > 0)
            GlideApp.with(this).load(avatar1).asUserAvatar().into(iv_first)
            iv_second.setToVisibility(avatars.size > 1)
            GlideApp.with(this).load(avatar2).asUserAvatar().into(iv_second)
            iv_third.setToVisibility(avatars.size > 2)
            GlideApp.with(this).load(avatar3).asUserAvatar().into(iv_third)
        })

        viewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            cb_favorites.isChecked = it
        })

        viewModel.isTryout.observe(viewLifecycleOwner, Observer {
            cb_reminders.isChecked = it
        })

        viewModel.placeName.observe(viewLifecycleOwner, Observer {
            tv_place_title.text = it
            tv_place_title_toolbar.text = it
        })

        // Resource id 0 means no drawable, so a false value removes the claimed icon from both the
        // large title and the toolbar title.
        viewModel.isShowingClaimedBadge.observe(viewLifecycleOwner, Observer { showingClaimedBadge ->
            val claimedIconRes = if (showingClaimedBadge) R.drawable.ic_claimed_small else 0
            tv_place_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, claimedIconRes, 0)
            tv_place_title_toolbar.setCompoundDrawablesWithIntrinsicBounds(0, 0, claimedIconRes, 0)
        })

        // Each primary type maps to its localized label, and the labels are joined with a comma
        // and space. EAT and DRINK give the eat label, a comma, then the drink label. The when
        // covers every enum constant.
        viewModel.placeTypes.observe(viewLifecycleOwner, Observer { types ->
            tv_place_main_type.text = types.map { placeType ->
                when (placeType) {
                    PlacePrimaryType.SLEEP -> getString(R.string.place_details_place_type_sleep)
                    PlacePrimaryType.EAT -> getString(R.string.place_details_place_type_eat)
                    PlacePrimaryType.DRINK -> getString(R.string.place_details_place_type_drink)
                }
            }.joinToString(", ")
        })

        viewModel.isActionsCardVisible.observe(viewLifecycleOwner, Observer {
            cardView3.setToVisibility(it)
        })

        viewModel.isActionsDividerVisible.observe(viewLifecycleOwner, Observer {
            v_actions_divider.setToVisibility(it)
        })

        viewModel.isShowingPhoneAction.observe(viewLifecycleOwner, Observer {
            btn_phone.setToVisibility(it)
        })

        viewModel.isShowingWebsiteAction.observe(viewLifecycleOwner, Observer {
            btn_website.setToVisibility(it)
        })

        viewModel.isShowingMenuAction.observe(viewLifecycleOwner, Observer {
            btn_menu.setToVisibility(it)
        })

        viewModel.isShowingEmailAction.observe(viewLifecycleOwner, Observer {
            btn_email.setToVisibility(it)
        })

        // Visibility and bottom padding change together. The other three padding values are read
        // back and reapplied unchanged, so only the bottom inset moves.
        viewModel.isShowingBookNowAction.observe(viewLifecycleOwner, Observer {
            bottom_sheet_book_now.setToVisibility(it)
            // Leave room at the bottom of the scroll content for the book now sheet
            val padding = if (!it) 0
            else resources.getDimension(R.dimen.book_now_bottom_sheet_height).toInt()
            nsv_scroll_container.setPadding(
                nsv_scroll_container.paddingLeft,
                nsv_scroll_container.paddingTop,
                nsv_scroll_container.paddingRight,
                padding
            )
        })

        // A null result from the conversion hides the whole opening-hours row. Otherwise the
        // open/closed label, its enabled state, the next change text and the weekly timetable are
        // filled in.
        viewModel.openingHours.observe(viewLifecycleOwner, Observer { openingHours ->
            val openingHoursFormatted = openingHoursToViewOpeningHours(openingHours)
            ll_opening_hours.setToVisibility(openingHoursFormatted != null)
            if (openingHoursFormatted != null) {
                tv_open_state.isEnabled = openingHoursFormatted.isOpenNow
                tv_open_state.text = if (openingHoursFormatted.isOpenNow) getString(R.string.place_details_time_open)
                else getString(R.string.place_details_time_closed)
                tv_open_at_state.text = openingHoursToOpenAtText(openingHoursFormatted)
                tv_opening_hours_timetable_day_labels.text = openingHoursFormatted.timetableDayLabels
                tv_opening_hours_timetable_times.text = openingHoursFormatted.timetableTimes
            }
        })

        // Check-in and check-out come as four-digit 24-hour strings and are reformatted with a
        // colon, so 1430 becomes 14:30. A value that does not match HHmm makes parseDateTime
        // throw.
        viewModel.checkInOut.observe(viewLifecycleOwner, Observer { checkInOut ->
            ll_checkin_checkout.setToVisibility(checkInOut != null)
            checkInOut?.let {
                val inputFormat = DateTimeFormat.forPattern("HHmm")
                val outputFormat = DateTimeFormat.forPattern("HH:mm")
                tv_checkin.text = outputFormat.print(inputFormat.parseDateTime(it.checkIn))
                tv_checkout.text = outputFormat.print(inputFormat.parseDateTime(it.checkOut))
            }
        })

        viewModel.address.observe(viewLifecycleOwner, Observer {
            tv_place_address.text = it
        })

        // Guest feedback goes through the debounce extension with 400 ms before it reaches the
        // list. Visibility here depends on the list not being empty. isShowingGuestFeedback below
        // also sets the same container's visibility, so whichever of the two fires last decides
        // it.
        viewModel.guestFeedback.debounce(400L).observe(viewLifecycleOwner, Observer { guestFeedbacks ->

            ll_guest_feedback.setToVisibility(!guestFeedbacks.isNullOrEmpty())
            guestFeedBackAdapter.submitList(guestFeedbacks)

        })

        viewModel.isShowingGuestFeedback.observe(viewLifecycleOwner, Observer {
            ll_guest_feedback.setToVisibility(it)
        })

        viewModel.isShowingClaimBusinessActions.observe(viewLifecycleOwner, Observer {
            cl_claim_business.setToVisibility(it)
        })

        viewModel.b2bDescription.observe(viewLifecycleOwner, Observer {
            tv_description_text.text = it
        })

        viewModel.isShowingB2bDescription.observe(viewLifecycleOwner, Observer {
            cl_description.setToVisibility(it)
        })

        viewModel.services.observe(viewLifecycleOwner, Observer { services ->
            ll_services.setToVisibility(!services.isNullOrEmpty())
            servicesAdapter.submitList(services)
        })

        viewModel.friendsExperiences.observe(viewLifecycleOwner, Observer { friendsExperiences ->
            ll_friends_experiences.setToVisibility(!friendsExperiences.isNullOrEmpty())
            friendsExperiencesAdapter.submitList(friendsExperiences)
        })

        // The avatar view inside the add-experience layout is looked up by id and given the
        // current user's avatar.
        viewModel.userAvatar.observe(viewLifecycleOwner, Observer {
            GlideApp.with(add_experiences.findViewById<CircleImageView>(R.id.iv_new_experience_avatar)).load(it)
                .asUserAvatar().into(add_experiences.findViewById<CircleImageView>(R.id.iv_new_experience_avatar))
        })

        viewModel.myExperiences.observe(viewLifecycleOwner, Observer { experiences ->
            Timber.e("PECKER $experiences")
            // The add-experience card is hidden only for the Hidden state. The Empty state shows
            // the add prompt in place of the pager and tabs. Only the Experiences state submits a
            // new list, so other states leave the adapter's previous items in place.
            cl_add_experience.setToVisibility(experiences !is PlaceDetailsContract.ViewState.ExperiencesState.Hidden)

            val layoutVisibility = experiences is PlaceDetailsContract.ViewState.ExperiencesState.Empty
            add_experiences.setToVisibility(layoutVisibility)
            vp_user_experiences.setToVisibility(!layoutVisibility)
            tl_user_experiences.setToVisibility(!layoutVisibility)

            if (experiences is PlaceDetailsContract.ViewState.ExperiencesState.Experiences) {
                userExperiencesAdapter.submitList(experiences.experiences)
            }
        })

        viewModel.isShowingSavedToYourFavorite.observe(viewLifecycleOwner, Observer {
            cv_saved_to_favorites.setToVisibility(it)
        })

        viewModel.isLoadingPlaceDetails.observe(viewLifecycleOwner, Observer {
            lv_loading_search.setToVisibility(it)
        })

        // Null or values of 600000 and above hide the distance. Below 1000 it is shown in meters,
        // so 850 shows 850. Otherwise it is shown as whole kilometers using integer division, so
        // 12345 shows 12.
        viewModel.distanceToPlaceInMeters.observe(viewLifecycleOwner, Observer {
            val metersPerKilometer = 1000
            if (it != null && it < 600000) {
                tv_distance.setToVisibility(true)
                if (it < metersPerKilometer) {
                    tv_distance.text = getString(R.string.place_distance_m, it)
                } else {
                    tv_distance.text = getString(R.string.place_distance_km, it / metersPerKilometer)
                }
            } else {
                tv_distance.setToVisibility(false)
            }
        })

        // The section is visible for any non-null list, including an empty one. Only null hides
        // it.
        viewModel.paymentMethods.observe(viewLifecycleOwner, Observer { methods ->
            cl_payment_methods.setToVisibility(methods != null)
            paymentMethodsAdapter.submitList(methods)
        })

        // Keeps the previous state so the input only takes focus when switching into inserting mode
        var lastTryoutNoteState: PlaceDetailsContract.ViewState.TryoutNoteState = PlaceDetailsContract.ViewState.TryoutNoteState.Hidden
        // Shows the empty prompt, the editor with counter and buttons, or edit and delete actions,
        // depending on the state. Focus is requested only on the transition into Inserting, so
        // later Inserting updates, such as each typed change, do not steal focus. The previous
        // state starts as Hidden each time the view is created.
        viewModel.tryoutNoteState.observe(viewLifecycleOwner, Observer { state ->
            fl_add_tryout_note_content_empty.setToVisibility(state is PlaceDetailsContract.ViewState.TryoutNoteState.Empty)
            val isInserting = state is PlaceDetailsContract.ViewState.TryoutNoteState.Inserting
            et_add_tryout_note_inserting.setToVisibility(isInserting)
            tv_add_tryout_note_inserting_chars_remaining.setToVisibility(isInserting)
            btn_add_tryout_note_inserting_cancel.setToVisibility(isInserting)
            btn_add_tryout_note_inserting_save.setToVisibility(isInserting)
            val isPresent = state is PlaceDetailsContract.ViewState.TryoutNoteState.Present
            fl_tryout_note_present_edit.setToVisibility(isPresent)
            fl_tryout_note_present_delete.setToVisibility(isPresent)
            if (isInserting && lastTryoutNoteState !is PlaceDetailsContract.ViewState.TryoutNoteState.Inserting) {
                et_add_tryout_note_inserting.requestFocus()
            }
            lastTryoutNoteState = state
        })


        constraint.apply {
            val paddingLeft = paddingLeft
            val paddingRight = paddingRight
            val paddingBottom = paddingBottom
        }
        appbar.apply {
            addOnOffsetChangedListener(appBarOffsetChangeListener)

        }
    }

    /**
     * verticalOffset runs from 0 when expanded to a negative value when collapsed. The toolbar
     * title's alpha ends up as the absolute offset divided by app bar height minus toolbar height.
     * With a 600 px app bar, a 150 px toolbar and an offset of -225, the title is at 0.5. At -450
     * it is fully opaque.
     */
    private val appBarOffsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

        val fullAlpha = 1f
        val alpha = 1f - abs(
            (verticalOffset / (appBarLayout.height.toFloat() -
                    (toolbar.height.toFloat())))
        )

        tv_place_title_toolbar.apply {
            setAlpha(fullAlpha - alpha)
        }
    }

    /**
     * Hides the keyboard before leaving. The add/edit screen is opened for this place with null as
     * its second argument and the given justFavorite flag.
     */
    private fun navigateToAddExperience(place: Place, justFavorite: Boolean) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(
            PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToAddEditExperienceFragment(
                place,
                null,
                justFavorite
            )
        )
    }

    /**
     * Multiplies by the screen density, so 16 dp on a 2.0 density screen gives 32 px.
     */
    fun convertDpToPx(dp: Float): Float {
        return dp * requireContext().resources.displayMetrics.density
    }

    /**
     * Shows at most one removal dialog at a time. If either one is already showing, a repeated
     * instruction is ignored instead of stacking a second dialog.
     */
    private fun showRemoveFavoriteAlertDialog(isRemovingFavoriteByAddingReminder: Boolean) {
        if (removeFavoriteAlertDialogByClickingInTryOut.isShowing) return
        if (removeFavoriteAlertDialogByClickingInFavorite.isShowing) return
        when {
            isRemovingFavoriteByAddingReminder -> removeFavoriteAlertDialogByClickingInTryOut.show()
            else -> removeFavoriteAlertDialogByClickingInFavorite.show()
        }
    }

    /**
     * Ignores the instruction while the dialog is already on screen, so repeated taps do not open
     * it twice.
     */
    private fun showDeleteTryoutNoteConfirmation() {
        if (deleteTryoutNoteConfirmationAlertDialog.isShowing) return
        deleteTryoutNoteConfirmationAlertDialog.show()
    }

    /**
     * Shared title and message for both removal dialogs. Callers add their own buttons before
     * create.
     */
    fun removeFavoriteAlertDialogBuilder(): AlertDialog.Builder = AlertDialog.Builder(requireContext())
        .setTitle(R.string.dialog_remove_favorite_title)
        .setMessage(R.string.dialog_remove_favorite_message)

    /**
     * Opens the in-app map screen for this place rather than an external map app.
     */
    private fun launchMap(place: Place) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToMapFragment(place))
    }

    private fun showMapRoute(place: Place) {
        // Builds a geo URI from the coordinates with the encoded place name as the query. For
        // example, 52.37, 4.89 and the name Cafe Bar give geo:52.37,4.89?q=Cafe%20Bar, which map
        // apps show as a labeled location.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place.latitude + "," + place.longitude + "?q=" + Uri.encode(place.name)))
        startActivity(mapIntent)
    }

    /**
     * The share sheet is a dialog destination in the nav graph, reached with the place as its
     * argument.
     */
    private fun showShareDialog(place: Place) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToShareBottomSheetDialogFragment(place))
    }

    private fun launchPhoneIntent(number: String) {

        val phoneData = "tel:$number"
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse(phoneData)
        }

        startActivity(intent)
    }

    private fun launchMailIntent(email: String) {
        // SENDTO with a bare mailto: data limits the choice to email apps. The address goes in
        // EXTRA_EMAIL as a one-element array, because that extra expects an array of recipients.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }

        startActivity(Intent.createChooser(emailIntent, "Send Email..."))

    }

    private fun launchWebsiteIntent(url: String) {
        val httpsUrl =
            if (!(url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)))
                "http://$url" else url
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(httpsUrl)
        }
        startActivity(intent)
    }

    /**
     * Uses the graph-wide action, so the community favorites screen is reached through a global
     * action rather than one from this destination.
     */
    private fun showFavoritedCommunity(place: Place) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(NavGraphDirections.actionGlobalCommunityFavoritesFragment(place))
    }

    /**
     * The photo list becomes an array because the navigation argument is an array type. The
     * selected position tells the pager which page to open first.
     */
    private fun showPhotosPagerGallery(currentPage: Int, photos: List<String>) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(
            PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToPhotosGalleryPagerFragment(
                currentPage,
                photos.toTypedArray()
            )
        )
    }

    private fun showPhotosListGallery(photos: List<String>) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(
            PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToPhotosGalleryListFragment(photos.toTypedArray())
        )
    }

    private fun showAllDetails(description: String?, services: List<IconData>?) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(
            PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToServicesDetailsFragment(
                description, services?.toTypedArray()
            )
        )
    }

    /**
     * View-ready form of opening hours. nextOpenOrCloseInterval is the current open interval when
     * open now, or the next one when closed, and is null when there is none.
     */
    private data class ViewOpeningHours(
        val isOpen24Hours: Boolean,
        val isOpenNow: Boolean,
        val nextOpenOrCloseInterval: Interval?,
        val timetableDayLabels: String?,
        val timetableTimes: String?
    )

    /**
     * Returns null when there are no hours or no periods, and the caller then hides the section.
     * Always-open places skip the interval lookup. Otherwise the place counts as open now when the
     * current or next interval contains this instant. Joda intervals include their start and
     * exclude their end, so at exactly the closing time it counts as closed.
     */
    private fun openingHoursToViewOpeningHours(openingHours: OpeningHours?): ViewOpeningHours? {
        if (openingHours == null || openingHours.periods == null) {
            return null
        }

        if (openingHours.isAlwaysOpen()) {
            return ViewOpeningHours(
                true, true, null, openingHours.toTimetableDayLabelsString(),
                openingHours.toTimetableTimesString()
            )
        }

        val openInterval = openingHours.getCurrentOrNextOpenInterval()

        val isOpenNow = openInterval?.contains(DateTime()) ?: false

        return ViewOpeningHours(
            false, isOpenNow, openInterval,
            openingHours.toTimetableDayLabelsString(), openingHours.toTimetableTimesString()
        )
    }

    /**
     * Branch order matters: the 24-hour check comes first, a missing interval means closed, an
     * open place shows its closing time and a closed one its next opening time. Times print like
     * 9:30 PM. For a day other than today, the label is the tomorrow string when one day earlier
     * is today, otherwise the English short weekday such as Fri.
     */
    private fun openingHoursToOpenAtText(openingHours: ViewOpeningHours): String {
        val timeFormatter = DateTimeFormat.forPattern("h:mm a")
        val dayFormatter = DateTimeFormat.forPattern("E").withLocale(Locale.ENGLISH)

        return when {
            openingHours.isOpen24Hours -> getString(R.string.place_details_time_open_24h)
            openingHours.nextOpenOrCloseInterval == null -> getString(R.string.place_details_time_closed)
            openingHours.isOpenNow -> {
                // Non-null here through a smart cast, since the earlier branch returned for a null
                // interval. If it is now Monday 22:00 and the interval ends Tuesday 02:00, the end
                // is not today, but one day before it is, so the tomorrow label is used.
                val closesAt = openingHours.nextOpenOrCloseInterval.end

                if (DateUtils.isToday(closesAt)) {
                    getString(R.string.place_details_time_closes_at, timeFormatter.print(closesAt))
                } else {
                    getString(
                        R.string.place_details_time_closes_at_with_day,
                        if (DateUtils.isToday(closesAt.minusDays(1))) getString(R.string.generic_tomorrow) else dayFormatter.print(closesAt),
                        timeFormatter.print(closesAt)
                    )
                }
            }
            else -> {
                // Opening time of the next interval. A place opening Thursday 09:00, checked on
                // Monday, gets the weekday label Thu.
                val opensAt = openingHours.nextOpenOrCloseInterval.start

                if (DateUtils.isToday(opensAt)) {
                    getString(R.string.place_details_time_opens_at, timeFormatter.print(opensAt))
                } else {
                    getString(
                        R.string.place_details_time_opens_at_with_day,
                        if (DateUtils.isToday(opensAt.minusDays(1))) getString(R.string.generic_tomorrow) else dayFormatter.print(opensAt),
                        timeFormatter.print(opensAt)
                    )
                }
            }
        }
    }

    /**
     * Opens the post details for this timeline event, with false and null as the remaining
     * arguments.
     */
    private fun showPostDetails(event: TimelineEvent) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(
            PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToPostDetailsFragment(
                event,
                false,
                null
            )
        )
    }

    private fun showMyUserExperiences(placeId: Long) {
        ImeUtils.hideIme(top_parent)
        navController.navigate(PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToUserExperiences(1234, placeId))

    }

    private fun showFriendsUserExperiences(placeId: Long, activeUserId: Long, userIds: List<Long>) {
        // The user ids become a LongArray because the navigation argument is a primitive long
        // array.
        val ids = userIds.toLongArray()
        ImeUtils.hideIme(top_parent)
        navController.navigate(PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToUserExperiences(4321, placeId, activeUserId, ids))
    }

    /**
     * Opens the favorites and tryouts list already filtered to the current user's own favorites.
     */
    private fun navigateToFavoriteList() {
        ImeUtils.hideIme(top_parent)
        navController.navigate(
            PlaceDetailsFragmentDirections.actionPlaceDetailsFragmentToFavoritesTryoutsFragment(
                GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine
            )
        )
    }

    /**
     * The animations and the offset listener belong to the view that is being torn down. Clearing
     * them here keeps the app bar from calling back into this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cb_favorites.clearAnimation()
        cb_reminders.clearAnimation()
        appbar.removeOnOffsetChangedListener(appBarOffsetChangeListener)
    }
}
