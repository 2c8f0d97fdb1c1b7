/*
 * Exposes a function that reads the user id inside a Matched contact.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

val matchedContactUserIds: (UserContact.Matched) -> Long = { it.userWithRelation.user.id }
