/*
 * True only while the edit-note result is Loading, and a null result gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

fun isEditTryoutNoteLoading(editNoteResult: Resource<*>?): Boolean =
    editNoteResult is Resource.Loading
