/*
 * Lets the user toggle four price filters and shows the chosen set back on screen. Each row's
 * click listener sends the opposite of its checkbox's current state to a MapFiltersViewModel that
 * is shared through the parent fragment. An observer on selectedPrices then rewrites every
 * checkbox and label weight from the emitted set. The view never changes a checkbox by itself, so
 * what is shown depends only on the last set the ViewModel published.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersViewModel
import timber.log.Timber

class MapFiltersPriceTabFragment : BaseFragment() {

    /**
     * The ViewModel is scoped to the parent fragment rather than to this one, so sibling tabs
     * under the same parent get the same instance and share one filter state.
     */
    private val viewModel: MapFiltersViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.partial_map_filters_price_tab, container, false)
    }

    /**
     * The wiring happens here, after onCreateView has returned, so requireView() finds the
     * inflated layout instead of throwing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Filter price interactions and selection
        requireView().findViewById<LinearLayout>(R.id.ll_price_1).setOnClickListener {
            // Negating the current checkbox gives the requested state: with cb_price_1 unchecked,
            // a click sends (PRICE_1, true). The box itself stays as it is until selectedPrices
            // emits.
            viewModel.priceChanged(MapFilters.Price.PRICE_1, !requireView()
                .findViewById<CheckBox>(R.id.cb_price_1).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_price_2).setOnClickListener {
            viewModel.priceChanged(MapFilters.Price.PRICE_2, !requireView()
                .findViewById<CheckBox>(R.id.cb_price_2).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_price_3).setOnClickListener {
            viewModel.priceChanged(MapFilters.Price.PRICE_3, !requireView()
                .findViewById<CheckBox>(R.id.cb_price_3).isChecked)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_price_4).setOnClickListener {
            viewModel.priceChanged(MapFilters.Price.PRICE_4, !requireView()
                .findViewById<CheckBox>(R.id.cb_price_4).isChecked)
        }

        // Bound to viewLifecycleOwner so that updates stop when this fragment's view is destroyed.
        // Each emission redraws all four rows, so any price missing from the set is reset to
        // unchecked with a normal-weight label, and an empty set clears every row.
        viewModel.selectedPrices.observe(viewLifecycleOwner, Observer { prices ->
            Timber.e("selectedPrices: $prices")
            // A price that is in the set gets a bold label, so the chosen prices stand out next to
            // their checkboxes.
            requireView().findViewById<TextView>(R.id.tv_price_1).setTypeface(null, if (prices.contains(MapFilters.Price.PRICE_1)) Typeface.BOLD else Typeface.NORMAL)
            requireView().findViewById<TextView>(R.id.tv_price_2).setTypeface(null, if (prices.contains(MapFilters.Price.PRICE_2)) Typeface.BOLD else Typeface.NORMAL)
            requireView().findViewById<TextView>(R.id.tv_price_3).setTypeface(null, if (prices.contains(MapFilters.Price.PRICE_3)) Typeface.BOLD else Typeface.NORMAL)
            requireView().findViewById<TextView>(R.id.tv_price_4).setTypeface(null, if (prices.contains(MapFilters.Price.PRICE_4)) Typeface.BOLD else Typeface.NORMAL)

            requireView().findViewById<CheckBox>(R.id.cb_price_1).isChecked = prices.contains(MapFilters.Price.PRICE_1)
            requireView().findViewById<CheckBox>(R.id.cb_price_2).isChecked = prices.contains(MapFilters.Price.PRICE_2)
            requireView().findViewById<CheckBox>(R.id.cb_price_3).isChecked = prices.contains(MapFilters.Price.PRICE_3)
            requireView().findViewById<CheckBox>(R.id.cb_price_4).isChecked = prices.contains(MapFilters.Price.PRICE_4)
        })
    }
}
