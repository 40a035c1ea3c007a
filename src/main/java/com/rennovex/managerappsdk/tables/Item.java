package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Item extends a.b.a.d {
  public static Item parse(ByteBuffer b) {
    return parse(b, new Item());
  }
  public static Item parse(ByteBuffer b, Item obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createItem(a.b.a.b b, int id_, int timeout_, int kind_, int level_, int priority_) {
    b.h(5);
    addPriority(b, priority_);
    addLevel(b, level_);
    addKind(b, kind_);
    addTimeout(b, timeout_);
    addId(b, id_);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(5); }
  public static void addId(a.b.a.b b, int value) { b.b(0, value, 0); }
  public static void addTimeout(a.b.a.b b, int value) { b.b(1, value, 0); }
  public static void addKind(a.b.a.b b, int value) { b.a(2, value, 0); }
  public static void addLevel(a.b.a.b b, int value) { b.a(3, value, 0); }
  public static void addPriority(a.b.a.b b, int value) { b.b(4, value, 0); }
  public static int createNamesVector(a.b.a.b b, int[] data) { b.d(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) b.c(data[i]); return b.c(); }
  public static void startNamesVector(a.b.a.b b, int numElems) { b.d(4, numElems, 4); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public Item wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  public String getName() { int o = b(4); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getNameBuffer() { return a(4, 1); }
  public String getTag() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer getTagBuffer() { return a(6, 1); }
  public int getId() { int o = b(8); return o != 0 ? b.getInt(o + a_3) : 0; }
  public int getTimeout() { int o = b(10); return o != 0 ? b.getInt(o + a_3) : 0; }
  public String getNames(int j) { int o = b(12); return o != 0 ? c(d(o) + j * 4) : null; }
  public int getNamesLength() { int o = b(12); return o != 0 ? e(o) : 0; }
}
