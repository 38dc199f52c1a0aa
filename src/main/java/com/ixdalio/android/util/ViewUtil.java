package com.ixdalio.android.util;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Lets a window draw behind the system bars (API 30+) and keeps its content clear of them.
 */
public class ViewUtil {

  public static void setDecorFitsSystemWindowsAndBars(Window window) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      window.setDecorFitsSystemWindows(false);
    }
  }

  /** Adds the system bars' insets to the view's padding where the window draws behind them. */
  public static void applyWindowInsets(View view) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      int left = view.getPaddingLeft();
      int top = view.getPaddingTop();
      int right = view.getPaddingRight();
      int bottom = view.getPaddingBottom();
      view.setOnApplyWindowInsetsListener((v, insets) -> {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
        return insets;
      });
    }
  }

}
