/*
 * Session record. createSession opens a three-slot record on a caller's builder and adds flags,
 * count and id in that order. The instance accessors read a name, a token and an int timeout from
 * a parsed buffer, falling back to null or 0 when a field is absent.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Session extends a.b.a.d {
  public static Session parse(ByteBuffer b) {
    return parse(b, new Session());
  }
  public static Session parse(ByteBuffer b, Session obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  /**
   * start and createSession both open three slots, so building by hand with start and the add
   * methods matches this one-call path.
   */
  public static int createSession(a.b.a.b b, int id_, int count_, int flags_) {
    b.h(3);
    addFlags(b, flags_);
    addCount(b, count_);
    addId(b, id_);
    return end(b);
  }

  public static void addId(a.b.a.b b, int value) { b.b(0, value, 0); }
  public static void addCount(a.b.a.b b, int value) { b.b(1, value, 0); }
  public static void addFlags(a.b.a.b b, int value) { b.a(2, value, 0); }
  public static void start(a.b.a.b b) { b.h(3); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Session wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  public String getName() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getNameBuffer() { return a(4, 1); }
  /**
   * Uses key 6 where getName uses 4, so each string is looked up separately and either may be null
   * on its own.
   */
  public String getToken() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getTokenBuffer() { return a(6, 1); }
  /**
   * An absent timeout reads as 0.
   */
  public int getTimeout() { int o = b(8); return o != 0 ? b.getInt(o + a_3) : 0; }
}
