/*
 * Lets the user toggle five sleep-star filters and reflects the chosen set in their checkboxes.
 * Row clicks forward a requested state to the MapFiltersViewModel held by the parent fragment. The
 * observer on sleepStarsSelected then sets each checkbox from the emitted set, so the ViewModel's
 * value, not the click, decides what appears checked. Unlike the price tab, no label styling
 * changes here.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersViewModel
import timber.log.Timber

class MapFiltersSleepStarsTabFragment : BaseFragment() {

    /**
     * Resolved against requireParentFragment(), so this tab shares one ViewModel instance with the
     * other filter tabs under that parent.
     */
    private val viewModel: MapFiltersViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.partial_map_filters_sleep_stars_tab, container, false)
    }

    /**
     * Runs after the view exists, which lets every requireView() call below succeed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Filter sleep stars interactions and selection
        requireView().findViewById<LinearLayout>(R.id.ll_stars_1).setOnClickListener {
            // Sends the inverse of what cb_stars_1 shows now: a checked box yields (STARS_1,
            // false), which asks for that rating to be removed.
            viewModel.sleepStarsChanged(MapFilters.SleepStars.STARS_1, !requireView()
                .findViewById<CheckBox>(R.id.cb_stars_1).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_stars_2).setOnClickListener {
            viewModel.sleepStarsChanged(MapFilters.SleepStars.STARS_2, !requireView()
                .findViewById<CheckBox>(R.id.cb_stars_2).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_stars_3).setOnClickListener {
            viewModel.sleepStarsChanged(MapFilters.SleepStars.STARS_3, !requireView()
                .findViewById<CheckBox>(R.id.cb_stars_3).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_stars_4).setOnClickListener {
            viewModel.sleepStarsChanged(MapFilters.SleepStars.STARS_4, !requireView()
                .findViewById<CheckBox>(R.id.cb_stars_4).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_stars_5).setOnClickListener {
            viewModel.sleepStarsChanged(MapFilters.SleepStars.STARS_5, !requireView()
                .findViewById<CheckBox>(R.id.cb_stars_5).isChecked)
        }

        // Every emission rewrites all five boxes, so a rating absent from the set ends up
        // unchecked. Because the observer is tied to viewLifecycleOwner, it is dropped when the
        // view goes away.
        viewModel.sleepStarsSelected.observe(viewLifecycleOwner, Observer { stars ->
            Timber.e("sleepStarsSelected: $stars")
            requireView().findViewById<CheckBox>(R.id.cb_stars_1).isChecked = stars.contains(MapFilters.SleepStars.STARS_1)
            requireView().findViewById<CheckBox>(R.id.cb_stars_2).isChecked = stars.contains(MapFilters.SleepStars.STARS_2)
            requireView().findViewById<CheckBox>(R.id.cb_stars_3).isChecked = stars.contains(MapFilters.SleepStars.STARS_3)
            requireView().findViewById<CheckBox>(R.id.cb_stars_4).isChecked = stars.contains(MapFilters.SleepStars.STARS_4)
            requireView().findViewById<CheckBox>(R.id.cb_stars_5).isChecked = stars.contains(MapFilters.SleepStars.STARS_5)
        })
    }
}
