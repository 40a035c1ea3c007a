/*
 * Reads and writes a one-byte record in a ByteBuffer. getRootAsByteRecord binds an instance to the
 * record's start. Records are written through a builder, either with createByteRecord or with
 * start, add and end called in that order on one builder.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with 1 byte. */
public final class ByteRecord extends d {
  public static ByteRecord getRootAsByteRecord(ByteBuffer _bb) { return getRootAsByteRecord(_bb, new ByteRecord()); }
  public static ByteRecord getRootAsByteRecord(ByteBuffer _bb, ByteRecord obj) {
      // Sets the caller's buffer to little-endian, then adds the int stored at the current
      // position to that position; position 8 holding 12 gives a start of 20.
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ByteRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public byte value() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }

  public static int createByteRecord(b builder,
      byte value) {
    builder.h(1);
    ByteRecord.addValue(builder, value);
    return ByteRecord.endByteRecord(builder);
  }

  public static void startByteRecord(b builder) { builder.h(1); }
  public static void addValue(b builder, byte value) { builder.a(0, value, 0); }
  public static int endByteRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
