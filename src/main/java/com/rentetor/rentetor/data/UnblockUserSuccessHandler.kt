/*
 * Invoked with an unblock success, it wraps the local relation update in UnblockUserRunnable and
 * passes that to repository.db.runInTransaction, so the update runs inside one database
 * transaction.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UnblockUserResult

@Suppress("DEPRECATION")
internal class UnblockUserSuccessHandler(
    val repository: UsersRepository,
    val user: User
) : kotlin.Function1<Resource.Success<UnblockUserResult>, Unit> {

    override fun invoke(p1: Resource.Success<UnblockUserResult>) {
        repository.db.runInTransaction(
            UnblockUserRunnable(
                this,
                p1
            )
        )
    }
}
