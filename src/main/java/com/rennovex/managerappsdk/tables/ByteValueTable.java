/*
 * Reads and builds a table with one byte slot named code in a little-endian ByteBuffer.
 * getRootAsByteValueTable finds the table, and createByteValueTable writes it in start, add, end
 * order.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteValueTable extends a.b.a.d {
    public static ByteValueTable getRootAsByteValueTable(ByteBuffer _bb) {
        return getRootAsByteValueTable(_bb, new ByteValueTable());
    }
    public static ByteValueTable getRootAsByteValueTable(ByteBuffer _bb, ByteValueTable obj) {
        // The byte order is set on the caller's buffer itself, so later reads through b, and any
        // other use of _bb, see little-endian.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public ByteValueTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * When b(4) gives zero, the method returns 0 without reading. A stored code of 0 and a zero
     * from b(4) therefore both give the same result.
     */
    public byte getCode() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }

    public static void startByteValueTable(a.b.a.b builder) { builder.h(1); }
    public static void addCode(a.b.a.b builder, byte code) { builder.a(0, code, 0); }
    public static int endByteValueTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createByteValueTable(a.b.a.b builder, byte code) {
        startByteValueTable(builder);
        addCode(builder, code);
        return endByteValueTable(builder);
    }
}
