/*
 * Writes and reads a record with a single text field. A writer passes an int for text already
 * placed through the builder to createTextRecord, or calls startTextRecord, addText and
 * endTextRecord in order. A reader uses getRootAsTextRecord and then text or textAsByteBuffer.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class TextRecord extends d{ public static TextRecord getRootAsTextRecord(ByteBuffer bb) { return getRootAsTextRecord(bb, new TextRecord()); }
    /**
     * Sets little-endian order on the caller's buffer and adds the int at the current position to
     * that position; position 4 holding 8 gives a start of 12.
     */
    public static TextRecord getRootAsTextRecord(ByteBuffer bb, TextRecord obj) { bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(bb.getInt(bb.position()) + bb.position(), bb)); }
    public TextRecord init(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * Returns null without reading the buffer when b(4) gives 0; otherwise it reads the string
     * through c at that result plus the stored start.
     */
    public String text() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer textAsByteBuffer() { return a(4, 1); }

    /**
     * Takes an int for text the caller already produced through the builder, and runs the start,
     * add and end steps in one call.
     */
    public static int createTextRecord(b builder,
                                       int text) {
        builder.h(1);
        TextRecord.addText(builder, text);
        return TextRecord.endTextRecord(builder);
    }

    public static void startTextRecord(b builder) { builder.h(1); }
    public static void addText(b builder, int textOffset) { builder.b(0, textOffset, 0); }
    public static int endTextRecord(b builder) {
        int o = builder.b();
        return o;
    }
}
