/*
 * Finds the FragmentActivity behind a Context by unwrapping ContextWrapper layers recursively.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatActivity;

public abstract class FragmentContextKt {
    public static final FragmentActivity findFragmentActivity(Context context) {
        context.getClass();
        if (context instanceof AppCompatActivity) {
            return (FragmentActivity) context;
        }
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        // Each wrapper is peeled off until an activity is found; a context that is neither an
        // activity nor a wrapper ends the search with null, and a null base context throws.
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            baseContext.getClass();
            return findFragmentActivity(baseContext);
        }
        return null;
    }
}
