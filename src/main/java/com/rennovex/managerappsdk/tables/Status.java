/*
 * Status record with one int code. createStatus writes the code on a caller's builder, and getCode
 * reads it back from a parsed buffer.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Status extends a.b.a.d {
  public static Status parse(ByteBuffer b) {
    return parse(b, new Status());
  }
  public static Status parse(ByteBuffer b, Status obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createStatus(a.b.a.b b, int code_) {
    b.h(1);
    addCode(b, code_);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(1); }
  public static void addCode(a.b.a.b b, int value) { b.a(0, value, 0); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Status wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  /**
   * A missing code gives 0, the same as a stored 0; the four bytes are read in the buffer's byte
   * order.
   */
  public int getCode() { int o = b(4); return o != 0 ? b.getInt(o + a_3) : 0; }
}
