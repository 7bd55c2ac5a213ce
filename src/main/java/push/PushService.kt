package push

/** The chat SDK's push service, handed to the app components by its object graph. */
class PushService
