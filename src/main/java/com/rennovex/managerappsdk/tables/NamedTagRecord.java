/*
 * Reads and writes a record with a string name and a one-byte tag. It uses the same sequence of
 * calls as NamedRecord, with the name at index 0 and the tag at index 1 under h(2).
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string and byte type tag. */
public final class NamedTagRecord extends d {
  public static NamedTagRecord getRootAsNamedTagRecord(ByteBuffer _bb) { return getRootAsNamedTagRecord(_bb, new NamedTagRecord()); }
  public static NamedTagRecord getRootAsNamedTagRecord(ByteBuffer _bb, NamedTagRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public NamedTagRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public String name() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer nameAsByteBuffer() { return a(4, 1); }
  /**
   * The tag comes back as a signed byte, so a stored value above 127 reads as negative; for
   * example, 200 reads as -56. It is 0 when b(6) yields 0.
   */
  public byte tag() { int o = b(6); return o != 0 ? b.get(o + a_3) : 0; }

  public static int createNamedTagRecord(b builder,
      int nameOffset,
      byte tag) {
    builder.h(2);
    NamedTagRecord.addName(builder, nameOffset);
    NamedTagRecord.addTag(builder, tag);
    return NamedTagRecord.endNamedTagRecord(builder);
  }

  public static void startNamedTagRecord(b builder) { builder.h(2); }
  public static void addName(b builder, int nameOffset) { builder.b(0, nameOffset, 0); }
  public static void addTag(b builder, byte tag) { builder.a(1, tag, 0); }
  public static int endNamedTagRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
