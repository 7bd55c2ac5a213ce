/*
 * Label-and-value row whose constructor inflates view_text_row and binds its label and text views,
 * throwing if either is missing. setup(LabelModel) then resolves both strings against the view's
 * context and applies an optional text colour. It also sets the value view's margins and lays the
 * children out horizontally.
 */
package app.ui.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import views.ViewFinder;

import app.state4.ColorValue2;

import app.state4.TextValue2;

import app.state4.UiUtils;

import ru.zenvenix.R;

import ui.binding.TextRowBinding;

import feedback.ui.ComponentAdapter;

public final class TextRowView extends LinearLayoutCompat {
    public final TextRowBinding binding;

    public final TextRowBinding getBinding() {
        return this.binding;
    }

    public TextRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.view_text_row, this);
        // i tracks the id looked up last, so the failure message names the missing child.
        int i = R.id.label;
        AppCompatTextView label = (AppCompatTextView) ViewFinder.findChildViewById(this, i);
        if (label != null) {
            i = R.id.text;
            AppCompatTextView text = (AppCompatTextView) ViewFinder.findChildViewById(this, i);
            if (text != null) {
                this.binding = new ui.binding.TextRowBinding((LinearLayoutCompat) this, label, text);
                return;
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        // Stops construction even if the helper returns, so binding is never left unset.
        throw null;
    }


    public final void setup(final LabelModel result) {
        // A null result fails here with NullPointerException before any text is changed.
        result.getClass();
        TextRowBinding binding = this.binding;
        TextView label = binding.label;
        TextValue2 labelText = result.getLabel();
        Context context = getContext();
        context.getClass();
        label.setText(labelText.resolve(context));
        TextView text = binding.text;
        TextValue2 textValue2 = result.getText();
        Context context2 = getContext();
        context2.getClass();
        text.setText(textValue2.resolve(context2));

        ColorValue2 colorValue2 = result.getTextColor();
        // With no colour given, the value keeps whatever colour it already had, including one set
        // by an earlier setup.
        if (colorValue2 != null) {
            Context context3 = getContext();
            context3.getClass();
            text.setTextColor(colorValue2.resolve(context3));
        }

        // All four margins of the value view are set through dpToPx with zero dp on every side.
        UiUtils.setMargins(
                text,
                UiUtils.dpToPx(0),
                UiUtils.dpToPx(0),
                UiUtils.dpToPx(0),
                UiUtils.dpToPx(0)
        );

        // The children are laid out in a single row.
        setOrientation(LinearLayoutCompat.HORIZONTAL);

    }
}
