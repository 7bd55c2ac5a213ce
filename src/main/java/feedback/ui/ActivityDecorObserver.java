/*
 * Holds listening state and callbacks for an activity's window. attachToActivity keeps only a weak
 * reference to the activity. When the window, decor view and root view all exist, it posts an
 * ActionRunnable onto the root view, which runs on the view's UI thread later rather than during
 * the call.
 */
package feedback.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import callbacks.DecorCallback;

import java.lang.ref.WeakReference;

import lambdas.IndexedAction;

import app.selnerex.ActionRunnable;

public final class ActivityDecorObserver {
   public DecorCallback firstCallback;
   public DecorCallback secondCallback;
   public boolean isListening;
   public WeakReference activityRef;
   public IndexedAction inputHandler;
   public DecorLayoutListener firstListener;
   public DecorLayoutListener secondListener;
   public int lastState;

   public final void attachToActivity(Activity activity) {
      // The reference is stored before any null check, so it is replaced even when nothing ends up
      // posted.
      Activity current = (Activity) (this.activityRef = new WeakReference<>(activity)).get();
      if (current != null) {
         Window window = current.getWindow();
         if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
               View rootView = decorView.getRootView();
               if (rootView != null) {
                  rootView.post(new ActionRunnable(this, 13));
               }
            }
         }
      }
   }
}
