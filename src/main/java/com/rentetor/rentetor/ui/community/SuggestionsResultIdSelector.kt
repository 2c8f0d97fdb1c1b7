/*
 * Reduces a suggested user to its Long id and nothing else.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User

internal object SuggestionsResultIdSelector : (User) -> Long {

    override fun invoke(suggestion: User) = suggestion.id

}
