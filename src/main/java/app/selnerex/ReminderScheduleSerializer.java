/*
 * Reads and writes ReminderSchedule through kotlinx.serialization as three indexed elements: the
 * original taking time, the status and the offset. The static block builds the descriptor once,
 * and every call shares it. deserialize takes the elements in whatever order the decoder reports
 * them and records which ones arrived in a bitmask that it passes to the ReminderSchedule
 * constructor. serialize always writes all three elements.
 */
package app.selnerex;

import java.util.ArrayList;

import medication.TakingStatus;

public final class ReminderScheduleSerializer implements fn.a0_2 {
    public static final ReminderScheduleSerializer instance;
    private static final dn.e_2 descriptor;

    static {
        ReminderScheduleSerializer converter = new ReminderScheduleSerializer();
        instance = converter;
        // The element names are registered in the order that indexes 0, 1 and 2 below expect, so
        // reordering them breaks both reading and writing.
        fn.t0_2 serialDescriptor = new fn.t0_2("ru.zenvenix.ui.main.medical_reminder.ReminderSchedule", converter, 3);
        serialDescriptor.b("originalDateTimeOfTakingMs", false);
        serialDescriptor.b("takingStatus", true);
        serialDescriptor.b("offset", true);
        ClassSerialAnnotation annotation = new ClassSerialAnnotation();
        // The annotation list is created only when absent; a list that already exists keeps its
        // entries and gets this annotation appended.
        if (serialDescriptor.g == null) {
            serialDescriptor.g = new ArrayList<>(1);
        }
        ArrayList annotations = serialDescriptor.g;
        annotations.add(annotation);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlin.Lazy[] refs = ReminderSchedule.childSerializers;
        // Index 1 takes the status serializer from ReminderSchedule's lazy table, and indexes 0
        // and 2 share fn.m0_2.a.
        return new kotlinx.serialization.KSerializer[]{fn.m0_2.a, (kotlinx.serialization.KSerializer) refs[1].getValue(), fn.m0_2.a};
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        dn.e_2 descriptor2 = descriptor;
        en.a_2 composite = decoder.a(descriptor2);
        kotlin.Lazy[] refs = ReminderSchedule.childSerializers;
        long offset = 0;
        boolean reading = true;
        long originalDateTimeOfTakingMs = 0;
        TakingStatus takingStatus = null;
        // Bits 1, 2 and 4 mark indexes 0, 1 and 2; input that holds only the time and the offset
        // ends with mask 5 and a null status.
        int mask = 0;
        while (reading) {
            int index = composite.d(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                originalDateTimeOfTakingMs = composite.x(descriptor2, 0);
                mask |= 1;
            } else if (index == 1) {
                takingStatus = (TakingStatus) composite.h(descriptor2, 1, (kotlinx.serialization.KSerializer) refs[1].getValue(), takingStatus);
                mask |= 2;
            } else if (index == 2) {
                offset = composite.x(descriptor2, 2);
                mask |= 4;
            } else {
                // An index outside 0..2 is passed to ac.c_2.d, and no object is returned.
                ac.c_2.d(index);
                return null;
            }
        }
        composite.c(descriptor2);
        return new ReminderSchedule(mask, originalDateTimeOfTakingMs, takingStatus, offset);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object obj) {
        ReminderSchedule value = (ReminderSchedule) obj;
        dn.e_2 descriptor2 = descriptor;
        en.b_2 compositeEncoder = encoder.a(descriptor2);
        kotlin.Lazy[] refs = ReminderSchedule.childSerializers;
        long originalDateTimeOfTakingMs = value.originalDateTimeOfTakingMs;
        hn.s_2 streamingEncoder = (hn.s_2) compositeEncoder;
        streamingEncoder.x(descriptor2, 0, originalDateTimeOfTakingMs);
        // The status is written with the same lazy serializer that deserialize uses to read it.
        streamingEncoder.y(descriptor2, 1, (kotlinx.serialization.KSerializer) refs[1].getValue(), value.takingStatus);
        streamingEncoder.x(descriptor2, 2, value.offset);
        compositeEncoder.c(descriptor2);
    }
}
