/*
 * Builds the rows of a privilege section: a header, then one item for each pair of consecutive
 * privilege responses, so they show two at a time. One rounded section background is built from
 * the first response's colors, and every pair gets its own mutated copy. Padding and the outer
 * corner background depend on whether a pair is first or last. Returns a copy of the built list.
 */
package app.dispatch3;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.action.AssetIconResolver;
import app.action.CornerGradientFactory;
import header.ButtonModel;
import app.state4.ColorValue2;
import app.state4.HexColor;
import app.state4.ItemPadding;
import app.state4.ResourceText;
import app.state4.UiUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import ru.zenvenix.R;
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse;

public final class PrivilegeListBuilder {
	public final CornerGradientFactory context;
	public final AssetIconResolver iconResolver;

	public PrivilegeListBuilder(CornerGradientFactory context, AssetIconResolver iconResolver) {
		context.getClass();
		iconResolver.getClass();
		this.context = context;
		this.iconResolver = iconResolver;
	}

	/**
	 * headerTitle is a string resource id; cornerColor and cornerRadius style the outer
	 * backgrounds of the header and of every pair.
	 */
	public final List buildItems(List privilegeGroupItems, int headerTitle, String cornerColor, float cornerRadius) {
		privilegeGroupItems.getClass();
		final ArrayList privilegeGridItems = new ArrayList();
		final ResourceText headerText = new ResourceText(headerTitle);//Header
		ListItem item = new WrapperHeaderItem(new ButtonModel(headerText));
		// The header gets a 12dp top padding and zero on the other sides.
		item.margins = new ItemPadding(0, UiUtils.dpToPx(12), 0, 0, 13);
		item.background = CornerGradientFactory.createCornerBackground(false, false, cornerColor, cornerRadius);
		privilegeGridItems.add(item);

		// CollectionsKt.first throws NoSuchElementException on an empty list, so at least one
		// privilege is required.
		final BonusProgramPrivilegeResponse firstItem = (BonusProgramPrivilegeResponse) kotlin.collections.CollectionsKt.first(privilegeGroupItems);
		String color = firstItem.getBackgroundColor();
		// A missing background color falls back to black.
		if (color == null) {
			color = "#000000";
		}
		final String strokeColor = firstItem.getBorderColor();
		Resources resources = this.context.context.getResources();
		final int px = resources.getDimensionPixelSize(R.dimen.bonus_privilege_section_radius);
		final GradientDrawable gradientDrawable = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException on a string it cannot parse.
		gradientDrawable.setColor(Color.parseColor(color));
		// A 1dp border is drawn only when a non-empty border color is given.
		if (strokeColor != null && strokeColor.length() > 0) {
			gradientDrawable.setStroke(UiUtils.dpToPx(1), Color.parseColor(strokeColor));
		}
		gradientDrawable.setCornerRadius(px);
		int index = 0;

		final Iterator it = privilegeGroupItems.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			final int secondItemIndex = index + 1;
			// Guards against the counter wrapping past Integer.MAX_VALUE by throwing before a
			// negative index is used.
			if (index < 0) {
				kotlin.collections.CollectionsKt.throwIndexOverflow();
				throw null;
			}
			final BonusProgramPrivilegeResponse itemFirst = (BonusProgramPrivilegeResponse) obj;
			// Only even indexes start a pair, and each odd index is read as the second element of
			// the pair before it. For example, 5 items give pairs at indexes 0, 2 and 4.
			if (index % 2 == 0) {//checks only for the first item of pair

				final boolean isFirst = index == 0;
				// With 5 items the pair at index 4 is last because 5 >= 4, and with 4 items the
				// pair at 2 is last because 3 >= 3. A single item is both first and last, since 1
				// >= 0.
				final boolean isLast = secondItemIndex >= privilegeGroupItems.size() - 1;
				// Null when the list has an odd size and the final privilege stands alone, which
				// leaves second null.
				final BonusProgramPrivilegeResponse itemSecond = (BonusProgramPrivilegeResponse) kotlin.collections.CollectionsKt.getOrNull(privilegeGroupItems, secondItemIndex);

				Drawable sectionBackground;
				Drawable.ConstantState drawableConstantState = gradientDrawable.getConstantState();
				drawableConstantState.getClass();
				// newDrawable plus mutate gives each pair its own drawable state, so changing one
				// pair's background cannot change the others.
				sectionBackground = drawableConstantState.newDrawable();
				sectionBackground.getClass();
				sectionBackground = sectionBackground.mutate();

				String firstTitle = itemFirst.getTitle();
				if (firstTitle == null) {
					firstTitle = "";
				}
				String firstDescription = itemFirst.getDescription();
				if (firstDescription == null) {
					firstDescription = "";
				}
				final String firstIconAsset = itemFirst.getIconAsset();
				// No icon is resolved when the response has no asset name.
				final Integer iconRes = firstIconAsset != null ? AssetIconResolver.iconForAsset(firstIconAsset) : null;
				final PrivilegeInfo first = new PrivilegeInfo(firstTitle, iconRes, firstDescription);

				PrivilegeInfo second = null;
				if (itemSecond != null) {

					String secondTitle = itemSecond.getTitle();
					if (secondTitle == null) {
						secondTitle = "";
					}
					String secondDescription = itemSecond.getDescription();
					if (secondDescription == null) {
						secondDescription = "";
					}
					String secondIconAsset = itemSecond.getIconAsset();
					Integer secondIconRes = secondIconAsset != null ? AssetIconResolver.iconForAsset(secondIconAsset) : null;
					second = new PrivilegeInfo(secondTitle, secondIconRes, secondDescription);
				}
				// Title and description colors come from the first element of the pair only; a
				// missing color becomes ColorValue2.EMPTY.
				final String titleColor = itemFirst.getTitleColor();
				final ColorValue2 titleColorValue = titleColor != null ? new HexColor(titleColor) : ColorValue2.EMPTY;
				final String descriptionColor = itemFirst.getDescriptionColor();
				final ColorValue2 descriptionColorValue = descriptionColor != null ? new HexColor(descriptionColor) : ColorValue2.EMPTY;

				final ListItem pairItem = new PrivilegeItem(first, second, titleColorValue, descriptionColorValue, sectionBackground);
				// 16dp on the sides, 4dp on top for the first pair and 8dp otherwise, and 16dp at
				// the bottom only for the last pair.
				pairItem.margins = new ItemPadding(UiUtils.dpToPx(16), isFirst ? UiUtils.dpToPx(4) : UiUtils.dpToPx(8), UiUtils.dpToPx(16), isLast ? UiUtils.dpToPx(16) : UiUtils.dpToPx(0));
				// The second flag is true only for the last pair; the header passes false for both
				// flags.
				pairItem.background = CornerGradientFactory.createCornerBackground(false, isLast, cornerColor, cornerRadius);

				privilegeGridItems.add(pairItem);
			}
			index = secondItemIndex;
		}
		return kotlin.collections.CollectionsKt.toList(privilegeGridItems);
	}
}
