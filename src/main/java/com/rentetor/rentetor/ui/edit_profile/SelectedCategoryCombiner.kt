/*
 * Picks the selected partner type from two sources, and the first takes precedence once it has
 * emitted.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.domain.model.PartnerType

object SelectedCategoryCombiner :
    Function2<CombineResult<PartnerType?>, CombineResult<PartnerType?>, PartnerType?> {
    override fun invoke(
        input: CombineResult<PartnerType?>,
        data: CombineResult<PartnerType?>
    ): PartnerType? {
        // If input is ToBeEmitted and data is an Emission carrying a type, the result is that
        // type. If input is an Emission carrying null, the result is null whatever data holds.
        return when (input) {
            is CombineResult.ToBeEmitted -> when(data) {
                is CombineResult.ToBeEmitted -> null
                is CombineResult.Emission -> data.data
            }
            is CombineResult.Emission -> input.data
        }
    }
}
