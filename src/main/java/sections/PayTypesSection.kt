package sections

import com.quarovex.valueobject.PayType

/** The pay types the selected delivery type offers, one row each; the selected row is checked. */
class PayTypesSection : ChoiceSection<PayType>({ it.name }, { null })
