/*
 * Runs a camera barcode scanner screen that looks up scanned products and opens their details. The
 * decoder reads five retail formats continuously, and each hit pauses the scanner surface and
 * passes the decoded text to the view model's findItem. The view model's itemResult flow is
 * collected while the view is started and goes through handleItem. That method toggles the loading
 * views, navigates on a found product, or shows an alert or error whose dismissal resumes
 * scanning. Camera permission is asked for when the view is created, and a denial turns the whole
 * screen into a tap target that asks again.
 */
package com.quarovex.ui.items_scan

import analytics.AppEvents
import analytics.AppLogger
import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Product
import com.quarovex.databinding.CustomBarcodeScannerBinding
import com.quarovex.databinding.FragmentItemsScanBinding
import com.quarovex.gorzdrav.R
import resource.Resource
import extensions.handleError
import extensions.showAlert
import javax.inject.Inject
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permissions.PermissionStatus
import permissions.registerPermissionRequest
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import viewmodel.ItemScanViewModel

class ItemScanFragment :
    BaseFragment(R.layout.fragment_items_scan), BarcodeCallback {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate reads this
     * factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(FragmentItemsScanBinding::bind)
    /**
     * Binds the same root view as viewBinding, so the scanner's views are expected inside this
     * fragment's own layout.
     */
    private val viewBindingScanner by viewBinding { _: ItemScanFragment ->
        CustomBarcodeScannerBinding.bind(viewBinding.root)
    }

    val viewModel by viewModels<ItemScanViewModel> { viewModelFactory }

    /**
     * When permission is granted, the retry click listener is cleared and scanning resumes. When
     * it is refused, the help text asks the user to tap and any tap on the root requests
     * permission again.
     */
    private val permissionLauncher = registerPermissionRequest(arrayOf(Manifest.permission.CAMERA)) {
        if (it == PermissionStatus.Granted) {
            viewBinding.root.setOnClickListener(null)
            viewBinding.barcodeScanner.resume()
        } else {
            viewBinding.helpText.setText(R.string.label_help_text_touch_for_permission)
            viewBinding.root.setOnClickListener { requestPermission() }
        }
    }

    private fun handleItem(resource: Resource<Product>) {
        // Runs before the status branch, so every emission, including statuses with no branch of
        // their own, sets the help text and progress visibility.
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val item = resource.data
                if (item == null) {
                    // A SUCCESS with no product shows a not-found alert; each emission from the
                    // alert calls resume() and is collected in the view scope, so it stops with the
                    // view.
                    requireContext().showAlert(message = getString(R.string.format_cant_found))
                        .onEach { viewBindingScanner.barcodeSurface.resume() }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                } else {
                    AppLogger.logEvent(AppEvents.barcodeScanned())
                    // Only the item code carries data, and both group arguments are blank.
                    // Scanning is not resumed here; onResume does that when this screen comes
                    // back.
                    findNavController().navigate(
                        R.id.action_to_item_details, bundleOf(
                            "item_code" to item.code,
                            "root_group" to "",
                            "group" to "",
                        )
                    )
                }
            }
            Resource.Status.ERROR -> {
                // An ERROR without an error object shows nothing and makes no resume() call.
                resource.error?.let { error ->
                    error.handleError(requireContext(), source = "Other") {
                        viewBindingScanner.barcodeSurface.resume()
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * launchWhenStarted holds the request until the view lifecycle is at least STARTED. This
     * covers the call from onViewCreated as well as the tap on the root.
     */
    @SuppressLint("CheckResult")
    private fun requestPermission() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            permissionLauncher.launch()
        }
    }

    /**
     * Keeps the help text and the progress layout mutually exclusive: true shows only progress,
     * false shows only the help text.
     */
    fun setLoading(boolean: Boolean) {
        viewBinding.helpText.isVisible = !boolean
        viewBinding.progressLayout.isVisible = boolean
    }

    override fun barcodeResult(result: BarcodeResult) {
        // Runs before the lookup starts; onPause makes the same call, and both the not-found and
        // error paths below call resume() once they are handled.
        viewBindingScanner.barcodeSurface.pause()
        viewModel.findItem(result.text)
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        // Result points are not shown
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not in the foreground.
        viewBindingScanner.barcodeSurface.pause()
    }

    override fun onResume() {
        super.onResume()
        viewBindingScanner.barcodeSurface.resume()
        AppLogger.logScreen("\u044d\u043a\u0440\u0430\u043d_\u0421\u043a\u0430\u043d\u0435\u0440\u0428\u0442\u0440\u0438\u0445\u043a\u043e\u0434\u043e\u0432\u0422\u043e\u0432\u0430\u0440\u043e\u0432")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scannerView = viewBindingScanner.barcodeSurface
        // Codes in any other format are never decoded, so they never reach barcodeResult.
        scannerView.setDecoderFactory(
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
        // Continuous decoding keeps delivering results, which is why barcodeResult pauses the
        // surface before each lookup.
        scannerView.decodeContinuous(this)
        requestPermission()
        val itemFlow = viewModel.itemResult
        // A local copy of the view lifecycle owner, so the scope and the lifecycle below both
        // belong to this view instance.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns to
            // STARTED.
            itemFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleItem(it)
            }
        }
    }
}
