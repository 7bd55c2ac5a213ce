package analytics

/** The welcome slide that the user leaves with "skip" (Analytics.logSlideStep). */
enum class WelcomeStep {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
}
