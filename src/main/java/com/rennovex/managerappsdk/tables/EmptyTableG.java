package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Gives a table with no slots its root reader and builder calls. The root is found from the
 * little-endian int at the buffer's position, and startEmptyTableG passes 0 to h because no add
 * methods follow.
 */
public final class EmptyTableG extends a.b.a.d {
    public static EmptyTableG getRootAsEmptyTableG(ByteBuffer _bb) {
        return getRootAsEmptyTableG(_bb, new EmptyTableG());
    }
    public static EmptyTableG getRootAsEmptyTableG(ByteBuffer _bb, EmptyTableG obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public EmptyTableG assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public static void startEmptyTableG(a.b.a.b builder) { builder.h(0); }
    public static int endEmptyTableG(a.b.a.b builder) { int o = builder.b(); return o; }
}
