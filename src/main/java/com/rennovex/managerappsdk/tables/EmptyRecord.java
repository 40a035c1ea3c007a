/*
 * Binds to and builds a record with no fields. Two read paths do the same work:
 * getRootAsEmptyRecord with __assign, and fromBuffer with readRoot and init. startObject and
 * endObject repeat startEmptyRecord and endEmptyRecord; all of them call h(0) and then return the
 * builder's b() result.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

/** Table without fields. */
@SuppressWarnings("unused")
public final class EmptyRecord extends d {
  public static EmptyRecord getRootAsEmptyRecord(ByteBuffer _bb) { return getRootAsEmptyRecord(_bb, new EmptyRecord()); }
  public static EmptyRecord getRootAsEmptyRecord(ByteBuffer _bb, EmptyRecord obj) {
      _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public EmptyRecord __assign(int _i, ByteBuffer _bb) { a_3 = _i; b = _bb; return this; }


  public static void startEmptyRecord(b builder) { builder.h(0); }
  public static int endEmptyRecord(b builder) {
    int o = builder.b();
    return o;
  }

  public static EmptyRecord fromBuffer(ByteBuffer byteBuffer) {
    return readRoot(byteBuffer, new EmptyRecord());
  }

  public static EmptyRecord readRoot(ByteBuffer byteBuffer, EmptyRecord emptyRecord) {
    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // init stores the same index and buffer as __assign, so both read paths leave an instance in
    // the same state.
    return emptyRecord.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
  }

  public static void startObject(b bufferBuilder) {
    bufferBuilder.h(0);
  }

  public static int endObject(b bufferBuilder) {
    return bufferBuilder.b();
  }

  public EmptyRecord init(int offset, ByteBuffer byteBuffer) {
    this.a_3 = offset;
    b = byteBuffer;
    return this;
  }
}
