/*
 * True only while the delete-note result is a Resource.Loading; any other Resource state gives
 * false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import kotlin.Unit

internal object PlaceBubbleViewModelIsDeleteTryoutNoteLoadingLambda : (Resource<Unit>) -> Boolean {
  override fun invoke(deleteTryoutNoteResult: Resource<Unit>): Boolean =
    deleteTryoutNoteResult is Resource.Loading
}
