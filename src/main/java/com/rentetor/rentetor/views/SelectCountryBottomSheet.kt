/*
 * Shows a bottom sheet with a list of countries and hands the tapped one back through a ViewModel
 * scoped to the activity. The navigation argument decides whether each row shows the country's
 * phone prefix. The adapter is built on first use, and onActivityCreated attaches it and fills it
 * from CountryUtils.getCountries(). A row tap stores the result and then dismisses the sheet, so
 * any fragment sharing that activity-scoped ViewModel can read the choice after the sheet is gone.
 */
package com.rentetor.rentetor.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment
import com.rentetor.rentetor.utils.CountryUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.synthetic.main.item_select_country.view.*
import kotlinx.android.synthetic.main.select_country_bottom_sheet.view.*

class SelectCountryBottomSheet : BaseBottomSheetDialogFragment() {

    private val args: SelectCountryBottomSheetArgs by navArgs()
    // Scoping to requireActivity() makes this the same instance other fragments of the activity
    // get, and it outlives the dismissed dialog.
    private val selectCountryResultCallback: SelectCountryResultCallbackViewModel by viewModels({ requireActivity() }) { SelectCountryResultCallbackViewModel.Factory() }

    // Built lazily on first access, which happens in onActivityCreated, once the navigation
    // arguments are readable.
    private val adapter: SelectCountryBottomSheetAdapter by unsynchronizedLazy {
        SelectCountryBottomSheetAdapter(args.shouldShowCountryPrefix) {
            selectCountryResultCallback.setResult(it)
            dismiss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.select_country_bottom_sheet, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view is non-null here because onActivityCreated runs after onCreateView, which
        // always returns the inflated layout.
        view!!.rv_select_country.adapter = adapter
        view!!.rv_select_country.addItemDecoration(
                DividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.list_line_divider))
        )

        // The list goes through DiffUtil on submission; an empty list just renders no rows.
        adapter.submitList(CountryUtils.getCountries())
    }

    class SelectCountryBottomSheetAdapter(
            private val shouldShowCountryPrefix: Boolean,
            private val countryClicked: (Country) -> Unit
    ) :
            ListAdapter<Country, SelectCountryBottomSheetAdapter.ViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_select_country, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position), shouldShowCountryPrefix, countryClicked)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * The click listener is replaced on every bind, so a recycled holder always reports
             * the country it currently shows, not an earlier one.
             */
            fun bind(country: Country, shouldShowCountryPrefix: Boolean, countryClicked: (Country) -> Unit) {
                itemView.tv_country_emoji.text = country.emoji
                itemView.tv_country_code.text = CountryUtils.getLocalizedCountryName(country)
                itemView.tv_country_phone_code.text = country.prefix

                // The prefix text is still set when hidden, so only visibility depends on the
                // flag.
                itemView.tv_country_phone_code.setToVisibility(shouldShowCountryPrefix)

                itemView.setOnClickListener {
                    countryClicked.invoke(country)
                }
            }

        }

        companion object {
            /**
             * Both checks rely on equals, so a changed country counts as a different item and is
             * shown as removed and inserted, not updated in place.
             */
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Country>() {
                override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }

}
