/*
 * Holds one delivery date with its time slots and its selection state.
 */
package app.domain.checkout

data class DeliverySlot(
    val id: String,
    val date: String,
    val timeSlots: List<DeliveryTimeSlot>,
    val isSelected: Boolean
)
