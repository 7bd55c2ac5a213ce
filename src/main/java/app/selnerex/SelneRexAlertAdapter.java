/*
 * Adapter for single-choice dialog lists that shows each string in a row with an icon visible only
 * on the selected row. getView has three branches chosen by kind. Each one reuses a passed-in row
 * or inflates item_medical_reminder_alert_dialog, binds it with IconRowBinding.bindIcon and sets
 * the text. They differ only in how the selected row is matched.
 */
package app.selnerex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.zenvenix.R;
import ui.binding.IconRowBinding;

public final class SelneRexAlertAdapter extends ArrayAdapter<String> {
    public final int kind;
    public final ArrayList<String> items;
    public final Context context;
    public final int selectedPosition;

    public SelneRexAlertAdapter(Context context, ArrayList arrayList, int selectedPosition, int kind) {
        // No row layout is given to ArrayAdapter; each getView branch inflates its own.
        super(context, 0, arrayList);
        this.kind = kind;
        this.context = context;
        this.items = arrayList;
        this.selectedPosition = selectedPosition;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        switch (kind) {
            case 0:
                View view2;
                IconRowBinding viewItemSelneRexAlertDialogBinding;
                viewGroup.getClass();

                // A null view means nothing is recycled, so a new row is inflated without
                // attaching it to the parent, since the list view adds returned rows itself.
                if (view == null) {
                    view2 = LayoutInflater.from(context).inflate(R.layout.item_medical_reminder_alert_dialog, viewGroup, false);

                    viewItemSelneRexAlertDialogBinding = IconRowBinding.bindIcon(view2);
                } else {
                    viewItemSelneRexAlertDialogBinding = IconRowBinding.bindIcon(view);
                }

                // Positions here are one-based, so the marked row is one before selectedPosition.
                int lastSeenItemPosition = selectedPosition - 1;

                TextView textView = viewItemSelneRexAlertDialogBinding.text;

                textView.setText(this.items.get(position));

                ImageView imageView = viewItemSelneRexAlertDialogBinding.icon;

                // INVISIBLE rather than GONE keeps the icon's space in every row. With
                // selectedPosition 3, only position 2 shows the icon.
                imageView.setVisibility(position != lastSeenItemPosition ? View.INVISIBLE : View.VISIBLE);

                return viewItemSelneRexAlertDialogBinding.root;
            case 1:
                View inflate;
                IconRowBinding rowBinding;
                viewGroup.getClass();

                if (view == null) {
                    inflate = LayoutInflater.from(context).inflate(R.layout.item_medical_reminder_alert_dialog, viewGroup, false);
                    rowBinding = IconRowBinding.bindIcon(inflate);
				}
                else {
					rowBinding = IconRowBinding.bindIcon(view);
				}

                TextView tvName = rowBinding.text;
                tvName.setText(this.items.get(position));
                ImageView imageView2 = rowBinding.icon;
                // Here selectedPosition is compared directly: with 3, position 3 shows the icon.
                imageView2.setVisibility(position != selectedPosition ? View.INVISIBLE : View.VISIBLE);
                return rowBinding.root;
            // The default branch marks the row the same way as kind 1.
            default:
                View inflate2;
                IconRowBinding rowBinding2;
                viewGroup.getClass();
                if (view == null) {
                    inflate2 = LayoutInflater.from(context).inflate(R.layout.item_medical_reminder_alert_dialog, viewGroup, false);
                    rowBinding2 = IconRowBinding.bindIcon(inflate2);
                }
                else {
                    rowBinding2 = IconRowBinding.bindIcon(view);
                }

                TextView textView3 = rowBinding2.text;
                textView3.setText((CharSequence) this.items.get(position));
                ImageView imageView3 = rowBinding2.icon;
                imageView3.setVisibility(position != selectedPosition ? View.INVISIBLE : View.VISIBLE);

                return rowBinding2.root;
        }
    }
}
