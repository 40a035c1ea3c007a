/*
 * Creates and locates an empty record: the writer calls startObject then endObject, and the reader
 * calls fromBuffer or readRoot.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class SpacerRecord extends d {
    public static SpacerRecord fromBuffer(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new SpacerRecord());
    }

    public static SpacerRecord readRoot(ByteBuffer byteBuffer, SpacerRecord spacerRecord) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer's byte order is changed to little-endian here, and the record start is its
        // stored int plus its current position.
        return spacerRecord.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static void startObject(b bufferBuilder) {
        bufferBuilder.h(0);
    }

    public static int endObject(b bufferBuilder) {
        return bufferBuilder.b();
    }

    /**
     * Saves the start and buffer into the inherited fields and returns this, letting readRoot fill
     * a caller-supplied instance.
     */
    public SpacerRecord init(int offset, ByteBuffer byteBuffer) {
        this.a_3 = offset;
        b = byteBuffer;
        return this;
    }
}
