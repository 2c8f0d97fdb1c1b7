package com.rentetor.rentetor.database.model

import com.rentetor.rentetor.extensions.normalizeToAscii

/**
 * username_ASCII is computed from username at construction; copy(username = ...) keeps the old
 * username_ASCII unless it is passed too.
 */
data class UserEntity(
  val id: Long,
  val isOurOwnUser: Boolean,
  val username: String,
  val identifier: String,
  val isVerified: Boolean,
  val type: UserTypeInfo,
  val country: String?,
  val bio: String?,
  val avatarUrl: String?,
  val backgroundUrl: String?,
  val partnerData: PartnerDataInfo?,
  val favoritesCounter: Int,
  val friendsCounter: Int,
  val mutualCounter: Int,
  val followersCounter: Int,
  val followingCounter: Int,
  val username_ASCII: String = normalizeToAscii(username)
) : EntityModel
