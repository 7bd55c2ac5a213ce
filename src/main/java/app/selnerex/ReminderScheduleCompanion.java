/*
 * Returns the shared ReminderDomainModelSerializer instance on each serializer() call.
 */
package app.selnerex;

public final class ReminderScheduleCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReminderDomainModelSerializer.instance;
    }
}
