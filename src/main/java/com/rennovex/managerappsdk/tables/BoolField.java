/*
 * Reads and builds a table with one boolean slot in a little-endian ByteBuffer. Reading starts at
 * getRootAsBoolField. Building calls startBoolField, addFlag and endBoolField in that order, which
 * is what createBoolField does.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class BoolField extends a.b.a.d {
    public static BoolField getRootAsBoolField(ByteBuffer _bb) {
        return getRootAsBoolField(_bb, new BoolField());
    }
    public static BoolField getRootAsBoolField(ByteBuffer _bb, BoolField obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer's position is relative to that position. If position 8 holds 16,
        // the table starts at 24.
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public BoolField assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * Any nonzero byte reads as true. When b(4) gives zero, the method returns false without
     * reading the buffer.
     */
    public boolean isFlag() { int o = b(4); return o != 0 ? 0 != b.get(o + a_3) : false; }

    public static void startBoolField(a.b.a.b builder) { builder.h(1); }
    public static void addFlag(a.b.a.b builder, boolean flag) { builder.a(0, flag, false); }
    public static int endBoolField(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createBoolField(a.b.a.b builder, boolean flag) {
        startBoolField(builder);
        addFlag(builder, flag);
        return endBoolField(builder);
    }
}
