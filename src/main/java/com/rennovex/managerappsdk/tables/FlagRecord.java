/*
 * Reads and writes a record holding one boolean, which is read back from a single byte.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with one bool. */
public final class FlagRecord extends d {
  public static FlagRecord getRootAsFlagRecord(ByteBuffer _bb) { return getRootAsFlagRecord(_bb, new FlagRecord()); }
  public static FlagRecord getRootAsFlagRecord(ByteBuffer _bb, FlagRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FlagRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  /**
   * Any nonzero byte reads as true, so 2 and 1 both give true; when b(4) yields 0 the result is
   * false.
   */
  public boolean enabled() { int o = b(4); return o != 0 ? 0!=b.get(o + a_3) : false; }

  public static int createFlagRecord(b builder,
      boolean enabled) {
    builder.h(1);
    FlagRecord.addEnabled(builder, enabled);
    return FlagRecord.endFlagRecord(builder);
  }

  public static void startFlagRecord(b builder) { builder.h(1); }
  /**
   * false is passed as the third argument, matching the value enabled() returns when b yields 0.
   */
  public static void addEnabled(b builder, boolean enabled) { builder.a(0, enabled, false); }
  public static int endFlagRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
