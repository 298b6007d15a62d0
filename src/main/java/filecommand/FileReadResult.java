/*
 * Holds one read's status, reported size and data bytes; there are no setters, and the constructor
 * stores the array reference as given.
 */
package filecommand;

public class FileReadResult {
    private FileReadStatus status;
    private int size;
    private byte[] data;

    public FileReadResult(FileReadStatus status, int size, byte[] data) {
        this.status = status;
        this.size = size;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public FileReadStatus getStatus() {
        return status;
    }
}
