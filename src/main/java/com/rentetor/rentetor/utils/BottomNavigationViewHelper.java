/*
 * Adjusts a Material bottom navigation bar. One method turns off item shifting by writing a
 * private field through reflection and then updating each item. The other two clear the icon tint
 * and the item text color.
 */
package com.rentetor.rentetor.utils;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

import timber.log.Timber;

public class BottomNavigationViewHelper {

  public static void removeShiftMode(BottomNavigationView view) {

    // Assumes the menu view is the bar's first child; any other child type throws
    // ClassCastException, which is not caught.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
    try {
      Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
      shiftingMode.setAccessible(true);
      shiftingMode.setBoolean(menuView, false);
      // Access is restored once the value is written. A missing field skips the whole loop, so the
      // items stay as they were.
      shiftingMode.setAccessible(false);
      for (int i = 0; i < menuView.getChildCount(); i++) {
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);

        itemView.setShifting(false);
        // Each item has shifting turned off and gets its own checked state set again.
        itemView.setChecked(itemView.getItemData().isChecked());
      }
    } catch (NoSuchFieldException e) {
      Timber.e("Unable to get shift mode field: %s", e.toString());
    } catch (IllegalAccessException e) {
      Timber.e("Unable to change value of shift mode:  %s", e.toString());
    }
  }

  public static void disableIconTinting(BottomNavigationView navigationView) {
    // A null tint list lets the icons draw in their own colors.
    navigationView.setItemIconTintList(null);
  }

  public static void disableTitleTinting(BottomNavigationView navigationView) {
    navigationView.setItemTextColor(null);
  }
}
