package crypto2;

import com.newland.mtype.event.DeviceEventListener;

import java.util.concurrent.TimeUnit;

/**
 * Adds keypad PIN entry, payload processing and key-state queries to SecurityModule.
 */
public interface ExtendedSecurityModule extends SecurityModule {
    /**
     * 计算MAC
     *
     * @param algType    MAC计算使用的算法
     * @param keyType    密钥分散方式
     * @param keyIndex   密钥索引
     * @param data       MAC数据原文
     * @param extendData 扩展数据
     */
    ByteArrayPair calculateMacPair(MacAlgorithm algType, KeyDerivationScheme keyType,
                                   KeyIndexData keyIndex, byte[] data, byte[] extendData);


    /**
     * 使用密码软键盘输入密码，可同时读取卡片
     *
     * @param srcAccount              卡号
     * @param keyIndex                密钥索引
     * @param keyType                 密钥分散方式
     * @param pinBlockFormat          PIN格式
     * @param title                   密码输入键盘标题
     * @param pinMaxLen               密码最大长度
     * @param dispKey                 按键显示方式
     * @param extendInfo              扩展数据
     * @param enterKeyMode            PIN结束方式
     * @param timeout                 超时时长
     * @param unit                    超时单位
     * @param keypadConfig            密码软键盘配置
     * @param optionalIdentifyCardMode 可选的读卡方式
     * @param listener                密码输入事件监听
     */
    void startPinInputWithKeypad(String srcAccount, KeyIndexData keyIndex, KeyDerivationScheme keyType, PinBlockFormat pinBlockFormat, String title, int pinMaxLen, byte[] dispKey, byte[] extendInfo, EnterKeyMode enterKeyMode, long timeout, TimeUnit unit, KeypadSettings keypadConfig, CardReaderType[] optionalIdentifyCardMode, DeviceEventListener listener);

    /**
     * 处理密钥数据包
     */
    byte[] processPayload(KeyPayload keyPayload);

    /**
     * Checks a key by both purpose and index, while isKeyIndexValid takes the index alone.
     */
    boolean hasKey(CryptoPurpose dataType, int keyIndex);

    boolean isInitialized();

    boolean isConnected();

    boolean isKeyIndexValid(int keyIndex);

    /**
     * 按数据模式和密钥用途进行数据加解密
     *
     * @param mode       数据模式
     * @param purpose    密钥用途
     * @param keyIndex   密钥索引
     * @param dataDir    加密/解密标识
     * @param data       数据
     * @param extenddata 扩展数据
     */
    byte[] encryptDataWithMode(DataMode mode, CryptoPurpose purpose, int keyIndex, int dataDir, byte[] data, byte[] extenddata);

    /**
     * Deprecated. processPayload takes a KeyPayload, which carries the data together with a mode
     * and optional extra bytes.
     */
    @Deprecated
    byte[] processRawPayload(byte[] data);
}
