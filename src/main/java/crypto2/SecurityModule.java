package crypto2;

import com.newland.mtype.event.DeviceEventListener;

import device2.TerminalInfo;

import java.util.concurrent.TimeUnit;

/**
 * Covers key loading, MAC, encryption and PIN entry, and also carries TerminalInfo. Results come
 * in several shapes: PkResultCode, KeyOperationResult, plain byte arrays, the fixed ByteArrayPair
 * from calculateMac, and the settable MutableByteArrayPair from generatePinBlock.
 */
public interface SecurityModule extends TerminalInfo {

    /**
     * 加载密钥
     *
     * @param kmType     密钥加载方式
     * @param keyIndex   密钥索引
     * @param ktype      密钥类型
     * @param data       密钥数据
     * @param checkValue 校验值
     * @param kcvType    校验类型
     * @param extenddata 扩展数据
     */
    PkResultCode loadKey(KeyLoadType kmType, int keyIndex, String ktype, byte[] data, byte[] checkValue,
                         byte[] kcvType, byte[] extenddata);

    /**
     * 计算MAC
     *
     * @param alogrithm 计算使用的算法
     * @param ksType    密钥分散方式
     * @param ksIndex   密钥索引
     * @param data      mac计算数据
     */
    ByteArrayPair calculateMac(MacAlgorithm alogrithm, KeyDerivationScheme ksType, KeyIndexData ksIndex, byte[] data);

    /**
     * 按密钥用途进行数据加解密
     *
     * @param purpose    密钥用途
     * @param keyIndex   密钥索引
     * @param dataDir    加密/解密标识
     * @param data       数据
     * @param extendData 扩展数据
     */
    byte[] encryptData(CryptoPurpose purpose, int keyIndex, int dataDir, byte[] data, byte[] extendData);

    /**
     * Deprecated. encryptWithConfig takes the same key index, encapdata and data, with a
     * CipherConfig in place of a CryptoOperation.
     */
    @Deprecated
    byte[] encryptLegacy(KeyIndexData keyIndex, CryptoOperation operation, byte[] encapdata, byte[] data);

    /**
     * 按加解密协议参数进行数据加密
     *
     * @param config    加解密协议参数
     * @param keyIndex  密钥索引
     * @param encapdata 密钥分散数据
     * @param data      数据
     */
    byte[] encryptWithConfig(CipherConfig config, KeyIndexData keyIndex, byte[] encapdata, byte[] data);

    /**
     * Takes no arguments and returns nothing, so a failure can surface only as an unchecked
     * exception.
     */
    void reset();

    /**
     * 密钥注入
     *
     * @param ktype      密钥类型
     * @param keyIndex   密钥索引
     * @param data       密钥数据
     * @param checkValue 校验值
     * @param kcvType    校验类型
     * @param extenddata 扩展数据
     */
    KeyOperationResult injectKey(KeyType ktype, int keyIndex, byte[] data, byte[] checkValue, int kcvType, byte[] extenddata);

    /**
     * 密码输入，执行完成后返回结果
     *
     * @param keyIndex     密钥索引
     * @param ksType       密钥分散方式
     * @param pinBlockMode PinBlock格式
     * @param dstAccount   卡号
     * @param pinMaxLen    pin长度最大值
     * @param dispKey      按键显示方式
     * @param inputInfo    密码输入界面信息的提示
     * @param timeout      超时时间
     * @param timeUnit     超时时间的单位
     */
    PinInputFinishEvent startPinInput(KeyIndexData keyIndex, KeyDerivationScheme ksType, PinBlockFormat pinBlockMode, String dstAccount, int pinMaxLen,
                                      byte[] dispKey, boolean areyouholdPKIKeyboardFunc, String inputInfo, long timeout, TimeUnit timeUnit);

    /**
     * 异步密码输入，结果通过回调返回
     *
     * @param keyIndex     密钥索引
     * @param ksType       密钥分散方式
     * @param pinBlockMode PinBlock格式
     * @param dstAccount   卡号
     * @param pinMaxLen    pin长度最大值
     * @param dispKey      按键显示方式
     * @param inputInfo    密码输入界面信息的提示
     * @param timeout      超时时间
     * @param timeUnit     超时时间的单位
     * @param callback     异步回调
     */
    void startPinInputAsync(KeyIndexData keyIndex, KeyDerivationScheme ksType, PinBlockFormat pinBlockMode, String dstAccount, int pinMaxLen, byte[] dispKey,
                            boolean areyouholdPKIKeyboardFunc, String inputInfo, long timeout, TimeUnit timeUnit, DeviceEventListener callback);

    /**
     * Deprecated. decryptWithConfig takes the same key index, encapdata and data, with a
     * CipherConfig in place of a CryptoOperation.
     */
    @Deprecated
    byte[] decryptLegacy(KeyIndexData keyIndex, CryptoOperation operation, byte[] encapdata, byte[] data);

    /**
     * 导出密钥
     *
     * @param keyType   导出的密钥类型
     * @param keyIndex  密钥所在的索引
     * @param extInfo   扩展信息
     * @param reservedByte 保留数据
     * @param keyLength 密钥长度
     */
    byte[] exportKeyBlock(KeyBlockType keyType, int keyIndex, byte[] extInfo, byte[] reservedByte, int keyLength);

    /**
     * 按加解密协议参数进行数据解密.
     *
     * @param config    加解密协议参数
     * @param keyIndex  密钥索引
     * @param encapdata 密钥分散数据
     * @param data      需要解密的数据
     */
    byte[] decryptWithConfig(CipherConfig config, KeyIndexData keyIndex, byte[] encapdata, byte[] data);

    /**
     * 生成pinblock
     *
     * @param index      密钥索引
     * @param ksType     密钥分散方式
     * @param format     pinBlock格式
     * @param dstAccount 卡号
     */
    MutableByteArrayPair generatePinBlock(KeyIndexData index, KeyDerivationScheme ksType, PinBlockFormat format, String dstAccount, byte[] data);

}
