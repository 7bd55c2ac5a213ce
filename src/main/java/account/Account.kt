package account

/** The chat SDK's client account, handed to the app and session components by its object graph. */
class Account
