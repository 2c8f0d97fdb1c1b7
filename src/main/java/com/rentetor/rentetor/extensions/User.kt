/*
 * Pairs a User with its relation by mapping each UserRelation subtype onto the UserWithRelation
 * subtype of the same name, so callers get one typed wrapper.
 */
package com.rentetor.rentetor.extensions

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation

/**
 * Looks up this user's relation by id in UserRelations, then wraps it. The when has no else
 * branch, so a new UserRelation subtype needs a branch here and in the overload below.
 */
infix fun User.with(userRelations: UserRelations): UserWithRelation =
    when (val relation = userRelations.of(this.id)) {
        is UserRelation.Unrelated ->
            UserWithRelation.Unrelated(this, relation)
        is UserRelation.Friend ->
            UserWithRelation.Friend(this, relation)
        is UserRelation.OutgoingRequest ->
            UserWithRelation.OutgoingRequest(this, relation)
        is UserRelation.IncomingRequest ->
            UserWithRelation.IncomingRequest(this, relation)
        is UserRelation.Blocked ->
            UserWithRelation.Blocked(this, relation)
    }

/**
 * Does the same mapping for a relation already in hand. The smart cast lets each branch pass the
 * relation as its concrete subtype.
 */
infix fun User.with(userRelation: UserRelation): UserWithRelation =
    when (userRelation) {
        is UserRelation.Unrelated ->
            UserWithRelation.Unrelated(this, userRelation)
        is UserRelation.Friend ->
            UserWithRelation.Friend(this, userRelation)
        is UserRelation.OutgoingRequest ->
            UserWithRelation.OutgoingRequest(this, userRelation)
        is UserRelation.IncomingRequest ->
            UserWithRelation.IncomingRequest(this, userRelation)
        is UserRelation.Blocked ->
            UserWithRelation.Blocked(this, userRelation)
    }
