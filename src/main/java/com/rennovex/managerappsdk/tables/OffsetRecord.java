/*
 * Binds to and builds a record with no fields. getRootAsOffsetRecord turns the int at the buffer's
 * position into an absolute start, and startOffsetRecord calls h(0) before endOffsetRecord returns
 * the builder's b() result.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table without fields. */
public final class OffsetRecord extends d {
  public static OffsetRecord getRootAsOffsetRecord(ByteBuffer _bb) { return getRootAsOffsetRecord(_bb, new OffsetRecord()); }
  public static OffsetRecord getRootAsOffsetRecord(ByteBuffer _bb, OffsetRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Returns this, so one instance can be rebound to other records.
   */
  public OffsetRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }


  public static void startOffsetRecord(b builder) { builder.h(0); }
  public static int endOffsetRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
