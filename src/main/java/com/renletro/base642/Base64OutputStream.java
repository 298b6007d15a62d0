/*
 * Encodes or decodes Base64 on the fly into a wrapped stream, chosen once from options: the 1 bit
 * selects encoding and the 8 bit line breaks. Every write goes byte by byte through write(int),
 * which collects 3 raw bytes when encoding or 4 characters when decoding and writes the converted
 * block once the buffer is full. close flushes a partial block first.
 */
package com.renletro.base642;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream {
    private boolean encoding;
    private boolean breakLines;
    private byte[] decodeTable;
    private byte[] quad;
    private int blockSize;
    private int bufferPos;
    private int lineBytes;
    private byte[] buffer;
    private int options;
    private boolean passThrough;

    
    public Base64OutputStream(OutputStream out, int options) {
        super(out);
        this.breakLines = (options & 8) != 0;
        this.encoding = (options & 1) != 0;
        this.blockSize = encoding ? 3 : 4;
        this.buffer = new byte[blockSize];
        this.bufferPos = 0;
        this.lineBytes = 0;
        this.passThrough = false;
        this.quad = new byte[4];
        this.options = options;
        this.decodeTable = Base64Util.getDecodeTable(options);
    }

    public void flushRemaining() throws IOException {
        if (bufferPos > 0) {
            if (encoding) {
                out.write(Base64Util.encode(quad, buffer, bufferPos, options));
                bufferPos = 0;
            } else {
                // Decoding cannot finish a group of fewer than 4 characters, so leftover input is
                // an error.
                throw new IOException("Base64 input not properly padded.");
            }
        }
    }
    
    @Override
    public void close() throws IOException {
        try {
            flushRemaining();
        } finally {
            super.close();
        }
        buffer = null;
        out = null;
    }
    
    @Override
    public void write(int oneByte) throws IOException {
        if (passThrough) {
            out.write(oneByte);
            return;
        }
        if (encoding) {
            buffer[bufferPos++] = (byte) oneByte;
            if (bufferPos >= blockSize) {
                out.write(Base64Util.encode(quad, buffer, blockSize, options));
                lineBytes += 4;
                // Each full block adds 4 characters, so a newline follows every 19th block (19 × 4
                // = 76).
                if (breakLines && lineBytes >= 76) {
                    out.write(10);
                    lineBytes = 0;
                }
            } else {
                return;
            }
        } else if (decodeTable[oneByte & Byte.MAX_VALUE] <= -5) {
            if (decodeTable[oneByte & Byte.MAX_VALUE] != -5) {
                throw new IOException("Invalid character in Base64 data.");
            }
            return;
        } else {
            buffer[bufferPos++] = (byte) oneByte;
            if (bufferPos >= blockSize) {
                // decode returns how many quad bytes hold data, and only that many are written.
                out.write(quad, 0, Base64Util.decode(buffer, 0, quad, 0, options));
            } else {
                return;
            }
        }
        bufferPos = 0;
    }
    
    @Override
    public void write(byte[] data, int pos, int length) throws IOException {
        if (passThrough) {
            out.write(data, pos, length);
            return;
        }
        for (int i = 0; i < length; i++) {
            write(data[pos + i]);
        }
    }
}
