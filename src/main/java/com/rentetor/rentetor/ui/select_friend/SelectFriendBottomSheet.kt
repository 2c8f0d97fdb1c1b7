/*
 * Shows a full-size bottom sheet for picking a friend and feeds its UI from SelectFriendViewModel.
 * Search text goes to searchSubmitted, friend clicks go from the Epoxy controller to
 * onFriendClicked, and the invite row goes to inviteFriendClicked. The model's LiveData in turn
 * fill the controller, toggle the empty state, show errors in a Snackbar and emit navigation
 * events. A FinishWithResult event writes the chosen friend into a view model held by the activity
 * and then dismisses the sheet. The keyboard mode is switched to resize in onCreateView and back
 * to pan in onDestroyView.
 */
package com.rentetor.rentetor.ui.select_friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.FullSizeBottomSheetDialogFragment
import com.rentetor.rentetor.views.SearchView

class SelectFriendBottomSheet : FullSizeBottomSheetDialogFragment() {

    /**
     * Scoped to this fragment's own viewModelStore. The factory gives it the friends repository
     * and a Debounce built from this fragment with 500L.
     */
    private val viewModel: SelectFriendViewModel by createViewModelLazy(
        SelectFriendViewModel::class,
        { viewModelStore },
        factoryProducer = {
            SelectFriendViewModel.Factory(
                Injection.provideFriendsRepository(requireContext()),
                Debounce(this, 500L)
            )
        }
    )
    /**
     * Scoped to the activity's viewModelStore rather than the fragment's, so the result set here
     * outlives this sheet after dismiss().
     */
    private val resultCallback: SelectFriendResultCallbackViewModel by createViewModelLazy(
        SelectFriendResultCallbackViewModel::class,
        { requireActivity().viewModelStore },
        { SelectFriendResultCallbackViewModel.Factory() }
    )

    /**
     * Lazy, so requireContext() only runs on first use, once the fragment is attached. Friend
     * clicks in the list go straight to viewModel.onFriendClicked.
     */
    private val controller: SelectFriendsController by unsynchronizedLazy {
        SelectFriendsController(
            requireContext(),
            viewModel::onFriendClicked
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.select_friend_bottom_sheet, container, false)
        // Resize the sheet while the keyboard is shown; restored to pan in onDestroyView
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     * requireView() is valid here because onCreateView has already returned the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner) { event ->
            val error = event.getContentIfNotHandled() ?: return@observe
            // If handleError returns true, it has dealt with the error and no Snackbar is shown.
            // Otherwise getErrorMessage supplies the text.
            if (handleError(error)) return@observe
            Snackbar.make(
                requireView().findViewById<ConstraintLayout>(R.id.top_parent),
                getErrorMessage(error),
                Snackbar.LENGTH_LONG
            ).show()
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_friends).setController(controller)
        requireView().findViewById<FrameLayout>(R.id.fl_invite_friend)
            .setOnClickListener { viewModel.inviteFriendClicked() }

        viewModel.friends.observe(viewLifecycleOwner) {
            controller.friends = it
        }

        viewModel.isSearchLoading.observe(viewLifecycleOwner) {
            controller.isSearching = it
        }

        // The empty-state layout gets the flag, while the list and the search view get its
        // negation.
        viewModel.hasNoFriends.observe(viewLifecycleOwner) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_no_friends_empty_state)
                .setToVisibility(it)
            requireView().findViewById<EpoxyRecyclerView>(R.id.rv_friends)
                .setToVisibility(!it)
            requireView().findViewById<SearchView>(R.id.view_profile_search)
                .setToVisibility(!it)
        }

        // A null from getContentIfNotHandled matches the null branch and does nothing. The when is
        // used as an expression through exhaustive.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            when (val instruction = event.getContentIfNotHandled()) {
                is SelectFriendContract.ViewInstructions.FinishWithResult -> {
                    // The result is stored before dismiss(), so it is already in the
                    // activity-scoped model when the sheet closes.
                    resultCallback.setResult(instruction.friend)
                    dismiss()
                }
                is SelectFriendContract.ViewInstructions.NavigateToShareProfile -> navController.navigate(
                    SelectFriendBottomSheetDirections.actionMapFragmentToShareProfileFragment()
                )
                null -> Unit
            }.exhaustive
        }

        // Every text change sends the whole current text, not just the changed part.
        requireView().findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(AfterTextWatcher {
                viewModel.searchSubmitted(it.toString())
            })
    }

    override fun onDestroyView() {
        // Puts the window back to pan mode before super.onDestroyView, undoing the resize mode set
        // in onCreateView.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onDestroyView()
    }
}
