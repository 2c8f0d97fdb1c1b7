/*
 * Holds the single boolean argument of the picker dialog and converts it to and from a Bundle
 * under the key "isBackground".
 */
package com.rentetor.rentetor.ui.edit_profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditProfilePickerDialogArgs(
  val isBackground: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBackground", this.isBackground)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfilePickerDialogArgs {
      bundle.setClassLoader(EditProfilePickerDialogArgs::class.java.classLoader)
      val __isBackground : Boolean
      // A missing key falls back to false, the same as the constructor default, so an empty bundle
      // opens the dialog for the picture.
      if (bundle.containsKey("isBackground")) {
        __isBackground = bundle.getBoolean("isBackground")
      } else {
        __isBackground = false
      }
      return EditProfilePickerDialogArgs(__isBackground)
    }
  }
}
