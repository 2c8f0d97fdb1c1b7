/*
 * Merges two username sources into one non-null string.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult

object UsernameCombiner :
    Function2<CombineResult<String>, CombineResult<String>, String> {
    override fun invoke(
        input: CombineResult<String>,
        data: CombineResult<String>
    ): String {
        // An emitted input takes precedence. Otherwise data's emission is used, and with neither
        // emitted the result is an empty string.
        return when (input) {
            is CombineResult.ToBeEmitted -> when (data) {
                is CombineResult.ToBeEmitted -> ""
                is CombineResult.Emission -> data.data
            }
            is CombineResult.Emission -> input.data
        }
    }
}
