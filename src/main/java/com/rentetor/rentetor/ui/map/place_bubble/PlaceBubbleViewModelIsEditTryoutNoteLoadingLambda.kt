/*
 * True only while the edit-note result is a Resource.Loading; every other Resource state gives
 * false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import kotlin.Unit

internal object PlaceBubbleViewModelIsEditTryoutNoteLoadingLambda : (Resource<Unit>) -> Boolean {
  override fun invoke(editTryoutNoteResult: Resource<Unit>): Boolean =
    editTryoutNoteResult is Resource.Loading
}
