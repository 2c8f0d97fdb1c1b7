/*
 * Enumerates payment methods as plain constants, with no custom serialized names.
 */
package com.rentetor.rentetor.network.model

enum class PaymentMethodResult : NetworkModel {
	DISCOVER,
	VPAY,
	VISA,
	MASTERCARD,
	ANDROIDPAY,
	CHECK,
	CASH,
	DINERSCLUB,
	AMERICANEXPRESS,
	PAYPAL,
	BITCOIN
}
