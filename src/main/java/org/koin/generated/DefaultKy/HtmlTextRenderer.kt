/*
 * Draws a titled HTML text block in Compose. The description is parsed with Html.fromHtml, its
 * Android spans become styled ranges of an annotated string, and the title, a spacer and the
 * linked text are emitted into one column node. Change masks decide whether the whole body is
 * skipped, and remembered state keeps one click handler per text and callback. When the group
 * ends, a HtmlTextRestartLambda is registered so the composer can rerun renderHtml with the same
 * arguments.
 */
package org.koin.generated.DefaultKy

import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object HtmlTextRenderer {
	// Renders a title and an HTML description in a column; links are annotated with "URL_TAG"
	@JvmStatic
	fun renderHtml(
		data: TitledHtmlText,
		modifier: Modifier?,
		onClick: ((String) -> Unit)?,
		composer: Composer,
		changed: Int,
		changed1: Int,
	) {
		val composer2 = composer
		composer2.startRestartGroup(-1539362688)
		// Bit 0 of changed1 forces the data bits to 6; otherwise, if the caller gave no data bits,
		// composer.changed picks 4 for a change or 2 for none.
		var dirty = if ((changed1 and 1) != 0) {
			changed or 6
		} else if ((changed and 0xe) == 0) {
			(if (composer2.changed(data)) 4 else 2) or changed
		} else {
			changed
		}
		val modifierDefaulted = changed1 and 2
		var currentModifier = modifier
		if (modifierDefaulted != 0) {
			dirty = dirty or 0x30
		} else if ((changed and 0x70) == 0) {
			dirty = dirty or (if (composer2.changed(modifier)) 32 else 16)
		}
		var currentOnClick = onClick
		if ((changed and 0x380) == 0) {
			dirty = dirty or (if ((changed1 and 4) == 0 && composer2.changedInstance(onClick)) 256 else 128)
		}
		// Skipping happens only when every parameter slot reports unchanged (2 + 16 + 128 = 146
		// under mask 0x2db, with bit 0 clear) and the composer is skipping.
		if ((dirty and 0x2db) == 146 && composer2.skipping) {
			composer2.skipToGroupEnd()
		} else {
			composer2.startDefaults()
			val emptyModifier = Modifier
			// Bit 0 of changed with still-valid defaults keeps the previous default values;
			// otherwise defaulted parameters get Modifier and HtmlTextDefaults.onClick.
			if ((changed and 1) != 0 && !composer2.defaultsInvalid) {
				composer2.skipToGroupEnd()
			} else {
				if (modifierDefaulted != 0) {
					currentModifier = emptyModifier
				}
				if ((changed1 and 4) != 0) {
					currentOnClick = HtmlTextDefaults.onClick
				}
			}
			composer2.endDefaults()
			val title = data.title.orEmpty()
			val html = data.description
			composer2.startReplaceableGroup(463097107)
			var annotated: k2.g_2? = null
			if (html != null) {
				ReceiverGroups.begin(j1.u_2.b, "<this>", composer2, -197750538)
				val linkColor = j1.i0_2.c(if (Themes.isDark(composer2)) 4279537451L else 4280595006L)
				composer2.endReplaceGroup()
				val builder = k2.d_2()
				val spanned = Html.fromHtml(html, 63)
				// Trailing newlines are removed before appending, and spans are queried only
				// across the trimmed length.
				val string = spanned.toString().trimEnd('\n')
				builder.a.append(string)
				val spans = spanned.getSpans(0, string.length, Any::class.java)
				// Translate Android spans into annotated-string styles
				for (span in spans) {
					val start = spanned.getSpanStart(span)
					val end = spanned.getSpanEnd(span)
					when (span) {
						is StyleSpan -> {
							// Style 1 adds a font weight, 2 adds a font style and 3 adds both; any
							// other value adds nothing.
							when (span.style) {
								1 -> builder.a(k2.d0_2(fontWeight = n2.s_2.i), start, end)
								2 -> builder.a(k2.d0_2(fontStyle = n2.o_2(1)), start, end)
								3 -> builder.a(k2.d0_2(fontWeight = n2.s_2.i, fontStyle = n2.o_2(1)), start, end)
							}
						}
						is UnderlineSpan -> {
							builder.a(k2.d0_2(textDecoration = u2.l_2.c), start, end)
						}
						is ForegroundColorSpan -> {
							builder.a(k2.d0_2(color = j1.i0_2.b(span.foregroundColor)), start, end)
						}
						is URLSpan -> {
							builder.a(k2.d0_2(color = linkColor), start, end)
							val url = span.url
							// Each link also gets a string annotation tagged URL_TAG over the same
							// range, carrying the URL so a click can look it up.
							builder.b.add(k2.c_2(k2.f0_2(url), start, end, "URL_TAG"))
						}
					}
				}
				annotated = builder.c()
			}
			composer2.endReplaceGroup()
			// Without a description an empty annotated string is built, so the later isBlank
			// checks see blank text and skip the linked part.
			if (annotated == null) {
				annotated = k2.d_2().c()
			}
			val measurePolicy = d0.w_2.a(d0.i_2.c, c1.c_2.l, composer2, 0)
			val compositeKeyHash = composer2.T.hashCode()
			val localMap = composer2.currentCompositionLocalMap
			val materializedModifier = tb.b_2.B(currentModifier, composer2)
			val nodeFactory = b2.g_2.b
			composer2.startReusableNode()
			if (composer2.inserting) {
				composer2.createNode(nodeFactory)
			} else {
				composer2.useNode()
			}
			q0.b_2.o(b2.g_2.f, measurePolicy, composer2)
			q0.b_2.o(b2.g_2.e, localMap, composer2)
			val setCompositeKeyHash = b2.g_2.i
			// The composite key hash is written only when inserting or when the remembered value
			// differs from it.
			if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash) {
				NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
			}
			q0.b_2.o(b2.g_2.c, materializedModifier, composer2)
			composer2.startReplaceableGroup(-2035955910)
			if (!title.isBlank()) {
				Texts.plain(title, null, null, TextStyles.title(j1.u_2.b, composer2), false, null, composer2, 0, 54)
			}
			composer2.endReplaceGroup()
			// The spacer uses Dimens.textGap only when both the title and the text are non-blank;
			// otherwise it uses Dimens.defaultGap.
			d0.c_2.b(
				androidx.compose.foundation.layout.c_2.b(
					emptyModifier,
					if (!title.isBlank() && !annotated.isBlank()) Dimens.textGap else Dimens.defaultGap,
				),
				composer2,
			)
			composer2.startReplaceableGroup(463097440)
			if (!annotated.isBlank()) {
				ReceiverGroups.begin(j1.u_2.b, "<this>", composer2, 2115336590)
				val textColor = if (Themes.isDark(composer2)) j1.i0_2.c(4294967295L) else j1.i0_2.c(4278716424L)
				composer2.endReplaceGroup()
				// Reuse the remembered click handler unless the text or callback changed
				val invalid = composer2.changed(annotated) or composer2.changed(currentOnClick)
				var clickListener = composer2.rememberedValue()
				if (invalid || clickListener === Composer.Empty) {
					clickListener = LinkClickHandler(annotated, currentOnClick)
					composer2.updateRememberedValue(clickListener)
				}
				Texts.linked(annotated, null, textColor, false, null, clickListener as (Int) -> Unit, composer2, 0, 26)
			}
			LayoutGroups.endColumn(composer2)
		}
		// A null scope means nothing can restart this group, so no restart lambda is set.
		val scope = composer2.endRestartGroup() ?: return
		scope.updateScope(HtmlTextRestartLambda(data, currentModifier, currentOnClick, changed, changed1))
	}
}
