/*
 * Primary place types, which Moshi reads and writes as the lowercase strings given by @Json.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json

enum class PlacePrimaryTypeResult : NetworkModel {
	@Json(name = "sleep")
	SLEEP,
	@Json(name = "eat")
	EAT,
	@Json(name = "drink")
	DRINK
}
