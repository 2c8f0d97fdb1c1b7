/*
 * A search panel sits over a map and switches between a collapsed search bar and an expanded
 * results list. Typing, taps and key presses go into MapSearchViewModel, whose LiveData drive the
 * field text, the clear button, a loading indicator and a results controller. A MapViewModel
 * shared with the parent fragment supplies the camera area and the selected place, and receives
 * the chosen result. The `showing` flag, changed only by show() and hide(), records the current
 * mode and gates the animations, back handling and what the clear button does.
 */
package com.rentetor.rentetor.ui.map.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.MapViewModel
import com.rentetor.rentetor.utils.AfterTextWatcher
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.fragment_map_search.*
import timber.log.Timber

class MapSearchFragment : BaseFragment() {

    private val viewModel: MapSearchViewModel by viewModels {
        // Because this block calls requireContext, the view model must not be read before the
        // fragment is attached; the debounce is bound to this fragment with a 500 ms delay.
        val debounce = Debounce<String>(this, 500L)
        val repo = Injection.providePlacesRepository(requireContext())
        val historyRepo = Injection.providemapSearchHistoryRepository(requireContext())
        MapSearchViewModel.Factory(debounce, repo, historyRepo)
    }

    /**
     * Scoped to the parent fragment so this panel and the map screen share one instance.
     */
    private val mapViewModel: MapViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Each controller callback is a view model method reference, so clicks on results, history
     * entries and retry go straight to the view model.
     */
    private val searchResultController: SearchResultController by unsynchronizedLazy {
        SearchResultController(
            Injection.provideResourceProvider(requireContext()),
            viewModel::searchResultClicked,
            viewModel::resultHistoryClicked,
            viewModel::removeResultHistoryClicked,
            viewModel::retrySearch
        )
    }

    /**
     * True while the panel is expanded.
     */
    private var showing = false

    /**
     * Enabled from creation, but it is registered only in show() and removed in hide(), so Back
     * collapses the search only while it is expanded.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.hideSearch()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_map_search, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("fragment: ${requireParentFragment()}, viewmodel: $viewModel")

        rv_search_results.setControllerAndBuildModels(searchResultController)
        // Returning false leaves the touch unconsumed, so the list still scrolls after the
        // keyboard is hidden.
        rv_search_results.setOnTouchListener { _, _ ->
            ImeUtils.hideIme(requireView())
            false
        }

        viewModel.searchQuery.observe(viewLifecycleOwner, Observer {
            fl_ic_close.setToVisibility(it.isNotEmpty())

            // Make sure the text is up to date
            if (it != search_view.text.toString()) {
                // The comparison keeps setText, which also fires the text watcher below, from
                // running again when the field already holds the value, and leaves the cursor
                // where it is.
                search_view.setText(it)
            }
        })

        fl_ic_close.setOnClickListener {
            viewModel.clearSearch()

            // While collapsed, clearing the query also tells the map to drop its search.
            if (!showing) mapViewModel.clearSearchClicked()
        }

        btn_back.setOnClickListener { viewModel.hideSearch() }

        // Only ACTION_UP expands the panel, so a tap triggers it once, and returning false lets
        // the field still take focus.
        search_view.setOnTouchListener { _, event ->
            if (!showing && event.action == MotionEvent.ACTION_UP) viewModel.showSearch()
            false
        }

        search_view.addTextChangedListener(AfterTextWatcher { viewModel.searchQueryChanged(it.toString()) })

        search_view.setOnEditorActionListener { _, actionId, event ->
            val eventIsEnterKey = event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN
            val androidEditorImeActionCodeIsDone = actionId == EditorInfo.IME_ACTION_DONE
            if (eventIsEnterKey || androidEditorImeActionCodeIsDone) viewModel.searchConfirmPressed()
            false
        }

        viewModel.areSearchResultsLoading.observe(viewLifecycleOwner, Observer {
            lv_loading_search.setToVisibility(it)
        })

        viewModel.searchResultsState.observe(viewLifecycleOwner, Observer { state ->
            searchResultController.state = state
        })

        viewModel.searchResultLoadingPlaceId.observe(viewLifecycleOwner, Observer {
            searchResultController.searchResultLoadingPlaceId = it
        })

        mapViewModel.selectedPlace.observe(viewLifecycleOwner, Observer {
            // If the map's selection is cleared while the bar is collapsed, a non-empty query is
            // cleared so the bar does not keep showing that place.
            if (!showing && !it.isPresent && viewModel.searchQuery.value?.isNotEmpty() == true) {
                viewModel.clearSearch()
            }
        })

        // Every camera change becomes the current search area, made from the camera position and
        // radius.
        mapViewModel.cameraViewState.observe(viewLifecycleOwner, Observer { state ->
            viewModel.setSearchArea(
                MapSearchContract.SearchArea(
                    state.cameraPosition,
                    state.radius
                )
            )
        })

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver<MapSearchContract.ViewInstructions> { viewInstruction ->
            when (viewInstruction) {
                is MapSearchContract.ViewInstructions.ShowPlaceOnMap -> {
                    hide()
                    mapViewModel.setSearchResult(viewInstruction.placeSearchResult)
                }
                MapSearchContract.ViewInstructions.CloseSearch -> {
                    // On close, the field is set back to the selected place's name, if there is
                    // one, before collapsing.
                    mapViewModel.selectedPlace.value?.orNull()?.let {
                        viewModel.searchQueryChanged(it.name)
                    }
                    hide()
                }
                is MapSearchContract.ViewInstructions.ShowSearch -> show()
                MapSearchContract.ViewInstructions.HideKeyboard -> ImeUtils.hideIme(requireView())
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            val error = event.getContentIfNotHandled() ?: return@Observer
            if (handleError(error)) return@Observer
            Snackbar.make(view_search, getErrorMessage(error), Snackbar.LENGTH_LONG).show()
        })
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the mode after a restart; on the first start `showing` is false, so hide()
        // runs without animating.
        if (showing) show() else hide()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        TransitionManager.endTransitions(recent_searches_fragment)
        // Also removed here in case the fragment is destroyed while expanded.
        backPressedCallback.remove()
    }

    fun hide() {
        btn_back.visibility = View.GONE
        v_search_view_container_bg.visibility = View.GONE

        // Must run before `showing` is reset, so the slide-out plays only on an actual
        // expanded-to-collapsed change.
        if (showing) animateHide()

        showing = false

        backPressedCallback.remove()
        ImeUtils.hideIme(requireView())

        mainViewModel.bottomNavigationVisible(true)

        search_view.clearFocus()
    }

    fun show() {
        btn_back.visibility = View.VISIBLE
        v_search_view_container_bg.visibility = View.VISIBLE
        rv_search_results.visibility = View.VISIBLE

        if (!showing) animateShow()

        showing = true

        mainViewModel.bottomNavigationVisible(false)

        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)

        search_view.requestFocus()
        ImeUtils.showIme(requireView())
    }

    private fun animateShow() {
        TransitionManager.endTransitions(cl_search_view_container)

        TransitionManager.beginDelayedTransition(cl_search_view_container, AutoTransition().apply {
            interpolator = AccelerateDecelerateInterpolator()
        })

        // Start the results list from below its own height before sliding it in
        if (rv_search_results.translationY == 0f) rv_search_results.translationY =
            rv_search_results.height.toFloat()

        // The offset is reset only when it is zero, so a slide interrupted midway continues from
        // where it stopped; for a list 800 px tall, it starts at 800 and slides to 0.
        rv_search_results
            .animate()
            .translationY(0f)
    }

    private fun animateHide() {
        TransitionManager.endTransitions(cl_search_view_container)

        TransitionManager.beginDelayedTransition(cl_search_view_container, AutoTransition().apply {
            interpolator = AccelerateDecelerateInterpolator()
        })

        rv_search_results
            .animate()
            .translationY(rv_search_results.height.toFloat())
            .withEndAction { rv_search_results?.visibility = View.GONE }
    }

    override fun onDestroyView() {
        // Animations are stopped and the adapter detached before the view goes away, so the list
        // releases its adapter when the view is destroyed.
        rv_search_results?.animation?.cancel()
        rv_search_results?.clearAnimation()
        rv_search_results?.adapter = null
        super.onDestroyView()
    }

}
