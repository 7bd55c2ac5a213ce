/*
 * Runs a Yandex MapKit screen where a delivery address is marked by a flag placemark, beside
 * address text fields, a search entry and map buttons. Field edits and search clicks are bound to
 * the DeliveryAddressUseCase view model. Its state moves the flag through showPlacemark. Its
 * events either open the address search, whose result returns as a fragment result, or replace
 * selectedLocation and reframe the camera. Fused location updates start only after permission is
 * granted and go to locationCallback. centerBetweenPoints reads both selectedLocation and
 * placemark, and onDestroyView saves the camera, stops updates and takes down the window listeners
 * the view added.
 */
package ru.zenvenix.ui.main.addresses.map

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import backpress.handleOnBackButtonPress

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import android.os.Looper
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.runtime.image.ImageProvider

import deliveryaddress.DeliveryAddressMapFragmentArgs
import deliveryaddress.DeliveryAddressUseCase
import deliveryaddress.EntranceTextChangedFactory
import deliveryaddress.EntranceTextChangedMapper
import deliveryaddress.FloorTextChangedFactory
import deliveryaddress.HouseTextChangedFactory
import deliveryaddress.OpenSearchScreen
import deliveryaddress.SaveCameraPosition
import deliveryaddress.UserLocationChanged
import deliverymap.SearchInputClickFactory
import deliverymap.SearchInputTitleClickFactory

import com.yandex.mapkit.geometry.Geo.distance

import app.state4.UiUtils

import app.main.InsetsListener

import app.map.UserLocationCallback

import analytics.galvenor.GalvenorTracker

import app.dialogs.DialogLifecycleListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import points.toPoint

import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentDeliveryAddressMapBinding
import ru.zenvenix.databinding.MapButtonsBinding
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import addresses.search.ui.AddressSearchFragmentArgs
import app.inputmethod.ToolbarInputMethod
import app.sheet.ViewEffect
import deliveryaddress.AddressChanged
import ru.zenvenix.utils.location.LatLong

import app.net.ConfigSource

import app.sheet.OrderSection
import app.sheet.Screen2

import analytics.ecommerce.ScreenTracker

import analytics.trackScreen

import viewutils.requestLocationPermission
import viewutils.setOnDebouncedClickListener

import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.log2

class DeliveryAddressMapFragment : Fragment(R.layout.fragment_delivery_address_map), DialogLifecycleListener, ConfigSource {

    /**
     * Creates the fused location client from the hosting activity before any view exists, so
     * setupUserLocation and onDestroyView can use it; both lateinit fields are assigned only here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        addressHelper = UiUtils
    }

    companion object {
        /**
         * An extension on the fragment, so the zoom buttons can call it as zoomCamera(1) or
         * zoomCamera(-1). It adds delta to the current zoom and leaves target, azimuth and tilt to
         * moveCamera, animated smoothly over 0.5 s; for example, zoom 14 with delta 1 moves to 15.
         */
        @JvmStatic
        fun DeliveryAddressMapFragment.zoomCamera(delta: Int) {
            moveCamera(
                zoom = getMapWindow().map.cameraPosition.zoom + delta,
                animation = Animation(Animation.Type.SMOOTH, 0.5f)
            )
        }
    }

    override fun getUserSession(): OrderSection = OrderSection.DELIVERY_METHOD
    override fun getConfig(): Screen2 = Screen2.DELIVERY_ADRESS

    private val screenTracker: ScreenTracker by inject()
    private val galvenorTracker: GalvenorTracker by inject()

    private val fragmentArgs: DeliveryAddressMapFragmentArgs by navArgs()
    /**
     * The navigation argument deliveryAction, read through the lazy actionType, is handed to the
     * Koin definition as its parameter when the view model is first accessed.
     */
    override val viewModel: DeliveryAddressUseCase by viewModel { parametersOf(actionType) }
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var userLocationLayer: UserLocationLayer
    private lateinit var addressHelper: UiUtils

    private val viewBinding: FragmentDeliveryAddressMapBinding by viewBinding(FragmentDeliveryAddressMapBinding::bind)

    private val mapButtonsBinding: MapButtonsBinding by viewBinding(MapButtonsBinding::bind)

    private val actionType by lazy { fragmentArgs.deliveryAction }

    // Current user position
    var selectedLocation: LatLong? = null

    // Point chosen by the user as the delivery address
    private var placemark: PlacemarkMapObject? = null

    /**
     * One instance for the fragment's lifetime: removeLocationUpdates in onDestroyView must
     * receive the same object that was passed to requestLocationUpdates.
     */
    private val locationCallback = UserLocationCallback(this, 1)

    // Layout listener of the current view, kept so it can be removed with the view.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Saves the camera so the view model holds the last position, then stops fused updates;
     * without the removal the client would keep calling locationCallback on the main looper after
     * the view is gone.
     */
    override fun onDestroyView() {
        super<Fragment>.onDestroyView()
        placemark = null
        viewModel.dispatch(SaveCameraPosition(getMapWindow().map.cameraPosition))
        fusedLocationClient.removeLocationUpdates(locationCallback)

        // Restore the activity's own insets handling
        val activity: Activity = requireActivity() as MainActivity
        // InsetsListener gets a fresh BooleanRef, so its keyboard flag starts false; setting it
        // replaces the map-hiding listener that onViewCreated installed on the same decor view.
        val isKeyboardShown = Ref.BooleanRef()
        activity.window.decorView.setOnApplyWindowInsetsListener(InsetsListener(isKeyboardShown))
        layoutListener?.let { activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Clearing the field drops the reference to the listener, which captures this view's
        // binding.
        layoutListener = null
    }

    override fun onStart() {
        super.onStart()
        // MapKit needs both the factory and the MapView notified; start goes factory then view,
        // and onStop reverses the order so the view stops before the factory.
        MapKitFactory.getInstance().onStart()
        viewBinding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layer is bound to this view's map window; setupUserLocation sets its visibility from
        // the permission result.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(getMapWindow())

        // The search hands back "ResultModel"; the view model keeps and saves it, and its state places the flag.
        parentFragmentManager.setFragmentResultListener("AddressSearchResult", viewLifecycleOwner) { _, bundle ->
            bundle.getParcelable<AddressSearchResult>("ResultModel")?.let { viewModel.dispatch(AddressChanged(it)) }
            // Runs right after the dispatch with whatever placemark is already drawn; with no
            // placemark, centerBetweenPoints returns without moving.
            centerBetweenPoints()
        }

        handleOnBackButtonPress()

        mapButtonsBinding.run {
            // Recenters on the last known user position only; before any UserLocationChanged
            // event, selectedLocation is null and the tap does nothing.
            userLocationButton.setOnDebouncedClickListener(300L) {
                selectedLocation?.let {
                    moveCamera(point = it.toPoint(), animation = Animation(Animation.Type.SMOOTH, 0.5f))
                }
            }
            // Each accepted tap changes the zoom by one level from the current camera zoom; taps
            // within 500 ms are debounced.
            zoomInButton.setOnDebouncedClickListener(500L) { zoomCamera(1) }
            zoomOutButton.setOnDebouncedClickListener(500L) { zoomCamera(-1) }
        }

        // The permission result decides both the location layer's visibility and whether fused
        // updates start.
        requestLocationPermission(::setupUserLocation)

        viewBinding.run {
            bindTextChanges(entranceEditText, false, EntranceTextChangedMapper)
            bindTextChanges(floorTextEdit, false, EntranceTextChangedFactory)
            bindTextChanges(houseNumberEditText, false, HouseTextChangedFactory)
            bindTextChanges(flatNumberEditText, false, FloorTextChangedFactory)
            bindClicks(searchInput, SearchInputClickFactory)
            bindClicks(searchInputTitle, SearchInputTitleClickFactory)
            centerButton.setOnDebouncedClickListener(300L) { centerBetweenPoints() }
            backButton.setOnDebouncedClickListener(300L) { findNavController().popBackStack() }

            // Hide the map while the keyboard is open
            ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView) { decorView, insets ->
                mapView.isVisible = !insets.isVisible(WindowInsetsCompat.Type.ime())
                // Passing the insets on keeps the default dispatch to the decor view's children.
                ViewCompat.onApplyWindowInsets(decorView, insets)
            }

            // Runs on every layout pass, so camera positioning uses the map view's current size. The listener joins
            // the window's observer, so it is removed from there when this view is destroyed.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // A focus rect covering the whole view makes camera targets, such as the midpoint
                // from centerBetweenPoints, land in the middle of the full map view.
                mapView.mapWindow.focusRect = ScreenRect(
                    ScreenPoint(0f, 0f),
                    ScreenPoint(mapView.width.toFloat(), mapView.height.toFloat())
                )
            }
            layoutListener = listener
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)

            // Each state that carries a placemark location redraws the flag; a null location
            // leaves the current flag in place.
            observeState<deliveryaddress.State> { state ->
                state.placemarkLocation?.let { showPlacemark(it) }
            }
            // A search request opens the search; each other event replaces the user position and reframes both points.
            observeEvents<ViewEffect> { event ->
                if (event is OpenSearchScreen) return@observeEvents openAddressSearch(event)
                // Only these two event types are expected: any other ViewEffect makes this cast
                // throw ClassCastException.
                event as UserLocationChanged
                selectedLocation = event.userLocation
                centerBetweenPoints()
            }
        }

        trackScreen(screenTracker, galvenorTracker)
    }

    /** The address search dialog, with the chosen address and the user's position; its result comes back above. */
    private fun openAddressSearch(event: OpenSearchScreen) {
        // The hint comes from resources, and the event supplies the current address and user
        // coordinates passed to the search screen under the "params" key.
        val params = AddressSearchParams(ToolbarInputMethod(getString(R.string.delivmap_address_hint)), event.address, event.userLatLong)
        findNavController().navigate(
            R.id.action_delivery_address_map_screen_to_address_search_screen,
            AddressSearchFragmentArgs(hashMapOf<String, Any>("params" to params)).toBundle()
        )
    }

    private fun setupUserLocation(isGranted: Boolean) {
        // Layer visibility follows the grant, so a refused permission keeps the user's position
        // off the map.
        userLocationLayer.isVisible = isGranted
        // As the other version's permission callback (MainFunctionReference kind 3): high accuracy every 10 s,
        // at most every 3 s, on the main looper; the callback sends them to the view model (SaveUserLocation).
        if (isGranted) {
            // Updates continue until onDestroyView removes locationCallback.
            fusedLocationClient.requestLocationUpdates(
                LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(3000L).build(),
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Removes the previous placemark first so the map shows a single flag; the new one becomes
     * placemark, which centerBetweenPoints frames.
     */
    fun showPlacemark(location: LatLong) {
        val mapObjects = getMapWindow().map.mapObjects
        placemark?.let { mapObjects.remove(it) }
        val newPlacemark = mapObjects.addPlacemark()
        newPlacemark.geometry = location.toPoint()
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag)
        val bitmap = if (drawable == null) {
            null
        } else {
            // The drawable is rendered at its intrinsic size into an ARGB bitmap, because the icon
            // is supplied through ImageProvider.fromBitmap.
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val imageProvider = ImageProvider.fromBitmap(bitmap)
        // Anchor (0.5, 1) pins the bottom centre of the icon to the point, so the flag's foot
        // marks the address rather than its middle.
        val iconStyle = IconStyle().apply { anchor = PointF(0.5f, 1f) }
        newPlacemark.setIcon(imageProvider, iconStyle)
        placemark = newPlacemark
    }

    /**
     * Goes through viewBinding, so it is only usable while the fragment's view exists.
     */
    fun getMapWindow(): MapWindow = viewBinding.mapView.mapWindow

    /**
     * Null arguments keep the current target or zoom; azimuth and tilt are always carried over.
     * With an animation the move is animated with no completion callback, otherwise the camera
     * jumps.
     */
    fun moveCamera(
        point: Point? = null,
        zoom: Float? = null,
        animation: Animation? = null,
    ) {
        val map = getMapWindow().map
        val target = point ?: map.cameraPosition.target
        val cameraPosition = CameraPosition(
            target,
            zoom ?: map.cameraPosition.zoom,
            map.cameraPosition.azimuth,
            map.cameraPosition.tilt
        )
        if (animation != null) {
            map.move(cameraPosition, animation, null)
            return
        }
        map.move(cameraPosition)
    }

    // Places the camera so that both the user position and the placemark are visible
    fun centerBetweenPoints() {
        val userPoint = selectedLocation?.toPoint()
        // Without a placemark there is nothing to frame, so the camera stays put; without a user
        // position it only pans to the placemark at the current zoom.
        val placemarkPoint = placemark?.geometry ?: return
        if (userPoint != null) {
            // The centre is the plain average of the two latitudes and the two longitudes.
            val center = Point(
                (userPoint.latitude + placemarkPoint.latitude) / 2,
                (userPoint.longitude + placemarkPoint.longitude) / 2
            )

            val viewWidth = getMapWindow().width()
            val viewHeight = getMapWindow().height()
            val minLat = minOf(userPoint.latitude, placemarkPoint.latitude)
            val maxLat = maxOf(userPoint.latitude, placemarkPoint.latitude)
            val minLon = minOf(userPoint.longitude, placemarkPoint.longitude)
            val maxLon = maxOf(userPoint.longitude, placemarkPoint.longitude)

            // Each scale is the metres per pixel at which eight times the span fills the view, so
            // the pair covers about an eighth of the width or height. For example, a 2000 m
            // east-west span on a 1000 px wide view gives 16 m/px, and a 500 m north-south span on
            // 1500 px gives about 2.67 m/px.
            val metersPerPixelLon =
                distance(Point(minLat, minLon), Point(minLat, maxLon)) * 8 / viewWidth
            val metersPerPixelLat =
                distance(Point(minLat, minLon), Point(maxLat, minLon)) * 8 / viewHeight

            // The coarser scale wins so both axes fit; in the example that is 16 m/px.
            val requiredMetersPerPixel = maxOf(metersPerPixelLon, metersPerPixelLat)

            // 156543.03392 m/px is the resolution at zoom 0 on the equator
            val requiredZoom =
                log2(cos(Math.toRadians((minLat + maxLat) / 2.0)) * 156543.03392 / requiredMetersPerPixel)
                    .coerceIn(10.0, 20.0)

            moveCamera(
                center,
                requiredZoom.toFloat(),
                Animation(Animation.Type.SMOOTH, 0.5f)
            )
            return
        }
        moveCamera(
            point = placemarkPoint,
            animation = Animation(Animation.Type.SMOOTH, 0.5f)
        )
    }
}
