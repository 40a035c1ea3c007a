/*
 * Reads and writes a record with a string name and one byte flag. createNamedRecord opens with
 * h(2), adds the name int at index 0 and the flag at index 1, then returns the builder's b()
 * result.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string and byte. */
public final class NamedRecord extends d {
  public static NamedRecord getRootAsNamedRecord(ByteBuffer _bb) { return getRootAsNamedRecord(_bb, new NamedRecord()); }
  public static NamedRecord getRootAsNamedRecord(ByteBuffer _bb, NamedRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public NamedRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String name() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer nameAsByteBuffer() { return a(4, 1); }
  /**
   * flag is read as a raw byte at o + a_3 and is 0 when b(6) yields 0, so a stored 0 and a missing
   * flag look the same.
   */
  public byte flag() { int o = b(6); return o != 0 ? b.get(o + a_3) : 0; }

  public static int createNamedRecord(b builder,
      int nameOffset,
      byte flag) {
    builder.h(2);
    NamedRecord.addName(builder, nameOffset);
    NamedRecord.addFlag(builder, flag);
    return NamedRecord.endNamedRecord(builder);
  }

  public static void startNamedRecord(b builder) { builder.h(2); }
  public static void addName(b builder, int nameOffset) { builder.b(0, nameOffset, 0); }
  public static void addFlag(b builder, byte flag) { builder.a(1, flag, 0); }
  public static int endNamedRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
