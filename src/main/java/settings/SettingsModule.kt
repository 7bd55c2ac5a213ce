package settings

/**
 * The chat SDK's settings module that BaseApplication hands to jivodi.SdkComponent as
 * SettingsModule(flags, kind); the component keeps it and no caller reads a member of it.
 */
class SettingsModule(@JvmField val flags: Byte, @JvmField val kind: Int)
