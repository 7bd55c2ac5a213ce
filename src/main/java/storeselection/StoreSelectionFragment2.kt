/*
 * Inflates a store list layout, checks that its required views exist, and keeps them in a binding
 * that lives only until onDestroyView. onViewCreated builds an adapter whose five callbacks each
 * wrap a store id in a different action sent to the screen-level view model. It then observes the
 * per-fragment model's state: an empty list toggles the views one way, and a non-empty list
 * toggles them back and replaces the adapter's items. onViewCreated relies on onCreateView having
 * set the binding, which it dereferences with !!.
 */
package storeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.galvenor.GalvenorTracker
import app.events3.MapButtonAction
import app.events3.PartnerInformerAction
import app.events3.PhoneAction
import app.events3.SelectStoreAction
import app.events3.StoreCardAction
import app.events3.StoreSelectionViewModel
import storeselection.StoreSelectionViewModel as StoreSelectionViewModel2
import app.list.decoration.OffsetDecoration
import app.net.ConfigSource
import app.sheet.OrderSection
import app.sheet.Screen2
import analytics.ecommerce.EventDispatcher as SharedDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment
import analytics.trackScreen as trackScreenLifecycle
import app.callback.CallbackAdapter
import ui.binding.ItemCardBinding

class StoreSelectionFragment2 : Fragment(), ConfigSource {
  /**
   * Fixed values returned by the two ConfigSource overrides below; neither is ever reassigned.
   */
  private val screenType: Screen2 = Screen2.NOT_DEFINED
  private val deliveryMethod: OrderSection = OrderSection.DELIVERY_METHOD

  /**
   * Created only on the first .value, which happens at the end of onViewCreated.
   */
  private val lazyRouter: Lazy<GalvenorTracker> = inject()

  // The screen's own model: this tab is a child of StoreSelectionFragment, whose view model store holds it.
  private val storeViewModel: Lazy<StoreSelectionViewModel> =
    viewModel(ownerProducer = { StoreSelectionProvider(this, 0).invoke() as StoreSelectionFragment })
  /**
   * The per-fragment model is built from the params the screen hands this tab ("storeSelectionMeta"), the
   * screen model's own, so both act on the same store selection.
   */
  private val selectionViewModel: Lazy<StoreSelectionViewModel2> =
    viewModel(parameters = { StoreSelectionProvider(this, 1).invoke() as ParametersHolder })

  /**
   * Non-null only between onCreateView and onDestroyView; every use below dereferences it with !!,
   * so it must stay inside that window.
   */
  private var binding: ItemCardBinding? = null
  /**
   * Assigned in onViewCreated before the observer is registered, so the observer never reads it
   * uninitialized.
   */
  private lateinit var storesAdapter: StoreSelectionAdapter

  override fun getConfig(): Screen2 {
    return screenType
  }

  override fun getUserSession(): OrderSection {
    return deliveryMethod
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    val view = inflater.inflate(R.layout.fragment_store_selection_list, container, false)
    // Id of the view checked last, reported if it is missing
    var missingId = R.id.empty_state
    // Each lookup runs only if the previous one succeeded, so missingId names the first view not
    // found; for example, if empty_state_image is absent, the exception names that id.
    val emptyStatePlaceholder: ConstraintLayout? = view.findViewById(missingId)
    if (emptyStatePlaceholder != null) {
      missingId = R.id.empty_state_image
      if (view.findViewById<AppCompatImageView>(missingId) != null) {
        missingId = R.id.empty_state_text
        if (view.findViewById<AppCompatTextView>(missingId) != null) {
          missingId = R.id.stores_list
          val recyclerView = view.findViewById<RecyclerView>(missingId)
          if (recyclerView != null) {
            // The root is cast to FrameLayout, so a layout with another root type throws
            // ClassCastException here.
            return (view as FrameLayout).also {
              binding = ItemCardBinding(it, emptyStatePlaceholder, recyclerView, 8)
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; getResourceName turns the int id into a readable
    // resource name for the message.
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

  }

  override fun onDestroy() {
    super.onDestroy()
    // Every destruction of this fragment stops the running IxreNia campaign (CallbackAdapter), including when no store was
    // picked.
    SharedDispatcher.dispatch(CallbackAdapter())
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so dropping the binding stops it holding the destroyed
    // views.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Java constructor: card, select, partner informer, phone, map (address) callbacks, in that order.
    storesAdapter = StoreSelectionAdapter(
      {
        // Each lambda takes the store id from the adapter and sends it to the screen-level model,
        // not the per-fragment one.
        storeViewModel.value.processIntent(StoreCardAction(storeId = it))
      },
      {
        storeViewModel.value.processIntent(SelectStoreAction(storeId = it))
      },
      {
        storeViewModel.value.processIntent(PartnerInformerAction(storeId = it))
      },
      {
        storeViewModel.value.processIntent(PhoneAction(storeId = it))
      },
      {
        storeViewModel.value.processIntent(MapButtonAction(storeId = it))
      }
    )

    with(binding!!.second as RecyclerView) {
      adapter = storesAdapter
      // The spacing comes from a dimension resource, so its pixel size depends on screen density.
      val spacerOffset = resources.getDimensionPixelSize(R.dimen.stores_item_spacer)
      addItemDecoration(OffsetDecoration(spacerOffset, true, true))

      // Keeps up to 20 off-screen item views bound; fixed size tells the RecyclerView that adapter
      // changes don't alter its own size.
      setItemViewCacheSize(20)
      setHasFixedSize(true)

      // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the !! on
      // binding inside runs while it is set.
      selectionViewModel.value.state.observe(
        viewLifecycleOwner,
        Observer<List<*>> {
          when {
            // An empty list only switches visibility and leaves the adapter's previous items in
            // place.
            it.isEmpty() -> {
              (binding!!.second as View).visibility = View.GONE
              (binding!!.first as View).visibility = View.VISIBLE
            }
            else -> {
              (binding!!.second as View).visibility = View.VISIBLE
              (binding!!.first as View).visibility = View.GONE
              storesAdapter.items = it
              // The whole list is swapped with no diff, so every row is rebound.
              storesAdapter.notifyDataSetChanged()
            }
          }
        }
      )
    }

    // Reading .value here creates the tracker on first use; null is passed as the first argument.
    trackScreenLifecycle(null, lazyRouter.value)
  }
}
