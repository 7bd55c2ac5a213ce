/*
 * Builds the layout for a single form field, in one of two ways picked by the type given at
 * construction. Type 0 inflates the image layout and shows the bitmap from the field image's X3
 * entry. Any other type inflates the text layout, styles the header text view according to the
 * field's FieldType, and shows the field's value. Both paths take their collaborators from the
 * source bundle: the parent bundle's catalog provider, the app component's preferences and the
 * module's theme. If the expected child view is missing, the resource name is reported through
 * ComponentAdapter.throwNullPointer.
 */
package feedback.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.di5.DescriptorRenderer;
import app.layout.ModuleConfig;
import app.view.ViewUtils;
import feedback.shared.sdk.api.network.entities.CampaignType;
import feedback.shared.sdk.api.network.entities.Field;
import feedback.shared.sdk.api.network.entities.FieldResult;
import feedback.shared.sdk.api.network.entities.FieldType;
import feedback.shared.sdk.api.network.entities.ImageSet;
import feedback.shared.sdk.api.network.entities.LoadImage;

import views.ViewFinder;
import component.ComponentBundle;
import injection.AppComponent2;
import providers.ActivityRef;
import ui.binding.ButtonRowBinding;

import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;
import ru.ixrenia.sdk.R;

public final class FieldViewBuilder extends FormFieldBase {
    /**
     * Supplies the app component, the module config and the parent bundle that createLayout reads
     * from.
     */
    public final ComponentBundle source;
    /**
     * 0 selects the image layout; every other value selects the text layout.
     */
    public final int type;

    public FieldViewBuilder(Field field, ComponentBundle src, int type) {
        super(field);
        this.type = type;
        src.getClass();
        this.source = src;
    }

    @Override  // feedback.ui.FormFieldBase
    public final LinearLayout createLayout(CampaignType campaignType, LayoutInflater inflater) {
        String s;
        DescriptorRenderer font;
        Typeface typeface;
        ImageSet image;
        LoadImage loadImage;
        Bitmap bitmap;
        View view;
        View layout;
        switch(this.type) {
            case 0: {
                campaignType.getClass();
                // With no parent given, the XML root's layout_ attributes are not turned into
                // layout params until the caller attaches the returned view.
                view = inflater.inflate(R.layout.feedback_form_image_layout, null, false);
                int imageViewId = R.id.feedbackFormImageIcon;
                AppCompatImageView imageView = (AppCompatImageView)ViewFinder.find(view, imageViewId);
                if(imageView != null) {
                    LinearLayout root = (LinearLayout)view;
                    ButtonRowBinding binding = new ButtonRowBinding(root, 3);
                    AppComponent2 component = (AppComponent2)this.source.appComponent;
                    ModuleConfig module = (ModuleConfig)this.source.moduleConfig;
                    ComponentBundle parentBundle = (ComponentBundle)this.source.parent;
                    Field field = this.getField();
                    field.getClass();
                    // Each branch fills catalogFunc, viewBinding, preferences, theme and fieldResult before
                    // styling, so creating the view also resets the field's state.
                    this.setCatalogFunc((CatalogFunc)(((ActivityRef)parentBundle.catalogFuncProvider).get()));
                    this.setViewBinding(binding);
                    this.setPreferences((PreferencesStore)component.preferencesProvider.get());
                    this.setThemeProvider(module.theme);
                    this.setFieldResult(new FieldResult<>(field));
                    image = field.getImage();
                    // If there is no image, or no X3 entry, the bitmap is null.
                    if(image == null) {
                        bitmap = null;
                    }
                    else {
                        loadImage = image.getX3();
                        if(loadImage == null) {
                            bitmap = null;
                        }
                        else {
                            bitmap = loadImage.getBitmap();
                        }
                    }

                    // A null bitmap clears the image view, so no image from a previous field stays
                    // on screen.
                    imageView.setImageBitmap(bitmap);
                    root.getClass();
                    layout = root;
                }
                else {
                    // The message names the missing view by its full resource name, in the form
                    // package:id/entry.
                    ComponentAdapter.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(imageViewId));
                    layout = null;
                }

                return (LinearLayout)layout;
            }
            default: {
                campaignType.getClass();
                // Inflated the same way as the image layout, with no parent and not attached.
                view = inflater.inflate(R.layout.feedback_form_text_layout, null, false);
                int formHeaderTextViewId = R.id.feedbackFormHeaderTextView;
                AppCompatTextView textView = (AppCompatTextView)ViewFinder.find(view, formHeaderTextViewId);
                if(textView == null) {
                    ComponentAdapter.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(formHeaderTextViewId));
                    layout = null;
                }
                else {
                    LinearLayout root = (LinearLayout)view;
                    ButtonRowBinding binding = new ButtonRowBinding(root, 4);
                    AppComponent2 component = (AppComponent2)this.source.appComponent;
                    ModuleConfig module = (ModuleConfig)this.source.moduleConfig;
                    ComponentBundle parentBundle = (ComponentBundle)this.source.parent;
                    Field field = this.getField();
                    field.getClass();
                    this.setCatalogFunc((CatalogFunc)(((ActivityRef)parentBundle.catalogFuncProvider).get()));
                    this.setViewBinding(binding);
                    this.setPreferences((PreferencesStore)component.preferencesProvider.get());
                    this.setThemeProvider(module.theme);
                    this.setFieldResult(new FieldResult<>(field));
                    FieldType fieldType = field.getType();
                    // Case 1 (HEADER) gets the headline1 font and the primary text colour. Case 2
                    // (TEXT) gets the body1 font and the secondary text colour. Every other type
                    // maps to 0 and keeps the layout's own styling.
                    switch(FieldTypeOrdinals.value[fieldType.ordinal()]) {
                        case 1: {
                            ViewUtils.setTextColorFromUxFbColor(textView, this.getThemeProvider().primaryTextColor());
                            // The headline size is already in pixels, so COMPLEX_UNIT_PX applies
                            // it without further scaling.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((UxFbDimen)this.getThemeProvider().headline1Font().copy().value).getPxValue());
                            font = this.getThemeProvider().headline1Font();
                            typeface = textView.getTypeface();
                            typeface.getClass();
                            textView.setTypeface(((UxFbFont)font.value).wrap(typeface));
                            break;
                        }
                        case 2: {
                            ViewUtils.setTextColorFromUxFbColor(textView, this.getThemeProvider().secondaryTextColor());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((UxFbDimen)this.getThemeProvider().body1Font().copy().value).getPxValue());
                            font = this.getThemeProvider().body1Font();
                            typeface = textView.getTypeface();
                            typeface.getClass();
                            textView.setTypeface(((UxFbFont)font.value).wrap(typeface));
                        }
                    }

                    // The text view shows the field's value in every branch, including when its
                    // style was left unchanged.
                    s = field.getValue();
                    textView.setText(s);
                    root.getClass();
                    layout = root;
                }

                return (LinearLayout)layout;
            }
        }
    }
}
