/*
 * Writes and reads a record that carries no fields: a writer only opens and closes it through the
 * builder, and a reader only finds where it starts in a buffer.
 */
package com.rennovex.managerappsdk.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import a.b.a.b;
import a.b.a.d;

@SuppressWarnings("unused")
public final class EmptyMessage extends d{
    public static EmptyMessage fromBuffer(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new EmptyMessage());
    }

    public static EmptyMessage readRoot(ByteBuffer byteBuffer, EmptyMessage emptyMessage) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Sets little-endian order on the caller's buffer, then adds the int at the current
        // position to that position to find the record's start.
        return emptyMessage.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static void startObject(b bufferBuilder) {
        bufferBuilder.h(0);
    }

    public static int endObject(b bufferBuilder) {
        return bufferBuilder.b();
    }

    /**
     * Keeps the computed start and the buffer in inherited fields and returns itself, so readRoot
     * can return it as is.
     */
    public EmptyMessage init(int offset, ByteBuffer byteBuffer) {
        this.a_3 = offset;
        b = byteBuffer;
        return this;
    }
}
