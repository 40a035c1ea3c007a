/*
 * Reads and writes a record with a string label and a byte mode. Reading binds through
 * getRootAsTextByteRecord. Writing uses createTextByteRecord, or startTextByteRecord, addLabel,
 * addMode and endTextByteRecord called on one builder in that order.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string and byte. */
public final class TextByteRecord extends d {
  public static TextByteRecord getRootAsTextByteRecord(ByteBuffer _bb) { return getRootAsTextByteRecord(_bb, new TextByteRecord()); }
  public static TextByteRecord getRootAsTextByteRecord(ByteBuffer _bb, TextByteRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * __assign keeps a reference to the buffer itself, so later changes to that buffer show up in
   * later reads.
   */
  public TextByteRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String label() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer labelAsByteBuffer() { return a(4, 1); }
  /**
   * mode is 0 when b(6) yields 0; otherwise the stored byte is returned signed, as read from o +
   * a_3.
   */
  public byte mode() { int o = b(6); return o != 0 ? b.get(o + a_3) : 0; }

  public static int createTextByteRecord(b builder,
      int labelOffset,
      byte mode) {
    builder.h(2);
    TextByteRecord.addLabel(builder, labelOffset);
    TextByteRecord.addMode(builder, mode);
    return TextByteRecord.endTextByteRecord(builder);
  }

  public static void startTextByteRecord(b builder) { builder.h(2); }
  public static void addLabel(b builder, int labelOffset) { builder.b(0, labelOffset, 0); }
  public static void addMode(b builder, byte mode) { builder.a(1, mode, 0); }
  public static int endTextByteRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
