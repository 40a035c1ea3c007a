/*
 * Reads and builds a table with one byte slot named kind in a little-endian ByteBuffer. The root
 * int is added to the buffer's position to find the table, and createKindByteTable writes the slot
 * between start and end.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class KindByteTable extends a.b.a.d {
    public static KindByteTable getRootAsKindByteTable(ByteBuffer _bb) {
        return getRootAsKindByteTable(_bb, new KindByteTable());
    }
    public static KindByteTable getRootAsKindByteTable(ByteBuffer _bb, KindByteTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public KindByteTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * When b(4) gives zero, the method returns 0 without reading. That 0 is the same default that
     * addKind passes as its third argument.
     */
    public byte getKind() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }

    public static void startKindByteTable(a.b.a.b builder) { builder.h(1); }
    public static void addKind(a.b.a.b builder, byte kind) { builder.a(0, kind, 0); }
    public static int endKindByteTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createKindByteTable(a.b.a.b builder, byte kind) {
        startKindByteTable(builder);
        addKind(builder, kind);
        return endKindByteTable(builder);
    }
}
