package analytics.ecommerce

/**
 * The phone numbers entered at sign-in during this run; [ListenerSet] keeps them in order.
 */
interface PhoneHistory
