/*
 * Reads and builds a header table made of a status byte and a name string. getRootAsResultHeader
 * sets little-endian order and wraps the table at the buffer's position plus the int stored there.
 * When a field is absent, status() returns 0 and name() returns null. createResultHeader bundles
 * the start, add and end steps and returns the table's offset.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string and byte flag. */
public final class ResultHeader extends d {
  public static ResultHeader getRootAsResultHeader(ByteBuffer _bb) { return getRootAsResultHeader(_bb, new ResultHeader()); }
  public static ResultHeader getRootAsResultHeader(ByteBuffer _bb, ResultHeader obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ResultHeader __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public byte status() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }
  public String name() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer nameAsByteBuffer() { return a(6, 1); }

  public static int createResultHeader(b builder,
      byte flag,
      int nameOffset) {
    builder.h(2);
    // The name goes in before the flag, the reverse of the order in which the reader methods list
    // them.
    ResultHeader.addName(builder, nameOffset);
    ResultHeader.addStatus(builder, flag);
    return ResultHeader.endResultHeader(builder);
  }

  public static void startResultHeader(b builder) { builder.h(2); }
  public static void addStatus(b builder, byte flag) { builder.a(0, flag, 0); }
  public static void addName(b builder, int nameOffset) { builder.b(1, nameOffset, 0); }
  public static int endResultHeader(b builder) {
    int o = builder.b();
    return o;
  }
}
