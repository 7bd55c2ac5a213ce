package ru.zenvenix.ui.main.product_details

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import gallery.DetailImageAdapter
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.ClickableEvent
import app.productdetails.Favorite
import app.productdetails.FenneLioAssignment
import app.productdetails.ProductDetails
import app.productdetails.ProductDetailsArgs
import app.productdetails.ProductDetailsClickHandler
import app.productdetails.OpenDetailsImageEvent
import app.productdetails.ProductDetailsEvent
import app.productdetails.ProductDetailsValueHandler
import app.productdetails.ProductDetailsResultHandler
import app.productdetails.ProductDetailsViewModel
import app.productdetails.ProductState
import app.productdetails.StoreSelectionEvent
import app.events3.StoreSelectionFragmentArgs
import app.state4.UiUtils.navigateTo
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.state4.TextValue
import app.ui.toolbar.ToolbarModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import productdetails.ProductDetailsAdapter
import org.koin.core.parameter.ParametersHolder
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/**
 * A product's details (action_nav_to_product_details, ProductDetailsArgs): its name, price, favourite toggle and
 * cart button, then its rows (description, attributes, analogs); an analog's card opens its own details; buy in one
 * click opens store selection for the product alone; a tap on one of its pictures opens them in the image gallery. The view
 * model's parameters are ProductDetailsClickHandler kind 0's (productId, isBundleProduct, priceId); the actions reach
 * it through dispatch.
 */
internal class ProductDetailsFragment :
    BaseMviFragment<ProductState, ProductDetailsEvent, ClickableEvent, ProductDetailsViewModel>(R.layout.fragment_product_details) {

    @JvmField
    val stateLazy2: Lazy<ProductDetailsArgs> = navArgs()

    override val viewModel: ProductDetailsViewModel by viewModel {
        ProductDetailsClickHandler(this, 0).invoke() as ParametersHolder
    }

    override fun getConfig(): Screen2 = Screen2.PRODUCT_DETAILS
    override fun getUserSession(): OrderSection = OrderSection.PRODUCT

    private val adapter = ProductDetailsAdapter()

    // The pictures the pager's adapter currently shows.
    private var shownImages: List<String>? = null

    override fun initViews() {
        val view = requireView()
        view.findViewById<RecyclerView>(R.id.rv_details)!!.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        view.findViewById<ToolbarView>(R.id.toolbar)!!
            .setup(ToolbarModel(closeAction = { findNavController().popBackStack() }))
        view.findViewById<View>(R.id.ic_favorite)!!.setOnClickListener {
            val args = stateLazy2.value
            viewModel.dispatch(Favorite(args.productId, args.isBundleProduct, !viewModel.screenState.isFavorite))
        }
        view.findViewById<View>(R.id.btn_buy_in_one_click)!!.setOnClickListener { ProductDetailsClickHandler(this, 1).invoke() }
        view.findViewById<View>(R.id.important_button)!!.setOnClickListener { viewModel.openImportantAssignment() }
        // The important-product sheet's answer (its assign button).
        setFragmentResultListener("FenneLioAssignmentBottomSheetResultRequestKey") { key, bundle ->
            ProductDetailsResultHandler(this, 0).invoke(key, bundle)
        }
    }

    override fun handleState(state: ProductState) {
        val view = view ?: return
        view.findViewById<View>(R.id.progress)!!.visibility = if (state.visible) View.VISIBLE else View.GONE
        val model = state.model ?: return
        view.findViewById<ToolbarView>(R.id.toolbar)!!.setup(
            ToolbarModel(TextValue(model.name), closeAction = { findNavController().popBackStack() })
        )
        view.findViewById<TextView>(R.id.tv_product_name)!!.text = model.name
        view.findViewById<TextView>(R.id.tv_product_price)!!.text = model.actualPrice
        view.findViewById<ImageView>(R.id.ic_favorite)!!.imageTintList = ColorStateList.valueOf(
            requireContext().getColor(if (state.isFavorite) R.color.item_catalog_product_favourite_icon else R.color.grey_400)
        )
        val counterButton = view.findViewById<CounterButtonSView>(R.id.counter_button)!!
        val counter = model.counter
        counterButton.visibility = if (counter != null && state.viewConfig.showCartButton) View.VISIBLE else View.GONE
        if (counter != null) counterButton.bind(counter)
        view.findViewById<View>(R.id.btn_buy_in_one_click)!!.visibility =
            if (state.viewConfig.showOneClickButton) View.VISIBLE else View.GONE
        // The important-product label, or the button that makes the product the user's important one.
        val product = viewModel.product
        view.findViewById<View>(R.id.important_label)!!.visibility = if (product?.isImportant == true) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.important_button)!!.visibility =
            if (product != null && !product.isImportant && product.canSetAsImportant) View.VISIBLE else View.GONE
        adapter.submitList(model.items)
        // The product's pictures; a tap opens the gallery at the one tapped (ProductDetailsValueHandler kind 0).
        val images = viewModel.product?.images.orEmpty().filterIsInstance<String>()
        val pager = view.findViewById<ViewPager2>(R.id.vp_product_images)!!
        pager.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        if (images.isNotEmpty() && (pager.adapter == null || images != shownImages)) {
            pager.adapter = DetailImageAdapter(images) { ProductDetailsValueHandler(this, 0).invoke(it) }
            shownImages = images
        }
    }

    override fun handleEffect(effect: ProductDetailsEvent) {
        if (effect is ProductDetails) {
            findNavController().navigate(
                R.id.action_nav_to_product_details,
                ProductDetailsArgs(effect.id, effect.isBundle, effect.priceId).toBundle()
            )
        } else if (effect is OpenDetailsImageEvent) {
            findNavController().navigateTo(
                R.id.action_nav_details_product_cart_to_detail_image_screen,
                bundleOf("dataScreen" to effect.data)
            )
        } else if (effect is FenneLioAssignment) {
            findNavController().navigateTo(
                R.id.action_details_product_cart_screen_to_fenneLioAssignmentBottomSheet,
                bundleOf("productId" to effect.id)
            )
        } else if (effect is StoreSelectionEvent) {
            findNavController().navigateTo(
                R.id.action_product_details_screen_to_store_selection_navigation,
                StoreSelectionFragmentArgs(hashMapOf<String, Any>("params" to effect.params)).toBundle()
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
