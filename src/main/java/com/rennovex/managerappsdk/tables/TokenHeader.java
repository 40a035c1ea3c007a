/*
 * Reads and builds a one-field table holding a name string. getRootAsTokenHeader sets
 * little-endian order and wraps the table located by the int at the buffer's position. getName
 * returns null if the field is absent. On the builder side, the steps are start, addToken and end,
 * which createTokenHeader performs in one call before returning the offset.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TokenHeader extends a.b.a.d {
    public static TokenHeader getRootAsTokenHeader(ByteBuffer _bb) {
        return getRootAsTokenHeader(_bb, new TokenHeader());
    }
    public static TokenHeader getRootAsTokenHeader(ByteBuffer _bb, TokenHeader obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public TokenHeader assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    public String getName() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer getNameBuffer() { return a(4, 1); }

    public static void startTokenHeader(a.b.a.b builder) { builder.h(1); }
    /**
     * Writes the field that getName and getNameBuffer read.
     */
    public static void addToken(a.b.a.b builder, int nameOffset) { builder.b(0, nameOffset, 0); }
    public static int endTokenHeader(a.b.a.b builder) { int o = builder.b(); return o; }
    public static int createTokenHeader(a.b.a.b builder, int nameOffset) {
        startTokenHeader(builder);
        addToken(builder, nameOffset);
        return endTokenHeader(builder);
    }
}
