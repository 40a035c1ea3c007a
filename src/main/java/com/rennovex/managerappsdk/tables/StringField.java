package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringField extends a.b.a.d {
    public static StringField getRootAsStringField(ByteBuffer _bb) {
        return getRootAsStringField(_bb, new StringField());
    }
    public static StringField getRootAsStringField(ByteBuffer _bb, StringField obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public StringField assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public String getName() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getNameBuffer() { return a(4, 1); }

    public static void startStringField(a.b.a.b builder) { builder.h(1); }
    public static void addName(a.b.a.b builder, int nameOffset) { builder.b(0, nameOffset, 0); }
    public static int endStringField(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createStringField(a.b.a.b builder, int nameOffset) {
        startStringField(builder);
        addName(builder, nameOffset);
        return endStringField(builder);
    }
}
