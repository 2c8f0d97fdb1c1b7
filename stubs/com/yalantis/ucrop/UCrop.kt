// Stand-in for uCrop's UCrop (com.yalantis:ucrop, not served), written from the app's calls:
// UCrop.of(source, destination).withAspectRatio().withOptions().start(activity, fragment, code),
// UCrop.getOutput(intent), UCrop.REQUEST_CROP and UCrop.Options with the setters the app calls.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Builds the intent of [UCropActivity], which crops the source picture into the destination. */
class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.bundle) }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java).putExtras(extras)

    /** The result comes back to [fragment]'s onActivityResult under [requestCode]. */
    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(getIntent(context), requestCode)
    }

    class Options {
        /**
         * The library's Options hands this bundle out through getOptionBundle(); here it is the
         * property bundle, which Java reads as getBundle().
         */
        val bundle = Bundle()

        fun setAllowedGestures(scale: Int, rotate: Int, aspectRatio: Int) {
            bundle.putIntArray(EXTRA_ALLOWED_GESTURES, intArrayOf(scale, rotate, aspectRatio))
        }

        fun setHideBottomControls(hide: Boolean) = bundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide)

        fun setFreeStyleCropEnabled(enabled: Boolean) = bundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled)

        fun setCircleDimmedLayer(circle: Boolean) = bundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, circle)

        fun setShowCropFrame(show: Boolean) = bundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show)

        fun setShowCropGrid(show: Boolean) = bundle.putBoolean(EXTRA_SHOW_CROP_GRID, show)

        fun setCropFrameColor(color: Int) = bundle.putInt(EXTRA_CROP_FRAME_COLOR, color)

        fun setCropFrameStrokeWidth(width: Int) = bundle.putInt(EXTRA_CROP_FRAME_STROKE_WIDTH, width)

        fun setToolbarColor(color: Int) = bundle.putInt(EXTRA_TOOLBAR_COLOR, color)

        fun setToolbarWidgetColor(color: Int) = bundle.putInt(EXTRA_TOOLBAR_WIDGET_COLOR, color)

        fun setStatusBarColor(color: Int) = bundle.putInt(EXTRA_STATUS_BAR_COLOR, color)

        fun setCompressionFormat(format: Bitmap.CompressFormat) = bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name)

        fun setCompressionQuality(quality: Int) = bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)

        fun withMaxResultSize(width: Int, height: Int) {
            bundle.putInt(EXTRA_MAX_SIZE_X, width)
            bundle.putInt(EXTRA_MAX_SIZE_Y, height)
        }
    }

    companion object {
        const val REQUEST_CROP = 69

        internal const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        internal const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        internal const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        internal const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        internal const val EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX"
        internal const val EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY"
        internal const val EXTRA_ALLOWED_GESTURES = "com.yalantis.ucrop.AllowedGestures"
        internal const val EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls"
        internal const val EXTRA_FREE_STYLE_CROP = "com.yalantis.ucrop.FreeStyleCrop"
        internal const val EXTRA_CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer"
        internal const val EXTRA_SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame"
        internal const val EXTRA_SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid"
        internal const val EXTRA_CROP_FRAME_COLOR = "com.yalantis.ucrop.CropFrameColor"
        internal const val EXTRA_CROP_FRAME_STROKE_WIDTH = "com.yalantis.ucrop.CropFrameStrokeWidth"
        internal const val EXTRA_TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor"
        internal const val EXTRA_TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.ToolbarWidgetColor"
        internal const val EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor"
        internal const val EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormat"
        internal const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The cropped picture's uri from a RESULT_OK intent, or null. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
