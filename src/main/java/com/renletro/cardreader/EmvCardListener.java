/*
 * Handles EMV core callbacks for a detection started by CardService.sendMagCardInitCmd, sharing
 * CardService's static listening flag, deviceContext, emvCore and emvListener. onCardDetected
 * processes only the first detection, records entry mode and state on DeviceContext, then
 * branches. An ICC card is reported and message 1 is posted to CardManager's handler. A
 * contactless card is reported and continues into CardService.dealWithPiccEvent. A magnetic stripe
 * card has tracks 1 to 3 read from emvCore and reported through a CardDataBuilder. onError sets
 * state 257 and reports an error Intent, and all results go through ResultNotifier on separate
 * threads.
 */
package com.renletro.cardreader;

import android.content.Intent;

import com.pos.sdk.emvcore.EmvCoreListener;
import com.pos.sdk.emvcore.EmvCoreManager;
import com.renletro.device2.ServiceManager2;
import com.renletro.result.CardDataBuilder;
import com.renletro.model.EmvEventType;
import com.renletro.result.PiccResultBuilder;

import logging.Logger;
import util.CardDataUtil;
import util.DeviceContext;

/**
 * Every handled path calls EmvCoreManager.getInstance().unregisterListener with CardService.emvListener before notifying. Card results
 * go out as type 1 with state 258, 259 or 260. Errors go out as type 0 with an Intent.
 */
class EmvCardListener implements EmvCoreListener {
    // 检测到卡片：1 = IC卡，2 = 非接卡，4 = 磁条卡
    @Override
    public void onCardDetected(EmvCoreManager manager, int DeviceType) {

        Logger.debug(getClass(),"onCardDetected = " + DeviceType);

        // listening is set before any branch runs, so a second callback during or after processing
        // returns here without changing state.
        if (CardService.listening) {
            Logger.info(getClass(), "unregisterListener");
            return;
        }

        CardService.listening = true;

        // DeviceType values other than 1, 2 and 4 match no case: listening stays true, nothing is
        // unregistered and no result is sent.
        switch (DeviceType) {
            case 1:

                // State 259 marks an ICC card, the same value sent in the notification below.
                CardService.deviceContext.state = 259;
                DeviceContext.getInstance().cardInfo.entryMode = "icc";
                CardService.deviceContext.device.setEventType(EmvEventType.ICC);
                Logger.debug(getClass(),"icc");
                // 注销监听
                EmvCoreManager.getInstance().unregisterListener(CardService.emvListener);
                ResultNotifier.getInstance().notifyResult(1, 259, null);
                // Type 2 is delivered as onConnected; it and the type 1 result run on separate
                // threads, so their delivery order is not fixed.
                ResultNotifier.getInstance().notifyResult(2);

                CardService.cardManager.getHandler().sendEmptyMessage(1);
                return;
            case 2:
                CardService.deviceContext.state = 260;
                DeviceContext.getInstance().cardInfo.entryMode = "picc";
                CardService.deviceContext.device.setEventType(EmvEventType.PICC);
                Logger.info(getClass(), "已检测到 PICC ");
                PiccResultBuilder piccResultbuilder = new PiccResultBuilder(new Intent());
                piccResultbuilder.setState(260);
                EmvCoreManager.getInstance().unregisterListener(CardService.emvListener);
                // The contactless result goes out before dealWithPiccEvent runs, so the client
                // hears of the card even if the follow-up throws.
                ResultNotifier.getInstance().notifyResult(1, 260, piccResultbuilder.build());
                // Any exception from the follow-up becomes a type 0 Intent with state PBOC and
                // code 65297.
                try {
                    CardService.dealWithPiccEvent();
                } catch (Exception e) {
                    Logger.info(getClass(), "dealWithPiccEvent检测到异常 ");
                    Intent intent = new Intent();
                    intent.putExtra("state", "PBOC");
                    intent.putExtra("code", 65297);
                    ResultNotifier.getInstance().notifyResult(0, intent, null);
                }
                break;
            case 4:
                Logger.debug(getClass(), "检测到磁条卡");
                CardService.deviceContext.state = 258;
                DeviceContext.getInstance().cardInfo.entryMode = "mag";
                // Presence flags for tracks 1 to 3, indexed like data; each is set only when that
                // track is read.
                boolean[] bt = new boolean[3];
                bt[0] = false;
                bt[1] = false;
                bt[2] = false;

                Intent intent = new Intent();
                CardDataBuilder builder = new CardDataBuilder(intent);
                String[] data = new String[3];

                byte[] value_Track1;
                byte[] value_Track2;
                byte[] value_Track3;

                Logger.debug(getClass(), "处理一磁道数据");
                // 读取磁道数据
                value_Track1 = CardService.emvCore.getTrackData(1);
                // Track 1 is optional: null leaves data[0] null and its flag false.
                if (value_Track1 != null) {
                    data[0] = new String(value_Track1);
                    bt[0] = true;
                    Logger.debug(getClass(), "一磁道数据长度为：" + value_Track1.length);
                }

                Logger.debug(getClass(), "处理二磁道数据");
                value_Track2 = CardService.emvCore.getTrackData(2);

                // Track 2 is required: without it the EMV session is aborted and a 258 result is
                // sent carrying only all-false flags, even if track 1 was read.
                if (value_Track2 == null) {
                    CardService.emvCore.abort();
                    bt[0] = false;
                    bt[1] = false;
                    bt[2] = false;
                    builder.setTrackFlags(bt);
                    EmvCoreManager.getInstance().unregisterListener(CardService.emvListener);
                    ResultNotifier.getInstance().notifyResult(1, 258, builder.build());
                    break;
                }

                // Bytes become text with the platform default charset.
                data[1] = new String(value_Track2);
                Logger.debug(getClass(), "获取的二磁道数据, 磁道数据长度为:" + value_Track2.length);

                builder.setTrack2(new String(value_Track2));
                // Service code and expiry are both taken from the raw track 2 bytes.
                builder.setServiceCode(CardDataUtil.extractServiceCode(value_Track2));
                builder.setExpiry(CardDataUtil.extractExpiry(value_Track2));
                bt[1] = true;

                Logger.info(getClass(), "Comservice::track2value length = " + value_Track2.length);
                value_Track3 = CardService.emvCore.getTrackData(3);
                if (null != value_Track3) {
                    builder.setTrack3(new String(value_Track3));
                    bt[2] = true;
                    data[2] = new String(value_Track3);
                } else {
                    bt[2] = false;
                }
                builder.setTrackFlags(bt);
                // The card number comes from track 2 over its full length; logs and the masked
                // field get the masked form, while setCardNo and the device PAN keep it unmasked.
                Logger.info(getClass(), "磁条卡cardno = " + CardDataUtil.maskCardNo(CardDataUtil.extractCardNo(value_Track2, value_Track2.length),true));
                builder.setCardNo(CardDataUtil.extractCardNo(value_Track2, value_Track2.length));
                Logger.info(getClass(), "磁条卡maskcardno = " + CardDataUtil.maskCardNo(CardDataUtil.extractCardNo(value_Track2, value_Track2.length),true));
                builder.setMaskCardNo(CardDataUtil.maskCardNo(CardDataUtil.extractCardNo(value_Track2, value_Track2.length),true));
                CardService.deviceContext.device.setPan(CardDataUtil.extractCardNo(value_Track2, value_Track2.length));
                builder.setTrackFlags(bt);
                builder.setTrackData(data);
                EmvCoreManager.getInstance().unregisterListener(CardService.emvListener);
                // cardInfo.tracks is filled from the builder before the card info dump is logged,
                // so the dump includes the tracks.
                DeviceContext.getInstance().cardInfo.tracks = builder.buildTrackString();
                ServiceManager2.getInstance().log(DeviceContext.getInstance().cardInfo.dump());
                ResultNotifier.getInstance().notifyResult(1, 258, builder.build());
                break;
        }
        Logger.info(getClass(), "unregisterListener");
    }

    // 信息回调
    @Override
    public void onInfo(EmvCoreManager manager, int InfoCode1, int InfoCode2) {
        Logger.info(getClass(), "onInfo");
    }

    // 出错回调
    @Override
    public void onError(EmvCoreManager manager, int ErrCode, int DeviceType) {

        Logger.debug(getClass(),"onError = " + ErrCode);
        Intent intent = new Intent();

        // ErrCode 1 maps to code -8 and every other value to 170; both paths unregister and set
        // state 257, and DeviceType is not used.
        switch (ErrCode) {
            case 1:
                EmvCoreManager.getInstance().unregisterListener(CardService.emvListener);
                CardService.deviceContext.state = 257;
                intent.putExtra("state", "PBOC");
                intent.putExtra("code", -8);
                break;
            default:
                EmvCoreManager.getInstance().unregisterListener(CardService.emvListener);
                CardService.deviceContext.state = 257;
                intent.putExtra("state", "PBOC");
                intent.putExtra("code", 170);
                break;
        }
        Logger.debug(getClass(),"PosEmvErrCode.EXCEPTION_ERR");

        // Type 0 is delivered as onIntentReceived after the transaction is ended.
        ResultNotifier.getInstance().notifyResult(0, intent);
        Logger.info(getClass(), "unregisterListener");
    }
}
