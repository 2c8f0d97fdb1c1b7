/*
 * Observes location resources and does nothing with each update, so an observation can be attached
 * without acting on the values.
 */
package com.rentetor.rentetor.ui.map

import android.location.Location
import androidx.lifecycle.Observer
import com.rentetor.rentetor.core.Resource

private object LocationResourceObserver : Observer<Resource<Location>> {
    override fun onChanged(location: Resource<Location>) {}
}
