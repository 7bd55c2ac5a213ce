package app.ui.lambda

import android.graphics.Bitmap
import feedback.ui.SheetDialogController
import functions.SuspendFunction2

/**
 * A capture's callback by kind: 9 the bottom-sheet form's blurred capture of its activity
 * ([first]: the form's SheetDialogController, [second]: its feedback.ui.SlideCallback, [third]: the
 * activity), kept as the form's snapshot that the sheet's slide dims the window with.
 */
class CallbackLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : SuspendFunction2 {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            9 -> (first as SheetDialogController).snapshot = arg as Bitmap?
        }
        return Unit
    }
}
