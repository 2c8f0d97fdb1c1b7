/*
 * True only while the add-note result is Loading, and a null result gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

fun isAddTryoutNoteLoading(addNoteResult: Resource<*>?): Boolean = addNoteResult is Resource.Loading
