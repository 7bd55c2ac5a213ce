/*
 * Holds an activity weakly, and getActivity returns it, or null once it has been collected.
 */
package feedback.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class WeakActivityRef {

	public WeakReference activityRef;

	public final Activity getActivity() {
		return (Activity) activityRef.get();
	}

}
