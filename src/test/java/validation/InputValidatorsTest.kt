package validation

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputValidatorsTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val field = TextInputEditText(context)
    private val layout = TextInputLayout(context)

    @Test
    fun aPhoneNeedsElevenDigitsAndAFailureCallsBack() {
        var focused = 0
        field.setText("+7 (912) 345-67-8")
        assertFalse(InputValidators.checkPhone(field, layout) { focused++ })
        assertEquals(1, focused)
        assertTrue(layout.error?.isNotEmpty() == true)

        field.setText("+7 (912) 345-67-89")
        assertTrue(InputValidators.checkPhone(field, layout) { focused++ })
        assertEquals(1, focused)
        assertNull(layout.error)
    }

    @Test
    fun anEmailMustHaveItsAddressForm() {
        field.setText("user@example")
        assertFalse(InputValidators.checkEmail(field, layout))
        field.setText(" user@example.com ")
        assertTrue(InputValidators.checkEmail(field, layout))
    }
}
