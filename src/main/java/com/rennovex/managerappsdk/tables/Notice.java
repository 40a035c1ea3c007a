/*
 * Notice record. createNotice adds an int id and then a byte level on a caller's builder, while
 * the accessors read a text string and a level byte from a parsed buffer, giving null or 0 when
 * absent.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Notice extends a.b.a.d {
  public static Notice parse(ByteBuffer b) {
    return parse(b, new Notice());
  }
  public static Notice parse(ByteBuffer b, Notice obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createNotice(a.b.a.b b, int id_, byte level_) {
    b.h(2);
    addId(b, id_);
    addLevel(b, level_);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(2); }
  public static void addId(a.b.a.b b, int value) { b.b(0, value, 0); }
  public static void addLevel(a.b.a.b b, byte value) { b.a(1, value, 0); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Notice wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  /**
   * Key 4 is looked up; a nonzero result plus a_3 gives the string's place, and 0 gives null.
   */
  public String getText() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getTextBuffer() { return a(4, 1); }
  public byte getLevel() { int o = b(6); return o != 0 ? b.get(o + a_3) : 0; }
}
