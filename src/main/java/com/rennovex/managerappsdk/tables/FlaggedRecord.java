package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table with string and byte flag. */
public final class FlaggedRecord extends d {
  public static FlaggedRecord getRootAsFlaggedRecord(ByteBuffer _bb) { return getRootAsFlaggedRecord(_bb, new FlaggedRecord()); }
  public static FlaggedRecord getRootAsFlaggedRecord(ByteBuffer _bb, FlaggedRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FlaggedRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }

  public byte flag() { int o = b(4); return o != 0 ? b.get(o + a_3) : 0; }
  public String name() { int o = b(6); return o != 0 ? c(o + a_3) : null; }
  public ByteBuffer nameAsByteBuffer() { return a(6, 1); }

  public static int createFlaggedRecord(b builder,
      byte flag,
      int nameOffset) {
    builder.h(2);
    FlaggedRecord.addName(builder, nameOffset);
    FlaggedRecord.addFlag(builder, flag);
    return FlaggedRecord.endFlaggedRecord(builder);
  }

  public static void startFlaggedRecord(b builder) { builder.h(2); }
  public static void addFlag(b builder, byte flag) { builder.a(0, flag, 0); }
  public static void addName(b builder, int nameOffset) { builder.b(1, nameOffset, 0); }
  public static int endFlaggedRecord(b builder) {
    int o = builder.b();
    return o;
  }
}
