/*
 * Chooses the bio to show. An emitted input wins even when it is null, otherwise the emitted
 * stored bio is used, otherwise the result is null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult

internal object BioCombiner : Function2<CombineResult<String?>, CombineResult<String?>, String?> {
    override fun invoke(input: CombineResult<String?>, data: CombineResult<String?>) = when (input) {
        is CombineResult.Emission -> input.data
        is CombineResult.ToBeEmitted -> when (data) {
            is CombineResult.Emission -> data.data
            is CombineResult.ToBeEmitted -> null
        }
    }
}
