/*
 * Shows a searchable list of followed users, backed by a view model owned by the parent fragment.
 * Typing or tapping the close icon sends the query to the view model. The observed query then sets
 * the close icon and the text field. The observed followed state is handed to an Epoxy controller,
 * which renders the rows and sends user and empty-state clicks back to the view model.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionViewModel
import com.rentetor.rentetor.views.LoadingView

class SelectConnectionFollowedTabFragment :
    BaseFragment() {

    /**
     * Scoped to the parent fragment, so the query and list state outlive this tab's view and are
     * shared with anything else scoped to that parent.
     */
    private val viewModel by viewModels<SelectConnectionViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val controller by lazy {
        SelectConnectionsFollowedTabController(
            viewModel::userClicked,
            viewModel::followedEmptyStateClicked
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.searcheable_user_list_layout_alt_search, container, false)

    override fun onDestroyView() {
        // The lazy controller lives as long as the fragment, so its adapter is detached here so
        // that the RecyclerView being destroyed no longer holds it.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_data).adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<EpoxyRecyclerView>(R.id.rv_data).setController(controller)
        requireView().findViewById<LoadingView>(R.id.lv_loading_search).setToVisibility(false)

        requireView().findViewById<EditText>(R.id.search_view).setTextChangedListener {
            viewModel.followedSearchQueryInputChanged(it.toString())
        }
        requireView().findViewById<FrameLayout>(R.id.fl_ic_close).setOnClickListener {
            viewModel.followedSearchQueryInputChanged("")
        }
        viewModel.followedSearchQueryInput.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<FrameLayout>(R.id.fl_ic_close).setToVisibility(it.isNotEmpty())
            // Writing back only a different value stops setText from re-firing the listener on the
            // user's own typing; after a close tap with "ab" typed, "" differs and the field is
            // cleared.
            if (it != requireView().findViewById<EditText>(R.id.search_view).text.toString()) {
                requireView().findViewById<EditText>(R.id.search_view).setText(it)
            }
        })

        viewModel.followedState.observe(viewLifecycleOwner, Observer {
            controller.listState = it
        })
    }
}
