// Stand-in for the flatbuffers runtime's table base under the obfuscated name that the generated
// tables extend (a.b.a.d = com.google.flatbuffers.Table); each call hands on to flatbuffers-java.
package a.b.a;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public class d extends Table {
    protected int a_3;
    protected ByteBuffer b;

    private void sync() {
        __reset(a_3, b);
    }

    protected int b(int vtableOffset) {
        sync();
        return __offset(vtableOffset);
    }

    protected int a(int offset) {
        return __indirect(offset, b);
    }

    protected String c(int offset) {
        sync();
        return __string(offset);
    }

    protected int d(int offset) {
        sync();
        return __vector(offset);
    }

    protected int e(int offset) {
        sync();
        return __vector_len(offset);
    }

    protected ByteBuffer a(int vtableOffset, int elemSize) {
        sync();
        return __vector_as_bytebuffer(vtableOffset, elemSize);
    }

    protected d a(d table, int offset) {
        __union(table, offset + a_3, b);
        table.a_3 = table.bb_pos;
        table.b = table.bb;
        return table;
    }
}
