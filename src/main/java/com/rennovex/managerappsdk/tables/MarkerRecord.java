/*
 * Opens and closes an empty record through the builder and locates one in a buffer, with no field
 * accessors of its own.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class MarkerRecord extends d {
    public static MarkerRecord fromBuffer(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new MarkerRecord());
    }
    public static MarkerRecord readRoot(ByteBuffer byteBuffer, MarkerRecord markerRecord) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Switches the given buffer to little-endian, which lasts for later readers, then takes
        // the stored int plus the current position as the start.
        return markerRecord.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static void startObject(b bufferBuilder) {
        bufferBuilder.h(0);
    }
    public static int endObject(b bufferBuilder) {
        return bufferBuilder.b();
    }

    /**
     * Returns this after storing start and buffer, so a reused instance can be pointed at a new
     * record without allocating.
     */
    public MarkerRecord init(int offset, ByteBuffer byteBuffer) {
        this.a_3 = offset;
        b = byteBuffer;
        return this;
    }
}
