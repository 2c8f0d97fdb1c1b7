/*
 * A sliding place-picker panel inside a chat room. The parent chat room's visibility flag slides
 * it in or out, and it forwards search text, filter toggles and ordering taps to
 * PlacePickerViewModel. List state flows back into an Epoxy controller. Navigation events from the
 * view model ask for fine-location permission, hand a chosen place to the parent view model, or
 * ask the parent to open the map. Permission results return through EasyPermissions callbacks that
 * report grant or denial back to the view model. All wiring happens in onActivityCreated because
 * every setup step needs requireView().
 */
package com.rentetor.rentetor.ui.chat.chatroom.place_picker

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.ContentFilter
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.chat.chatroom.ChatRoomViewModel
import com.rentetor.rentetor.ui.chat.chatroom.place_picker.PlacePickerContract.ViewState.ListState
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.MultiStateToggleSwitch
import com.rentetor.rentetor.views.MultiStateToggleSwitch.SelectedState
import com.rentetor.rentetor.views.MultiStateToggleSwitch.SelectedState.Selected
import kotlinx.android.synthetic.main.chat_pick_place_fragment.view.*
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks
import timber.log.Timber

class PlacePickerFragment : BaseFragment() {
    companion object {
        /**
         * Request code that the permission callbacks match on; results with any other code reach
         * no view-model call.
         */
        const val RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1234
    }

    /**
     * Lets show and hide animate only on a real change, so a repeated show() or hide() does not
     * replay the slide.
     */
    var showing = false

    /**
     * The factory runs on first access, so the fragment must be attached by then for
     * requireContext() to succeed.
     */
    private val viewModel: PlacePickerViewModel by viewModels {
        PlacePickerViewModel.Factory(
            getFavoriteTryoutsUseCase = Injection.provideGetFavoriteTryoutsUseCase(requireContext()),
            permissionsVerifier = Injection.providePermissionsVerifier(requireContext()),
            preferenceStorage = Injection.providePreferenceStorage(requireContext())
        )
    }
    /**
     * Scoped to the parent fragment, so the visibility flag, placeSelected and navigateToMap reach
     * the chat room's own instance rather than a private copy.
     */
    private val chatRoomViewModel by viewModels<ChatRoomViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Created on first access; its callbacks send place taps, retries and empty-state actions
     * straight to the view model.
     */
    internal val controller by unsynchronizedLazy {
        PlacePickerController(
            resourceProvider = Injection.provideResourceProvider(requireContext()),
            placeClicked = viewModel::placeClicked,
            retryRequestClicked = viewModel::retryRequest,
            retryLoadNextPageClicked = viewModel::retryLoadPageRequest,
            emptyStateActionClicked = viewModel::emptyStateActionClicked
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.chat_pick_place_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lambda parameter shadows the showing field; show() and hide() read and update the
        // field themselves.
        chatRoomViewModel.isPlacePickerVisible.observe(viewLifecycleOwner, Observer { showing ->
            if (showing) show() else hide()
        })
        setupSearch()
        setupFilters()
        setupList()
        setupNavigation()
        viewModel.error.observe(viewLifecycleOwner, Observer { errorEvent ->
            errorEvent.contentIfNotHandled?.run {
                // Only errors that handleError does not consume fall through to a long Snackbar
                // anchored on the panel.
                if (!handleError(this)) {
                    Snackbar.make(
                        requireView().fragment_place_picker,
                        getErrorMessage(this),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun setupNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled?.apply {
                // Used as an expression through exhaustive, so every instruction type needs a
                // branch here.
                when (this) {
                    PlacePickerContract.ViewInstructions.AskForLocationPermission -> requestLocationPermission()
                    is PlacePickerContract.ViewInstructions.SelectPlace -> chatRoomViewModel.placeSelected(place)
                    PlacePickerContract.ViewInstructions.NavigateToMap -> chatRoomViewModel.navigateToMap()
                }.exhaustive
            }
        })
    }

    private fun setupSearch() {
        requireView().et_search.addTextChangedListener(AfterTextWatcher {
            viewModel.searchQueryChanged(it.toString())
        })
        viewModel.searchQuery.observe(viewLifecycleOwner, Observer { query ->
            requireView().fl_ic_close.setToVisibility(!query.isNullOrEmpty())
            // Skips setText when the field already holds the query, so a change that came from
            // typing does not rewrite the text and fire the watcher again; a null query counts as
            // an empty string.
            if ((query ?: "") != requireView().et_search.text.toString()) {
                requireView().et_search.setText(query)
            }
        })
        // Clearing the field fires the text watcher, which sends an empty query to the view model
        // and then hides this close button.
        requireView().fl_ic_close.setOnClickListener {
            requireView().et_search.setText("")
        }
    }

    private fun setupFilters() {
        viewModel.selectedContentFilter.observe(viewLifecycleOwner, Observer { filter ->
            controller.contentFilter = filter
            when (filter) {
                ContentFilter.Favorites.Mine -> requireView().tryouts_switch.selectPosition(0, false)
                ContentFilter.Tryouts.Mine -> requireView().tryouts_switch.selectPosition(1, false)
            }
        })
        viewModel.selectedPrimaryFilter.observe(viewLifecycleOwner, Observer { filter ->
            filter?.let {
                when (it) {
                    PlacePrimaryType.EAT -> requireView().place_type_filter.selectPosition(0)
                    PlacePrimaryType.SLEEP -> requireView().place_type_filter.selectPosition(1)
                    PlacePrimaryType.DRINK -> requireView().place_type_filter.selectPosition(2)
                }
            } ?: requireView().place_type_filter.unSelect()
        })
        // Maps positions back the same way the observer maps filters: 0 is Favorites and 1 is
        // Tryouts. Any other position throws, and states other than Selected are ignored.
        requireView().tryouts_switch.addOnItemSelectedListener(object :
            MultiStateToggleSwitch.OnItemSelectedListener {
            override fun onSelected(state: SelectedState) {
                when (state) {
                    is Selected -> viewModel.contentFilterChanged(
                        when (state.position) {
                            0 -> ContentFilter.Favorites.Mine
                            1 -> ContentFilter.Tryouts.Mine
                            else -> throw IllegalStateException()
                        }
                    )
                }
            }
        })
        // Position 0 is EAT and 1 is SLEEP; any other position falls to DRINK. A state other than
        // Selected sends null, which clears the primary filter.
        requireView().place_type_filter.addOnItemSelectedListener(object :
            MultiStateToggleSwitch.OnItemSelectedListener {
            override fun onSelected(state: SelectedState) {
                when (state) {
                    is Selected -> viewModel.primaryTypeSelected(
                        when (state.position) {
                            0 -> PlacePrimaryType.EAT
                            1 -> PlacePrimaryType.SLEEP
                            else -> PlacePrimaryType.DRINK
                        }
                    )
                    else -> viewModel.primaryTypeSelected(null)
                }
            }
        })
        // Both toggles come from one ordering value, so at most one is checked; any other value,
        // null included, unchecks both.
        viewModel.selectedSecondaryFilter.observe(viewLifecycleOwner, Observer { filter ->
            requireView().tb_most_recent.isChecked = filter == PlaceOrdering.CHRONOLOGICALLY
            requireView().tb_closest.isChecked = filter == PlaceOrdering.CLOSEST
        })
        requireView().fl_most_recent.setOnClickListener {
            viewModel.secondaryFilterChanged(PlaceOrdering.CHRONOLOGICALLY)
        }
        requireView().fl_closest.setOnClickListener {
            viewModel.secondaryFilterChanged(PlaceOrdering.CLOSEST)
        }
    }

    private fun setupList() {
        requireView().rv_places.setControllerAndBuildModels(controller)
        // The loading indicator is set on the main thread, while the list update is posted to
        // Epoxy's background handler below.
        viewModel.placesListState.observe(viewLifecycleOwner, Observer { state ->
            requireView().loading.setToVisibility(state is ListState.LoadingList)
            // listState is assigned before submitList so the models built for the new page see the
            // matching state. LoadingList may carry earlier results, which keeps the previous page
            // visible while loading; null results submit a null list.
            EpoxyAsyncUtil.getAsyncBackgroundHandler().post {
                controller.listState = state
                when (state) {
                    is ListState.LoadingList -> controller.submitList(state.results?.pagedList)
                    is ListState.Results -> controller.submitList(state.pagedList)
                }
            }
        })
    }

    /**
     * Hands the raw result to EasyPermissions, which calls permissionsCallback or
     * rationaleCallback below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("PERMISSIONS RESULTS: $requestCode, $permissions, $grantResults")
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionsCallback, rationaleCallback)
    }

    private val permissionsCallback = object : PermissionCallbacks {
        override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
            // When the user has blocked the prompt for good, the app settings dialog is offered;
            // the view model is still told about the denial afterwards.
            if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), perms)) {
                AppSettingsDialog.Builder(requireActivity()).build().show()
            }
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> viewModel.locationPermissionDenied()
            }
        }

        override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> viewModel.locationPermissionGranted()
            }
        }

        // Left empty because the fragment's own override already forwards results to
        // EasyPermissions.
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
    }

    private val rationaleCallback = object : RationaleCallbacks {
        override fun onRationaleAccepted(requestCode: Int) {}

        // Declining the rationale counts as a denial for the location request.
        override fun onRationaleDenied(requestCode: Int) {
            when (requestCode) {
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> viewModel.locationPermissionDenied()
            }
        }
    }

    private fun requestLocationPermission() {
        // If the permission is already held, the grant is reported at once without any dialog.
        // Otherwise EasyPermissions asks, using the string resource as rationale text.
        if (EasyPermissions.hasPermissions(requireActivity(), ACCESS_FINE_LOCATION)) {
            viewModel.locationPermissionGranted()
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.errorcode_location_permission_denied),
                RC_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION,
                ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Slides out only if the panel was showing, but always closes the keyboard, since the search
     * field may still have focus.
     */
    fun hide() {
        if (showing) {
            animateHide()
        }
        showing = false
        ImeUtils.hideIme(requireView())
    }

    fun show() {
        // Made visible before animating because animateHide leaves the panel INVISIBLE when it
        // ends.
        requireView().fragment_place_picker.visibility = View.VISIBLE
        if (!showing) {
            animateShow()
        }
        showing = true
    }

    private fun animateShow() {
        // A translation of 0 means the panel sits at rest on screen, so it is first pushed one
        // width to the right. For example, at width 1080 it starts at 1080 and slides to 0.
        if (requireView().fragment_place_picker.translationX == 0f) {
            requireView().fragment_place_picker.translationX = requireView().fragment_place_picker.width.toFloat()
        }
        requireView().fragment_place_picker.animate().run {
            interpolator = AccelerateDecelerateInterpolator()
            translationX(0f)
        }
    }

    private fun animateHide() {
        requireView().fragment_place_picker.animate().run {
            interpolator = AccelerateDecelerateInterpolator()
            translationX(requireView().fragment_place_picker.width.toFloat())
            // Uses the nullable view because the end action can run after the fragment's view has
            // been destroyed.
            withEndAction { view?.fragment_place_picker?.visibility = View.INVISIBLE }
        }
    }

    override fun onDestroyView() {
        // Stops pending animations before the view goes away, so no end action runs against a
        // torn-down layout.
        requireView().fragment_place_picker?.animation?.cancel()
        requireView().fragment_place_picker?.clearAnimation()
        // Detaching the adapter stops the RecyclerView from keeping the controller's adapter past
        // the view's lifetime.
        requireView().rv_places.adapter = null
        super.onDestroyView()
    }
}
