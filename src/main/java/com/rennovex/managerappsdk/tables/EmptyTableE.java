package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Gives a table with no slots its root reader and builder calls. The root is found from the
 * little-endian int at the buffer's position, and startEmptyTableE passes 0 to h because no add
 * methods follow.
 */
public final class EmptyTableE extends a.b.a.d {
    public static EmptyTableE getRootAsEmptyTableE(ByteBuffer _bb) {
        return getRootAsEmptyTableE(_bb, new EmptyTableE());
    }
    public static EmptyTableE getRootAsEmptyTableE(ByteBuffer _bb, EmptyTableE obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public EmptyTableE assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public static void startEmptyTableE(a.b.a.b builder) { builder.h(0); }
    public static int endEmptyTableE(a.b.a.b builder) { int o = builder.b(); return o; }
}
