/*
 * Reads and builds a table with one signed-byte slot in a little-endian ByteBuffer.
 * createByteField runs the same start, add and end sequence that a caller would otherwise run by
 * hand.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteField extends a.b.a.d {
    public static ByteField getRootAsByteField(ByteBuffer _bb) {
        return getRootAsByteField(_bb, new ByteField());
    }
    /**
     * This overload reuses the caller's obj instead of allocating one, so repeated reads can share
     * a single accessor.
     */
    public static ByteField getRootAsByteField(ByteBuffer _bb, ByteField obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public ByteField assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * When b(4) gives zero, the method returns 0 without reading. That 0 is the same default that
     * addValue passes to the builder.
     */
    public byte getValue() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }

    public static void startByteField(a.b.a.b builder) { builder.h(1); }
    public static void addValue(a.b.a.b builder, byte value) { builder.a(0, value, 0); }
    public static int endByteField(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createByteField(a.b.a.b builder, byte value) {
        startByteField(builder);
        addValue(builder, value);
        return endByteField(builder);
    }
}
