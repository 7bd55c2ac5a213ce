/*
 * Looks up the image, progress bar, status icon, error text and placeholder views under a root
 * view once and keeps them in final fields.
 */
package app.chat.ui;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fensanix.sdk.R;

import java.util.Objects;

public final class StatusViewHolder {

    public final AppCompatImageView imageView;

    public final ProgressBar progressBar;

    public final AppCompatImageView statusIcon;

    public final TextView errorText;

    public final AppCompatImageView placeholderIcon;

    public StatusViewHolder(ViewGroup rootView) {
        // Only the image view is required: a missing R.id.image throws NullPointerException here,
        // while the other lookups may leave null fields.
        imageView = Objects.requireNonNull(rootView.findViewById(R.id.image));
        progressBar = rootView.findViewById(R.id.progress);
        statusIcon = rootView.findViewById(R.id.status);
        // The time view is looked up but held only in a local, so it is not kept once the
        // constructor returns.
        TextView messageTimeView = rootView.findViewById(R.id.time);
        errorText = rootView.findViewById(R.id.error);
        placeholderIcon = rootView.findViewById(R.id.placeholder);
    }
}
