/*
 * Specialises CallbackViewModel for MapFilters results; its Factory builds a new instance on every
 * build call.
 */
package com.rentetor.rentetor.ui.map.filters

import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.utils.CallbackViewModel

class MapFiltersResultCallbackViewModel :
    CallbackViewModel<MapFilters>() {

    class Factory : CallbackViewModel.Factory<MapFilters>() {
        override fun build(): CallbackViewModel<MapFilters> = MapFiltersResultCallbackViewModel()
    }

}
