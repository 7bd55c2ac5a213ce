/*
 * A binding whose root is a single TextView; every type value makes getRoot return that same view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

    /**
     * Set by the caller and read only by getRoot's switch, whose branches all return the same
     * view.
     */
    public final int type;
    public final TextView textView;

    public SingleTextBinding(TextView firstLabel, int type) {
        this.type = type;
        this.textView = firstLabel;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                return this.textView;
            case 1:
                return this.textView;
        }
        return this.textView;
    }
}
