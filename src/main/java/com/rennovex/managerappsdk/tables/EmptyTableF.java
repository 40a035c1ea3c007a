package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Gives a table with no slots its root reader and builder calls. The root is found from the
 * little-endian int at the buffer's position, and startEmptyTableF passes 0 to h because no add
 * methods follow.
 */
public final class EmptyTableF extends a.b.a.d {
    public static EmptyTableF getRootAsEmptyTableF(ByteBuffer _bb) {
        return getRootAsEmptyTableF(_bb, new EmptyTableF());
    }
    public static EmptyTableF getRootAsEmptyTableF(ByteBuffer _bb, EmptyTableF obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public EmptyTableF assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public static void startEmptyTableF(a.b.a.b builder) { builder.h(0); }
    public static int endEmptyTableF(a.b.a.b builder) { int o = builder.b(); return o; }
}
