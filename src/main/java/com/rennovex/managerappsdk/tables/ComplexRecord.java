/*
 * Reads and writes a record with two strings and five byte fields. Readers get a start index from
 * getRootAsComplexRecord, and each accessor passes its slot number to b, returning the default
 * when b gives 0. Writers pass string ints they already hold; createComplexRecord then opens the
 * record with h(7), adds every field and returns the builder's b() result.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** More complex table. */
public final class ComplexRecord extends d {
  public static ComplexRecord getRootAsComplexRecord(ByteBuffer _bb) { return getRootAsComplexRecord(_bb, new ComplexRecord()); }
  public static ComplexRecord getRootAsComplexRecord(ByteBuffer _bb, ComplexRecord obj) {
      // The int at the current position is read without moving the position, so the buffer's
      // position is unchanged; its sum with the position is the record start kept in a_3.
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ComplexRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  /**
   * When b(4) returns 0, title is null rather than an empty string; otherwise c is called with o +
   * a_3.
   */
  public String title() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer titleAsByteBuffer() { return a(4, 1); }
  public String subtitle() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer subtitleAsByteBuffer() { return a(6, 1); }
  public byte priority() { int o = b(8); return o != 0 ? b.get(o + a_3) : 0; }
  public byte status() { int o = b(10); return o != 0 ? b.get(o + a_3) : 0; }
  public byte level() { int o = b(12); return o != 0 ? b.get(o + a_3) : 0; }
  public byte kind() { int o = b(14); return o != 0 ? b.get(o + a_3) : 0; }
  public byte flags() { int o = b(16); return o != 0 ? b.get(o + a_3) : 0; }

  public static int createComplexRecord(b builder,
      int titleOffset,
      int subtitleOffset,
      byte priority,
      byte status,
      byte level,
      byte kind,
      byte flags) {
    // The add calls run in a different order from their indexes: the two string ints first, then
    // the bytes from index 6 down to 2. In this class each add index i sits beside accessor slot 4
    // + 2*i, so index 2, priority, is read back through b(8).
    builder.h(7);
    ComplexRecord.addSubtitle(builder, subtitleOffset);
    ComplexRecord.addTitle(builder, titleOffset);
    ComplexRecord.addFlags(builder, flags);
    ComplexRecord.addKind(builder, kind);
    ComplexRecord.addLevel(builder, level);
    ComplexRecord.addStatus(builder, status);
    ComplexRecord.addPriority(builder, priority);
    return ComplexRecord.endComplexRecord(builder);
  }

  public static void startComplexRecord(b builder) { builder.h(7); }
  public static void addTitle(b builder, int titleOffset) { builder.b(0, titleOffset, 0); }
  public static void addSubtitle(b builder, int subtitleOffset) { builder.b(1, subtitleOffset, 0); }
  public static void addPriority(b builder, byte priority) { builder.a(2, priority, 0); }
  public static void addStatus(b builder, byte status) { builder.a(3, status, 0); }
  public static void addLevel(b builder, byte level) { builder.a(4, level, 0); }
  public static void addKind(b builder, byte kind) { builder.a(5, kind, 0); }
  public static void addFlags(b builder, byte flags) { builder.a(6, flags, 0); }
  public static int endComplexRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
