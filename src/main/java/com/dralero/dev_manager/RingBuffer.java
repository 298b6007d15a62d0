/*
 * Holds bytes in a fixed-size circular array with a read and a write index. read copies out up to
 * limit available bytes and advances readPos, wrapping to index 0; write copies data in and wraps
 * the same way. Data longer than the array keeps only its last buffer.length bytes, and a write
 * that fills or exceeds the free space moves readPos to just past writePos.
 */
package com.dralero.dev_manager;

/**
 * 循环缓存
 */
public class RingBuffer {
    private int writePos;
    private int readPos;
    private byte[] buffer;
    final NativeLibBase owner;

    public RingBuffer(NativeLibBase owner, int size) {
        this.owner = owner;
        this.buffer = new byte[size];
        this.writePos = this.readPos = 0;
    }

    private boolean isFull() {
        if (writePos + 1 == readPos) {
            return true;
        }
        if (writePos == buffer.length - 1 && readPos == 0) {
            return true;
        }

        return false;
    }

    /**
     * Counts bytes from readPos forward to writePos: with length 8, readPos 6 and writePos 2 the
     * result is 8 - (6 - 2) = 4.
     */
    private int available() {
        if (writePos >= readPos) {
            return writePos - readPos;
        } else {
            return buffer.length - (readPos - writePos);
        }
    }

    public boolean isEmpty() {
        if (buffer == null) {
            return true;
        }

        if (available() > 0) {
            return false;
        }
        return true;
    }

    public byte[] readAll() {
        if (buffer == null) {
            return null;
        }

        return read(buffer.length);
    }

    public byte[] read(int limit) {
        if (buffer == null) {
            return null;
        }
        int ava = available();
        if (ava == 0) {
            return null;
        }

        if (limit > ava) {
            limit = ava;
        }

        byte[] ret = new byte[limit];

        // A block that runs past the end is copied in two pieces, from readPos to the end and then
        // from index 0, and readPos becomes the length of the second piece.
        if (readPos + limit <= buffer.length) {
            System.arraycopy(buffer, readPos, ret, 0, limit);
            readPos += limit;
        } else {
            int first_len = buffer.length - readPos;
            int second_len = limit - first_len;

            System.arraycopy(buffer, readPos, ret, 0, first_len);
            System.arraycopy(buffer, 0, ret, first_len, second_len);

            readPos = second_len;
        }
        return ret;
    }

    public boolean write(byte[] data) {
        int data_len = data.length;
        if (buffer == null) {
            return false;
        }
        if (data.length > buffer.length) {
            data_len = buffer.length;
        }

        int ava = available();
        int end_pos = (writePos + data_len) % buffer.length;

        if (writePos + data_len <= buffer.length) {
            // The source offset data.length - data_len skips the leading bytes when data was
            // longer than the buffer.
            System.arraycopy(data, data.length - data_len, buffer, writePos, data_len);
            writePos += data_len;
        } else {
            int first_len = buffer.length - writePos;
            int second_len = data_len - first_len;

            System.arraycopy(data, data.length - data_len, buffer, writePos, first_len);
            System.arraycopy(data, data.length - data_len + first_len, buffer, 0, second_len);

            writePos = second_len;
        }

        // 写入数据超过剩余空间时，旧数据被覆盖
        if (data_len >= buffer.length - ava) {
            readPos = (writePos + 1) % buffer.length;
        }

        return true;
    }
}
