package j1;

import java.nio.ByteBuffer;

// Stands for androidx.emoji2.text.flatbuffer.MetadataList (a flatbuffers table): a table position, b buffer, c vtable start, d vtable size.
public final class b_2 {
    public int a;
    public ByteBuffer b;
    public int c;
    public int d;
}
