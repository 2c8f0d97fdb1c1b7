/*
 * Shows each map error as a long snackbar unless the map fragment's own handler claims it first.
 */
package com.rentetor.rentetor.ui.map

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

internal class MapErrorObserver(private val fragment: MapFragment) : Observer<Event<out Resource.Error>> {
    override fun onChanged(event: Event<out Resource.Error>) {
        // Only content that contentIfNotHandled still yields is shown; a null result skips the
        // whole block.
        event.contentIfNotHandled?.let { error ->
            if (fragment.handleError(error)) return

            // view!! throws when the fragment has no view, so events must arrive only while the
            // view exists.
            Snackbar.make(
                    fragment.view!!.findViewById<ConstraintLayout>(R.id.top_parent_map),
                    fragment.getErrorMessage(error),
                    Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
