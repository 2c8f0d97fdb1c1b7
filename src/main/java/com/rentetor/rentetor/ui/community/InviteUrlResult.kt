/*
 * Builds a function that pairs one fixed contact with a URL.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.Contact

/**
 * The contact is captured once, and each URL passed in later is paired with a one-element list of
 * it.
 */
fun inviteUrlResult(contact: Contact): (String) -> Pair<List<Contact>, String> = { url -> listOf(contact) to url }
