/*
 * Layout whose touch handler resets AppHelper.clickCount to zero for every touch it receives, then
 * returns false so the event is not consumed.
 */
package com.weldazo.auxacremotecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.config.AppHelper;

final public class TouchInterceptRelativeLayout extends RelativeLayout {
   public TouchInterceptRelativeLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      AppHelper.clickCount = 0;
      return false;
   }
}
