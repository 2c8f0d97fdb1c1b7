/*
 * Moshi adapter that reads a JSON object whose keys name payment methods into a list of
 * PaymentMethodResult; only the keys are inspected, and the string values are never read.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.PaymentMethodResult

class FromMapToListOfPaymentMethodResult {

    @FromJson
    @ToPaymentMethodResults
    fun fromJson(response: Map<String, String>?): List<PaymentMethodResult>? {

        // A null or absent object yields null rather than an empty list; entries come out in the
        // map's iteration order.
        return response?.mapNotNull {
            // Keys are compared ignoring case, and unknown keys are dropped, so {"visa": "1",
            // "Cash": "0", "giro": "1"} gives [VISA, CASH].
            when {
                it.key.equals("DISCOVER", true) -> PaymentMethodResult.DISCOVER
                it.key.equals("VPAY", true) -> PaymentMethodResult.VPAY
                it.key.equals("VISA", true) -> PaymentMethodResult.VISA
                it.key.equals("MASTERCARD", true) -> PaymentMethodResult.MASTERCARD
                it.key.equals("ANDROIDPAY", true) -> PaymentMethodResult.ANDROIDPAY
                it.key.equals("CHECK", true) -> PaymentMethodResult.CHECK
                it.key.equals("CASH", true) -> PaymentMethodResult.CASH
                it.key.equals("DINERSCLUB", true) -> PaymentMethodResult.DINERSCLUB
                it.key.equals("AMERICANEXPRESS", true) -> PaymentMethodResult.AMERICANEXPRESS
                it.key.equals("PAYPAL", true) -> PaymentMethodResult.PAYPAL
                it.key.equals("BITCOIN", true) -> PaymentMethodResult.BITCOIN
                else -> null
            }
        }


    }

    @ToJson
    fun toJson(@ToPaymentMethodResults value: @JvmSuppressWildcards List<PaymentMethodResult>?): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
