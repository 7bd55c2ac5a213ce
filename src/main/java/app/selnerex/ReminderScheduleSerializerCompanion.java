/*
 * Returns the single ReminderScheduleSerializer instance created in that class's static block.
 */
package app.selnerex;

public final class ReminderScheduleSerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReminderScheduleSerializer.instance;
    }
}
