package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Gives a table with no slots its root reader and builder calls. The root is found from the
 * little-endian int at the buffer's position, and startEmptyTableI passes 0 to h because no add
 * methods follow.
 */
public final class EmptyTableI extends a.b.a.d {
    public static EmptyTableI getRootAsEmptyTableI(ByteBuffer _bb) {
        return getRootAsEmptyTableI(_bb, new EmptyTableI());
    }
    public static EmptyTableI getRootAsEmptyTableI(ByteBuffer _bb, EmptyTableI obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public EmptyTableI assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public static void startEmptyTableI(a.b.a.b builder) { builder.h(0); }
    public static int endEmptyTableI(a.b.a.b builder) { int o = builder.b(); return o; }
}
