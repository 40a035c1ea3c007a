/*
 * Reads and writes a record with one string name. getRootAsNameRecord finds the record from the
 * int at the buffer's position, and createNameRecord makes a single add at index 0 between h(1)
 * and the builder's b().
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with one string. */
public final class NameRecord extends d {
  public static NameRecord getRootAsNameRecord(ByteBuffer _bb) { return getRootAsNameRecord(_bb, new NameRecord()); }
  public static NameRecord getRootAsNameRecord(ByteBuffer _bb, NameRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public NameRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  /**
   * Returns null rather than an empty string when b(4) yields 0.
   */
  public String name() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer nameAsByteBuffer() { return a(4, 1); }

  public static int createNameRecord(b builder,
      int nameOffset) {
    builder.h(1);
    NameRecord.addName(builder, nameOffset);
    return NameRecord.endNameRecord(builder);
  }

  public static void startNameRecord(b builder) { builder.h(1); }
  public static void addName(b builder, int nameOffset) { builder.b(0, nameOffset, 0); }
  public static int endNameRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
