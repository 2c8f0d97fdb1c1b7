/*
 * Supplies a factory for the filters result callback view model, creating a new factory on every
 * call.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.ui.map.filters.MapFiltersResultCallbackViewModel

internal object MapFiltersFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = MapFiltersResultCallbackViewModel.Factory()
}
