package alerts

import app.state4.TextValue2
import button.ButtonModel

/** A notification button that shows text. */
data class ActionValue(val text: TextValue2) : ButtonModel
