package com.rentetor.rentetor.ui.map

import androidx.paging.PagedList
import com.rentetor.rentetor.domain.model.Place

/**
 * Submits the paged list to the fragment's controller.
 */
class PlacesListRunnable(private val observer: PlacesListObserver, private val list: PagedList<Place>) : Runnable {
    override fun run() {
        // Runs on Epoxy's background handler, off the main thread, after PlacesListObserver posts
        // it.
        observer.fragment.controller.submitList(list)
    }
}
