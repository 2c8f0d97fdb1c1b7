/*
 * Merges two phone-number sources into one value, preferring the first.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult

object PhoneCombiner : Function2<CombineResult<String?>, CombineResult<String?>, String?> {
    override fun invoke(
        input: CombineResult<String?>,
        data: CombineResult<String?>
    ): String? {
        // An emitted input wins even when it holds null. Otherwise data's emission is used, and
        // with both still pending the result is null.
        return when(input) {
            is CombineResult.ToBeEmitted -> when(data) {
                is CombineResult.ToBeEmitted -> null
                is CombineResult.Emission -> data.data
            }
            is CombineResult.Emission -> input.data
        }
    }
}
