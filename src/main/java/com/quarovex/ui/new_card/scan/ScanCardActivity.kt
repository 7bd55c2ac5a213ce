/*
 * Shows a camera barcode scanner and hands the first decoded card number back to the calling
 * activity. On first creation it asks for the camera permission. If the permission is granted, the
 * normal help text is shown; if not, the whole screen becomes a tap target that asks again.
 * Decoding runs continuously and is limited to five retail barcode formats. The scanner surface is
 * paused and resumed along with the activity.
 */
package com.quarovex.ui.new_card.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.quarovex.databinding.ActivityScanCardBinding
import com.quarovex.databinding.CustomBarcodeScannerBinding
import com.quarovex.gorzdrav.R
import base.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import xm.PermissionRequester
import permissions.PermissionStatus

class ScanCardActivity : BaseActivity(), BarcodeCallback {
    private val viewBinding by viewBinding(ActivityScanCardBinding::bind)
    /**
     * Binds the scanner layout to the same root view as the main binding, so the scanner's views
     * are reached through the activity's own content.
     */
    private val viewBindingScanner by viewBinding { _: ScanCardActivity -> CustomBarcodeScannerBinding.bind(viewBinding.root) }

    /**
     * On grant the root click listener is cleared, so taps stop asking again. On any other status
     * a tap on the root calls checkPermissions again.
     */
    private val permissions =
        PermissionRequester.register(
            this,
            arrayOf(Manifest.permission.CAMERA),
        ) { status ->
            if (status == PermissionStatus.Granted) {
                viewBinding.root.setOnClickListener(null)
                viewBinding.helpText.setText(R.string.label_help_text)
            } else {
                viewBinding.helpText.setText(R.string.label_help_text_touch_for_permission)
                viewBinding.root.setOnClickListener { checkPermissions() }
            }
        }

    private fun checkPermissions() {
        // Waits until the activity is resumed before showing the permission request.
        lifecycleScope.launchWhenResumed {
            permissions.request()
        }
    }

    /**
     * The decoded text goes into the "card_number" extra with RESULT_OK, and the activity closes
     * at once.
     */
    override fun barcodeResult(result: BarcodeResult) {
        Intent().apply {
            putExtra("card_number", result.text)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_card)
        setSupportActionBar(viewBinding.toolbar)
        val title = getString(R.string.title_scan_card)
        setTitle(title)

        // Skipped when state is restored, such as after a rotation, so the user is not asked
        // again.
        if (savedInstanceState == null)
            checkPermissions()

        viewBinding.enterByHand.clicks().onEach {
            // Closes without calling setResult, so the caller gets RESULT_CANCELED and no card
            // number.
            finish()
        }.launchIn(lifecycleScope)
        viewBindingScanner.barcodeSurface.decoderFactory = DefaultDecoderFactory(
            listOf(
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_128
            )
        )

        viewBindingScanner.barcodeSurface.decodeContinuous(this)
    }

    override fun onPause() {
        super.onPause()
        viewBindingScanner.barcodeSurface.pause()
    }

    override fun onResume() {
        super.onResume()
        viewBindingScanner.barcodeSurface.resume()
    }

    /**
     * Puts the title into the custom toolbar text view and hides the action bar's own title, so it
     * is not shown twice.
     */
    override fun setTitle(title: CharSequence) {
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
