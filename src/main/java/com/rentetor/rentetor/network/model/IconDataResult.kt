/*
 * Pairs a required icon string with a required name for Moshi.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconDataResult(
  val icon: String,
  val name: String
)
