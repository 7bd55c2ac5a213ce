/*
 * Mutable screen state holding the presentation model, a favourite flag and a view config, with
 * value equality over all three fields.
 */
package app.productdetails

import app.sheet.ViewState
import engine.support.PipelineUtils
import product.details.ProductDetailsPresentationModel

internal class ProductState : ViewState() {
    var model: ProductDetailsPresentationModel? = null
    var isFavorite: Boolean = false
    /**
     * Must be assigned before equals, hashCode or toString run, since reading an unset lateinit
     * property throws.
     */
    lateinit var viewConfig: ViewConfig

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ProductState &&
                this.model == other.model &&
                this.isFavorite == other.isFavorite &&
                this.viewConfig == other.viewConfig
    }

    /**
     * A null model contributes 0 here, because hashCode on a null receiver returns 0.
     */
    override fun hashCode(): Int =
        ((PipelineUtils.combineBooleanHash(model.hashCode() * 31, isFavorite, 31)) +
                viewConfig.hashCode())

    override fun toString(): String {
        return "State(model=" + this.model + ", isFavorite=" + this.isFavorite + ", viewConfig=" + this.viewConfig + ')'
    }
}
