package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class EmptyRecord extends d{
    public static EmptyRecord fromBuffer(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new EmptyRecord());
    }

    public static EmptyRecord readRoot(ByteBuffer byteBuffer, EmptyRecord emptyRecord) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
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
