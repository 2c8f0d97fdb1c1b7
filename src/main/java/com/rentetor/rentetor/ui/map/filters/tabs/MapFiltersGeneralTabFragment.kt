/*
 * Shows the general tab of the map filters (open now, sort order and which places to search) and
 * passes taps to a view model shared with the parent fragment. Click listeners only report the
 * chosen option to the view model and never change the widgets themselves. Three LiveData
 * observers then redraw the rows: the chosen option gets bold text and a checked box, and every
 * other option is drawn normal and unchecked. Listeners and observers are attached in
 * onActivityCreated, after the layout exists, and the observers are tied to viewLifecycleOwner so
 * they stop when the view is destroyed.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters.OrderBy
import com.rentetor.rentetor.domain.model.MapFilters.SearchPlacesFrom
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersContract
import com.rentetor.rentetor.ui.map.filters.MapFiltersViewModel
import com.rentetor.rentetor.utils.GlideApp

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

class MapFiltersGeneralTabFragment : BaseFragment() {

    companion object {

        private const val ARGS_IS_OPEN_NOW_HIDDEN = "ARGS_IS_OPEN_NOW_HIDDEN"

        /**
         * The flag is stored in the arguments Bundle rather than a constructor parameter because
         * the framework restores arguments when it recreates the fragment.
         */
        fun newInstance(isOpenNowHidden: Boolean): MapFiltersGeneralTabFragment {
            val args = Bundle().apply {
                putBoolean(ARGS_IS_OPEN_NOW_HIDDEN, isOpenNowHidden)
            }
            return MapFiltersGeneralTabFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The owner producer scopes the view model to the parent fragment, so this tab, its siblings
     * and the parent share one instance. This fragment must be added as a child fragment, or
     * requireParentFragment throws IllegalStateException on first access.
     */
    private val viewModel: MapFiltersViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.partial_map_filters_general_tab, container, false)
    }

    /**
     * Runs after onCreateView, so requireView returns the inflated layout and every findViewById
     * below can find its view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The whole row is the touch target. It sends the opposite of the box's current state: a
        // checked box sends false. The box is not toggled here and only changes when
        // isOpenNowState emits.
        requireView().findViewById<LinearLayout>(R.id.ll_open_now).setOnClickListener {
            val box = requireView().findViewById<CheckBox>(R.id.cb_open_now)
            viewModel.openNowChanged(!box.isChecked)
        }

        // Each sort row sends a fixed value. Tapping the row that is already selected sends the
        // same value again.
        requireView().findViewById<LinearLayout>(R.id.ll_order_by_relevance).setOnClickListener {
            viewModel.orderByChanged(OrderBy.RELEVANCE)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_order_by_most_favorited).setOnClickListener {
            viewModel.orderByChanged(OrderBy.MOST_FAVORITED)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_order_by_trending).setOnClickListener {
            viewModel.orderByChanged(OrderBy.TRENDING)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_everything).setOnClickListener {
            viewModel.searchPlacesFromChanged(SearchPlacesFrom.Everything)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_rentetor).setOnClickListener {
            viewModel.searchPlacesFromChanged(SearchPlacesFrom.Rentetor)
        }
        // A null selectedUser means no specific connection is chosen yet. The observer below then
        // shows the all-connections row instead of a user row.
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_my_connections).setOnClickListener {
            viewModel.searchPlacesFromChanged(SearchPlacesFrom.MyConnections(null))
        }
        // This row is visible only while MyConnections has no selected user, so the tap asks the
        // view model to pick one.
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_my_connections_all_connections).setOnClickListener {
            viewModel.selectConnectionClicked()
        }
        // Reached from the selected-user row, and asks the view model to clear the chosen
        // connection.
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_my_connections_selected_user).setOnClickListener {
            viewModel.removeConnectionClicked()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_my_favorites).setOnClickListener {
            viewModel.searchPlacesFromChanged(SearchPlacesFrom.MyFavorites)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_search_places_from_my_tryouts).setOnClickListener {
            viewModel.searchPlacesFromChanged(SearchPlacesFrom.MyTryouts)
        }

        // SELECTED gives bold text, a checked box and a visible row. HIDDEN hides the row through
        // setToVisibility. Any other state leaves the row visible but normal and unchecked.
        viewModel.isOpenNowState.observe(viewLifecycleOwner, {
            Timber.e("isOpenNowState: $it")
            requireView().findViewById<TextView>(R.id.tv_open_now).setTypeface(
                null,
                if (it == MapFiltersContract.ViewState.OpenNowState.SELECTED) Typeface.BOLD else Typeface.NORMAL
            )
            val box = requireView().findViewById<CheckBox>(R.id.cb_open_now)
            box.isChecked = it == MapFiltersContract.ViewState.OpenNowState.SELECTED
            requireView().findViewById<LinearLayout>(R.id.ll_open_now).setToVisibility(it != MapFiltersContract.ViewState.OpenNowState.HIDDEN)
        })

        // Each row compares against its own constant, so at most one of the three is bold and
        // checked. A value that matches none of them leaves all three unselected.
        viewModel.selectedOrderBy.observe(viewLifecycleOwner, {
            Timber.e("selectedOrderBy: $it")
            requireView().findViewById<TextView>(R.id.tv_order_by_relevance).setTypeface(
                null,
                if (it == OrderBy.RELEVANCE) Typeface.BOLD else Typeface.NORMAL
            )
            requireView().findViewById<TextView>(R.id.tv_order_by_most_favorited).setTypeface(
                null,
                if (it == OrderBy.MOST_FAVORITED) Typeface.BOLD else Typeface.NORMAL
            )
            requireView().findViewById<TextView>(R.id.tv_order_by_trending).setTypeface(
                null,
                if (it == OrderBy.TRENDING) Typeface.BOLD else Typeface.NORMAL
            )

            val cbOrderByRelevance = requireView().findViewById<CheckBox>(R.id.cb_order_by_relevance)
            cbOrderByRelevance.isChecked = it == OrderBy.RELEVANCE

            val cbOrderByMostFavorited = requireView().findViewById<CheckBox>(R.id.cb_order_by_most_favorited)
            cbOrderByMostFavorited.isChecked = it == OrderBy.MOST_FAVORITED

            val cbOrderByTrending = requireView().findViewById<CheckBox>(R.id.cb_order_by_trending)
            cbOrderByTrending.isChecked = it == OrderBy.TRENDING
        })

        viewModel.selectedSearchPlacesFrom.observe(viewLifecycleOwner, {
            Timber.e("selectedSearchPlacesFrom: $it")
            // Type checks with is match the subtype alone. MyConnections therefore counts as
            // selected whatever its selectedUser holds.
            val selectedEverything = it is SearchPlacesFrom.Everything
            requireView().findViewById<TextView>(R.id.tv_search_places_from_everything).setTypeface(
                null,
                if (selectedEverything) Typeface.BOLD else Typeface.NORMAL
            )
            val selectedRentetor = it is SearchPlacesFrom.Rentetor
            requireView().findViewById<TextView>(R.id.tv_search_places_from_rentetor).setTypeface(
                null,
                if (selectedRentetor) Typeface.BOLD else Typeface.NORMAL
            )
            val selectedMyConnections = it is SearchPlacesFrom.MyConnections
            requireView().findViewById<TextView>(R.id.tv_search_places_from_my_connections).setTypeface(
                null,
                if (selectedMyConnections) Typeface.BOLD else Typeface.NORMAL
            )
            val selectedMyFavorites = it is SearchPlacesFrom.MyFavorites
            requireView().findViewById<TextView>(R.id.tv_search_places_from_my_favorites).setTypeface(
                null,
                if (it is SearchPlacesFrom.MyFavorites) Typeface.BOLD else Typeface.NORMAL
            )
            val selectedMyTryouts = it is SearchPlacesFrom.MyTryouts
            requireView().findViewById<TextView>(R.id.tv_search_places_from_my_tryouts).setTypeface(
                null,
                if (it is SearchPlacesFrom.MyTryouts) Typeface.BOLD else Typeface.NORMAL
            )

            // The checkbox states come from the same flags as the typefaces, so the bold row and
            // the checked box cannot disagree.
            val cbSearchPlacesFromEverything = requireView().findViewById<CheckBox>(R.id.cb_search_places_from_everything)
            cbSearchPlacesFromEverything.isChecked = selectedEverything

            val cbSearchPlacesFromRentetor = requireView().findViewById<CheckBox>(R.id.cb_search_places_from_rentetor)
            cbSearchPlacesFromRentetor.isChecked = selectedRentetor

            val cbSearchPlacesFromMyConnections = requireView().findViewById<CheckBox>(R.id.cb_search_places_from_my_connections)
            cbSearchPlacesFromMyConnections.isChecked = selectedMyConnections

            val cbSearchPlacesFromMyFavorites = requireView().findViewById<CheckBox>(R.id.cb_search_places_from_my_favorites)
            cbSearchPlacesFromMyFavorites.isChecked = selectedMyFavorites

            val cbSearchPlacesFromMyTryouts = requireView().findViewById<CheckBox>(R.id.cb_search_places_from_my_tryouts)
            cbSearchPlacesFromMyTryouts.isChecked = selectedMyTryouts

            // The cast runs only when selectedMyConnections is true, because && stops at the first
            // false operand. Without that guard, any other subtype would throw ClassCastException
            // here.
            val llSearchPlacesFromMyConnectionsAllConnections: LinearLayout = requireView()
                .findViewById(R.id.ll_search_places_from_my_connections_all_connections)
            llSearchPlacesFromMyConnectionsAllConnections.setToVisibility(
                selectedMyConnections && (it as SearchPlacesFrom.MyConnections).selectedUser == null
            )

            // This layout and the all-connections row are mutually exclusive. MyConnections(null)
            // shows only the all-connections row, MyConnections with a user shows only this
            // layout, and any other subtype shows neither.
            val clSearchPlacesFromMyConnectionsSelectedUser: ConstraintLayout = requireView()
                .findViewById(R.id.cl_search_places_from_my_connections_selected_user)
            clSearchPlacesFromMyConnectionsSelectedUser.setToVisibility(
                selectedMyConnections && (it as SearchPlacesFrom.MyConnections).selectedUser != null
            )

            // Avatar and username are filled in only when a user is present. When the user later
            // becomes null, the old values stay in the hidden layout until another user is shown.
            if (selectedMyConnections) {
                val user = (it as SearchPlacesFrom.MyConnections).selectedUser
                if (user != null) {
                    val ivAvatar: CircleImageView = requireView().findViewById(R.id.iv_search_places_from_my_connections_selected_user_avatar)
                    // Glide is bound to the image view, so the load is tied to that view and
                    // replaced if the observer fires again with another user.
                    GlideApp.with(ivAvatar)
                        .load(user.avatarUrl)
                        .asUserAvatar()
                        .into(ivAvatar)
                    val tvUsername: TextView = requireView().findViewById(R.id.tv_search_places_from_my_connections_selected_user_username)
                    tvUsername.text = user.username
                }
            }
        })
    }

}
