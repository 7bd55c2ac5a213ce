package cloud.galvenor.mobile_sdk.models.operation

enum class Sex {
    MALE,
    FEMALE
}
