/*
 * Payment methods a place may accept, each bound to the drawable shown as its icon, so adding a
 * method needs a matching drawable resource.
 */
package com.rentetor.rentetor.domain.model

import com.rentetor.rentetor.R

/**
 * drawableRes holds an R.drawable id, not a loaded image.
 */
enum class PaymentMethod(val drawableRes: Int): DomainModel {
    DISCOVER(R.drawable.payment_methods_discover),
    VPAY(R.drawable.payment_methods_vpay),
    VISA(R.drawable.payment_methods_visa),
    MASTERCARD(R.drawable.payment_methods_mastercard),
    ANDROIDPAY(R.drawable.payment_methods_android_pay),
    CHECK(R.drawable.payment_methods_check),
    CASH(R.drawable.payment_methods_cash),
    DINERSCLUB(R.drawable.payment_methods_diners_club),
    AMERICANEXPRESS(R.drawable.payment_methods_american_express),
    PAYPAL(R.drawable.payment_methods_pay_pal),
    BITCOIN(R.drawable.payment_methods_bitcoin)
}
