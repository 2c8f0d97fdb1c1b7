/*
 * Maps an integer from JSON to a PartnerTypeResult through PartnerTypeResult.fromApiValue, whose
 * result may be null; writing JSON throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.PartnerTypeResult

class FromIntToPartnerTypeResult {

    @FromJson
    fun fromJson(response: Int): PartnerTypeResult? {
        return PartnerTypeResult.fromApiValue(value = response)
    }

    @ToJson
    fun toJson(value: PartnerTypeResult): Any {
        throw UnsupportedOperationException()
    }
}
