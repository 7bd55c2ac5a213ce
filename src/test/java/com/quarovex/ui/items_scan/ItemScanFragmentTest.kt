package com.quarovex.ui.items_scan

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.quarovex.gorzdrav.R
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ItemScanFragmentTest {

    @After
    fun tearDown() = stopBackend()

    private fun scan(fragment: ItemScanFragment, code: String) =
        fragment.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.EAN_13), null))

    @Test
    fun anUnknownBarcodeIsReportedAndAKnownOneOpensItsProduct() {
        val activity = openMainScreen()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.navController.navigate(R.id.action_to_scan)
        val scanner = waitFor { host.childFragmentManager.primaryNavigationFragment as? ItemScanFragment }

        scan(scanner, "0000000000000")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == "Товар не найден" } }
        ShadowDialog.getLatestDialog().dismiss()

        scan(scanner, "4602193000150")
        waitFor(activity.window.decorView) { "Ibuprofen 200 mg, 20 tablets" in it }
    }
}
