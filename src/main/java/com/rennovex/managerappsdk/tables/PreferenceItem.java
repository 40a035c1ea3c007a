/*
 * Reads and builds a preference entry holding key and value strings, two int type codes and a
 * vector of string entries. parse wraps the buffer at its position plus an offset returned by a
 * helper call. wrap stores that position and the buffer, and every accessor reads from them.
 * createItem performs the start, add and end steps in one call.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PreferenceItem extends a.b.a.d {
  public static PreferenceItem parse(ByteBuffer b) {
    return parse(b, new PreferenceItem());
  }
  public static PreferenceItem parse(ByteBuffer b, PreferenceItem obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  /**
   * Arguments map by position: id_ goes to addKey, timeout_ to addValue, kind_ to addValueType,
   * level_ to addPreferenceType and priority_ to addEntries.
   */
  public static int createItem(a.b.a.b b, int id_, int timeout_, int kind_, int level_, int priority_) {
    b.h(5);
    addEntries(b, priority_);
    addPreferenceType(b, level_);
    addValueType(b, kind_);
    addValue(b, timeout_);
    addKey(b, id_);
    return endPreferenceItem(b);
  }

  public static void startPreferenceItem(a.b.a.b b) { b.h(5); }
  public static void addKey(a.b.a.b b, int value) { b.b(0, value, 0); }
  public static void addValue(a.b.a.b b, int value) { b.b(1, value, 0); }
  public static void addValueType(a.b.a.b b, int value) { b.a(2, value, 0); }
  public static void addPreferenceType(a.b.a.b b, int value) { b.a(3, value, 0); }
  public static void addEntries(a.b.a.b b, int value) { b.b(4, value, 0); }
  /**
   * Elements are passed from last to first, so {7, 8, 9} goes in as 9, 8, 7.
   */
  public static int createEntriesVector(a.b.a.b b, int[] data) { b.d(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) b.c(data[i]); return b.c(); }
  public static void startNamesVector(a.b.a.b b, int numElems) { b.d(4, numElems, 4); }
  public static int endPreferenceItem(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public PreferenceItem wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  public String key() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getNameBuffer() { return a(4, 1); }
  public String value() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getTagBuffer() { return a(6, 1); }
  public int valueType() { int o = b(8); return o != 0 ? b.getInt(o + a_3) : 0; }
  public int preferenceType() { int o = b(10); return o != 0 ? b.getInt(o + a_3) : 0; }
  /**
   * Elements sit 4 bytes apart, so j = 2 reads 8 bytes past the vector's start. Callers keep j
   * below entriesLength().
   */
  public String entries(int j) { int o = b(12); return o != 0 ? c(d(o) + j * 4) : null; }
  public int entriesLength() { int o = b(12); return o != 0 ? e(o) : 0; }
}
