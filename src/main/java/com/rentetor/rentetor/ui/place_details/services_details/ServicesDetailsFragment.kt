/*
 * Shows a place's description and a grid of its service icons, both taken from the navigation
 * arguments. onViewCreated reads the arguments and shows or hides the description block and the
 * services block depending on whether each value is null. It then wires the back button and, only
 * when services exist, attaches the fragment's Adapter with a three-column staggered grid and
 * submits the items. The Adapter binds each IconData to a ViewHolder, which resolves a drawable
 * from the icon's file name and loads it with Glide. onDestroyView detaches the adapter, because
 * the adapter lives as long as the fragment but the RecyclerView lives only as long as the view.
 */
package com.rentetor.rentetor.ui.place_details.services_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.timeline.GlideRecyclableViewHolder
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.ResourceUtils
import com.rentetor.rentetor.utils.unsynchronizedLazy
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_place_details_service.*
import kotlinx.android.synthetic.main.place_details_services_details_fragment.*

class ServicesDetailsFragment : NavDestinationFragment(R.id.placeDetailsServicesDetails) {

    // Held by the fragment rather than the view, so the same instance is reused when the view is
    // recreated. It is created on first access in onViewCreated.
    private val adapter: Adapter by unsynchronizedLazy { Adapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.place_details_services_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navArgs delegate builds the arguments from the fragment's arguments Bundle through
        // ServicesDetailsFragmentArgs.fromBundle when it is first read.
        val args: ServicesDetailsFragmentArgs by navArgs()
        // Only null hides a block: an empty services array still shows the services section, but
        // with no items in it.
        group_description.setToVisibility(args.description != null)
        partial_service_categories.setToVisibility(args.services != null)
        // A null description clears the text, and the group holding it is already hidden on the
        // line above.
        tv_description.text = args.description

        btn_nav_back.setOnClickListener { navController.navigateUp() }
        // When services is null, no adapter or layout manager is set, so the hidden RecyclerView
        // stays empty.
        args.services?.let { services ->
            rv_services.adapter = adapter
            rv_services.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            // ListAdapter needs a List, so the array is copied. On a recreated view the retained
            // adapter diffs this list against the one it already holds.
            adapter.submitList(services.toList())
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter first stops the destroyed RecyclerView and the longer-lived adapter
        // from referencing each other.
        rv_services.adapter = null
        super.onDestroyView()
    }

    // Holds no state beyond the list submitted from the fragment and diffs updates with
    // DIFF_CALLBACK.
    private class Adapter : ListAdapter<IconData, Adapter.ViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_place_details_service, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        companion object {

            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IconData>() {

                // Identity is full equality, so an item with any changed field is treated as one
                // removal plus one insertion rather than an update. Once two items match here,
                // areContentsTheSame always returns true.
                override fun areItemsTheSame(oldItem: IconData, newItem: IconData): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: IconData, newItem: IconData): Boolean {
                    return oldItem == newItem
                }
            }
        }

        /**
         * LayoutContainer makes the synthetic view lookups such as iv_service_icon resolve inside
         * containerView.
         */
        class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer, GlideRecyclableViewHolder {

            fun bind(item: IconData) {
                val context = containerView.context
                // When no drawable matches the file name and the lookup returns null, for example
                // because the icon name is unknown, the default service icon is used instead.
                val iconResId =
                    ResourceUtils.getDrawableResByFileName(context, item.icon) ?: R.drawable.ic_default_service
                GlideApp.with(iv_service_icon)
                    .load(iconResId)
                    .into(iv_service_icon)
                tv_service_title.text = item.name
            }

            /**
             * Cancels any pending Glide load and releases the image from this holder's icon view.
             */
            override fun recycleImages() {
                GlideApp.with(iv_service_icon).clear(iv_service_icon)
            }
        }
    }
}
