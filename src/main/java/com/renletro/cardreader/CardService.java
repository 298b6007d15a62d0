/*
 * Drives card detection on the EMV core and follows up contactless cards. getInstance must run
 * first, because it stores the shared DeviceContext in a static field that both other methods
 * read, and it initialises TerminalService with that context. sendMagCardInitCmd aborts any
 * previous EMV session and registers the shared EmvCardListener. It then builds a detection mask
 * from the reader config and device state and starts detectCard, whose outcome arrives later
 * through that listener. When the listener sees a contactless card it calls dealWithPiccEvent,
 * which either activates the RF card and reports the result or passes the card number to
 * TerminalService's flow.
 */
package com.renletro.cardreader;

import android.content.Intent;

import com.pos.sdk.emvcore.EmvCoreListener;
import com.pos.sdk.emvcore.EmvCoreManager;

import logging.Logger;
import util.CardSettings;
import util.DeviceContext;
import util.HexConverter;

/**
 * 提供 具体执行--->读卡器相关操作的服务
 */
public class CardService {

    /**
     * 单例模式
     */
    private static CardService instance;
    /**
     * Shared with EmvCardListener, which posts message 1 to this manager's handler after an ICC
     * card is detected.
     */
    static CardManager cardManager = CardManager.getInstance();

    private static TerminalService terminalService = TerminalService.getInstance();// 终端操作服务，处理底层终端操作
    public static boolean listening = false;// 标记是否已处理过检测到的卡片，防止重复处理
    static EmvCoreListener emvListener = new EmvCardListener();// EMV（Europay, MasterCard, Visa）事件监听器，处理EMV相关的卡片事件
    static DeviceContext deviceContext;// 设备上下文，代表当前寻卡的上下文环境

    /**
     * Session handle: set by sendMagCardInitCmd, read by EmvCardListener for track data, and
     * nulled by release, so it is null between a release and the next detection start.
     */
    static EmvCoreManager emvCore;

    String label = "";



    private CardSettings settings = null;


    /**
     * Lazily creates the singleton; only the first call fetches DeviceContext and runs
     * terminalService.init, while later calls just log and return the existing instance.
     */
    public static CardService getInstance() {
        if (instance == null) {
            Logger.info(CardService.class, "实例化comService");
            deviceContext = DeviceContext.getInstance();

            instance = new CardService();
            terminalService.init(deviceContext);
            Logger.info(CardService.class, "获取comService");
        }
        Logger.info(CardService.class, "初始化comService完成");
        return instance;
    }

    /**
     * Static so EmvCardListener can call it right after reporting a contactless card; states 259,
     * 260, 282 and 272 take the short activation path, and any other state runs the full terminal
     * flow.
     */
    public static void dealWithPiccEvent() {
        Logger.info(CardService.class, "dealWithPiccEvent");
        if (deviceContext.device.getState() == 259 || deviceContext.device.getState() == 260 || deviceContext.device.getState() == 282 ||
                deviceContext.device.getState() == 272) {
            Logger.info(CardService.class, "走简易流程");
            int ret = terminalService.activateRfCard();

            // A ret of 0 is reported as notification type 5 (onReturn); any other value goes out
            // as type 0 with code 143 and the raw ret in err_code.
            if (ret == 0) {
                com.renletro.result.ResultBuilder builder = new com.renletro.result.ActivateRfResultBuilder(new Intent());
                ResultNotifier.getInstance().notifyResult(5, builder.build());

            } else {
                Intent activateRFCard_intent = new Intent();
                activateRFCard_intent.putExtra("state", "activate_rf_card");
                activateRFCard_intent.putExtra("code", 143);
                // 具体的错误码
                activateRFCard_intent.putExtra("err_code", ret);
                ResultNotifier.getInstance().notifyResult(0, activateRFCard_intent);
            }

        } else {
            Logger.info(CardService.class, "不走简易流程");
            // A null card number is replaced with "0" and stored back on the device, so startFlow
            // always receives a non-null value; resetTerminal runs after startFlow returns.
            if (deviceContext.device.getCardNo() == null) {
                deviceContext.device.setCardNo("0");
            }
            terminalService.startFlow(deviceContext.device.getCardNo());
            terminalService.resetTerminal();
        }

    }


    /**
     * Returns detectCard's code; 0 leaves the listener registered to receive the outcome, while
     * any other value unregisters it before returning.
     */
    public int sendMagCardInitCmd() {
        Logger.info(getClass(), "SendMagCardInitCmd>>>");
        // release clears emvCore, so the null check below always fetches a fresh EmvCoreManager.getInstance().
        release();
        if (emvCore == null) {
            emvCore = EmvCoreManager.getInstance();
        }
        Logger.info(getClass(), "registerListener");
        // 注册监听
        EmvCoreManager.getInstance().registerListener(emvListener);
        Logger.info(getClass(), "进入设备检测----寻卡");
        // 寻卡模式位：1 = IC卡，2 = 磁条卡，4 = 非接卡
        int mDevMode = 0;
        if (deviceContext.device.getReaderConfig().isMagCardUsed()) {
            Logger.info(getClass(), "isMagCardUsed");
            mDevMode |= 2;
            Logger.info(getClass(), "DevMode = " + mDevMode);
        }
        if (deviceContext.device.getReaderConfig().isIccCardUsed()) {
            Logger.info(getClass(), "isICCardUsed");
            mDevMode |= 1;
            Logger.info(getClass(), "DevMode = " + mDevMode);
        }
        if (deviceContext.device.getReaderConfig().isRfCardUsed()) {
            Logger.info(getClass(), "isRFCardUsed");
            mDevMode |= 4;
            Logger.info(getClass(), "DevMode = " + mDevMode);
        }

        Logger.info(getClass(), "DevMode = " + mDevMode);

        if (0 == mDevMode) {
            mDevMode = 1 | 2 | 4;
        }

        // The contactless bit is cleared unless the state is 258, 259, 260, 278, 280, 281 or 282;
        // for example 7 & ~4 = 3 keeps only ICC and mag.
        if ((DeviceContext.getInstance().device.getState() != 258) &&
                (DeviceContext.getInstance().device.getState() != 259) &&
                (DeviceContext.getInstance().device.getState() != 260) && (DeviceContext.getInstance().device.getState() !=
                278) && (DeviceContext.getInstance().device.getState() != 280) && (DeviceContext.getInstance().device.getState() !=
                281) && (DeviceContext.getInstance().device.getState() != 282)) {
            mDevMode &= ~4;
        }

        emvCore.reset();
        // Runs only when the device reports not ready: bytes 0 and 1 of the current terminal
        // attributes are overwritten and the whole array is written back.
        if (!deviceContext.device.isDevReady()) {
            // 设置终端交易属性
            byte[] transAttr = emvCore.getTerminalTransAttr();
            transAttr[0] = 54;
            transAttr[1] = -128;
            emvCore.setTerminalTransAttr(transAttr);
        }

        Logger.info(getClass(), "EmvGetTermInfo = " + emvCore.getTermInfo().toString());
        Logger.info(getClass(), "QPbocGetTerminalTransAttr = " + HexConverter.bytesToSpacedHex(emvCore.getTerminalTransAttr(), emvCore.getTerminalTransAttr().length));

        // The DeviceContext timeout is multiplied by 1000, so 30 becomes 30000 for detectCard.
        int mTimeout = DeviceContext.getInstance().timeout * 1000;
        // 开始寻卡
        int iRet = emvCore.detectCard(mDevMode, mTimeout);
        Logger.info(getClass(), "EmvDevDetect() >>>> ret :" + iRet);
        if (iRet != 0) {
            EmvCoreManager.getInstance().unregisterListener(emvListener);
        }
        return iRet;
    }


    /**
     * Aborts any running EMV session and clears emvCore; does nothing when no session is held.
     */
    public void release(){
        if (emvCore != null){
            emvCore.abort();
            emvCore = null;
        }
    }

}
