/*
 * Stands for a JSON object whose contents are all ignored on decode.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Empty : NetworkModel
