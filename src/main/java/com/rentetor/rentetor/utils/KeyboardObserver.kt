/*
 * Binds BaseKeyboardObserver to an activity or a fragment and forwards keyboard show and hide
 * events, with the keyboard size, to a listener or a lambda.
 */
package com.rentetor.rentetor.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class KeyboardObserver : BaseKeyboardObserver {

  constructor(activity: AppCompatActivity) : super(activity, activity)

  /**
   * requireActivity throws if the fragment is not attached.
   */
  constructor(fragment: Fragment) : super(fragment.requireActivity(), fragment)

  fun listen(onKeyboardListener: OnKeyboardListener) {
    internalListen(onKeyboardListener)
  }

  /**
   * Wraps the lambda in an OnKeyboardListener so both overloads go through internalListen.
   */
  fun listen(action: (Boolean, Int) -> Unit){
    internalListen(object : OnKeyboardListener {
      override fun onKeyboardChange(isShow: Boolean, keyboardSize: Int) {
        action(isShow, keyboardSize)
      }
    })
  }
}
