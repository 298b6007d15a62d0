/*
 * Wraps the single WriteStatus that writeBytes reports.
 */
package filecommand;

public class WriteResult {
    private WriteStatus status;

    public WriteResult(WriteStatus status) {
        this.status = status;
    }

    public WriteStatus getStatus() {
        return status;
    }
}
