/*
 * True only while the details result is Loading, and a null result gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

fun isLoadingPlaceDetails(result: Resource<*>?): Boolean = result is Resource.Loading
