/*
 * Reacts to selection changes by toggling the user tracking button and forwarding the selected
 * place, or null, to the bubble dialog fragment.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.Observer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.setToVisibility

class SelectedPlaceObserver(private val callback: MapReadyCallback) : Observer<Optional<Place>> {
    override fun onChanged(optional: Optional<Place>) {

        // The tracking button is visible only while nothing is selected. Example: an empty
        // Optional shows it, and a present Place hides it.
        callback.fragment.requireView().findViewById<FloatingActionButton>(R.id.btn_user_tracking).setToVisibility(!optional.isPresent)
        // An empty Optional reaches the dialog as null.
        callback.fragment.bubbleDialogFragment.setSelectedPlace(optional.orNull())
    }
}
