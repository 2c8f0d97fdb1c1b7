/*
 * Converts payment methods received from the network into the stored entity form, one way only,
 * each constant to its same-named counterpart.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PaymentMethodInfo
import com.rentetor.rentetor.database.model.PaymentMethodInfo.*
import com.rentetor.rentetor.network.model.PaymentMethodResult

object PaymentMethodNetworkEntityMapper : NetworkModelEntityModelMapper<PaymentMethodResult, PaymentMethodInfo> {
    /**
     * Input is non-null, and this exhaustive when without else fails to compile if the network
     * type gains a constant with no branch here.
     */
    override fun mapFromNetwork(type: PaymentMethodResult): PaymentMethodInfo = when (type) {
        PaymentMethodResult.DISCOVER -> DISCOVER
        PaymentMethodResult.VPAY -> VPAY
        PaymentMethodResult.VISA -> VISA
        PaymentMethodResult.MASTERCARD -> MASTERCARD
        PaymentMethodResult.ANDROIDPAY -> ANDROIDPAY
        PaymentMethodResult.CHECK -> CHECK
        PaymentMethodResult.CASH -> CASH
        PaymentMethodResult.DINERSCLUB -> DINERSCLUB
        PaymentMethodResult.AMERICANEXPRESS -> AMERICANEXPRESS
        PaymentMethodResult.PAYPAL -> PAYPAL
        PaymentMethodResult.BITCOIN -> BITCOIN
    }


}
