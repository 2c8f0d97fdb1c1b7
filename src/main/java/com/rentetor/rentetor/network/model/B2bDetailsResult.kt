/*
 * Network model holding one required plan, parsed by B2bDetailsResultJsonAdapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class B2bDetailsResult(
    val plan: PlaceB2bPlanResult,
) : NetworkModel
