package com.quarovex.ui.prescriptions

/** What the prescriptions screen's state row shows. */
enum class PrescriptionEvent {
    /** Nothing loaded yet: no row. */
    Initial,

    /** Loading in the background: no row. */
    Idle,

    Loading,

    /** The cart holds no prescriptions: the reason (or the general text) with the help button. */
    Empty,

    /** The cart failed to load: the retry button. */
    Error,
}
