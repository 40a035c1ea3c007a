/*
 * Reads and writes a record with a string label, two ints and a byte array. Readers bind through
 * getRootAsLabeledDataRecord and reach the array element by element with data(j), or all at once
 * with dataAsByteBuffer. Writers use createLabeledDataRecord, which adds four fields between h(4)
 * and the builder's b(), and createDataVector, which writes a byte array through d, a and c.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string, two ints and a byte vector. */
public final class LabeledDataRecord extends d {
  public static LabeledDataRecord getRootAsLabeledDataRecord(ByteBuffer _bb) { return getRootAsLabeledDataRecord(_bb, new LabeledDataRecord()); }
  public static LabeledDataRecord getRootAsLabeledDataRecord(ByteBuffer _bb, LabeledDataRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public LabeledDataRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String label() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer labelAsByteBuffer() { return a(4, 1); }
  public int count() { int o = b(6); return o != 0 ? b.getInt(o + a_3) : 0; }
  public int size() { int o = b(8); return o != 0 ? b.getInt(o + a_3) : 0; }
  /**
   * j is used as given with no check against dataLength(), so keep 0 <= j < dataLength(). Element
   * j is read at d(o) + j because each element is one byte.
   */
  public byte data(int j) { int o = b(10); return o != 0 ? b.get(d(o) + j * 1) : 0; }
  public int dataLength() { int o = b(10); return o != 0 ? e(o) : 0; }
  public ByteBuffer dataAsByteBuffer() { return a(10, 1); }

  public static int createLabeledDataRecord(b builder,
      int labelOffset,
      int count,
      int size,
      int dataOffset) {
    builder.h(4);
    LabeledDataRecord.addData(builder, dataOffset);
    LabeledDataRecord.addSize(builder, size);
    LabeledDataRecord.addCount(builder, count);
    LabeledDataRecord.addLabel(builder, labelOffset);
    return LabeledDataRecord.endLabeledDataRecord(builder);
  }

  public static void startLabeledDataRecord(b builder) { builder.h(4); }
  public static void addLabel(b builder, int labelOffset) { builder.b(0, labelOffset, 0); }
  public static void addCount(b builder, int count) { builder.a(1, count, 0); }
  public static void addSize(b builder, int size) { builder.a(2, size, 0); }
  public static void addData(b builder, int dataOffset) { builder.b(3, dataOffset, 0); }
  public static int endLabeledDataRecord(b builder) {
    int o = builder.b();
    return o;
  }
  public static int createDataVector(b builder, byte[] data) {
      builder.d(1, data.length, 1);
      // Bytes are passed to a from the last index down to 0. For {7, 8} the calls are a(8) then
      // a(7), and an empty array makes no a calls.
      for (int i = data.length - 1; i >= 0; i--) builder.a(data[i]);
      return builder.c();
  }

  public static void startDataVector(b builder, int numElems) { builder.d(1, numElems, 1); }
}
