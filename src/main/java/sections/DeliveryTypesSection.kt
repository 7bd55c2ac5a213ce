package sections

import com.quarovex.valueobject.DeliveryType

/** The order check's delivery types (pickup, delivery), one row each; the selected row is checked. */
class DeliveryTypesSection : ChoiceSection<DeliveryType>({ it.name }, { it.descr })
