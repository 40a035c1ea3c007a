/*
 * Reads and builds a table with one int slot in a little-endian ByteBuffer. createIntField calls
 * startIntField, addCount and endIntField in that order.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntField extends a.b.a.d {
    public static IntField getRootAsIntField(ByteBuffer _bb) {
        return getRootAsIntField(_bb, new IntField());
    }
    public static IntField getRootAsIntField(ByteBuffer _bb, IntField obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public IntField assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * The read uses the little-endian order set by getRootAsIntField, so the bytes 2A 00 00 00
     * give 42. When b(4) gives zero, the method returns 0 instead.
     */
    public int getCount() { int o = b(4); return o != 0 ? b.getInt(o + a_3) : 0; }

    public static void startIntField(a.b.a.b builder) { builder.h(1); }
    public static void addCount(a.b.a.b builder, int count) { builder.a(0, count, 0); }
    public static int endIntField(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createIntField(a.b.a.b builder, int count) {
        startIntField(builder);
        addCount(builder, count);
        return endIntField(builder);
    }
}
