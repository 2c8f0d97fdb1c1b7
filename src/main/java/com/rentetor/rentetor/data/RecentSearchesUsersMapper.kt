/*
 * Turns stored recently searched user queries into domain users by mapping each row's user through
 * UserDomainEntityMapper, keeping row order and dropping the rest of each row.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.model.RecentlySearchedUserQuery
import com.rentetor.rentetor.domain.model.User

internal object RecentSearchesUsersMapper :  (List<RecentlySearchedUserQuery>) -> List<User> {
    override fun invoke(queries: List<RecentlySearchedUserQuery>): List<User> =
        queries.map { UserDomainEntityMapper.mapToDomain(it.user) }
}
