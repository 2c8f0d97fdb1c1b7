/*
 * Carries the dialog's single optional title to and from a Bundle under the key "title", in the
 * form that navArgs reads.
 */
package com.rentetor.rentetor.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraOrGalleryPickerDialogArgs(
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraOrGalleryPickerDialogArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = CameraOrGalleryPickerDialogArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return CameraOrGalleryPickerDialogArgs(__title)
    }
  }
}
