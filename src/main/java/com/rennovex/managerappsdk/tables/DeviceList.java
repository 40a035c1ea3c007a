/*
 * Device list record holding one vector of item references. createItemsVector pushes the caller's
 * ints onto the builder, createDeviceList passes the vector's result to addItems, and items(j)
 * reads element j back as a PreferenceItem.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class DeviceList extends a.b.a.d {
  public static DeviceList parse(ByteBuffer b) {
    return parse(b, new DeviceList());
  }
  public static DeviceList parse(ByteBuffer b, DeviceList obj) {
    int offset = a.a.a.a.a_2.a(b, ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(b.position() + offset, b);
  }
  public static int createDeviceList(a.b.a.b b, int itemsOffset) {
    b.h(1);
    addItems(b, itemsOffset);
    return end(b);
  }

  public static void start(a.b.a.b b) { b.h(1); }
  public static void addItems(a.b.a.b b, int value) { b.b(0, value, 0); }
  /**
   * Elements are pushed from index data.length-1 down to 0; for an empty array the loop body never
   * runs and only the vector's own result is returned.
   */
  public static int createItemsVector(a.b.a.b b, int[] data) { b.d(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) b.c(data[i]); return b.c(); }
  public static void startItemsVector(a.b.a.b b, int numElems) { b.d(4, numElems, 4); }
  public static int end(a.b.a.b b) {
    int o = b.b();
    return o;
  }

  public DeviceList wrap(int position, ByteBuffer b) {
    this.a_3 = position; this.b = b; return this;
  }

  public PreferenceItem items(int j) { return items(new PreferenceItem(), j); }
  /**
   * Element j is found 4*j bytes past the vector start, so callers should keep j below
   * itemsLength(). When the vector is absent, any j gives null.
   */
  public PreferenceItem items(PreferenceItem obj, int j) { int o = b(4); return o != 0 ? obj.wrap(a(j * 4 + d(o)), b) : null; }
  public int itemsLength() { int o = b(4); return o != 0 ? e(o) : 0; }
}
