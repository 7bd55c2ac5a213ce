/*
 * Shows a map for picking a store, inside a `StoreSelectionFragment` parent. `mapViewModel`,
 * shared with the parent, sends map commands. `storeSelectionViewModel`, built from the
 * "storeSelectionMeta" argument, sends the store list. `onViewCreated` wires the location
 * permission, the user-location layer, the zoom buttons, two observers and a navigation listener,
 * and `onDestroyView` removes the view-bound parts. When the store list lacks a target,
 * `navigateToStore` parks it in `pendingStoreId`, and the state observer moves there once content
 * arrives.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.sheet.OrderSection
import analytics.ecommerce.EventDispatcher as SharedDispatcher
import app.callback.CallbackAdapter
import app.sheet.Screen2
import app.events3.StoreSelectionViewModel
import app.map.StoreSelectionViewModel as StoreSelectionMapViewModel
import app.location.LocationHelper
import analytics.galvenor.GalvenorTracker
import app.net.ConfigSource
import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle as NotificationPresentationModelStyle
import app.state4.ResourceText
import viewutils.requestLocationPermission
import uikit.setClickListenerWithDelay
import analytics.trackScreen as trackScreenView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.runtime.image.ImageProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment
import ru.zenvenix.ui.utils.design_components.notification.NotificationView
import ui.binding.ItemCardBinding
import ui.binding.MapZoomControlsBinding

class StoreSelectionMapFragment :
    Fragment(),
    ConfigSource {
    private var _binding: ItemCardBinding? = null
    /**
     * This throws between `onDestroyView` and the next `onCreateView`. `navigateToStore` reads
     * `_binding` directly so that it can return instead.
     */
    val binding: ItemCardBinding get() = _binding!!
    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.DELIVERY_METHOD
    /**
     * The owner cast throws if this fragment is not a child of `StoreSelectionFragment`.
     */
    val mapViewModel: StoreSelectionViewModel by viewModel(
        ownerProducer = { parentFragment as StoreSelectionFragment },
    )
    /**
     * `requireArguments` throws when the fragment was created without arguments.
     */
    val storeSelectionViewModel: StoreSelectionMapViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<Parcelable>("storeSelectionMeta"))
    }
    private val galvenorTracker: GalvenorTracker by inject()
    private lateinit var destinationChangeListener: DestinationChangeListener
    val clusterListener = ClusterAppearanceListener(this)
    val placemarkTapListener = MapObjectTapHandler(this, 0)
    val clusterTapListener = MapObjectTapHandler(this, 1)
    lateinit var userLocationLayer: UserLocationLayer
    /**
     * Keys are `Bitmap` instances, so stores holding the same instance share one icon provider.
     * The cache is not cleared with the view.
     */
    val imageCache = mutableMapOf<Bitmap?, ImageProvider>()
    /**
     * Maps store id to placemark. `MapStateObserver` uses it to find which placemarks to add,
     * update or remove.
     */
    val placemarkByStoreId = mutableMapOf<String, PlacemarkMapObject>()
    var clusterCollection: ClusterizedPlacemarkCollection? = null
    /**
     * This flag is not reset in `onDestroyView`. On a new view, the empty `placemarkByStoreId`
     * makes every store an addition, so clustering runs anyway.
     */
    var clustersApplied = false

    // Store to focus once the store list has been loaded
    var pendingStoreId: String? = null
    private val locationCallback = UserLocationCallback(this, 0)

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationHelper: LocationHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The clients are created at attach time, before any view exists, so later view callbacks
        // can rely on them.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationHelper = LocationHelper(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is bound by hand, and `id` tracks which lookup failed. A missing map or
        // notification view throws `NullPointerException` with that resource name.
        val view = inflater.inflate(R.layout.fragment_store_selection_map, container, false)
        var id = R.id.map
        val mapView = ViewBindings.findChildViewById<MapView>(view, id)
        if (mapView != null) {
            id = R.id.notification
            val notificationView = ViewBindings.findChildViewById<NotificationView>(view, id)
            if (notificationView != null) {
                val root = view as FrameLayout
                _binding = ItemCardBinding(root, mapView, notificationView, 9)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        SharedDispatcher.dispatch(CallbackAdapter())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The placemarks belong to the destroyed `MapView`. Clearing the map and nulling the
        // collection makes the next state create a fresh collection on the new view.
        placemarkByStoreId.clear()
        clusterCollection = null
        _binding = null
        fusedLocationClient.removeLocationUpdates(locationCallback)
        // `destinationChangeListener` is assigned in `onViewCreated`, so this assumes that method
        // ran for this view.
        controllerOf(this).removeOnDestinationChangedListener(destinationChangeListener)
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the `MapView` and stopped after it in `onStop`, mirroring the
        // order.
        MapKitFactory.getInstance().onStart()
        (binding.mapWindow as MapView).onStart()
    }

    override fun onStop() {
        (binding.mapWindow as MapView).onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The permission result goes to `setupUserLocationLayer`, which shows the layer and starts
        // updates only when the permission is granted.
        requestLocationPermission(::setupUserLocationLayer)
        with(binding) {
            (second as NotificationView).setup(
                NotificationPresentationModel(
                    text = ResourceText(R.string.store_notification_empty_state),
                    style = NotificationPresentationModelStyle.EMPTY_STATE,
                    iconRes = R.drawable.ic_logo_empty_state,
                ),
            )
            val mapKit = MapKitFactory.getInstance()
            userLocationLayer = mapKit.createUserLocationLayer((mapWindow as MapView).mapWindow)
            val zoomBinding = MapZoomControlsBinding.bind(third as FrameLayout)
            // The action kinds 1, 2 and 3 select centring on the user, zooming in and zooming out
            // in `StoreSelectionActions`.
            zoomBinding.userLocationCard.setClickListenerWithDelay(
                300,
                StoreSelectionActions(1, this@StoreSelectionMapFragment),
            )
            zoomBinding.zoomPlusCard.setClickListenerWithDelay(
                500,
                StoreSelectionActions(2, this@StoreSelectionMapFragment),
            )
            zoomBinding.zoomMinusCard.setClickListenerWithDelay(
                500,
                StoreSelectionActions(3, this@StoreSelectionMapFragment),
            )
            // Store list states drive the placemarks (observer kind 0). Both observers use
            // `viewLifecycleOwner`, so they stop with the view.
            storeSelectionViewModel.state.observe(
                viewLifecycleOwner,
                Observer(MapStateObserver(0, this@StoreSelectionMapFragment)),
            )
            destinationChangeListener = DestinationChangeListener(this@StoreSelectionMapFragment)
            // After the listener is added, returning to this destination resets the selected store
            // query.
            controllerOf(this@StoreSelectionMapFragment).addOnDestinationChangedListener(destinationChangeListener)
            with(mapViewModel) {
                // Camera commands from the parent's view model are handled by observer kind 1.
                mapCommand
                    .observe(
                        viewLifecycleOwner,
                        Observer(MapStateObserver(1, this@StoreSelectionMapFragment)),
                    )
            }
        }
        trackScreenView(null, galvenorTracker)
    }

    private fun setupUserLocationLayer(isGranted: Boolean) {
        userLocationLayer.isVisible = isGranted
        // onDestroyView removes locationCallback's updates: they start here, as the delivery map's do (high accuracy
        // every 10 s, at most every 3 s, on the main looper); the callback sends them to the screen's view model.
        if (isGranted) {
            fusedLocationClient.requestLocationUpdates(
                LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(3000L).build(),
                locationCallback,
                Looper.getMainLooper(),
            )
        }
    }

    /**
     * A null position or zoom keeps the camera's current value, and azimuth and tilt are always
     * kept. Example: `moveCamera(zoom = 12f)` stays on the same target and animates to zoom 12
     * over 0.5 s. `onFinished` receives MapKit's completion flag.
     */
    fun moveCamera(
        position: Point? = null,
        zoom: Float? = null,
        onFinished: (Boolean) -> Unit = {},
    ) {
        val map = (binding.mapWindow as MapView).mapWindow.map
        val target = position ?: map.cameraPosition.target
        val targetZoom = zoom ?: map.cameraPosition.zoom
        val azimuth = map.cameraPosition.azimuth
        val tilt = map.cameraPosition.tilt
        map.move(
            CameraPosition(target, targetZoom, azimuth, tilt),
            Animation(Animation.Type.SMOOTH, 0.5f),
            onFinished,
        )
    }

    fun navigateToStore(
        storeId: String,
        zoom: Float?,
    ) {
        // The store is looked up in the current state only. Any state other than `StoreContent`,
        // or an unknown id, leaves `point` null.
        val item =
            (
                storeSelectionViewModel.state
                    .value as? StoreContent
            )
                ?.items
                ?.map { it as StoreMapMarker }
                ?.firstOrNull { it.id == storeId }
        val point = item?.point
        // The id is parked for `MapStateObserver`, which retries it after the next store content.
        if (point == null) {
            pendingStoreId = storeId
            return
        }
        // This returns silently when no view exists.
        val currentBinding = _binding ?: return
        // A null zoom keeps the current zoom, for example when a `StoreKey` command carries no
        // zoom.
        val targetZoom = zoom ?: (currentBinding.mapWindow as MapView).mapWindow.map.cameraPosition.zoom
        moveCamera(position = point, zoom = targetZoom)
    }

    companion object {
        private fun controllerOf(fragment: Fragment) = fragment.findNavController()
    }
}
