/*
 * Pairs every suggested User with the given relations through the with extension.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.extensions.with

/**
 * Returns one element per suggestion, in input order, and each uses the same userRelations; empty
 * input gives empty output.
 */
suspend fun suggestionsWithRelations(
    suggestionsData: List<User>,
    userRelations: UserRelations
) = suggestionsData.map { it.with(userRelations) }
