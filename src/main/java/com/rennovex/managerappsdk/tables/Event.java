/*
 * Event record with a string token and an int code. createEvent builds it on a caller's builder,
 * adding code before token, and the accessors read both back from a parsed buffer, giving null or
 * 0 for a missing field.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Event extends a.b.a.d {
  public static Event parse(ByteBuffer b) {
    return parse(b, new Event());
  }
  public static Event parse(ByteBuffer b, Event obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createEvent(a.b.a.b b, int token_, int code_) {
    b.h(2);
    addCode(b, code_);
    addToken(b, token_);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(2); }
  public static void addToken(a.b.a.b b, int value) { b.b(0, value, 0); }
  public static void addCode(a.b.a.b b, int value) { b.a(1, value, 0); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Event wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  /**
   * getInt reads four bytes in the buffer's own byte order, which the caller sets before reading.
   */
  public int code() { int o = b(6); return o != 0 ? b.getInt(o + a_3) : 0; }
  public String token() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getTokenBuffer() { return a(4, 1); }
}
