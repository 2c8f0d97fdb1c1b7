/*
 * Chooses the birthdate to show. An emitted input date wins even when it is null; if the input has
 * not emitted, the emitted stored date is used, otherwise the result is null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import org.joda.time.LocalDate

internal object BirthdateCombiner : Function2<CombineResult<LocalDate?>, CombineResult<LocalDate?>, LocalDate?> {
    override fun invoke(input: CombineResult<LocalDate?>, data: CombineResult<LocalDate?>) = when (input) {
        is CombineResult.Emission -> input.data
        is CombineResult.ToBeEmitted -> when (data) {
            is CombineResult.Emission -> data.data
            is CombineResult.ToBeEmitted -> null
        }
    }
}
