/*
 * Device record. createDevice writes seven scalar fields onto a caller's builder in one call, and
 * the instance accessors read name, address and status bytes from a buffer set up by parse or
 * wrap. Each string and byte accessor looks up its key first; when that lookup gives 0, it returns
 * null for strings or 0 for bytes, so a field left out of the record reads as absent instead of
 * failing.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Device extends a.b.a.d {
  public static Device parse(ByteBuffer b) {
    return parse(b, new Device());
  }
  public static Device parse(ByteBuffer b, Device obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createDevice(a.b.a.b b, int id_, int timeout_, byte kind_, byte level_, byte mode_, byte priority_, byte flags_) {
    // The two int fields go in before the five byte fields, and each add passes 0 after its value;
    // the slot count 7 matches the one start uses.
    b.h(7);
    addTimeout(b, timeout_);
    addId(b, id_);
    addFlags(b, flags_);
    addPriority(b, priority_);
    addMode(b, mode_);
    addLevel(b, level_);
    addKind(b, kind_);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(7); }
  public static void addId(a.b.a.b b, int value) { b.b(0, value, 0); }
  public static void addTimeout(a.b.a.b b, int value) { b.b(1, value, 0); }
  public static void addKind(a.b.a.b b, byte value) { b.a(2, value, 0); }
  public static void addLevel(a.b.a.b b, byte value) { b.a(3, value, 0); }
  public static void addMode(a.b.a.b b, byte value) { b.a(4, value, 0); }
  public static void addPriority(a.b.a.b b, byte value) { b.a(5, value, 0); }
  public static void addFlags(a.b.a.b b, byte value) { b.a(6, value, 0); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Device wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  /**
   * The nonzero lookup result is relative to the record, so a_3 is added to get the string's
   * position in the buffer.
   */
  public String name() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getNameBuffer() { return a(4, 1); }
  public String ip() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getAddressBuffer() { return a(6, 1); }
  /**
   * 0 is both the value for a missing field and a possible stored status, so callers cannot tell
   * the two apart from this value alone.
   */
  public byte displayStatus() { int o = b(8); return o != 0 ? b.get(o + a_3) : 0; }
  public byte clientType() { int o = b(10); return o != 0 ? b.get(o + a_3) : 0; }
  public byte permitStatus() { int o = b(12); return o != 0 ? b.get(o + a_3) : 0; }
  public byte lockStatus() { int o = b(14); return o != 0 ? b.get(o + a_3) : 0; }
  public byte workOutStatus() { int o = b(16); return o != 0 ? b.get(o + a_3) : 0; }
}
