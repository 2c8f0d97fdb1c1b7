/*
 * Chooses the country to show. An emitted input country wins even when it is null, otherwise the
 * emitted stored country is used, otherwise the result is null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.domain.model.Country

internal object CountryCombiner : Function2<CombineResult<Country?>, CombineResult<Country?>, Country?> {
    override fun invoke(input: CombineResult<Country?>, data: CombineResult<Country?>) = when (input) {
        is CombineResult.Emission -> input.data
        is CombineResult.ToBeEmitted -> when (data) {
            is CombineResult.Emission -> data.data
            is CombineResult.ToBeEmitted -> null
        }
    }
}
