/*
 * Shows payment methods as icons in a RecyclerView. Glide loads each PaymentMethod's drawableRes
 * when a row is bound, and the load is cleared when the row is recycled, so a reused row does not
 * keep the previous icon or a pending request.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PaymentMethod
import com.rentetor.rentetor.utils.GlideApp

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_payment_method.view.*

class PlaceDetailsPaymentMethodsAdapter :
    ListAdapter<PaymentMethod, PlaceDetailsPaymentMethodsAdapter.PaymentViewHolder>(
        DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
        return PaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    override fun onViewRecycled(holder: PaymentViewHolder) {
        holder.recycleImages()
    }

    class PaymentViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(paymentMethods: PaymentMethod) {
            GlideApp.with(containerView.iv_payment_method).load(paymentMethods.drawableRes)
                .into(containerView.iv_payment_method)
        }

        /**
         * Cancels any pending load and removes the image from the view, so the view stays empty
         * until the next bind.
         */
        fun recycleImages() {
            GlideApp.with(containerView.iv_payment_method).clear(containerView.iv_payment_method)
        }
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentMethod>() {
            override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean {
                // This check uses identity, not equality. An equal PaymentMethod from a new list
                // is a different instance, so DiffUtil treats it as removed and re-inserted.
                // areContentsTheSame is consulted only when this returns true.
                return oldItem === newItem
            }
        }
    }
}
