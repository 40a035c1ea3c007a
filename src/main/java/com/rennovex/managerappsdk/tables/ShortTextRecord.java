/*
 * Reads and writes a record with one string text. getRootAsShortTextRecord binds an instance, and
 * createShortTextRecord adds the given int at index 0 between h(1) and the builder's b().
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Minimal single-string record. */
public final class ShortTextRecord extends d {
  public static ShortTextRecord getRootAsShortTextRecord(ByteBuffer _bb) { return getRootAsShortTextRecord(_bb, new ShortTextRecord()); }
  public static ShortTextRecord getRootAsShortTextRecord(ByteBuffer _bb, ShortTextRecord obj) {
      // With position 0 holding 16, a_3 becomes 16; the little-endian order stays on the caller's
      // buffer afterwards.
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ShortTextRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String text() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer textAsByteBuffer() { return a(4, 1); }

  public static int createShortTextRecord(b builder,
      int textOffset) {
    builder.h(1);
    ShortTextRecord.addText(builder, textOffset);
    return ShortTextRecord.endShortTextRecord(builder);
  }

  public static void startShortTextRecord(b builder) { builder.h(1); }
  public static void addText(b builder, int textOffset) { builder.b(0, textOffset, 0); }
  public static int endShortTextRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
