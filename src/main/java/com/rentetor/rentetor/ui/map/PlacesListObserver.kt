package com.rentetor.rentetor.ui.map

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.rentetor.rentetor.domain.model.Place

/**
 * Hands each new paged list over to Epoxy's async background handler before submitting it.
 */
class PlacesListObserver(val fragment: MapFragment) : Observer<PagedList<Place>> {
    override fun onChanged(list: PagedList<Place>) {
        // LiveData delivers on the main thread, so submission is moved onto Epoxy's background
        // handler instead.
        EpoxyAsyncUtil.getAsyncBackgroundHandler().post(PlacesListRunnable(this, list))
    }
}
