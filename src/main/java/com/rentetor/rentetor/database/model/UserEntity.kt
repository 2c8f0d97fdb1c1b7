/*
 * Room row holding a user profile and its counters, plus an optional embedded partner block whose
 * columns get the user_partnerData_ prefix, so a null partnerData is stored as nulls in those
 * columns.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.rentetor.rentetor.extensions.normalizeToAscii

/**
 * username_ASCII is filled from normalizeToAscii(username) when it is not passed. copy() keeps the
 * existing value unless it is passed too, so it can differ from a changed username.
 */
@Entity
data class UserEntity(
  @PrimaryKey @ColumnInfo(name = "user_id") val id: Long,
  @ColumnInfo(name = "user_isOurOwnUser") val isOurOwnUser: Boolean,
  @ColumnInfo(name = "user_username") val username: String,
  @ColumnInfo(name = "user_identifier") val identifier: String,
  @ColumnInfo(name = "user_isVerified") val isVerified: Boolean,
  @ColumnInfo(name = "user_type") val type: UserTypeInfo,
  @ColumnInfo(name = "user_country") val country: String?,
  @ColumnInfo(name = "user_bio") val bio: String?,
  @ColumnInfo(name = "user_avatarUrl") val avatarUrl: String?,
  @ColumnInfo(name = "user_backgroundUrl") val backgroundUrl: String?,
  @Embedded(prefix = "user_partnerData_") val partnerData: PartnerDataInfo?,
  @ColumnInfo(name = "user_favoritesCounter") val favoritesCounter: Int,
  @ColumnInfo(name = "user_friendsCounter") val friendsCounter: Int,
  @ColumnInfo(name = "user_mutualCounter") val mutualCounter: Int,
  @ColumnInfo(name = "user_followersCounter") val followersCounter: Int,
  @ColumnInfo(name = "user_followingCounter") val followingCounter: Int,
  @ColumnInfo(name = "user_username_ASCII") val username_ASCII: String = username.normalizeToAscii()
) : EntityModel
