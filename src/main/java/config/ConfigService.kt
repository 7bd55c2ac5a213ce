package config

/** The chat SDK's widget config service, handed to the app and session components by its object graph. */
class ConfigService
