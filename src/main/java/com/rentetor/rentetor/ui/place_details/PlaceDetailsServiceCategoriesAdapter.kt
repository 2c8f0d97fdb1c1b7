/*
 * Lists service categories as rows with an icon and a title, and sends a tap on a row to the
 * onServiceClicked callback given to the constructor. Each bind resolves the IconData icon name to
 * a drawable by file name, falls back to a default icon, and loads the result with Glide.
 * recycleImages clears that load under the GlideRecyclableViewHolder contract.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.ui.timeline.GlideRecyclableViewHolder
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ResourceUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place_details_services.view.*

class PlaceDetailsServiceCategoriesAdapter(
    private val onServiceClicked: (IconData) -> Unit
) : ListAdapter<IconData, PlaceDetailsServiceCategoriesAdapter.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_place_details_services, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onServiceClicked)
    }

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer, GlideRecyclableViewHolder{

        fun bind(
            item: IconData,
            onServiceClicked: (IconData) -> Unit
        ){
            // When no drawable matches the icon name, the null result falls back to
            // ic_default_service instead of leaving the icon empty.
            val drawableRes = ResourceUtils.getDrawableResByFileName(containerView.context, item.icon) ?: R.drawable.ic_default_service
            GlideApp.with(containerView.iv_service_icon).load(drawableRes).into(containerView.iv_service_icon)
            containerView.tv_service_title.text = item.name
            // The listener is replaced on every bind, so a reused row reports the item it now
            // shows, not the one it was first bound to.
            containerView.setOnClickListener { onServiceClicked(item) }
        }

        override fun recycleImages() {
            GlideApp.with(containerView.iv_service_icon).clear(containerView.iv_service_icon)
        }
    }


    companion object {
        /**
         * Both checks use whole-value equality. Any change to an IconData makes it count as a
         * different item, so it is removed and inserted, not updated in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IconData>() {
            override fun areItemsTheSame(oldItem: IconData, newItem: IconData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: IconData, newItem: IconData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
