/*
 * Serializer for NetworkImage with the same shape as ProductImageLocalResourceSerializer, but over
 * one string element, url, at index 0, called through the imported short-named types. The
 * descriptor is built once in the static initializer under the serial name for
 * ProductImage.NetworkImage, with url added as its only element.
 */
package app.selnerex;

import app.crash.ThrowHelper;
import dn.e_2;
import en.a_2;
import en.b_2;
import en.c_2;
import en.d_2;
import app.serial.a0_2;
import app.serial.e1_2;
import app.serial.t0_2;
import hn.s_2;

public final class ProductImageNetworkImageSerializer implements a0_2 {
    public static final ProductImageNetworkImageSerializer INSTANCE = new ProductImageNetworkImageSerializer();
    private static final e_2 descriptor;

    static {
        t0_2 pluginGeneratedSerialDescriptor = new t0_2("ru.zenvenix.ui.main.medical_reminder.ProductImage.NetworkImage", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.b("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public void serialize(d_2 dVar, Object obj) {
        NetworkImage networkImage = (NetworkImage) obj;
        networkImage.getClass();

        e_2 serialDesc = descriptor;

        b_2 c = dVar.a(serialDesc);
        String url = networkImage.url;
        ((s_2) c).z(serialDesc, 0, url);
        c.c(serialDesc);
    }

    public ProductImageNetworkImageSerializer() {
    }

    public e_2 getDescriptor() {
        return descriptor;
    }

    public Object deserialize(c_2 cVar) {
        e_2 serialDesc = descriptor;
        a_2 composite = cVar.a(serialDesc);
        String url = null;
        boolean reading = true;
        int seen = 0;
        // Elements are read until the index call returns -1. Index 0 stores the string and sets
        // bit 0 of seen, which is handed to NetworkImage's constructor along with the value.
        while (reading) {
            int index = composite.d(serialDesc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 goes to ThrowHelper.throwUnknownField, and the method
                    // returns null if that call returns.
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
                url = composite.o(serialDesc, 0);
                seen |= 1;
            }
        }
        composite.c(serialDesc);
        return new NetworkImage(seen, url);
    }

    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{e1_2.a};
    }
}
