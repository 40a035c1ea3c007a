/*
 * Ping message with no fields. start and end bracket an empty record, and parse locates one in a
 * received buffer.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Ping extends a.b.a.d {
  public static Ping parse(ByteBuffer b) {
    return parse(b, new Ping());
  }
  public static Ping parse(ByteBuffer b, Ping obj) {
    // The offset read here is added to b.position(), so the buffer's position must sit at the
    // message start.
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static void start(a.b.a.b b) { b.h(0); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Ping wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

}
