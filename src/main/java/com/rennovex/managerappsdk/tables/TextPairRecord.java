/*
 * Reads and writes a record with two strings, first and second; each is null when b yields 0 for
 * its slot (4 or 6). createTextPairRecord adds second at index 1 before first at index 0, between
 * h(2) and the builder's b().
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with two strings. */
public final class TextPairRecord extends d {
  public static TextPairRecord getRootAsTextPairRecord(ByteBuffer _bb) { return getRootAsTextPairRecord(_bb, new TextPairRecord()); }
  public static TextPairRecord getRootAsTextPairRecord(ByteBuffer _bb, TextPairRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public TextPairRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String first() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer firstAsByteBuffer() { return a(4, 1); }
  public String second() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer secondAsByteBuffer() { return a(6, 1); }

  public static int createTextPairRecord(b builder,
      int firstOffset,
      int secondOffset) {
    // Both offsets arrive as arguments, so they are computed before h(2) opens the record. Each
    // add index i pairs with accessor slot 4 + 2*i, so index 1 is read by second() through b(6).
    builder.h(2);
    TextPairRecord.addSecond(builder, secondOffset);
    TextPairRecord.addFirst(builder, firstOffset);
    return TextPairRecord.endTextPairRecord(builder);
  }

  public static void startTextPairRecord(b builder) { builder.h(2); }
  public static void addFirst(b builder, int firstOffset) { builder.b(0, firstOffset, 0); }
  public static void addSecond(b builder, int secondOffset) { builder.b(1, secondOffset, 0); }
  public static int endTextPairRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
