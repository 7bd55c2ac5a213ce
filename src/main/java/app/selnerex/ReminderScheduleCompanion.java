package app.selnerex;

public final class ReminderScheduleCompanion {
    /**
     * Returns the one shared serializer instance; no new object is made per call.
     */
    public final bn.a_2 serializer() {
        return ReminderDomainModelSerializer.instance;
    }
}
