/*
 * True only for a Place.Complete whose phone is non-null; other place kinds give false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun isShowingPhoneAction(place: Place) = (place as? Place.Complete)?.phone != null
