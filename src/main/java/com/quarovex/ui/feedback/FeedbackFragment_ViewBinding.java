/*
 * Connects a FeedbackFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it and stores it in the matching fragment field. It also attaches click listeners
 * that call onPhotoClick and onPhotoDelete. unbind reverses all of this exactly once, clearing
 * every field and detaching both listeners, and a second call throws. Every lookup is required, so
 * source must already contain all these ids when the constructor runs.
 */
package com.quarovex.ui.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quarovex.gorzdrav.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private FeedbackFragment target;

  /**
   * Kept only so unbind can remove the add_photo listener. The fragment's addPhoto field holds the
   * same view cast to TextView.
   */
  private View addPhotoView;

  private View delPhotoView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    // Reused for the two views that carry both a field and a click method. Each needs the plain
    // View for the listener and a cast copy for the field.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from source or the view is not of the given class.
    target.themeLabel = Utils.findRequiredViewAsType(source, R.id.theme_label, "field 'themeLabel'", TextView.class);
    target.themeSpinner = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeSpinner'", Spinner.class);
    target.situationLabel = Utils.findRequiredViewAsType(source, R.id.situation_label, "field 'situationLabel'", TextView.class);
    target.situationSpinner = Utils.findRequiredViewAsType(source, R.id.situation, "field 'situationSpinner'", Spinner.class);
    target.situationLayout = Utils.findRequiredViewAsType(source, R.id.situation_layout, "field 'situationLayout'", ConstraintLayout.class);
    target.rateLabel = Utils.findRequiredViewAsType(source, R.id.rate_label, "field 'rateLabel'", TextView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingView'", RatingBar.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.commentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'commentInput'", TextInputLayout.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhoto' and method 'onPhotoClick'");
    target.addPhoto = Utils.castView(view, R.id.add_photo, "field 'addPhoto'", TextView.class);
    addPhotoView = view;
    // DebouncingOnClickListener collapses clicks that arrive together into a single call of
    // onPhotoClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds target, which is why unbind must detach it from the view.
        target.onPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.del_photo, "field 'delPhoto' and method 'onPhotoDelete'");
    target.delPhoto = Utils.castView(view, R.id.del_photo, "field 'delPhoto'", TextView.class);
    delPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoDelete();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.orderIdLabel = Utils.findRequiredViewAsType(source, R.id.orderIdLabel, "field 'orderIdLabel'", TextView.class);
    // Ids and field names differ in places: orderId fills displayOrderId, phone fills phoneView,
    // and confirm fills rate.
    target.displayOrderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'displayOrderId'", TextView.class);
    target.orderIdInput = Utils.findRequiredViewAsType(source, R.id.orderIdInput, "field 'orderIdInput'", TextInputLayout.class);
    target.cardLabel = Utils.findRequiredViewAsType(source, R.id.cardLabel, "field 'cardLabel'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", EditText.class);
    target.cardInput = Utils.findRequiredViewAsType(source, R.id.cardInput, "field 'cardInput'", TextInputLayout.class);
    target.storeLabel = Utils.findRequiredViewAsType(source, R.id.storeLabel, "field 'storeLabel'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.storeInput = Utils.findRequiredViewAsType(source, R.id.storeInput, "field 'storeInput'", TextInputLayout.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.nameLabel, "field 'nameLabel'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.nameInput, "field 'nameInput'", TextInputLayout.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.emailLabel, "field 'emailLabel'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailInput, "field 'emailInput'", TextInputLayout.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phoneLabel, "field 'phoneLabel'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneView'", EditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInput, "field 'phoneInput'", TextInputLayout.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'rate'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fragment's fields can still be cleared after this.target is
    // reset to null.
    FeedbackFragment target = this.target;
    // A binding is single-use, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views from this layout.
    target.themeLabel = null;
    target.themeSpinner = null;
    target.situationLabel = null;
    target.situationSpinner = null;
    target.situationLayout = null;
    target.rateLabel = null;
    target.ratingView = null;
    target.comment = null;
    target.commentInput = null;
    target.photoLayout = null;
    target.addPhoto = null;
    target.delPhoto = null;
    target.imageView = null;
    target.orderIdLabel = null;
    target.displayOrderId = null;
    target.orderIdInput = null;
    target.cardLabel = null;
    target.card = null;
    target.cardInput = null;
    target.storeLabel = null;
    target.store = null;
    target.storeInput = null;
    target.nameLabel = null;
    target.name = null;
    target.nameInput = null;
    target.emailLabel = null;
    target.email = null;
    target.emailInput = null;
    target.phoneLabel = null;
    target.phoneView = null;
    target.phoneInput = null;
    target.rate = null;

    // Removing the listeners breaks the view-to-fragment reference through the anonymous
    // listeners. addPhotoView and delPhotoView are the only handles left for this, since the
    // fragment fields were just cleared.
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    delPhotoView.setOnClickListener(null);
    delPhotoView = null;
  }
}
