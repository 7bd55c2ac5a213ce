package sid.sdk.app_token.utils.events

/**
 * What the SDK tells the partner app about its app token (AppTokenEventCollector maps each
 * DomainEvent of the token sync to one of these).
 */
enum class AppTokenEvents {
    HasExpire,
    IsValid,
    LinkIsNotValid,
    RequireRelogin,
    ServiceError,
    Success,
    ServiceNotAvailable,
}
