package ru.zenvenix.ui.scan

import android.Manifest
import android.os.Looper
import android.view.View
import app.scan.OpenScannedProduct
import app.scan.ProductScanViewModel
import backend.BackendServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import app.catalog.model.FunctionAdapter
import app.net.AppConfig
import app.network.api.MobileApi
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.home.HomeFragment
import ru.zenvenix.ui.utils.CustomViewfinderView
import ui.state.ResultState
import ru.zenvenix.gorzdrav.publishTestConfig

/**
 * Program A's barcode scanner: the home toolbar's scan action opens it over the home tab; a decoded barcode handed to
 * its callback is looked up in the catalog on the loopback backend, paints the viewfinder as a success and hands the
 * product on.
 */
@RunWith(RobolectricTestRunner::class)
// Its own Robolectric sandbox (as the start commands have): the program's modules leave objects such as
// analytics.ecommerce.EventDispatcher holding this test's Koin instances, which the plain-mode tests must not see.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun homeScanButtonOpensTheScannerAndAScannedBarcodeFindsTheProduct() {
        val port = BackendServer.start(0)
        // What App's start publishes and declares (BaseApplication: AppConfig, the program's Koin modules), without
        // the SDK starts; the API on the loopback backend.
        publishTestConfig("http://127.0.0.1:$port/")
        val app = RuntimeEnvironment.getApplication()
        startKoin { FunctionAdapter(app, 10).invoke(this) }
        loadKoinModules(module {
            single<MobileApi> {
                Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                    .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
            }
        })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // What the toolbar's scan button runs (ToolbarSearchView gets its listeners once the home header loads).
        home.viewModel.onBarcodeClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.scan_screen, activity.controller.currentDestination?.id)
        val scan = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        assertTrue(scan.requireView().findViewById<View>(R.id.zxing_barcode_scanner)!!.isShown)

        scan.barcodeResult(BarcodeResult(Result("4602193000150", null, null, BarcodeFormat.EAN_13), null))
        val viewModel = scan.viewModel as ProductScanViewModel
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.viewState?.status == ResultState.DEFAULT && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val viewfinder = scan.requireView().findViewById<CustomViewfinderView>(R.id.zxing_viewfinder_view)!!
        assertEquals(ResultState.SUCCESS, viewfinder.scanStatus)
        assertEquals("p1", (viewModel.effectChannel.value as OpenScannedProduct).productId)
    }
}
