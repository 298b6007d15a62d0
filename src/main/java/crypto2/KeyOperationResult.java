/*
 * Pairs a result code with returned data, as injectKey returns it. Both fields have setters, so a
 * holder may overwrite either one after construction.
 */
package crypto2;

/**
 * 密钥操作结果 .
 */

public class KeyOperationResult {
    /**
     * 结果码
     */
    private KeyErrorCode result;
    /**
     * 数据
     */
    private byte[] data;

    public KeyOperationResult(KeyErrorCode result, byte[] data) {
        this.result = result;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public KeyErrorCode getResult() {
        return result;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setResult(KeyErrorCode result) {
        this.result = result;
    }
}
