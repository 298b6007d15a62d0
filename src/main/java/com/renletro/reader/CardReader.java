package com.renletro.reader;

import com.renletro.apdu.Apdu;

/**
 * 读卡器接口
 */
public interface CardReader {

    //打开读卡器
    int open(String input);

    //打开读卡器
    int open();

    //关闭读卡器
    int close();

    //复位读卡器
    int reset();

    //发送命令
    Apdu transceive(Apdu command) ;

    //获取读卡器ATR
    Apdu getAtr();

    //发送APDU
    Apdu sendCommand(Apdu cmd);

    //获取读卡器状态
    int getStatus();

    //加密
    Apdu encrypt(Apdu apdu);

    //解密
    Apdu decrypt(Apdu apdu);

    Apdu readUid();

    /**
     * The listener is given each new state value through onStateChanged.
     */
    void setStateListener(ReaderStateListener stateListener);

}
