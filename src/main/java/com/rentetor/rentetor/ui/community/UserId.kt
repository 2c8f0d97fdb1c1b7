/*
 * Maps a user to its numeric id, for use where a selector function is expected.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User

internal object UserId : (User) -> Long {
    override fun invoke(it: User): Long = it.id
}
