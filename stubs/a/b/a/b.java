// Stand-in for the flatbuffers runtime's builder under the obfuscated name that the generated
// tables use (a.b.a.b = com.google.flatbuffers.FlatBufferBuilder); each call hands on to flatbuffers-java.
package a.b.a;

import com.google.flatbuffers.FlatBufferBuilder;

public class b extends FlatBufferBuilder {

    public b(int initialSize) {
        super(initialSize);
    }

    public void h(int numFields) {
        startTable(numFields);
    }

    public int b() {
        return endTable();
    }

    public void a(int o, byte x, int d) {
        addByte(o, x, d);
    }

    public void a(int o, boolean x, boolean d) {
        addBoolean(o, x, d);
    }

    public void a(int o, int x, int d) {
        addInt(o, x, d);
    }

    public void b(int o, int x, int d) {
        addOffset(o, x, d);
    }

    public void a(byte x) {
        addByte(x);
    }

    public void c(int off) {
        addOffset(off);
    }

    public int c() {
        return endVector();
    }

    public void d(int elemSize, int numElems, int alignment) {
        startVector(elemSize, numElems, alignment);
    }

    public void d(int size) {
        prep(size, 0);
    }
}
