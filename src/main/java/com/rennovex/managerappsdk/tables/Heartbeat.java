/*
 * Heartbeat message with no fields. Unlike the other empty messages, its builder methods are named
 * startHeartbeat and endHeartbeat, so generic callers expecting start and end will not find them
 * here.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Heartbeat extends a.b.a.d {
  public static Heartbeat parse(ByteBuffer b) {
    return parse(b, new Heartbeat());
  }
  public static Heartbeat parse(ByteBuffer b, Heartbeat obj) {
    // The offset is taken relative to the current buffer position, not to zero.
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static void startHeartbeat(a.b.a.b b) { b.h(0); }
  public static int endHeartbeat(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Heartbeat wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

}
