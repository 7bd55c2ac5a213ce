/*
 * Turns ELKDataResponse objects into encoded form and back again, using a single shared instance
 * of this class and a table of 62 named fields. The static block registers the field names, in a
 * fixed order, on one descriptor, and every method here relies on those positions.
 * childSerializers gives the serializer for each position. deserialize uses the same serializers
 * to fill one local variable per field. While it reads, it records which fields appeared in two
 * bit masks, then passes the masks and all 62 values to the ELKDataResponse constructor. serialize
 * does no per-field work itself: it passes the object and the descriptor to
 * ELKDataResponse.writeSelf.
 */
package org.koin.generated.DefaultKy;

import app.crash.ThrowHelper;
import java.util.List;

/**
 * The class has only static fields and no per-instance state, so every call works only from the
 * shared descriptor and its own arguments. One instance can therefore serve every caller.
 */
public final class ELKDataResponseSerializer implements fn.a0_2 {
    /**
     * Static initializers run in the order they appear in the source, so INSTANCE already exists
     * when the static block below passes it to the descriptor's constructor. If this declaration
     * were moved below the static block, that constructor would receive null.
     */
    public static final ELKDataResponseSerializer INSTANCE = new ELKDataResponseSerializer();
    /**
     * This is assigned once, at the end of the static block, after all 62 names have been added.
     * getDescriptor only hands back this one object.
     */
    public static final fn.t0_2 descriptor;

    static {
        // The count passed here is 62, which equals the number of b calls that follow and the
        // number of cases 0 to 61 in deserialize. Adding or removing a field means changing all
        // three together.
        fn.t0_2 pluginGeneratedSerialDescriptor = new fn.t0_2("sid.sdk.ui.models.root.ELKDataResponse", INSTANCE, 62);
        // Each b call gives the next position, starting with title at 0. The switch in
        // deserialize, the childSerializers array and the constructor call all use these same
        // positions. Reordering these lines without reordering the others would send values into
        // the wrong fields.
        pluginGeneratedSerialDescriptor.b("title", true);
        pluginGeneratedSerialDescriptor.b("badge", true);
        pluginGeneratedSerialDescriptor.b("initials", true);
        pluginGeneratedSerialDescriptor.b("icon", true);
        pluginGeneratedSerialDescriptor.b("iconSize", true);
        // valueClick is position 5, and click is position 10. These two are the only fields read
        // with ClickSerializer.
        pluginGeneratedSerialDescriptor.b("valueClick", true);
        pluginGeneratedSerialDescriptor.b("value", true);
        pluginGeneratedSerialDescriptor.b("description", true);
        pluginGeneratedSerialDescriptor.b("titleIcon", true);
        pluginGeneratedSerialDescriptor.b("picture", true);
        pluginGeneratedSerialDescriptor.b("click", true);
        pluginGeneratedSerialDescriptor.b("valueCurrency", true);
        pluginGeneratedSerialDescriptor.b("currency", true);
        // logos is position 13, one of only three fields whose serializer comes from
        // ELKDataResponse.getChildSerializers instead of being named directly in this class.
        pluginGeneratedSerialDescriptor.b("logos", true);
        pluginGeneratedSerialDescriptor.b("divider", true);
        pluginGeneratedSerialDescriptor.b("isPaint", true);
        pluginGeneratedSerialDescriptor.b("space", true);
        pluginGeneratedSerialDescriptor.b("elementName", true);
        pluginGeneratedSerialDescriptor.b("widgetName", true);
        pluginGeneratedSerialDescriptor.b("isShowClickable", true);
        pluginGeneratedSerialDescriptor.b("isSingleLine", true);
        pluginGeneratedSerialDescriptor.b("isIconTint", true);
        pluginGeneratedSerialDescriptor.b("subtype", true);
        pluginGeneratedSerialDescriptor.b("height", true);
        pluginGeneratedSerialDescriptor.b("width", true);
        pluginGeneratedSerialDescriptor.b("isLiteELK", true);
        // any1 through any10 take positions 26 to 35. This puts the split between the two presence
        // masks in the middle of that run, between any6 and any7.
        pluginGeneratedSerialDescriptor.b("any1", true);
        pluginGeneratedSerialDescriptor.b("any2", true);
        pluginGeneratedSerialDescriptor.b("any3", true);
        pluginGeneratedSerialDescriptor.b("any4", true);
        pluginGeneratedSerialDescriptor.b("any5", true);
        pluginGeneratedSerialDescriptor.b("any6", true);
        // any7 is position 32, the first field whose presence bit goes into the second mask
        // instead of the first.
        pluginGeneratedSerialDescriptor.b("any7", true);
        pluginGeneratedSerialDescriptor.b("any8", true);
        pluginGeneratedSerialDescriptor.b("any9", true);
        pluginGeneratedSerialDescriptor.b("any10", true);
        pluginGeneratedSerialDescriptor.b("templateId", true);
        pluginGeneratedSerialDescriptor.b("adText", true);
        pluginGeneratedSerialDescriptor.b("backTitle", true);
        pluginGeneratedSerialDescriptor.b("backDescription", true);
        pluginGeneratedSerialDescriptor.b("adHideTitle", true);
        pluginGeneratedSerialDescriptor.b("adHideDescription", true);
        pluginGeneratedSerialDescriptor.b("adHideImageUrl", true);
        // weight is position 43. It is the only field read with fn.z_2.a and cast to Float.
        pluginGeneratedSerialDescriptor.b("weight", true);
        pluginGeneratedSerialDescriptor.b("cardImageUrl", true);
        // titleColor is position 45. It starts the run of ELKColorSerializer fields, which is
        // interrupted only by buttons and widgets.
        pluginGeneratedSerialDescriptor.b("titleColor", true);
        pluginGeneratedSerialDescriptor.b("descriptionColor", true);
        pluginGeneratedSerialDescriptor.b("backgroundColor", true);
        pluginGeneratedSerialDescriptor.b("adTextColor", true);
        pluginGeneratedSerialDescriptor.b("adBackgroundColor", true);
        pluginGeneratedSerialDescriptor.b("imageBackgroundColor", true);
        pluginGeneratedSerialDescriptor.b("backTitleColor", true);
        pluginGeneratedSerialDescriptor.b("dotsColor", true);
        pluginGeneratedSerialDescriptor.b("backDescriptionColor", true);
        // buttons is position 54 and widgets is position 55. Like logos, they are lists whose
        // serializers are taken from getChildSerializers at these same positions.
        pluginGeneratedSerialDescriptor.b("buttons", true);
        pluginGeneratedSerialDescriptor.b("widgets", true);
        pluginGeneratedSerialDescriptor.b("avatarBackgroundColorLight", true);
        pluginGeneratedSerialDescriptor.b("avatarBackgroundColorDark", true);
        pluginGeneratedSerialDescriptor.b("avatarTextColorLight", true);
        pluginGeneratedSerialDescriptor.b("avatarTextColorDark", true);
        pluginGeneratedSerialDescriptor.b("phoneNumberColorLight", true);
        // phoneNumberColorDark is the last position, 61. In the second mask it maps to bit 29,
        // because 61 minus 32 is 29.
        pluginGeneratedSerialDescriptor.b("phoneNumberColorDark", true);
        // The static field is assigned only after every name has been registered, so getDescriptor
        // never returns a partly built descriptor once the class has been initialized.
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * The returned array has exactly 62 entries. Entry n must match the field at position n in the
     * descriptor and the serializer used in case n of deserialize. Each entry is passed through
     * com.bumptech.glide.e_2.Z, both the directly named serializers and the ones taken from the
     * array.
     */
    @Override
    public final bn.a_2[] childSerializers() {
        // Only entries 13, 54 and 55 of this array are used, for the three list fields logos,
        // buttons and widgets.
        bn.a_2[] cachedChildSerializers = ELKDataResponse.getChildSerializers();
        // As an example, entry 4 is fn.g0_2.a, which matches case 4 of deserialize, where iconSize
        // is cast to Integer. Entry 43 is fn.z_2.a, which matches weight being cast to Float.
        return new bn.a_2[]{com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.g0_2.a), com.bumptech.glide.e_2.Z(ClickSerializer.INSTANCE),
                com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(ClickSerializer.INSTANCE), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(cachedChildSerializers[13]), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.g_2.a),
                com.bumptech.glide.e_2.Z(fn.g0_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.g_2.a), com.bumptech.glide.e_2.Z(fn.g_2.a), com.bumptech.glide.e_2.Z(fn.g_2.a),
                com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.g0_2.a), com.bumptech.glide.e_2.Z(fn.g0_2.a),
                com.bumptech.glide.e_2.Z(fn.g_2.a),
                com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(fn.z_2.a), com.bumptech.glide.e_2.Z(fn.e1_2.a),
                com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE),
                com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE),
                com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE),
                com.bumptech.glide.e_2.Z(cachedChildSerializers[54]), com.bumptech.glide.e_2.Z(cachedChildSerializers[55]),
                com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE),
                com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE), com.bumptech.glide.e_2.Z(ELKColorSerializer.INSTANCE)};
    }

    /**
     * Every read and write in this class passes this same descriptor, so the positions always
     * refer to the table built in the static block.
     */
    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    /**
     * This reads fields in whatever order the decoder gives them, not in position order. Each
     * value lands in a local variable, and only after the loop ends are all of them passed to the
     * constructor in position order.
     */
    @Override
    public final Object deserialize(en.c_2 decoder) {
        // Every later read in this method, and the final c call, goes through this returned object
        // instead of through decoder directly.
        en.a_2 beginStructure = decoder.a(getDescriptor());
        // This fetches the same source used in childSerializers, so the three list fields are
        // decoded with the same serializers that childSerializers reports for them.
        bn.a_2[] cachedChildSerializers = ELKDataResponse.getChildSerializers();
        // Every field local starts as null. A field missing from the input reaches the constructor
        // as null, and its presence bit stays 0.
        String adHideImageUrl = null;
        Float weight = null;
        String cardImageUrl = null;
        ElkColorResponse titleColor = null;
        ElkColorResponse descriptionColor = null;
        ElkColorResponse backgroundColor = null;
        String adText = null;
        String backTitle = null;
        String backDescription = null;
        ElkColorResponse adTextColor = null;
        ElkColorResponse adBackgroundColor = null;
        ElkColorResponse imageBackgroundColor = null;
        ElkColorResponse backTitleColor = null;
        ElkColorResponse dotsColor = null;
        List buttons = null;
        ElkColorResponse backDescriptionColor = null;
        String adHideDescription = null;
        List widgets = null;
        ElkColorResponse avatarBackgroundColorLight = null;
        ElkColorResponse avatarBackgroundColorDark = null;
        ElkColorResponse avatarTextColorLight = null;
        ElkColorResponse avatarTextColorDark = null;
        ElkColorResponse phoneNumberColorLight = null;
        ElkColorResponse phoneNumberColorDark = null;
        String title = null;
        String badge = null;
        String initials = null;
        String icon = null;
        // Number and flag fields use boxed types such as Integer and Boolean, so an absent value
        // can stay null instead of defaulting to 0 or false.
        Integer iconSize = null;
        ClickData valueClick = null;
        String value = null;
        String description = null;
        String titleIcon = null;
        String picture = null;
        ClickData click = null;
        String valueCurrency = null;
        String currency = null;
        List logos = null;
        String divider = null;
        Boolean isPaint = null;
        Integer space = null;
        String elementName = null;
        String widgetName = null;
        Boolean isShowClickable = null;
        Boolean isSingleLine = null;
        Boolean isIconTint = null;
        String subtype = null;
        Integer height = null;
        Integer width = null;
        Boolean isLiteELK = null;
        String any1 = null;
        String any2 = null;
        String any3 = null;
        String any4 = null;
        String any5 = null;
        String any6 = null;
        String any7 = null;
        String any8 = null;
        String any9 = null;
        String any10 = null;
        String templateId = null;
        String adHideTitle = null;
        // This holds the position returned by the last d call. It is -1 when reading is finished,
        // 0 to 61 for a known field, and anything else counts as unknown.
        int decodeElementIndex;
        // Presence bits: elements 0..31 go to seenMask0, elements 32..61 to seenMask1
        int seenMask0 = 0;
        // Only bits 0 to 29 of this mask are ever set, because the last position, 61, maps to bit
        // 29.
        int seenMask1 = 0;
        // This flag is cleared only by case -1. Every other known case continues the loop, and the
        // default case returns from the method.
        boolean decoding = true;
        while (decoding) {
            // The next position is requested on every pass. For empty input, d can return -1 on
            // the first call, which leaves both masks at 0 and every value null, but the
            // constructor is still called.
            decodeElementIndex = beginStructure.d(getDescriptor());
            switch (decodeElementIndex) {
                // Setting the flag and using continue makes the while condition fail, so execution
                // goes on to the c call after the loop.
                case -1:
                    decoding = false;
                    continue;
                // Each case passes the local's current value as the last argument to i and then
                // ORs in 1 shifted left by the position. If the same field appears twice, the
                // local is overwritten and the bit stays set.
                case 0:
                    title = (String) beginStructure.i(getDescriptor(), 0, fn.e1_2.a, title);
                    seenMask0 |= 1;
                    continue;
                case 1:
                    badge = (String) beginStructure.i(getDescriptor(), 1, fn.e1_2.a, badge);
                    seenMask0 |= 2;
                    continue;
                case 2:
                    initials = (String) beginStructure.i(getDescriptor(), 2, fn.e1_2.a, initials);
                    seenMask0 |= 4;
                    continue;
                case 3:
                    icon = (String) beginStructure.i(getDescriptor(), 3, fn.e1_2.a, icon);
                    seenMask0 |= 8;
                    continue;
                // iconSize is read with fn.g0_2.a, the same serializer as entry 4 of
                // childSerializers, and is cast to Integer.
                case 4:
                    iconSize = (Integer) beginStructure.i(getDescriptor(), 4, fn.g0_2.a, iconSize);
                    seenMask0 |= 16;
                    continue;
                // valueClick is read with ClickSerializer.INSTANCE, matching entry 5 of
                // childSerializers.
                case 5:
                    valueClick = (ClickData) beginStructure.i(getDescriptor(), 5, ClickSerializer.INSTANCE, valueClick);
                    seenMask0 |= 32;
                    continue;
                case 6:
                    value = (String) beginStructure.i(getDescriptor(), 6, fn.e1_2.a, value);
                    seenMask0 |= 64;
                    continue;
                case 7:
                    description = (String) beginStructure.i(getDescriptor(), 7, fn.e1_2.a, description);
                    seenMask0 |= 128;
                    continue;
                case 8:
                    titleIcon = (String) beginStructure.i(getDescriptor(), 8, fn.e1_2.a, titleIcon);
                    seenMask0 |= 256;
                    continue;
                case 9:
                    picture = (String) beginStructure.i(getDescriptor(), 9, fn.e1_2.a, picture);
                    seenMask0 |= 512;
                    continue;
                case 10:
                    click = (ClickData) beginStructure.i(getDescriptor(), 10, ClickSerializer.INSTANCE, click);
                    seenMask0 |= 1024;
                    continue;
                case 11:
                    valueCurrency = (String) beginStructure.i(getDescriptor(), 11, fn.e1_2.a, valueCurrency);
                    seenMask0 |= 2048;
                    continue;
                case 12:
                    currency = (String) beginStructure.i(getDescriptor(), 12, fn.e1_2.a, currency);
                    seenMask0 |= 4096;
                    continue;
                // logos uses entry 13 of the array fetched at the top of this method, so it stays
                // consistent with childSerializers.
                case 13:
                    logos = (List) beginStructure.i(getDescriptor(), 13, cachedChildSerializers[13], logos);
                    seenMask0 |= 8192;
                    continue;
                case 14:
                    divider = (String) beginStructure.i(getDescriptor(), 14, fn.e1_2.a, divider);
                    seenMask0 |= 16384;
                    continue;
                case 15:
                    isPaint = (Boolean) beginStructure.i(getDescriptor(), 15, fn.g_2.a, isPaint);
                    seenMask0 |= 32768;
                    continue;
                case 16:
                    space = (Integer) beginStructure.i(getDescriptor(), 16, fn.g0_2.a, space);
                    seenMask0 |= 65536;
                    continue;
                case 17:
                    elementName = (String) beginStructure.i(getDescriptor(), 17, fn.e1_2.a, elementName);
                    seenMask0 |= 131072;
                    continue;
                case 18:
                    widgetName = (String) beginStructure.i(getDescriptor(), 18, fn.e1_2.a, widgetName);
                    seenMask0 |= 262144;
                    continue;
                case 19:
                    isShowClickable = (Boolean) beginStructure.i(getDescriptor(), 19, fn.g_2.a, isShowClickable);
                    seenMask0 |= 524288;
                    continue;
                case 20:
                    isSingleLine = (Boolean) beginStructure.i(getDescriptor(), 20, fn.g_2.a, isSingleLine);
                    seenMask0 |= 1048576;
                    continue;
                case 21:
                    isIconTint = (Boolean) beginStructure.i(getDescriptor(), 21, fn.g_2.a, isIconTint);
                    seenMask0 |= 2097152;
                    continue;
                case 22:
                    subtype = (String) beginStructure.i(getDescriptor(), 22, fn.e1_2.a, subtype);
                    seenMask0 |= 4194304;
                    continue;
                case 23:
                    height = (Integer) beginStructure.i(getDescriptor(), 23, fn.g0_2.a, height);
                    seenMask0 |= 8388608;
                    continue;
                case 24:
                    width = (Integer) beginStructure.i(getDescriptor(), 24, fn.g0_2.a, width);
                    seenMask0 |= 16777216;
                    continue;
                case 25:
                    isLiteELK = (Boolean) beginStructure.i(getDescriptor(), 25, fn.g_2.a, isLiteELK);
                    seenMask0 |= 33554432;
                    continue;
                case 26:
                    any1 = (String) beginStructure.i(getDescriptor(), 26, fn.e1_2.a, any1);
                    seenMask0 |= 67108864;
                    continue;
                case 27:
                    any2 = (String) beginStructure.i(getDescriptor(), 27, fn.e1_2.a, any2);
                    seenMask0 |= 134217728;
                    continue;
                case 28:
                    any3 = (String) beginStructure.i(getDescriptor(), 28, fn.e1_2.a, any3);
                    seenMask0 |= 268435456;
                    continue;
                case 29:
                    any4 = (String) beginStructure.i(getDescriptor(), 29, fn.e1_2.a, any4);
                    seenMask0 |= 536870912;
                    continue;
                case 30:
                    any5 = (String) beginStructure.i(getDescriptor(), 30, fn.e1_2.a, any5);
                    seenMask0 |= 1073741824;
                    continue;
                // Integer.MIN_VALUE is 1 shifted left by 31, the sign bit. When any6 is present,
                // seenMask0 becomes negative, so test this mask bit by bit instead of comparing it
                // with 0.
                case 31:
                    any6 = (String) beginStructure.i(getDescriptor(), 31, fn.e1_2.a, any6);
                    seenMask0 |= Integer.MIN_VALUE;
                    continue;
                // From this case on, the bit is 1 shifted left by the position minus 32. For any7,
                // at position 32, that is bit 0, worth 1.
                case 32:
                    any7 = (String) beginStructure.i(getDescriptor(), 32, fn.e1_2.a, any7);
                    seenMask1 |= 1;
                    continue;
                case 33:
                    any8 = (String) beginStructure.i(getDescriptor(), 33, fn.e1_2.a, any8);
                    seenMask1 |= 2;
                    continue;
                case 34:
                    any9 = (String) beginStructure.i(getDescriptor(), 34, fn.e1_2.a, any9);
                    seenMask1 |= 4;
                    continue;
                case 35:
                    any10 = (String) beginStructure.i(getDescriptor(), 35, fn.e1_2.a, any10);
                    seenMask1 |= 8;
                    continue;
                case 36:
                    templateId = (String) beginStructure.i(getDescriptor(), 36, fn.e1_2.a, templateId);
                    seenMask1 |= 16;
                    continue;
                case 37:
                    adText = (String) beginStructure.i(getDescriptor(), 37, fn.e1_2.a, adText);
                    seenMask1 |= 32;
                    continue;
                case 38:
                    backTitle = (String) beginStructure.i(getDescriptor(), 38, fn.e1_2.a, backTitle);
                    seenMask1 |= 64;
                    continue;
                case 39:
                    backDescription = (String) beginStructure.i(getDescriptor(), 39, fn.e1_2.a, backDescription);
                    seenMask1 |= 128;
                    continue;
                case 40:
                    adHideTitle = (String) beginStructure.i(getDescriptor(), 40, fn.e1_2.a, adHideTitle);
                    seenMask1 |= 256;
                    continue;
                case 41:
                    adHideDescription = (String) beginStructure.i(getDescriptor(), 41, fn.e1_2.a, adHideDescription);
                    seenMask1 |= 512;
                    continue;
                case 42:
                    adHideImageUrl = (String) beginStructure.i(getDescriptor(), 42, fn.e1_2.a, adHideImageUrl);
                    seenMask1 |= 1024;
                    continue;
                // weight is the only Float field. For an input with only title and weight, the
                // loop ends with seenMask0 equal to 1 and seenMask1 equal to 2048.
                case 43:
                    weight = (Float) beginStructure.i(getDescriptor(), 43, fn.z_2.a, weight);
                    seenMask1 |= 2048;
                    continue;
                case 44:
                    cardImageUrl = (String) beginStructure.i(getDescriptor(), 44, fn.e1_2.a, cardImageUrl);
                    seenMask1 |= 4096;
                    continue;
                // titleColor is at position 45, and 45 minus 32 is 13, so its bit is 1 shifted
                // left by 13, which is 8192.
                case 45:
                    titleColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 45, ELKColorSerializer.INSTANCE, titleColor);
                    seenMask1 |= 8192;
                    continue;
                case 46:
                    descriptionColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 46, ELKColorSerializer.INSTANCE, descriptionColor);
                    seenMask1 |= 16384;
                    continue;
                case 47:
                    backgroundColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 47, ELKColorSerializer.INSTANCE, backgroundColor);
                    seenMask1 |= 32768;
                    continue;
                case 48:
                    adTextColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 48, ELKColorSerializer.INSTANCE, adTextColor);
                    seenMask1 |= 65536;
                    continue;
                case 49:
                    adBackgroundColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 49, ELKColorSerializer.INSTANCE, adBackgroundColor);
                    seenMask1 |= 131072;
                    continue;
                case 50:
                    imageBackgroundColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 50, ELKColorSerializer.INSTANCE, imageBackgroundColor);
                    seenMask1 |= 262144;
                    continue;
                case 51:
                    backTitleColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 51, ELKColorSerializer.INSTANCE, backTitleColor);
                    seenMask1 |= 524288;
                    continue;
                case 52:
                    dotsColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 52, ELKColorSerializer.INSTANCE, dotsColor);
                    seenMask1 |= 1048576;
                    continue;
                case 53:
                    backDescriptionColor = (ElkColorResponse) beginStructure.i(getDescriptor(), 53, ELKColorSerializer.INSTANCE, backDescriptionColor);
                    seenMask1 |= 2097152;
                    continue;
                // buttons and widgets use entries 54 and 55 of the fetched array, matching
                // childSerializers at the same positions.
                case 54:
                    buttons = (List) beginStructure.i(getDescriptor(), 54, cachedChildSerializers[54], buttons);
                    seenMask1 |= 4194304;
                    continue;
                case 55:
                    widgets = (List) beginStructure.i(getDescriptor(), 55, cachedChildSerializers[55], widgets);
                    seenMask1 |= 8388608;
                    continue;
                case 56:
                    avatarBackgroundColorLight = (ElkColorResponse) beginStructure.i(getDescriptor(), 56, ELKColorSerializer.INSTANCE, avatarBackgroundColorLight);
                    seenMask1 |= 16777216;
                    continue;
                case 57:
                    avatarBackgroundColorDark = (ElkColorResponse) beginStructure.i(getDescriptor(), 57, ELKColorSerializer.INSTANCE, avatarBackgroundColorDark);
                    seenMask1 |= 33554432;
                    continue;
                case 58:
                    avatarTextColorLight = (ElkColorResponse) beginStructure.i(getDescriptor(), 58, ELKColorSerializer.INSTANCE, avatarTextColorLight);
                    seenMask1 |= 67108864;
                    continue;
                case 59:
                    avatarTextColorDark = (ElkColorResponse) beginStructure.i(getDescriptor(), 59, ELKColorSerializer.INSTANCE, avatarTextColorDark);
                    seenMask1 |= 134217728;
                    continue;
                case 60:
                    phoneNumberColorLight = (ElkColorResponse) beginStructure.i(getDescriptor(), 60, ELKColorSerializer.INSTANCE, phoneNumberColorLight);
                    seenMask1 |= 268435456;
                    continue;
                // This is the last known position. Its bit value, 536870912, is 1 shifted left by
                // 29, the highest bit the second mask uses.
                case 61:
                    phoneNumberColorDark = (ElkColorResponse) beginStructure.i(getDescriptor(), 61, ELKColorSerializer.INSTANCE, phoneNumberColorDark);
                    seenMask1 |= 536870912;
                    continue;
                // Any position other than -1 and 0 to 61 is passed to
                // ThrowHelper.throwUnknownField. If that call returns, this method returns null
                // without calling c and without building an object.
                default:
                    ThrowHelper.throwUnknownField(decodeElementIndex);
                    return null;
            }
        }
        // This runs only when the loop ends through case -1, using the same object and descriptor
        // that the reads used.
        beginStructure.c(getDescriptor());
        // Both masks come first, followed by all 62 values in descriptor order, from title through
        // phoneNumberColorDark. This order is not the order in which the locals are declared
        // above.
        return new ELKDataResponse(seenMask0, seenMask1, title, badge, initials, icon, iconSize, valueClick, value, description, titleIcon, picture, click, valueCurrency, currency, logos, divider, isPaint, space, elementName, widgetName, isShowClickable, isSingleLine, isIconTint, subtype, height, width, isLiteELK, any1, any2, any3, any4, any5, any6, any7, any8, any9, any10, templateId, adText, backTitle, backDescription, adHideTitle, adHideDescription, adHideImageUrl, weight, cardImageUrl, titleColor, descriptionColor, backgroundColor, adTextColor, adBackgroundColor, imageBackgroundColor, backTitleColor, dotsColor, backDescriptionColor, buttons, widgets, avatarBackgroundColorLight, avatarBackgroundColorDark, avatarTextColorLight, avatarTextColorDark, phoneNumberColorLight, phoneNumberColorDark);
    }

    /**
     * Writing is left entirely to ELKDataResponse.writeSelf. This method only brackets that call
     * with the encoder's a call and the returned object's c call.
     */
    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        // Passing any object that is not an ELKDataResponse causes this cast to throw a
        // ClassCastException before anything is written.
        ELKDataResponse whole = (ELKDataResponse) value;
        // The object returned here is the one that writeSelf writes to and that c is later called
        // on.
        en.b_2 output = encoder.a(getDescriptor());
        // writeSelf receives the same descriptor that deserialize reads with, so both directions
        // use the 62 positions defined in the static block.
        ELKDataResponse.writeSelf(whole, output, getDescriptor());
        // c is called only after writeSelf returns, in the same way that deserialize calls c only
        // after its loop ends.
        output.c(getDescriptor());
    }

    /**
     * ELKDataResponse is read and written without any type arguments of its own, so this method
     * just returns a fixed value.
     */
    @Override
    public final bn.a_2[] typeParametersSerializers() {
        // This returns the static field itself, so every call gets the same array reference.
        return fn.r0_2.b;
    }
}
