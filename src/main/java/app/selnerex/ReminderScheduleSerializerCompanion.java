package app.selnerex;

public final class ReminderScheduleSerializerCompanion {
    /**
     * Returns the one shared serializer instance.
     */
    public final bn.a_2 serializer() {
        return ReminderScheduleSerializer.instance;
    }
}
