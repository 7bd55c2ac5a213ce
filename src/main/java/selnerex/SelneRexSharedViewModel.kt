package selnerex

/** The reminder being written, shared by the section's screens: the first commit names it both ways. */
typealias SelneRexSharedViewModel = app.selnerex.TimeTableViewModel
