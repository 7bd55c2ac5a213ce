/*
 * Builds one check button per option of a form field inside the host's container and reports which
 * options are checked. The constructor inflates the buttons in option order and wraps each in a
 * CheckButtonHolder sharing one change handler; getSelectedOptionIds later reads each holder's
 * checked flag.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.di5.DescriptorRenderer;
import ui.binding.FeedbackCheckButtonBinding;
import kotlin.collections.CollectionsKt;
import feedback.shared.sdk.api.network.entities.Field;
import feedback.shared.sdk.api.network.entities.Option;

import java.util.ArrayList;
import java.util.Iterator;

public final class OptionGroup {
    public final CheckLayoutBinding host;
    public final ThemeProvider listener;
    public final ActionCallback context;
    public final DescriptorRenderer changeHandler;
    public final ArrayList<CheckButtonHolder> optionViews;

    public OptionGroup(CheckLayoutBinding host, ThemeProvider listener, ActionCallback context, Field field) {
        this.host = host;
        this.listener = listener;
        this.context = context;
        // One handler built around this group is shared by every button, so a change on any option
        // reaches the same object.
        this.changeHandler = new DescriptorRenderer(this, 8);
        this.optionViews = new ArrayList<>();
        Iterable options = field.getOptions();
        // A field with no options list leaves the group empty, and getSelectedOptionIds then
        // returns an empty array.
        if (options != null) {
            Iterator it = options.iterator();
            int i10 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i11 = i10 + 1;
                // Guards the running index against int overflow; the index is not otherwise used.
                if (i10 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Option option = (Option) next;
                LinearLayout linearLayout = this.host.container;
                FeedbackCheckButtonBinding inflate = FeedbackCheckButtonBinding.inflate(LayoutInflater.from(linearLayout.getContext()), linearLayout);
                FrameLayout root = (FrameLayout) inflate.root;
                this.optionViews.add(new CheckButtonHolder(root, option, this.listener, this.changeHandler));
                // Views are added in option order, matching the order of optionViews.
                linearLayout.addView(root);
                i10 = i11;
            }
        }
    }

    public final String[] getSelectedOptionIds() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.optionViews.iterator();
        while (it.hasNext()) {
            CheckButtonHolder checkButtonHolder = (CheckButtonHolder) it.next();
            if (checkButtonHolder.checked) {
                arrayList.add(checkButtonHolder.option.getId());
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }
}
