/*
 * Reads and builds a table that pairs a string label with a byte code in a little-endian
 * ByteBuffer. The label is added as an int offset in slot 0 and the code as a byte in slot 1.
 * createStringByteTable wraps both adds between start and end.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringByteTable extends a.b.a.d {
    public static StringByteTable getRootAsStringByteTable(ByteBuffer _bb) {
        return getRootAsStringByteTable(_bb, new StringByteTable());
    }
    public static StringByteTable getRootAsStringByteTable(ByteBuffer _bb, StringByteTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public StringByteTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public String getLabel() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getLabelBuffer() { return a(4, 1); }
    /**
     * Offset 6 pairs with slot 1 in addCode. When b(6) gives zero, the method returns 0, which is
     * the same default that addCode passes.
     */
    public byte getCode() { int o = b(6); return o != 0 ? b.get(o + a_3) : 0; }

    /**
     * The 2 passed to h matches the two slots that addLabel and addCode use.
     */
    public static void startStringByteTable(a.b.a.b builder) { builder.h(2); }
    public static void addLabel(a.b.a.b builder, int labelOffset) { builder.b(0, labelOffset, 0); }
    public static void addCode(a.b.a.b builder, byte code) { builder.a(1, code, 0); }
    public static int endStringByteTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createStringByteTable(a.b.a.b builder, int labelOffset, byte code) {
        startStringByteTable(builder);
        addLabel(builder, labelOffset);
        addCode(builder, code);
        return endStringByteTable(builder);
    }
}
