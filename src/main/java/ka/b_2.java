package ka;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * zxing's ByteMatrix under the short names the decompiled callers use: a is the matrix's own
 * array of rows (not a copy), b its width and c its height.
 */
public final class b_2 {
    public final byte[][] a;
    public final int b;
    public final int c;

    public b_2(ByteMatrix matrix) {
        this.a = matrix.getArray();
        this.b = matrix.getWidth();
        this.c = matrix.getHeight();
    }
}
