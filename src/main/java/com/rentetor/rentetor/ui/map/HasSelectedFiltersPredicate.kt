/*
 * Reports whether the map filters differ from MapFilters.DEFAULT, so any change from the default
 * counts as selected.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.domain.model.MapFilters

private object HasSelectedFiltersPredicate : (MapFilters) -> Boolean {
    override fun invoke(filters: MapFilters): Boolean =
        filters != MapFilters.DEFAULT
}
