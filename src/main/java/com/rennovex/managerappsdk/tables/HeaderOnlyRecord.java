/*
 * Binds to and builds a record with no fields. getRootAsHeaderOnlyRecord finds the start from the
 * leading int, and startHeaderOnlyRecord calls h(0) before endHeaderOnlyRecord returns the
 * builder's b() result.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table without fields. */
public final class HeaderOnlyRecord extends d {
  public static HeaderOnlyRecord getRootAsHeaderOnlyRecord(ByteBuffer _bb) { return getRootAsHeaderOnlyRecord(_bb, new HeaderOnlyRecord()); }
  public static HeaderOnlyRecord getRootAsHeaderOnlyRecord(ByteBuffer _bb, HeaderOnlyRecord obj) {
      // The byte order is set on the caller's buffer and stays set after this returns.
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public HeaderOnlyRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }


  public static void startHeaderOnlyRecord(b builder) { builder.h(0); }
  public static int endHeaderOnlyRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
