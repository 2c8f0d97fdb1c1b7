/*
 * Unwraps the Optional contest list into a nullable list, which is null when no value is present.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object ContestIdentityMapper : (Optional<List<UserWithRelation>>) -> List<UserWithRelation>? {
    override fun invoke(it: Optional<List<UserWithRelation>>): List<UserWithRelation>? = it.orNull()
}
