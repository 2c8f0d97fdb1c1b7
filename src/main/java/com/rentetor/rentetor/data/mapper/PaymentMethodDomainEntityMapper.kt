/*
 * Converts payment methods between stored entity and domain form, each constant to its same-named
 * counterpart. The two functions are exact inverses, so a value mapped to the domain and back is
 * unchanged.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PaymentMethodInfo
import com.rentetor.rentetor.database.model.PaymentMethodInfo.*
import com.rentetor.rentetor.domain.model.PaymentMethod

object PaymentMethodDomainEntityMapper : DomainModelEntityModelMapper<PaymentMethod, PaymentMethodInfo> {
    /**
     * No else branch: this compiles only while every entity constant has a case, so a new payment
     * method must be added here.
     */
    override fun mapToDomain(type: PaymentMethodInfo): PaymentMethod = when (type) {
        DISCOVER -> PaymentMethod.DISCOVER
        VPAY -> PaymentMethod.VPAY
        VISA -> PaymentMethod.VISA
        MASTERCARD -> PaymentMethod.MASTERCARD
        ANDROIDPAY -> PaymentMethod.ANDROIDPAY
        CHECK -> PaymentMethod.CHECK
        CASH -> PaymentMethod.CASH
        DINERSCLUB -> PaymentMethod.DINERSCLUB
        AMERICANEXPRESS -> PaymentMethod.AMERICANEXPRESS
        PAYPAL -> PaymentMethod.PAYPAL
        BITCOIN -> PaymentMethod.BITCOIN
    }

    /**
     * Mirrors mapToDomain; keep both in step so round trips hold.
     */
    override fun mapFromDomain(type: PaymentMethod): PaymentMethodInfo = when (type) {
        PaymentMethod.DISCOVER -> DISCOVER
        PaymentMethod.VPAY -> VPAY
        PaymentMethod.VISA -> VISA
        PaymentMethod.MASTERCARD -> MASTERCARD
        PaymentMethod.ANDROIDPAY -> ANDROIDPAY
        PaymentMethod.CHECK -> CHECK
        PaymentMethod.CASH -> CASH
        PaymentMethod.DINERSCLUB -> DINERSCLUB
        PaymentMethod.AMERICANEXPRESS -> AMERICANEXPRESS
        PaymentMethod.PAYPAL -> PAYPAL
        PaymentMethod.BITCOIN -> BITCOIN
    }

}
