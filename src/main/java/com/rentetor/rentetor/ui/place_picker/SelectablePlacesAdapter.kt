/*
 * Shows a list of places, each row with a photo, name, address and a selection checkbox, and
 * reports row clicks back to the caller. When a new list is submitted, DiffUtil matches rows by
 * place id. If only the selection flag changed, it passes a payload so the row just toggles its
 * checkbox instead of rebinding and reloading the photo. Glide image requests are cleared when a
 * row is recycled.
 */
package com.rentetor.rentetor.ui.place_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.timeline.GlideRecyclableViewHolder
import com.rentetor.rentetor.utils.GlideApp

class SelectablePlacesAdapter(
    private val inflater: LayoutInflater,
    private val placeClicked: (PlacePickerViewState.SelectablePlace) -> Unit
) : ListAdapter<PlacePickerViewState.SelectablePlace, SelectablePlacesAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each subclass describes one narrow change that a partial bind can apply without redrawing
     * the whole row.
     */
    private sealed class Payload {
        class IsSelectedChanged(val isSelected: Boolean) : Payload()
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PlacePickerViewState.SelectablePlace>() {

                // Two entries are the same row when their place ids match, even if other fields
                // differ, so a changed place updates in place instead of being removed and
                // reinserted.
                override fun areItemsTheSame(
                    oldItem: PlacePickerViewState.SelectablePlace,
                    newItem: PlacePickerViewState.SelectablePlace
                ): Boolean {
                    return oldItem.place.id == newItem.place.id
                }

                override fun areContentsTheSame(
                    oldItem: PlacePickerViewState.SelectablePlace,
                    newItem: PlacePickerViewState.SelectablePlace
                ): Boolean {
                    return oldItem == newItem
                }

                // Called only for rows with the same id whose contents differ; returning null
                // makes onBindViewHolder receive no payload and do a full bind.
                override fun getChangePayload(
                    oldItem: PlacePickerViewState.SelectablePlace,
                    newItem: PlacePickerViewState.SelectablePlace
                ): Any? {
                    // Example: old isSelected false, new true gives [IsSelectedChanged(true)]. If
                    // selection is unchanged and only the name changed, the list is empty, takeIf
                    // yields null and the row is fully rebound.
                    return mutableListOf<Payload>().apply {
                        if (oldItem.isSelected != newItem.isSelected)
                            add(Payload.IsSelectedChanged(newItem.isSelected))
                    }.takeIf { it.isNotEmpty() }
                }
            }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GlideRecyclableViewHolder {

        fun bind(
            place: PlacePickerViewState.SelectablePlace,
            placeClicked: (PlacePickerViewState.SelectablePlace) -> Unit
        ) {
            with(itemView) {
                GlideApp.with(findViewById<ImageView>(R.id.iv_place_photo))
                    .load(place.place.imageUrl)
                    .into(findViewById<ImageView>(R.id.iv_place_photo))

                findViewById<TextView>(R.id.tv_place_name).text = place.place.name

                // Resource id 0 means no drawable, so unclaimed places clear any icon left over
                // from a reused row.
                val claimedSmallIcon =
                    if (place.place.b2bPlan != PlaceB2bPlan.UNCLAIMED) R.drawable.ic_claimed_small else 0

                findViewById<TextView>(R.id.tv_place_name)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, claimedSmallIcon, 0)

                findViewById<TextView>(R.id.tv_place_description).text = place.place.address

                findViewById<CheckBox>(R.id.cb_place_selected).isChecked = place.isSelected

                // The position is read when the click happens rather than captured at bind time,
                // so a row that has moved reports its current item. Clicks during a pending
                // layout, when the position is NO_POSITION, are dropped.
                setOnClickListener {
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) placeClicked(getItem(position))
                }
            }
        }

        fun updateIsSelected(selected: Boolean) {
            itemView.findViewById<CheckBox>(R.id.cb_place_selected).isChecked = selected
        }

        /**
         * Clears the pending or shown image so a reused row does not briefly show the previous
         * place's photo.
         */
        override fun recycleImages() {
            GlideApp.with(itemView.findViewById<ImageView>(R.id.iv_place_photo))
                .clear(itemView.findViewById<ImageView>(R.id.iv_place_photo))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_selectable_place, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, placeClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads that are not lists are skipped by the safe cast. Any unknown entry falls back
        // to a full bind.
        if (payloads.isNotEmpty()) {
            // Each payload is the list produced by getChangePayload
            payloads.forEach {
                (it as? List<*>)?.forEach { payload ->
                    when (payload) {
                        is Payload.IsSelectedChanged -> holder.updateIsSelected(payload.isSelected)
                        else -> onBindViewHolder(holder, position)
                    }.exhaustive
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Runs when a row leaves the screen for reuse and frees its Glide request.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.recycleImages()
    }
}
