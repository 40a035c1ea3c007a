/*
 * Reads and writes a four-field message table in a ByteBuffer. The getRootAsMessage methods set
 * little-endian order and wrap the table found at the buffer's position. The accessors then read a
 * type byte, a header table, a content-type byte and a content table. Writing goes through a
 * builder: call startMessage, then the add methods, then endMessage, which returns the table's
 * offset. createMessage runs that whole sequence in one call.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Message extends a.b.a.d {
    public static Message getRootAsMessage(ByteBuffer _bb) {
        return getRootAsMessage(_bb, new Message());
    }
    public static Message getRootAsMessage(ByteBuffer _bb, Message obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int stored at the current position is relative to that position: with position 8
        // holding 12, the table starts at 20.
        return (obj.assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }
    public Message assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * An absent field yields 0 here rather than failing, while header and content yield null.
     */
    public byte messageType() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }
    public a.b.a.d header(a.b.a.d obj) { int o = b(6); return o != 0 ? a(obj, o) : null; }
    public byte contentType() { int o = b(8); return o != 0 ? b.get(o + a_3) : 0; }
    public a.b.a.d content(a.b.a.d obj) { int o = b(10); return o != 0 ? a(obj, o) : null; }

    public static void startMessage(a.b.a.b builder) { builder.h(4); }
    public static void addMessageType(a.b.a.b builder, byte kind) { builder.a(0, kind, 0); }
    public static void addHeader(a.b.a.b builder, int payloadOffset) { builder.b(1, payloadOffset, 0); }
    public static void addContentType(a.b.a.b builder, byte level) { builder.a(2, level, 0); }
    public static void addContent(a.b.a.b builder, int extraOffset) { builder.b(3, extraOffset, 0); }
    public static int endMessage(a.b.a.b builder) { int o = builder.b(); return o; }
    public static void alignTo(a.b.a.b builder, int size) { builder.d(size); }
    public static int createMessage(a.b.a.b builder,
            byte kind,
            int payloadOffset,
            byte level,
            int extraOffset) {
        startMessage(builder);
        addContent(builder, extraOffset);
        addHeader(builder, payloadOffset);
        addContentType(builder, level);
        addMessageType(builder, kind);
        return endMessage(builder);
    }
}
