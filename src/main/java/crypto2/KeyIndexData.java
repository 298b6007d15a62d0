/*
 * Carries a key index and optional dispersion data. payloadPresent records which constructor ran,
 * so the two-argument form counts as present even when it is given null.
 */
package crypto2;

/**
 * 密钥索引及可选的密钥分散数据
 */
public class KeyIndexData {
    private int index;
    private boolean payloadPresent;
    private byte[] payload; // 密钥分散数据

    public KeyIndexData(int index) {
        this.index = index;
        payloadPresent = false;
    }

    public KeyIndexData(int index, byte[] payload) {
        this.index = index;
        this.payload = payload;
        payloadPresent = true;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getPayload() {
        return payload;
    }// 返回密钥分散数据

    public boolean isPayloadPresent() {
        return payloadPresent;
    }

}
