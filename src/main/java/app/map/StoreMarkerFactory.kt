/*
 * Turns store domain models into map markers, each made of a point and a bitmap drawn on an
 * Android canvas. buildMarkers walks the stores in order and sums each store's per-product stock
 * into available and total counts. When the selection type is StoreWithItems it draws a wide pill
 * with an icon and the counts; otherwise it draws a fixed-size pin with only an icon. Drawing runs
 * on the IO dispatcher because remote icons come from blocking Glide calls through loadScaledIcon.
 * Finished bitmaps are shared through ImageCache.bitmapCache, under keys built from everything
 * that sets their look.
 */
package app.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.state4.UiUtils
import app.store.StoreDomainModel
import app.store.models.RemoteDataSource
import app.store.models.ShopType
import app.ui.holders.CheckoutNavigator
import com.bumptech.glide.Glide
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta
import kotlin.math.max
import kotlin.math.min

/**
 * cache receives each store's product list and maps stock for ordinal 2, markerMapper maps stock
 * for ordinal 1, and markerContext supplies the Context for colors, strings, fonts, drawables and
 * Glide.
 */
class StoreMarkerFactory(
    private val cache: CheckoutNavigator,
    private val markerMapper: RemoteDataSource,
    private val markerContext: AppContextProvider,
) {
    /**
     * Returns one marker for each store that passes the stock check, in the input order.
     * selectedStoreId only changes the colors of the matching store. It must be called from a
     * coroutine, and each bitmap step switches to Dispatchers.IO by itself.
     */
    suspend fun buildMarkers(
        stores: List<StoreDomainModel>,
        storeSelection: StoreSelectionMeta,
        selectedStoreId: String,
    ): List<StoreMapMarker> {
        val result = ArrayList<StoreMapMarker>()
        stores.forEach { store ->
            val selectionType = storeSelection.type
            if (selectionType == ShopType.StoreWithItems) {
                // The assignment repeats for every store, so after the loop cache.products holds
                // the last store's list; an empty stores list leaves it untouched.
                cache.products = store.products
            }
            // Stores with items are only shown when every product has stock data
            val pointWithStock = if (
                selectionType != ShopType.StoreWithItems ||
                store.products.none { it.stock == null }
            ) {
                // mapNotNull drops products with no stock, and it drops every product when the
                // ordinal is neither 1 nor 2; an empty list then gives total 0 and available 0.
                val stockAvailabilities = store.products.mapNotNull { product ->
                    product.stock?.let { stock ->
                        // Ordinals 1 and 2 of the selection type pick the stock mapper
                        when (storeSelection.type.ordinal) {
                            1 -> markerMapper.mapStock(store.id, stock)
                            2 -> cache.stockAvailability(product.id, stock)
                            else -> null
                        }
                    }
                }
                val total = stockAvailabilities.sumOf { it.quantity }
                // Each product counts at most its quantity as available, so surplus on one product
                // cannot cover a shortage on another. Example: quantities 3 and 2 with
                // availableCount 5 and 1 give total 5 and available 3 + 1 = 4.
                val available = stockAvailabilities.sumOf { min(it.availableCount, it.quantity) }
                // available never exceeds total, so this holds only when the two are equal. The
                // example above is out of stock, and an empty list counts as in stock because 0 >=
                // 0.
                val inStock = available >= total

                // A null partner icon becomes an empty string so it can go into the cache key and
                // the Glide load.
                val addressIcon = store.partnerIcon.orEmpty()
                val isSelected = selectedStoreId == store.id
                val isFavorite = store.isFavorite

                // Both branches draw the same frame. An outer body in the stroke color has a small
                // downward pointer at its bottom center. An inner rounded fill, inset by
                // paddingSmall, leaves a border. inStock picks a positive or negative stroke, and
                // a selected store also fills the inset with the stroke color.
                val bitmap = if (storeSelection.type == ShopType.StoreWithItems) {
                    withContext(Dispatchers.IO) {
                        val iconSize = 24F.dpToPxFloat()
                        val paddingSmall = 6F.dpToPxFloat().toFloat()
                        val paddingTopSmall = 6F.dpToPxFloat()
                        val cornerRadius = 24F.dpToPxFloat().toFloat()
                        val maxWidth = 58F.dpToPxFloat()
                        val height = 50F.dpToPxFloat()
                        // The body takes the height minus paddingTopSmall, so it is 44 dp of the
                        // 50 dp. The remaining strip holds the pointer, whose tip touches the
                        // bitmap's bottom edge.
                        val triangleHeight = height - paddingTopSmall
                        val spacing = 4F.dpToPxFloat()
                        val spacingInner = 2F.dpToPxFloat()
                        val textParadding = 10F.dpToPxFloat()
                        // Leading space counted into widthTotal: 12 dp, plus paddingSmall, plus 2
                        // dp, with each term converted to whole pixels before summing.
                        val textPadding = (12F.dpToPxFloat() + paddingSmall + 2F.dpToPxFloat()).toInt()

                        val strokeId = if (inStock) {
                            R.color.map_place_mark_view_positive_stroke
                        } else {
                            R.color.map_place_mark_view_negative_stroke
                        }
                        // Picks the color of the count text: grey_0 for the selected store and
                        // grey_1200 for the others.
                        val innerCircleColorId = if (isSelected) {
                            R.color.grey_0
                        } else {
                            R.color.grey_1200
                        }

                        val colorStroke = ContextCompat.getColor(markerContext.context, strokeId)
                        // Formats available and total through R.string.map_point; the resource
                        // decides how the two numbers are laid out.
                        val pointText = markerContext.context.getString(
                            R.string.map_point,
                            available,
                            total,
                        )
                        // The key carries every input that changes the pixels, but not the store
                        // id, so stores with equal icon, counts and flags share one bitmap.
                        // pointText is included because it sets both the text and the width.
                        val cacheKey =
                            "$addressIcon|$pointText|$isSelected|$isFavorite|$inStock"
                        // A hit skips all of the drawing below.
                        return@withContext (ImageCache.bitmapCache.get(cacheKey) as Bitmap?)
                            ?: run {
                                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                    color = ContextCompat.getColor(markerContext.context, innerCircleColorId)
                                    typeface = ResourcesCompat.getFont(markerContext.context, R.font.medium_500)
                                    textAlign = Paint.Align.LEFT
                                    // 12 sp is converted with the system-wide display metrics from
                                    // Resources.getSystem(), not with markerContext's resources.
                                    textSize = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        12F,
                                        Resources.getSystem().displayMetrics,
                                    )
                                }
                                val textWidth = textPaint.measureText(pointText)
                                // The width sums the leading space, the icon, the gap, the
                                // measured text and the trailing textParadding, all in pixels.
                                val widthTotal = textPadding + iconSize + spacing + textWidth + textParadding
                                // The marker is never narrower than maxWidth
                                val rectWidth = max(widthTotal, maxWidth.toFloat()).toInt()
                                // The width grows with the text while the height stays fixed;
                                // ARGB_8888 keeps the area around the body and the pointer
                                // transparent.
                                val bmp = Bitmap.createBitmap(rectWidth, height, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(bmp)
                                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                                val rect2 = RectF(0f, 0f, rectWidth.toFloat(), triangleHeight.toFloat())
                                val cornerRadius2 = FloatArray(8) { cornerRadius }
                                val path = Path()
                                // All eight radii are equal, so every corner gets the same
                                // circular arc. The pointer added next joins the same path, so one
                                // drawPath fills both.
                                path.addRoundRect(rect2, cornerRadius2, Path.Direction.CW)
                                val centerX = rectWidth.toFloat() / 2F
                                val triangleBase = 4F.dpToPxFloat().toFloat()
                                // The pointer base is 8 dp wide, 4 dp on each side of the center,
                                // and spans from the body's bottom to the bitmap's bottom.
                                path.moveTo(centerX - triangleBase, triangleHeight.toFloat())
                                path.lineTo(centerX, height.toFloat())
                                path.lineTo(centerX + triangleBase, triangleHeight.toFloat())
                                path.close()
                                val paintDrawF = Paint(Paint.ANTI_ALIAS_FLAG)
                                paint.color = colorStroke
                                canvas.drawPath(path, paint)

                                val innerBgId = if (isSelected) strokeId else R.color.map_place_mark_view_solid
                                val colorInner = ContextCompat.getColor(markerContext.context, innerBgId)
                                val innerRect = RectF(
                                    paddingSmall,
                                    paddingSmall,
                                    rectWidth.toFloat() - paddingSmall,
                                    triangleHeight.toFloat() - paddingSmall,
                                )
                                paintDrawF.color = colorInner
                                // The outer radius less 8 pixels, so the inset corners curve a
                                // little tighter than the outer ones.
                                val radiusInner = cornerRadius - 8f
                                canvas.drawRoundRect(innerRect, radiusInner, radiusInner, paintDrawF)

                                // The icon's left edge is paddingSmall + 6 dp + spacingInner = 14
                                // dp in. circleTop centers the icon in the body: (44 dp − 24 dp) /
                                // 2 = 10 dp.
                                val circleLeft = paddingSmall + 6F.dpToPxFloat() + spacingInner
                                val circleTop = (triangleHeight - iconSize) / 2F

                                // A favorite store shows the bundled marker drawable, tinted
                                // grey_0 when selected and with the stroke color otherwise; other
                                // stores get the partner icon from its URL. mutate() keeps the
                                // tint from reaching other users of the same drawable.
                                val iconBitmap = if (isFavorite) {
                                    val drawGlide = ContextCompat.getDrawable(
                                        markerContext.context,
                                        R.drawable.ic_selected_store_marker,
                                    )?.mutate()
                                    val iconColor = if (isSelected) {
                                        ContextCompat.getColor(markerContext.context, R.color.grey_0)
                                    } else {
                                        colorStroke
                                    }
                                    drawGlide?.setTint(iconColor)
                                    // The drawable is rendered into its own square bitmap so the
                                    // circle clip below treats both icon sources the same way. A
                                    // null drawable leaves that bitmap transparent.
                                    Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888).apply {
                                        Canvas(this).run {
                                            drawGlide?.setBounds(0, 0, iconSize, iconSize)
                                            drawGlide?.draw(this)
                                        }
                                    }
                                } else {
                                    // This blocks until the image loads. A failed load leaves the
                                    // icon area empty.
                                    loadScaledIcon(markerContext.context, addressIcon, iconSize)
                                        ?: Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
                                }

                                // Clip the icon to a circle
                                val circleBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
                                Canvas(circleBitmap).apply {
                                    // The opaque circle is drawn first as the destination. SRC_IN
                                    // then keeps icon pixels only inside it, so the corners come
                                    // out transparent.
                                    val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                                    drawCircle(iconSize / 2f, iconSize / 2f, iconSize / 2f, circlePaint)
                                    circlePaint.xfermode =
                                        PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                                    drawBitmap(iconBitmap, null, Rect(0, 0, iconSize, iconSize), circlePaint)
                                }
                                canvas.drawBitmap(circleBitmap, circleLeft, circleTop, null)

                                // ascent is negative and descent positive, so half their sum moves
                                // the baseline until the glyphs' vertical middle sits on the
                                // body's middle.
                                val fontHeightOffset = (textPaint.ascent() + textPaint.descent()) / 2
                                // The text starts spacing (4 dp) after the icon's right edge.
                                val textXStart = circleLeft + iconSize + spacing
                                val textYStart = triangleHeight / 2f - fontHeightOffset
                                canvas.drawText(pointText, textXStart, textYStart, textPaint)
                                // Stored under the key so later markers with the same look reuse
                                // it.
                                ImageCache.bitmapCache.put(cacheKey, bmp)
                                bmp
                            }
                    }
                } else {
                    // Pins without items have a fixed 56 × 50 dp size, so their width never
                    // depends on content and their key carries no text.
                    withContext(Dispatchers.IO) {
                        val recWidth = 56F.dpToPxFloat()
                        val recHeight = 50F.dpToPxFloat()
                        val paddingTopSmall = 6F.dpToPxFloat()
                        val paddingSmall = 6F.dpToPxFloat().toFloat()
                        val cornerRadius = 24F.dpToPxFloat().toFloat()
                        val innerCornerRadius = 18F.dpToPxFloat().toFloat()
                        val triangleBottomAngle = 8F.dpToPxFloat().toFloat()
                        val iconSize = 24F.dpToPxFloat()
                        val strokeId = if (inStock) {
                            R.color.map_place_mark_view_positive_stroke
                        } else {
                            R.color.map_place_mark_view_negative_stroke
                        }
                        val colorStroke = ContextCompat.getColor(markerContext.context, strokeId)

                        // Only the icon, the selection, the favorite flag and the stock state set
                        // these pixels.
                        val cacheKey = "$addressIcon|$isSelected|$isFavorite|$inStock"
                        return@withContext (ImageCache.bitmapCache.get(cacheKey) as Bitmap?)
                            ?: run {
                                val bmp = Bitmap.createBitmap(recWidth, recHeight, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(bmp)
                                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                                paint.color = colorStroke

                                val tmpRec = RectF(0f, 0f, recWidth.toFloat(), (recHeight - paddingTopSmall).toFloat())
                                val path = Path()
                                val cr = FloatArray(8) { cornerRadius }
                                path.addRoundRect(tmpRec, cr, Path.Direction.CW)
                                val centerX = recWidth.toFloat() / 2F
                                // Same pointer shape as in the pill: triangleBottomAngle is the
                                // full base, halved on each side of the center.
                                path.moveTo(centerX - triangleBottomAngle / 2F, (recHeight - paddingTopSmall).toFloat())
                                path.lineTo(centerX, recHeight.toFloat())
                                path.lineTo(centerX + triangleBottomAngle / 2F, (recHeight - paddingTopSmall).toFloat())
                                path.close()
                                canvas.drawPath(path, paint)

                                val innerBgId = if (isSelected) strokeId else R.color.map_place_mark_view_solid
                                val colorInner = ContextCompat.getColor(markerContext.context, innerBgId)
                                paint.color = colorInner
                                // The inset is paddingSmall on every side of the body.
                                // innerCornerRadius is 18 dp, the outer 24 dp less that 6 dp
                                // inset.
                                val innerRec = RectF(paddingSmall, paddingSmall, recWidth.toFloat() - paddingSmall, (recHeight - paddingTopSmall).toFloat() - paddingSmall)
                                canvas.drawRoundRect(innerRec, innerCornerRadius, innerCornerRadius, paint)

                                // Centers the 24 dp icon in the 56 dp width (left = 16 dp) and in
                                // the 44 dp body (top = 10 dp).
                                val left = (recWidth - iconSize) / 2
                                val top = ((recHeight - paddingTopSmall.toFloat() - iconSize) / 2F).toInt()
                                // Here the icon is drawn straight onto the marker, with no circle
                                // clip. When the store is selected, the favorite tint is
                                // map_place_mark_view_solid, which contrasts with the
                                // stroke-colored fill.
                                if (isFavorite) {
                                    ContextCompat.getDrawable(markerContext.context, R.drawable.ic_selected_store_marker)?.mutate()?.let { drawable ->
                                        val iconColor = if (isSelected) {
                                            ContextCompat.getColor(markerContext.context, R.color.map_place_mark_view_solid)
                                        } else {
                                            colorStroke
                                        }
                                        drawable.setTint(iconColor)
                                        drawable.setBounds(left, top, left + iconSize, top + iconSize)
                                        drawable.draw(canvas)
                                    }
                                } else {
                                    // A failed load draws the marker without an icon.
                                    loadScaledIcon(markerContext.context, addressIcon, iconSize)
                                        ?.let { canvas.drawBitmap(it, left.toFloat(), top.toFloat(), null) }
                                }

                                ImageCache.bitmapCache.put(cacheKey, bmp)
                                bmp
                            }
                    }
                }

                // Latitude and longitude build the MapKit point; the bitmap is either the cached
                // one or the one just drawn.
                StoreMapMarker(store.id, Point(store.latitude, store.longitude), bitmap)
            } else {
                null
            }

            // Skipped stores yield null and add nothing, so result can be shorter than stores.
            pointWithStock?.let { result.add(it) }
        }
        return result
    }
}

/** Blocks until Glide loads [url], scaled to [size] square; null when the load fails. The request is cleared either way. */
private fun loadScaledIcon(context: Context, url: String, size: Int): Bitmap? {
    // submit() starts a load with no view, and get() then waits on the calling thread, which is
    // why both callers run on Dispatchers.IO.
    val target = Glide.with(context).asBitmap().load(url).submit()
    return try {
        // Stretches the image to an exact size × size square with filtering, so non-square images
        // lose their aspect ratio.
        Bitmap.createScaledBitmap(target.get(), size, size, true)
    } catch (e: Exception) {
        // Any exception from get() or from scaling becomes null, which each caller handles with
        // its own fallback.
        null
    } finally {
        // Runs after both the return and the catch, so each submitted request is cleared.
        Glide.with(context).clear(target)
    }
}

// The size helpers' dp → px (UiUtils.dpToPxFloat), called on the dp value.
private fun Float.dpToPxFloat(): Int = UiUtils.dpToPxFloat(this)
