/*
 * Writes and reads a record holding one int count in a little-endian buffer, using the builder
 * type b and the base type d. A writer calls startCountRecord, addCount and endCountRecord in
 * order, or createCountRecord for all three, and keeps the returned int. A reader calls fromBuffer
 * or readRoot and then count.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class CountRecord extends d{
    public static CountRecord fromBuffer(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new CountRecord());
    }

    public static CountRecord readRoot(ByteBuffer byteBuffer, CountRecord countRecord) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int found at the current position is added to that position to locate the record;
        // position 8 holding 12 gives 20.
        return countRecord.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static int createCountRecord(b builder,
                                        int count)
    {
        // Runs the same steps as calling startCountRecord, addCount and endCountRecord one after
        // another.
        builder.h(1);
        CountRecord.addCount(builder, count);
        return CountRecord.endCountRecord(builder);
    }

    public static void startCountRecord(b builder) {
        builder.h(1);
    }

    public static void addCount(b builder, int count) {
        builder.a(0, count, 0);
    }

    public static int endCountRecord(b builder) {
        int o = builder.b();
        return o;
    }


    public CountRecord init(int offset, ByteBuffer byteBuffer) {
        this.a_3 = offset;
        b = byteBuffer;
        return this;
    }
    public int count() {
        int o = b(4);
        // When b(4) returns 0 the count reads as 0 without touching the buffer; otherwise the int
        // is read at that result plus the stored start.
        return o != 0 ? b.getInt(o + a_3) : 0;
    }
}
