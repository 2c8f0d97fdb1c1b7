/*
 * Picks the identifier by preferring the input's emission, then the data's emission, and falls
 * back to an empty string when neither has emitted.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult

object IdentifierCombiner : (CombineResult<String>, CombineResult<String>) -> String {

    override fun invoke(input: CombineResult<String>, data: CombineResult<String>) = when (input) {
        is CombineResult.Emission -> input.data

        is CombineResult.ToBeEmitted -> when (data) {
            is CombineResult.Emission -> data.data
            is CombineResult.ToBeEmitted -> ""
        }
    }

}
