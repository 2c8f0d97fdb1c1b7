/*
 * Singleton function object that builds a new PlaceDetailsPaymentMethodsAdapter on every call, so
 * callers never share an adapter.
 */
package com.rentetor.rentetor.ui.place_details

/**
 * Simple function to create [PlaceDetailsPaymentMethodsAdapter]
 */
internal object PlaceDetailsPaymentMethodsAdapterFactory : () -> PlaceDetailsPaymentMethodsAdapter {

    override fun invoke(): PlaceDetailsPaymentMethodsAdapter {
        return PlaceDetailsPaymentMethodsAdapter()
    }
}
