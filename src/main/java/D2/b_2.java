package D2;

// Stands for okio.ByteString: a the bytes, f the cached UTF-8 text.
public final class b_2 {
    public final byte[] a;
    public String f;

    public b_2(byte[] data) { this.a = data; }
}
