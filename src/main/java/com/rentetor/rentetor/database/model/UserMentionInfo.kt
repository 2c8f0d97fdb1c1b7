/*
 * Names a mentioned user by id and identifier, and Moshi uses a generated adapter for it.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMentionInfo(val userId: Long, val identifier: String) : EntityModel
