/*
 * Writes an empty record through start and end calls on the builder and reads one back only as far
 * as finding its start in a buffer.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class PlaceholderRecord extends d{
    public static PlaceholderRecord fromBuffer(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new PlaceholderRecord());
    }

    public static PlaceholderRecord readRoot(ByteBuffer byteBuffer, PlaceholderRecord placeholderRecord) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Adds the int read at the current position to that position; a buffer at position 0
        // holding 16 gives a start of 16.
        return placeholderRecord.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static void startObject(b bufferBuilder) {
        bufferBuilder.h(0);
    }

    public static int endObject(b bufferBuilder) {
        return bufferBuilder.b();
    }

    /**
     * Stores the start and buffer that readRoot computed and returns the same instance, ready for
     * use by the caller.
     */
    public PlaceholderRecord init(int offset, ByteBuffer byteBuffer) {
        this.a_3 = offset;
        b = byteBuffer;
        return this;
    }

}
