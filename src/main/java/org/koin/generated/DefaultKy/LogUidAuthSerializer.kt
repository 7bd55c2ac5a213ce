/*
 * Reads and writes LogUidAuthEvent as a ten-element structure whose element names and indices are
 * fixed by descriptor. deserialize loops over incoming element indices, stores each one in its
 * field and records it as a bit in propertiesSet1, then builds the event from that mask and the
 * fields. serialize writes elements 0 to 2 every time. It writes elements 3 to 9 only when
 * j(descriptor) is true or the value differs from its skip case, which is null or one fixed
 * literal. Elements 2 to 8 go through an element serializer and may be null, while 0, 1 and 9 are
 * read with o.
 */
package org.koin.generated.DefaultKy

object LogUidAuthSerializer : fn.a0_2<LogUidAuthEvent> {
  /**
   * The order of these names gives the indices 0 to 9 that deserialize and serialize use, and the
   * 10 passed above matches that count. Reordering the entries would shift those indices.
   */
  override val descriptor: fn.t0_2 = fn.t0_2("sid.sdk.global.analytics.models.AnalyticModels.LogUIDAuth", this, 10).apply {
        this.b("auth_type", true)
        this.b("type_front", true)
        this.b("event_category", true)
        this.b("channel", true)
        this.b("partnerName", true)
        this.b("sdkVersion", true)
        this.b("clientId", true)
        this.b("logUid", true)
        this.b("auth_loguid", true)
        this.b("eventName", true)
    }

  /**
   * Positions match the descriptor indices. Entries 2 to 8 are wrapped by com.bumptech.glide.e_2.Z
   * and line up with the fields read through i. Entries 0, 1 and 9 use the plain string serializer
   * and line up with the fields read through o.
   */
  override fun childSerializers(): Array<bn.a_2<*>> {
      val stringSerializer = fn.e1_2.a
      return arrayOf<bn.a_2<*>>(stringSerializer,
    stringSerializer,
    com.bumptech.glide.e_2.Z(stringSerializer),
    com.bumptech.glide.e_2.Z(stringSerializer),
    com.bumptech.glide.e_2.Z(stringSerializer),
    com.bumptech.glide.e_2.Z(stringSerializer),
    com.bumptech.glide.e_2.Z(stringSerializer),
    com.bumptech.glide.e_2.Z(stringSerializer),
    com.bumptech.glide.e_2.Z(stringSerializer),
    stringSerializer)
  }

  override fun deserialize(decoder: en.c_2): LogUidAuthEvent {
        val descriptor = this.descriptor
        return decoder.a(descriptor).run {
        var authType: String? = null
        var typeFront: String? = null
        var eventCategory: String? = null
        var channel: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var logUid: String? = null
        var authLogUid: String? = null
        var eventName: String? = null
        var index: Int
        // Bit n is set when element n is read. Reading only indices 0 and 4 gives 1 + 16 = 17, and
        // reading all ten gives 1023.
        var propertiesSet1 : Int = 0
        loop@while(true) {
          // -1 ends the loop. An index that comes twice overwrites its field and sets the same bit
          // again.
          index = this.d(descriptor)
          when (index) {
              -1 -> break@loop
            0 -> {
              authType = this.o(descriptor, 0)
              propertiesSet1 = propertiesSet1 or 1
            }
            1 -> {
              typeFront = this.o(descriptor, 1)
              propertiesSet1 = propertiesSet1 or 2
            }
            2 -> {
              // The field's current value is passed as the last argument, so a repeated element
              // receives what was read before.
              eventCategory = this.i(descriptor, 2,
                          fn.e1_2.a, eventCategory) as String?
              propertiesSet1 = propertiesSet1 or 4
            }
            3 -> {
              channel = this.i(descriptor, 3,
                          fn.e1_2.a, channel) as String?
              propertiesSet1 = propertiesSet1 or 8
            }
            4 -> {
              partnerName = this.i(descriptor, 4,
                          fn.e1_2.a, partnerName) as String?
              propertiesSet1 = propertiesSet1 or 16
            }
            5 -> {
              sdkVersion = this.i(descriptor, 5,
                          fn.e1_2.a, sdkVersion) as String?
              propertiesSet1 = propertiesSet1 or 32
            }
            6 -> {
              clientId = this.i(descriptor, 6,
                          fn.e1_2.a, clientId) as String?
              propertiesSet1 = propertiesSet1 or 64
            }
            7 -> {
              logUid = this.i(descriptor, 7,
                          fn.e1_2.a, logUid) as String?
              propertiesSet1 = propertiesSet1 or 128
            }
            8 -> {
              authLogUid = this.i(descriptor, 8,
                          fn.e1_2.a, authLogUid) as String?
              propertiesSet1 = propertiesSet1 or 256
            }
            9 -> {
              eventName = this.o(descriptor, 9)
              propertiesSet1 = propertiesSet1 or 512
            }
            else -> {
              // Reports the unknown element index by throwing
              ac.c_2.d(index)
              throw IllegalStateException()
            }
            }
          }
        // c runs once, after the last index and before the event is built.
        this.c(descriptor)
        // The mask comes first, so the event receives which of the ten elements appeared. Fields
        // that were not read are still null here.
        return@run LogUidAuthEvent(
                propertiesSet1,
                authType,
                typeFront,
                eventCategory,
                channel,
                partnerName,
                sdkVersion,
                clientId,
                logUid,
                authLogUid,
                eventName,
        )
        }
    }

  override fun serialize(encoder: en.d_2, value: LogUidAuthEvent) {
        val descriptor = this.descriptor
        (encoder.a(descriptor) as hn.s_2).run {
        z(descriptor, 0, value.authType)
        z(descriptor, 1, value.typeFront)
        val stringSerializer = fn.e1_2.a
        n(descriptor, 2, stringSerializer, value.eventCategory)
        // Elements 3 to 8 are left out when j(descriptor) is false and the value is null. For
        // example, a null channel with j false writes no element 3.
        if (j(descriptor) ||
                    value.channel != null
                ) {
                    n(descriptor, 3, stringSerializer, value.channel)}
        if (j(descriptor) ||
                    value.partnerName != null
                ) {
                    n(descriptor, 4, stringSerializer, value.partnerName)}
        if (j(descriptor) ||
                    value.sdkVersion != null
                ) {
                    n(descriptor, 5, stringSerializer, value.sdkVersion)}
        if (j(descriptor) ||
                    value.clientId != null
                ) {
                    n(descriptor, 6, stringSerializer, value.clientId)}
        if (j(descriptor) ||
                    value.logUID != null
                ) {
                    n(descriptor, 7, stringSerializer, value.logUID)}
        if (j(descriptor) ||
                    value.authLogUID != null
                ) {
                    n(descriptor, 8, stringSerializer, value.authLogUID)}
        // Element 9 is written from logTag. It is left out when j is false and logTag equals this
        // literal, while deserialize reads element 9 into eventName.
        if (j(descriptor) ||
                    value.logTag != "SID_Auth log uid"
                ) {
                    z(descriptor, 9, value.logTag)
        }
        c(descriptor)
        }
    }

  override fun typeParametersSerializers(): Array<bn.a_2<*>> = fn.r0_2.b
}
