/*
 * Writes and reads a record with a text field and a one-byte flag. A writer passes an int for text
 * it has already produced to createTextFlagRecord, or calls startTextFlagRecord, addText, addFlag
 * and endTextFlagRecord in that order. A reader calls getRootAsTextFlagRecord and then text,
 * textAsByteBuffer or flag.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class TextFlagRecord extends d{ public static TextFlagRecord getRootAsTextFlagRecord(ByteBuffer bb) { return getRootAsTextFlagRecord(bb, new TextFlagRecord()); }
    /**
     * Forces little-endian order on the caller's buffer, then treats the int at the current
     * position plus that position as the record start.
     */
    public static TextFlagRecord getRootAsTextFlagRecord(ByteBuffer bb, TextFlagRecord obj) { bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(bb.getInt(bb.position()) + bb.position(), bb)); }
    public TextFlagRecord init(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

    /**
     * Text reads as null and flag as 0 whenever the lookup through b returns 0, so an absent field
     * gives a default rather than an error.
     */
    public String text() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
    public ByteBuffer textAsByteBuffer() { return a(4, 1); }
    public byte flag() { int o = b(6); return o != 0 ? b.get(o + a_3) : 0; }

    /**
     * The text argument is an int already obtained from the builder, not the string itself, so it
     * has to be produced before this call.
     */
    public static int createTextFlagRecord(b builder,
                                           int text,
                                           byte flag) {
        // Does in one call what startTextFlagRecord, addText, addFlag and endTextFlagRecord do in
        // sequence.
        builder.h(2);
        TextFlagRecord.addText(builder, text);
        TextFlagRecord.addFlag(builder, flag);
        return TextFlagRecord.endTextFlagRecord(builder);
    }

    public static void startTextFlagRecord(b builder) { builder.h(2); }
    public static void addText(b builder, int textOffset) { builder.b(0, textOffset, 0); }
    public static void addFlag(b builder, byte flag) { builder.a(1, flag, 0); }
    public static int endTextFlagRecord(b builder) {
        int o = builder.b();
        return o;
    }
}
