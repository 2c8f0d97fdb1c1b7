/*
 * Sort orders for place lists, each carrying the string resource for its label.
 */
package com.rentetor.rentetor.domain.model

import com.rentetor.rentetor.R

enum class PlaceOrdering(val stringResId: Int): DomainModel {
    ALPHABETIC(R.string.place_ordering_alphabetic),
    CLOSEST(R.string.place_ordering_closest),
    CHRONOLOGICALLY(R.string.place_ordering_chronologically)
}
