/*
 * Builds two AlertDialogs: a loading view made through the project's lifecycle-aware create
 * extension, and a thank-you dialog that shows a loaded image and a description, with a button
 * that closes it.
 */
package com.rentetor.rentetor.utils

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.create

import kotlinx.android.synthetic.main.dialog_b2b_favorite_thank_you_message.view.*

object DialogUtils {
    fun createLoadingDialog(lifecycleOwner: LifecycleOwner, context: Context, cancelable: Boolean = true): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.WideDialog)
            .setView(R.layout.dialog_loading)
            .setCancelable(cancelable)

        return builder.create(lifecycleOwner)
    }


    fun createB2bFavoriteThankYou(context: Context, description: String, img: String?): AlertDialog {
        // With a null parent, no parent's layout parameters are applied to the root view.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_b2b_favorite_thank_you_message, null)

        val alertDialog = AlertDialog.Builder(context, R.style.FullWidthDialog).setView(dialogView).setCancelable(true).create()

        // The img value, null or not, is passed to Glide unchanged, and the image fills in after
        // loading.
        GlideApp.with(context).load(img).into(dialogView.iv_photo)
        // The dialog is cancelled rather than dismissed, so any cancel listener the caller sets
        // also runs.
        dialogView.btn_hide.setOnClickListener {
            alertDialog.cancel()
        }

        dialogView.tv_description.text = description

        return alertDialog
    }


}
