package app.selnerex;

import app.crash.ThrowHelper;
import dn.e_2;
import en.a_2;
import en.b_2;
import en.c_2;
import en.d_2;
import app.serial.a0_2;
import app.serial.g0_2;
import app.serial.t0_2;
import hn.s_2;

/**
 * Serializer for ProductImageLocalResource, with one element, resId, at index 0.
 */
public final class ProductImageLocalResourceSerializer implements a0_2 {
    public static final ProductImageLocalResourceSerializer INSTANCE = new ProductImageLocalResourceSerializer();
    private static final e_2 descriptor;

    static {
        // The serial name string and the element name are part of the encoded form. Renaming the
        // Java class leaves them unchanged.
        t0_2 pluginGeneratedSerialDescriptor = new t0_2("ru.zenvenix.ui.main.medical_reminder.ProductImage.LocalResource", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.b("resId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public void serialize(d_2 dVar, Object obj) {
        ProductImageLocalResource productImageLocalResource = (ProductImageLocalResource) obj;
        productImageLocalResource.getClass();

        e_2 serialDesc = descriptor;

        b_2 c = dVar.a(serialDesc);
        int resId = productImageLocalResource.resId;
        ((s_2) c).w(0, resId, serialDesc);
        c.c(serialDesc);
    }

    public ProductImageLocalResourceSerializer() {
    }

    public e_2 getDescriptor() {
        return descriptor;
    }

    public Object deserialize(c_2 cVar) {
        e_2 serialDesc = descriptor;
        a_2 composite = cVar.a(serialDesc);
        boolean reading = true;
        int resId = 0;
        int seen = 0;
        while (reading) {
            // Indices are read until -1 ends the object. Any index other than 0 is rejected.
            int index = composite.d(serialDesc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
                resId = composite.f(serialDesc, 0);
                // Bit 0 records that resId arrived. If it never does, the constructor rejects the
                // missing field.
                seen |= 1;
            }
        }
        composite.c(serialDesc);
        return new ProductImageLocalResource(seen, resId);
    }

    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{g0_2.a};
    }
}
