/*
 * True only while the delete-note result is Loading, and a null result gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

fun isDeleteTryoutNoteLoading(deleteNoteResult: Resource<*>?): Boolean =
    deleteNoteResult is Resource.Loading
