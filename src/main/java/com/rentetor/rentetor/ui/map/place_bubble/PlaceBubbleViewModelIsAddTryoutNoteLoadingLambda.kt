/*
 * Reports whether the add-note result is still in progress: true only for Resource.Loading, and
 * false for every other Resource state.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import kotlin.Unit

internal object PlaceBubbleViewModelIsAddTryoutNoteLoadingLambda : (Resource<Unit>) -> Boolean {
  override fun invoke(addTryoutNoteResult: Resource<Unit>): Boolean =
    addTryoutNoteResult is Resource.Loading
}
