/*
 * Singleton function whose return type allows null but which returns an empty list of
 * UserWithRelation.Friend.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerFriendsDefault : Function0<List<UserWithRelation.Friend>?>, Lambda<List<UserWithRelation.Friend>?>(0) {
    override fun invoke(): List<UserWithRelation.Friend> = emptyList()
}
