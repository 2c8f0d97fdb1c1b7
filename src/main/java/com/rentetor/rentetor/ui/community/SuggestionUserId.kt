/*
 * Exposes a function value that returns a suggested User's Long id.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User

val suggestionUserId: (User) -> Long = { it.id }
