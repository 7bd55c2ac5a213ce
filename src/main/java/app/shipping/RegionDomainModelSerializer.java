/*
 * Serializes and deserializes RegionDomainModel as a structure with three elements: id, name and
 * latLong. The static block builds one descriptor whose element order fixes indices 0, 1 and 2.
 * deserialize switches on those indices, and childSerializers lists its serializers in the same
 * order. deserialize records which elements arrived in a bit mask and hands it to the model
 * constructor. serialize leaves field writing to the model's own write method.
 */
package app.shipping;

import app.serial.ClassDescriptorBuilder;

import app.serial.a0_2;
import app.serial.e1_2;

import app.crash.ThrowHelper;

import location.LatLongSerializer;

import ru.zenvenix.domain.shipping_method.RegionDomainModel;
import ru.zenvenix.utils.location.LatLong;

public final class RegionDomainModelSerializer implements a0_2
{
  public static final RegionDomainModelSerializer instance;
  private static final dn.e_2 descriptor;

  static
  {
    instance = new RegionDomainModelSerializer();
    // The element count of 3 and the addElement order below must stay in step with the index cases
    // in deserialize and with the childSerializers array.
    final ClassDescriptorBuilder classDescriptorBuilder = new ClassDescriptorBuilder("ru.zenvenix.domain.shipping_method.RegionDomainModel", instance, 3);
    classDescriptorBuilder.addElement("id", false);
    classDescriptorBuilder.addElement("name", false);
    classDescriptorBuilder.addElement("latLong", false);
    descriptor = classDescriptorBuilder;
  }

  @Override
  public final kotlinx.serialization.KSerializer[] childSerializers()
  {
    // Positions match the element indices: 0 and 1 for id and name, 2 for latLong.
    return new kotlinx.serialization.KSerializer[]{e1_2.a, e1_2.a, LatLongSerializer.INSTANCE};
  }

  @Override
  public final Object deserialize(final en.c_2 decoder)
  {
    final dn.e_2 serialDescriptor = descriptor;
    final en.a_2 composite = decoder.a(serialDescriptor);
    // Bit set of the fields that were read
    int readMask = 0;
    boolean flag = true;
    String id = null;
    String name = null;
    LatLong latLong = null;
    while (flag)
    {
      // Reads element indices in whatever order the input supplies until -1 marks the end. Each
      // index sets its own bit, so input with only id and latLong ends with readMask 0x1 | 0x4 =
      // 0x5.
      final int index = composite.d(serialDescriptor);
      if (index != -1)
      {
        if (index != 0)
        {
          if (index != 1)
          {
            if (index == 2)
            {
              latLong = (LatLong) composite.h(serialDescriptor, 2, LatLongSerializer.INSTANCE, latLong);
              readMask |= 0x4;
            }
            else
            {
              // An index outside 0 to 2 goes to the crash helper, and the null return is reached
              // only if that helper does not throw.
              ThrowHelper.throwUnknownField(index);
              return null;
            }
          }
          else
          {
            name = composite.o(serialDescriptor, 1);
            readMask |= 0x2;
          }
        }
        else
        {
          id = composite.o(serialDescriptor, 0);
          readMask |= 0x1;
        }
      }
      else
      {
        flag = false;
      }
    }
    // Ends the composite decode before the model is built, after all elements are consumed.
    composite.c(serialDescriptor);
    // Fields never read are passed as null, and readMask tells the constructor which ones were
    // present.
    return new RegionDomainModel(readMask, id, name, latLong, null);
  }

  @Override
  public final dn.e_2 getDescriptor()
  {
    return descriptor;
  }

  @Override
  public final void serialize(final en.d_2 encoder, final Object obj)
  {
    final RegionDomainModel value = (RegionDomainModel) obj;
    final dn.e_2 serialDescriptor = descriptor;
    final en.b_2 composite = encoder.a(serialDescriptor);
    RegionDomainModel.write$Self$sdk_playmarketRelease(value, composite, serialDescriptor);
    composite.c(serialDescriptor);
  }
}
