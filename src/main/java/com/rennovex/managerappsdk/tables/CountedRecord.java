/*
 * Reads and writes a record pairing a string with an int count. Reading goes through
 * getRootAsCountedRecord; writing goes through createCountedRecord, or start, add and end on one
 * builder.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string and int. */
public final class CountedRecord extends d {
  public static CountedRecord getRootAsCountedRecord(ByteBuffer _bb) { return getRootAsCountedRecord(_bb, new CountedRecord()); }
  public static CountedRecord getRootAsCountedRecord(ByteBuffer _bb, CountedRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public CountedRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String name() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer nameAsByteBuffer() { return a(4, 1); }
  /**
   * count uses getInt, so it depends on the buffer's byte order. getRootAsCountedRecord sets
   * little-endian, but calling __assign directly leaves whatever order the caller set. When b(6)
   * gives 0, count reads as 0.
   */
  public int count() { int o = b(6); return o != 0 ? b.getInt(o + a_3) : 0; }

  public static int createCountedRecord(b builder,
      int nameOffset,
      int count) {
    builder.h(2);
    CountedRecord.addCount(builder, count);
    CountedRecord.addName(builder, nameOffset);
    return CountedRecord.endCountedRecord(builder);
  }

  public static void startCountedRecord(b builder) { builder.h(2); }
  public static void addName(b builder, int nameOffset) { builder.b(0, nameOffset, 0); }
  public static void addCount(b builder, int count) { builder.a(1, count, 0); }
  public static int endCountedRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
