/*
 * Shows a full-size bottom sheet for sharing the place passed in the navigation arguments, either
 * as a message to selected friends or through the system share sheet. The ViewModel is built
 * lazily from that place and the injected repositories. onActivityCreated routes every input
 * (search text, message text, friend taps, send and social buttons) into the ViewModel and
 * observes its LiveData to drive the friend list controller, the chip row of selected friends and
 * the visibility of the individual views. One-shot error and navigation events are read through
 * getContentIfNotHandled, so each is acted on only once. The social share path builds a Branch
 * short link and hands it to a chooser intent.
 */
package com.rentetor.rentetor.ui.share

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogContract.ViewInstruction
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.FullSizeBottomSheetDialogFragment
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import kotlinx.android.synthetic.main.share_bottom_sheet_dialog.view.*
import timber.log.Timber

open class ShareBottomSheetDialogFragment : FullSizeBottomSheetDialogFragment() {

    private val args by navArgs<ShareBottomSheetDialogFragmentArgs>()

    /**
     * The factory block runs only on first access of viewModel, so requireContext() here assumes
     * the fragment is already attached; the place is taken from the navigation arguments
     * unchanged.
     */
    private val viewModel: ShareBottomSheetDialogViewModel by viewModels {
        val place = args.place
        val userProfileRepository = Injection.provideUserProfileRepository(requireContext())
        val friendsRepository = Injection.provideFriendsRepository(requireContext())
        val chatRepository = Injection.provideChatRepository(requireContext())
        val analyticsHelper = Injection.provideAnalyticsHelper(requireContext())
        ShareBottomSheetDialogViewModel.Factory(
            place,
            userProfileRepository,
            friendsRepository,
            chatRepository,
            analyticsHelper,
        )
    }

    /**
     * Friend taps and empty-state taps go straight to ViewModel methods; the controller itself
     * only renders the state that the observers below assign to it.
     */
    private val controller by unsynchronizedLazy {
        SelectableFriendController(
            context = requireContext(),
            selectFriendClicked = viewModel::selectFriendClicked,
            emptyStateInviteClicked = viewModel::emptyStateClicked,
        )
    }

    /**
     * Tapping a chip calls the same selectFriendClicked as tapping a friend in the list, so a
     * selected friend can be toggled from either place.
     */
    private val selectedChipFriendsAdapter by unsynchronizedLazy {
        val layoutInflater = LayoutInflater.from(requireContext())
        SelectedChipFriendsAdapter(
            inflater = layoutInflater,
            friendClicked = viewModel::selectFriendClicked
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.share_bottom_sheet_dialog, container, false)
        // Resize mode keeps the message field and send button above the keyboard while the sheet
        // is open; onDestroyView switches it back to pan.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()

        view.et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })

        // Selected friends appear as a single horizontal scrolling row of chips, with equal
        // horizontal and vertical spacing taken from item_chip_space.
        val horizontalLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        view.rv_data_selected.layoutManager = horizontalLayoutManager
        view.rv_data_selected.adapter = selectedChipFriendsAdapter
        view.rv_data_selected.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.item_chip_space),
                resources.getDimensionPixelOffset(R.dimen.item_chip_space)
            )
        )
        // The chip row does not take part in nested scrolling, while the main list below does, so
        // vertical drags go to the friend list and the sheet.
        view.rv_data_selected.isNestedScrollingEnabled = false

        view.rv_data.isNestedScrollingEnabled = true
        view.rv_data.setControllerAndBuildModels(controller)

        view.btn_send_message.setOnClickListener {
            ImeUtils.hideIme(view.btn_send_message)
            viewModel.sendClicked()
        }

        view.btn_social_networks.setOnClickListener {
            viewModel.shareViaSocialClicked()
        }

        // Pressing the keyboard's send action behaves like tapping the send button; returning true
        // marks the action as handled.
        view.et_message.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                ImeUtils.hideIme(view.btn_send_message)
                viewModel.sendClicked()
                true
            } else false
        }

        // The ViewModel decides whether sending is allowed, for example once friends are selected,
        // and the button only reflects that value.
        viewModel.isSendActive.observe(viewLifecycleOwner) {
            view.btn_send_message.isEnabled = it
        }

        view.et_message.addTextChangedListener(AfterTextWatcher {
            viewModel.commentChanged(it.toString())
        })

        // imeOptions is set in code so the keyboard offers a send action instead of the default
        // one.
        view.et_message.imeOptions = EditorInfo.IME_ACTION_SEND

        view.et_message.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                ImeUtils.hideIme(view.et_message)
                viewModel.sendClicked()
                true
            } else false
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // A server-supplied message takes priority; when errorMessage is null, the generic
            // text for the error type's string resource is shown instead. The snackbar is attached
            // to the dialog window's decor view so that it appears over the sheet.
            it.getContentIfNotHandled()?.let { error ->
                val parentView = dialog!!.window!!.decorView
                Snackbar.make(parentView, error.errorMessage ?: getString(error.type.stringRes), Snackbar.LENGTH_LONG).show()
                ImeUtils.hideIme(view.btn_send_message)
            }
        }

        viewModel.navigation.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { action ->
                when (action) {
                    is ViewInstruction.ShowNativeShareDialog -> {
                        launchNativeShareIntent(action.place)
                    }
                    // The success block is shown in place of the main container, animated over 300
                    // ms, and the sheet closes after 1500 ms so the animation has time to finish.
                    ViewInstruction.DismissWithSuccess -> {
                        // Show the success block, then close the sheet after a short delay
                        val slideDown = AnimationUtils.loadAnimation(requireContext(),
                            R.anim.modal_in
                        )
                        slideDown.duration = 300
                        view.ll_inappropriate_success_block_options.visibility = View.VISIBLE
                        view.cl_container.visibility = View.GONE
                        view.ll_inappropriate_success_block_options.startAnimation(slideDown)
                        Handler().postDelayed({
                            // This runs after a delay, when state may already be saved, so the
                            // dismissal allows state loss.
                            dismissAllowingStateLoss()
                        }, 1500)
                    }
                    is ViewInstruction.NavigateToShareProfile -> {
                        navController.navigate(
                            ShareBottomSheetDialogFragmentDirections
                                .actionShareBottomSheetDialogFragmentToShareProfileFragment()
                        )
                    }
                }.exhaustive
            }
        }

        viewModel.friends.observe(viewLifecycleOwner) { friends ->
            controller.friends = friends
        }

        viewModel.selectedFriends.observe(viewLifecycleOwner) { selectedFriends ->
            controller.selectedFriendsIds = selectedFriends.map { it.id }
            // A larger list than the adapter currently holds means a friend was just added, so the
            // row scrolls toward its end to bring the new chip into view; removals only resubmit
            // the list.
            if (selectedFriends.size > selectedChipFriendsAdapter.itemCount) {
                selectedChipFriendsAdapter.submitList(selectedFriends)
                view.rv_data_selected.smoothScrollToPosition(selectedChipFriendsAdapter.itemCount + 1)
            } else {
                selectedChipFriendsAdapter.submitList(selectedFriends)
            }
            // When no friends are selected, the chip row is hidden completely.
            view.rv_data_selected.setToVisibility(selectedFriends.isNotEmpty())
        }

        viewModel.isSearching.observe(viewLifecycleOwner) {
            controller.isSearching = it
        }

        // While a share request is running, the spinner replaces the send button, which also
        // blocks repeated taps.
        viewModel.isLoadingShareAction.observe(viewLifecycleOwner) {
            view.share_action_loading.setToVisibility(it)
            view.btn_send_message.setToVisibility(!it)
        }

        viewModel.isShowingCommentInput.observe(viewLifecycleOwner) {
            view.bottom_share_via_social.setToVisibility(!it)
        }

        viewModel.isNotSearchingAndEmpty.observe(viewLifecycleOwner) {
            view.view_profile_search.setToVisibility(!it)
        }

        viewModel.contentState.observe(viewLifecycleOwner) { contentState ->
            controller.contentState = contentState
        }

        // The message field and its divider appear or disappear together.
        viewModel.isShowingTypeMessageInput.observe(viewLifecycleOwner) {
            view.et_message.setToVisibility(it)
            view.v_message_divider.setToVisibility(it)
        }

        setupSearch()
    }

    /**
     * The search box and the ViewModel's query stay in sync in both directions: typing reports the
     * text, and query updates are written back into the field.
     */
    private fun setupSearch() {
        val view = requireView()
        view.et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchChanged(it.toString())
        })

        viewModel.searchQueryString.observe(viewLifecycleOwner) { queryString ->
            view.fl_ic_close.setToVisibility(!queryString.isNullOrEmpty())
            // The text is written back only when it differs from the field's current text. Without
            // this check, setText would fire the text watcher again and move the cursor on every
            // update.
            if (queryString ?: "" != view.et_search.text.toString()) {
                view.et_search.setText(queryString)
            }
        }

        view.fl_ic_close.setOnClickListener {
            // Clearing goes through the text watcher, so the ViewModel receives an empty query and
            // the search resets.
            view.et_search.setText("")
        }
    }

    @Suppress("DEPRECATION")
    private fun launchNativeShareIntent(place: Place) {
        // The canonical identifier and the custom metadata (opt "place" plus the numeric id)
        // identify the place that the link points to.
        val buo = BranchUniversalObject()
            .setTitle(place.name + " | SPOTLY")
            .setCanonicalIdentifier("place/" + place.placeId)
            .setContentDescription(place.simpleAddress)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(ContentMetadata()
                .addCustomMetadata("opt", "place")
                .addCustomMetadata("id", place.id.toString()))

        // The preview image is set only when the place has one.
        place.imageUrl?.let {
            buo.setContentImageUrl(it)
        }

        val lp = LinkProperties()
            .setChannel("Android App")
            .setFeature("Sharing")
            .setStage("Place")
            .addTag("Place")
            .addTag("Share")

        buo.listOnGoogleSearch(requireContext())
        // The callback arrives asynchronously, possibly after the sheet has closed.
        buo.generateShortUrl(requireContext(), lp) { url, error ->
            if (error == null) {
                Timber.i("BRANCH SDK: got my Branch link to share: $url")
                // getString and startActivity need an attached fragment, so a link that arrives
                // after detachment is dropped.
                if (!isAdded) return@generateShortUrl

                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"

                // The chooser text depends on the place type; for an EAT place, for example, the
                // eat string is used with the generated url inserted as its format argument.
                val chooserStringRes = when (place.mainType) {
                    PlacePrimaryType.EAT -> R.string.share_place_dialog_social_networks_share_content_eat
                    PlacePrimaryType.DRINK -> R.string.share_place_dialog_social_networks_share_content_drink
                    PlacePrimaryType.SLEEP -> R.string.share_place_dialog_social_networks_share_content_sleep
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(chooserStringRes, url))
                startActivity(Intent.createChooser(sendIntent, "Share place via..."))

            } else {
                // Link failures are both recorded in Crashlytics and logged, with the Branch error
                // code included.
                FirebaseCrashlytics.getInstance().recordException(Error("code: ${error.errorCode}, error: ${error.message}"))
                Timber.e("BRANCH SDK: code: ${error.errorCode}, error: ${error.message}")
                // view is null once the view is destroyed, and in that case the snackbar is
                // skipped.
                view?.apply {
                    val errorMessage = getString(ApiErrorType.UNKNOWN_ERROR.stringRes)
                    Snackbar.make(this, errorMessage, Snackbar.LENGTH_LONG).show()
                    ImeUtils.hideIme(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The window is restored to pan mode before the view is torn down, which undoes the resize
        // mode set in onCreateView.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onDestroyView()
    }
}
