/*
 * Single-byte flag record. createFlag writes the value into the only field of a one-field record,
 * and getValue reads it back from a parsed buffer.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Flag extends a.b.a.d {
  public static Flag parse(ByteBuffer b) {
    return parse(b, new Flag());
  }
  public static Flag parse(ByteBuffer b, Flag obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createFlag(a.b.a.b b, byte value_) {
    b.h(1);
    addValue(b, value_);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(1); }
  public static void addValue(a.b.a.b b, byte value) { b.a(0, value, 0); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Flag wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  /**
   * A missing field reads as 0, so an absent flag and an explicit 0 give the same result.
   */
  public byte getValue() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }
}
