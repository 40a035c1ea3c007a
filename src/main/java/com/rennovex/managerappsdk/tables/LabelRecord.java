/*
 * Reads and writes a record with one string label. Readers bind with getRootAsLabelRecord; writers
 * hand createLabelRecord an int labelOffset, which it adds at index 0 between h(1) and the
 * builder's b().
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Minimal single-string record with label only. */
public final class LabelRecord extends d {
  public static LabelRecord getRootAsLabelRecord(ByteBuffer _bb) { return getRootAsLabelRecord(_bb, new LabelRecord()); }
  public static LabelRecord getRootAsLabelRecord(ByteBuffer _bb, LabelRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public LabelRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  /**
   * label is null, not an empty string, when b(4) returns 0, so callers need a null check.
   */
  public String label() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer labelAsByteBuffer() { return a(4, 1); }

  public static int createLabelRecord(b builder,
      int labelOffset) {
    builder.h(1);
    LabelRecord.addLabel(builder, labelOffset);
    return LabelRecord.endLabelRecord(builder);
  }

  public static void startLabelRecord(b builder) { builder.h(1); }
  public static void addLabel(b builder, int labelOffset) { builder.b(0, labelOffset, 0); }
  public static int endLabelRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
