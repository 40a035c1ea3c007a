package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NestedTable extends a.b.a.d {
    public static NestedTable getRootAsNestedTable(ByteBuffer _bb) {
        return getRootAsNestedTable(_bb, new NestedTable());
    }
    public static NestedTable getRootAsNestedTable(ByteBuffer _bb, NestedTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public NestedTable assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public byte getKind() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }
    public a.b.a.d getPayload(a.b.a.d obj) { int o = b(6); return o != 0 ? a(obj, o) : null; }
    public byte getLevel() { int o = b(8); return o != 0 ? b.get(o + a_3) : 0; }
    public a.b.a.d getExtra(a.b.a.d obj) { int o = b(10); return o != 0 ? a(obj, o) : null; }

    public static void startNestedTable(a.b.a.b builder) { builder.h(4); }
    public static void addKind(a.b.a.b builder, byte kind) { builder.a(0, kind, 0); }
    public static void addPayload(a.b.a.b builder, int payloadOffset) { builder.b(1, payloadOffset, 0); }
    public static void addLevel(a.b.a.b builder, byte level) { builder.a(2, level, 0); }
    public static void addExtra(a.b.a.b builder, int extraOffset) { builder.b(3, extraOffset, 0); }
    public static int endNestedTable(a.b.a.b builder) { int o = builder.b(); return o; }
    public static void alignTo(a.b.a.b builder, int size) { builder.d(size); }
    public static int createNestedTable(a.b.a.b builder,
            byte kind,
            int payloadOffset,
            byte level,
            int extraOffset) {
        startNestedTable(builder);
        addExtra(builder, extraOffset);
        addPayload(builder, payloadOffset);
        addLevel(builder, level);
        addKind(builder, kind);
        return endNestedTable(builder);
    }
}
