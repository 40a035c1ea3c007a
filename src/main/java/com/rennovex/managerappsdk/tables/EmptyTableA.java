package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Gives a table with no slots its root reader and builder calls. The root is found from the
 * little-endian int at the buffer's position, and startEmptyTableA passes 0 to h because no add
 * methods follow.
 */
public final class EmptyTableA extends a.b.a.d {
    public static EmptyTableA getRootAsEmptyTableA(ByteBuffer _bb) {
        return getRootAsEmptyTableA(_bb, new EmptyTableA());
    }
    public static EmptyTableA getRootAsEmptyTableA(ByteBuffer _bb, EmptyTableA obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public EmptyTableA assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public static void startEmptyTableA(a.b.a.b builder) { builder.h(0); }
    public static int endEmptyTableA(a.b.a.b builder) { int o = builder.b(); return o; }
}
