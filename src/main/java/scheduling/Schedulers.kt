package scheduling

/** The threads the chat SDK's stores and requests run on; [AndroidSchedulers] is the one the SDK builds. */
interface Schedulers
