package adapters

/** The order status state that com.quarovex.ui.order_check.StatusFactory makes; no file reads a member of it. */
class StatusState
