package feedback.ui

import app.core2.SdkHolder
import app.layout.ModuleConfig
import component.ComponentBundle
import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldType
import providers.ActivityRef

/**
 * The item that shows [field] on a form page (FeedbackFormView.addSection adds its layout): a
 * FormFieldItem of the answered kinds (0 rating, 1 stars, 2 check boxes, 3 NPS, 4 comment, 5 e-mail,
 * 6 radio buttons, 7 smiles), a FieldViewBuilder of an image (0) or a text or header (1). A
 * screenshot field has no item here.
 */
fun fieldItem(field: Field, components: ComponentBundle): FormFieldBase? =
    when (field.type) {
        FieldType.RATING -> FormFieldItem(field, components, 0)
        FieldType.STARS -> FormFieldItem(field, components, 1)
        FieldType.CHECK_BOXES -> FormFieldItem(field, components, 2)
        FieldType.NPS -> FormFieldItem(field, components, 3)
        FieldType.COMMENT -> FormFieldItem(field, components, 4)
        FieldType.EMAIL -> FormFieldItem(field, components, 5)
        FieldType.RADIO_BUTTONS -> FormFieldItem(field, components, 6)
        FieldType.SMILES -> FormFieldItem(field, components, 7)
        FieldType.IMAGE -> FieldViewBuilder(field, components, 0)
        FieldType.HEADER, FieldType.TEXT -> FieldViewBuilder(field, components, 1)
        FieldType.SCREENSHOT -> null
    }

/**
 * The components a form's field items are made with: the SDK's component, the form's [theme], and
 * [listener], which hears each field's changes (the page flow).
 */
fun fieldComponents(theme: ThemeProvider, listener: CatalogFunc): ComponentBundle =
    ComponentBundle(SdkHolder.sdkComponent, ModuleConfig(theme), ComponentBundle(null, null, null, ActivityRef { listener }), null)
