/*
 * Wraps an output stream and Base64-encodes or decodes bytes as they pass through; bit value 1 of
 * options selects encoding. Encoding gathers three input bytes and writes four characters.
 * Decoding gathers four accepted characters and writes the decoded bytes. A partial group stays in
 * buffer until flushBase64 or close: when encoding, its leftover bytes go to Base64Util; when
 * decoding, it is rejected.
 */
package com.renletro.base64;

import com.renletro.base642.Base64Util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream {
    private byte[] alphabet;
    private byte[] buffer;
    /**
     * Group size is 3 bytes when encoding and 4 characters when decoding. bufferPos counts the
     * filled slots and goes back to 0 after each group.
     */
    private int bufferLength;
    private int bufferPos;
    private boolean breakLines;
    private byte[] encodedBuffer;
    private boolean encode;
    /**
     * Counts characters on the current line, but only for full groups. With breakLines set, a
     * newline follows once the count reaches 76, which is 19 groups.
     */
    private int lineLength;
    private int options;
    private boolean suspended;

    public Base64OutputStream(OutputStream outputStream, int options) {
        super(outputStream);
        boolean shouldEncode = true;
        this.breakLines = (options & 8) != 0;
        if ((options & 1) == 0) {
            shouldEncode = false;
        }
        this.encode = shouldEncode;
        this.bufferLength = this.encode ? 3 : 4;
        this.buffer = new byte[this.bufferLength];
        this.bufferPos = 0;
        this.lineLength = 0;
        this.suspended = false;
        // Scratch array of 4 bytes that receives Base64Util's output for each group, in both
        // directions.
        this.encodedBuffer = new byte[4];
        this.options = options;
        this.alphabet = Base64Util.getDecodeTable(options);
    }

    public void flushBase64() throws IOException {
        // With nothing buffered this does nothing. Otherwise encoding passes the 1 or 2 leftover
        // bytes to Base64Util, while decoding treats the partial group as truncated input.
        if (this.bufferPos > 0) {
            if (this.encode) {
                this.out.write(Base64Util.encode(this.encodedBuffer, this.buffer, this.bufferPos, this.options));
                this.bufferPos = 0;
                return;
            }
            throw new IOException("Base64 input not properly padded.");
        }
    }

    @Override
    public void close() throws IOException {
        // super.close sits in finally so the wrapped stream is closed even when flushing throws.
        try {
            flushBase64();
        } finally {
            super.close();
        }
        this.out = null;
        this.buffer = null;
    }

    @Override
    public void write(int value) throws IOException {
        if (this.suspended) {
            this.out.write(value);
            return;
        }
        int decodedLength;
        if (this.encode) {
            this.buffer[this.bufferPos++] = (byte) value;
            if (this.bufferPos >= this.bufferLength) {
                // Example: writing three bytes fills the group on the third one, which emits four
                // characters and adds 4 to lineLength.
                this.out.write(Base64Util.encode(this.encodedBuffer, this.buffer, this.bufferLength, this.options));
                this.lineLength += 4;
                if (this.breakLines && this.lineLength >= 76) {
                    this.out.write(10);
                    this.lineLength = 0;
                }
            } else {
                return;
            }
        } else if (this.alphabet[value & 127] > (byte) -5) {
            // -5 marks characters that are skipped, lower values are invalid
            // The lookup above masks with 127 so any byte value, including negative ones, indexes
            // below 128.
            this.buffer[this.bufferPos++] = (byte) value;
            if (this.bufferPos >= this.bufferLength) {
                decodedLength = Base64Util.decode(this.buffer, 0, this.encodedBuffer, 0, this.options);
                this.out.write(this.encodedBuffer, 0, decodedLength);
            } else {
                return;
            }
        } else if (this.alphabet[value & 127] != (byte) -5) {
            throw new IOException("Invalid character in Base64 data.");
        } else {
            return;
        }
        // Reached only after a full group has been written in either mode. Every other branch
        // returns first and keeps its partial group.
        this.bufferPos = 0;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        int index;
        if (this.suspended) {
            this.out.write(data, offset, length);
            return;
        }
        // Each byte goes through write(int), so grouping, skipping and line breaks match
        // single-byte writes.
        for (index = 0; index < length; index++) {
            write(data[offset + index]);
        }
    }
}
