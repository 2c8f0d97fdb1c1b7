/*
 * Picks the email value to show by preferring the input's emission over the data's, and falls back
 * to null when neither has emitted yet.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult

object EmailCombiner : (CombineResult<String?>, CombineResult<String?>) -> String? {
    override fun invoke(input: CombineResult<String?>, data: CombineResult<String?>) = when (input) {
        is CombineResult.Emission -> input.data
        is CombineResult.ToBeEmitted -> when (data) {
            is CombineResult.Emission -> data.data
            is CombineResult.ToBeEmitted -> null
        }
    }

}
