/*
 * Presents a full-screen dialog that scans product barcodes with the camera and reports them to a
 * shared ProductScanViewModel. Camera permission is requested when the view is created and on each
 * tap on the scanner, and the grant result goes to the view model as PermissionResult. Decoding is
 * limited to five barcode formats and stops at the first result. The barcodeScanned flag then
 * keeps onResume from restarting it. Each ScanViewState drives the viewfinder's status, and the
 * fragment supplies its search type and order section through the SearchQueryProvider methods.
 */
package ru.zenvenix.ui.scan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment

import analytics.galvenor.GalvenorTracker as AnalyticsTracker

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import app.sheet.BaseViewModel
import app.sheet.OrderSection
import app.sheet.Screen2 as Screen

import app.dialogs.DialogLifecycleListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import permissions.PermissionsLauncher as PermissionRequest

import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentItemsScanBinding
import ru.zenvenix.ui.utils.CustomViewfinderView

import app.scan.BarcodeScanned
import app.scan.PermissionResult
import app.scan.ProductScanViewModel
import app.scan.ScanViewState

import app.net.ConfigSource as SearchQueryProvider

import ui.state.ResultState

import com.google.zxing.client.android.InactivityTimer as Holder

import app.state4.ResourceText

import app.ui.toolbar.ToolbarModel

import analytics.ScreenTracking.trackScreen as trackScreenView

internal class ScanFragment : DialogFragment(), BarcodeCallback, SearchQueryProvider, DialogLifecycleListener {

    /**
     * Fixed value returned by getConfig.
     */
    private val searchType = Screen.SEARCH_BAR_CODE

    /**
     * Fixed value returned by getUserSession.
     */
    private val section = OrderSection.CATALOG

    /**
     * Shared with the host activity, so the scan state outlives this dialog.
     */
    private val scanViewModel by sharedViewModel<ProductScanViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var _binding: FragmentItemsScanBinding? = null

    private val binding: FragmentItemsScanBinding
        get() = _binding!!

    private var scanHelper: Holder? = null

    /**
     * Set once a barcode is read, so that resuming does not start decoding again.
     */
    private var barcodeScanned = false

    private val lazyValue: AnalyticsTracker by inject()

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment starts, as the result API requires.
     */
    private val permissionRequest = PermissionRequest(
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            scanViewModel.send(PermissionResult(it))
        },
        arrayOf(Manifest.permission.CAMERA)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentItemsScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.zxingBarcodeScanner.barcodeView.stopDecoding()
    }

    override fun onResume() {
        super.onResume()
        // Decoding resumes only while nothing has been read yet. After a result, the scanner stays
        // stopped.
        if (!barcodeScanned) binding.zxingBarcodeScanner.decodeContinuous(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(
            model = ToolbarModel(
                title = ResourceText(R.string.search_by_barcode_title_label),
                closeAction = { dismiss() }
            )
        )

        binding.zxingBarcodeScanner.apply {
            setDecoderFactory(
                DefaultDecoderFactory(
                    listOf(
                        BarcodeFormat.EAN_8,
                        BarcodeFormat.EAN_13,
                        BarcodeFormat.UPC_A,
                        BarcodeFormat.UPC_E,
                        BarcodeFormat.CODE_128
                    )
                )
            )
            decodeContinuous(this@ScanFragment)
            // The callback passed to Holder dismisses this dialog.
            scanHelper = Holder(requireActivity()) { dismiss() }
        }

        // Tapping the scanner asks for camera permission again, for example after an earlier
        // denial.
        binding.zxingBarcodeScanner.setOnClickListener {
            permissionRequest.launch()
        }

        permissionRequest.launch()

        // Each emitted state maps its status onto the viewfinder.
        observeState { state: ScanViewState -> updateScanStatus(state.status) }
        trackScreenView(this, null, lazyValue)
    }

    override fun getConfig() = searchType

    override fun getUserSession() = section

    override val viewModel: BaseViewModel<*, *, *> get() = scanViewModel

    fun stopScanning() {
        binding.run {
            root.setOnClickListener(null)
            zxingBarcodeScanner.barcodeView.pause()
        }
    }

    fun updateScanStatus(state: ResultState) {
        (binding.zxingBarcodeScanner.viewFinder as? CustomViewfinderView)?.scanStatus = state
    }

    override fun barcodeResult(result: BarcodeResult) {
        binding.run {
            // Stopping before sending keeps the same code from being reported again while it stays
            // in the camera's view.
            zxingBarcodeScanner.barcodeView.stopDecoding()
        }
        barcodeScanned = true

        // A result with no text sends nothing, yet decoding stays stopped and barcodeScanned is
        // still set.
        result.text?.let {
            scanViewModel.send(
                BarcodeScanned(it)
            )
        }
    }
}
