/*
 * Reads and writes a one-byte value record with the same calls and layout as ByteRecord.
 * getRootAsValueRecord binds an instance, and createValueRecord adds the byte at index 0 between
 * h(1) and the builder's b().
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with 1 byte. */
public final class ValueRecord extends d {
  public static ValueRecord getRootAsValueRecord(ByteBuffer _bb) { return getRootAsValueRecord(_bb, new ValueRecord()); }
  public static ValueRecord getRootAsValueRecord(ByteBuffer _bb, ValueRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ValueRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  /**
   * Returns 0 both when b(4) yields 0 and when the stored byte is 0.
   */
  public byte value() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }

  public static int createValueRecord(b builder,
      byte value) {
    builder.h(1);
    ValueRecord.addValue(builder, value);
    return ValueRecord.endValueRecord(builder);
  }

  public static void startValueRecord(b builder) { builder.h(1); }
  public static void addValue(b builder, byte value) { builder.a(0, value, 0); }
  public static int endValueRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
