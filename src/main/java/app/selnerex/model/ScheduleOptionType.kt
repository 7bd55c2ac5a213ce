package app.selnerex.model

/**
 * Which picker a reminder schedule row opens: the intake interval in days, or the intake rule.
 */
enum class ScheduleOptionType {
    DAY,
    RULE,
}
