/*
 * Bridges JavaScript calls into a PBOC card transaction run by the cardreader singletons.
 * startTransaction loads config and keys if they are missing and begins the transaction through
 * PosUtils. It then copies the request Intent's fields into the shared DeviceContext, installs the
 * result callback, aborts any SDK card search and sends the magnetic-card init command.
 * selectApplication later passes the chosen application to the transaction manager, and
 * stopTransfer aborts, releases the card service and ends the transaction. Every call works on
 * process-wide singletons, so the fields written here remain after a call returns.
 */
package com.renletro.device2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.renletro.base.BaseService;
import com.renletro.cardreader.CardManager;
import com.renletro.cardreader.CardService;
import com.renletro.cardreader.ResultNotifier;
import com.renletro.cardreader.TerminalService;
import com.renletro.model.TransInfo;

import common.AuthChecker;
import common.ConfigLoader;
import util.DeviceContext;
import util.PosUtils;
import language.LanguageUtils;
import logging.Logger;
import service.ServiceCallback;

public class PbocService extends BaseService {

	private CardManager transactionManager = null;
    private TerminalService appManager = null;
    private CardService infoManager = null;
    /**
     * The DeviceContext instance cached by the constructor. startTransaction also reaches
     * DeviceContext through getInstance().
     */
    private DeviceContext stateHolder = null;
	/**
	 * Recomputed by each startTransaction: true when the amount string is null, empty or not
	 * greater than zero.
	 */
	private boolean zeroAmount = false;
	/**
	 * Holds -1 until setSelectedApplication stores a value.
	 */
	public int selectedApplication = -1;

	public PbocService(Context context) {
		transactionManager = CardManager.getInstance();
        appManager = TerminalService.getInstance();
        infoManager = CardService.getInstance();
        stateHolder = DeviceContext.getInstance();
		Logger.error(getClass(), "获取一次PBOC_SERVICE！！！");
		this.context = context;
	}

    @JavascriptInterface
    public void stopTransfer() throws Exception {
        Logger.info(getClass(), "stopTransfer");
        // The SDK card search is aborted before infoManager is released and the transaction begun
        // by startTransaction is ended.
        com.pos.sdk.card.CardManager.getInstance().abort();
        infoManager.release();
        PosUtils.endTrans();
    }

    @JavascriptInterface
    public void selectApplication(int appNo) throws Exception {
        // 258: 磁条卡
        if(stateHolder.cardEvent == 258){
            throw new Exception(LanguageUtils.getInstance().localize("磁条卡流程直接不需要走selectApplication接口，请直接联机", "The magnetic stripe card process does not need to take the selectApplication interface directly,Please go online"));
        }
        Logger.info(getClass(), "selectApplication " + appNo);
        // appNo is 1-based from the caller and converted to 0-based, so appNo 1 selects index 0.
        // Message 2 is then posted to the manager's handler.
        transactionManager.selectApp(appNo - 1);
        transactionManager.getHandler().sendEmptyMessage(2);
    }

	@JavascriptInterface
    @SuppressLint("NewApi")
	public void startTransaction(int trantype, Intent data, ServiceCallback callback) throws Exception {
        checkNotNull(data, "intent");
        checkNotNull(callback, "listener");
        // Config and keys are loaded only when DeviceContext reports them missing, and always
        // before the transaction begins.
        if (!DeviceContext.getInstance().isConfigLoaded()) {
            ConfigLoader.getInstance().loadConfig();
        }
        if (!DeviceContext.getInstance().isKeysLoaded()) {
            ConfigLoader.getInstance().loadKeys();
        }
        PosUtils.beginTrans();

		TransInfo transInfo = new TransInfo(data);

		Logger.info(getClass(), ">>PBOC开始金额为 " + transInfo.getAmount());

        // The shared transaction record is cleared first so that values from a previous
        // transaction do not carry into this one.
        DeviceContext.getInstance().transRecord.reset();
        DeviceContext.getInstance().transRecord.amount = String.valueOf(transInfo.getAmount());
        DeviceContext.getInstance().transRecord.checkResult = AuthChecker.check();
        DeviceContext.getInstance().findCardTimeout = transInfo.getFindCardTimeout();
        Logger.info(getClass(), ">>寻卡超时时间为 " + DeviceContext.getInstance().findCardTimeout);
        DeviceContext.getInstance().supportQpboc = transInfo.isSupportQpboc();
        Logger.info(getClass(), ">>是否支持QPBOC为 " + DeviceContext.getInstance().supportQpboc);
        DeviceContext.getInstance().specifiedAccountLoad = transInfo.isSpecifiedAccountLoad();
        Logger.info(getClass(), ">>是否为指定账户圈存交易 " + DeviceContext.getInstance().specifiedAccountLoad);
        DeviceContext.getInstance().nonSpecifiedAccountLoad = transInfo.isNonSpecifiedAccountLoad();
        Logger.info(getClass(), ">>是否为非指定账户圈存交易 " + DeviceContext.getInstance().nonSpecifiedAccountLoad);

        // The callback is installed before the card abort and the init command at the end of this
        // method.
        ResultNotifier.getInstance().setCallback(callback);
        appManager.setContext(stateHolder);
        stateHolder.transData.setTransType(trantype);
        stateHolder.transData.setAmount(String.valueOf(transInfo.getAmount()));
		stateHolder.transData.setTransInfo(transInfo);

		Logger.info(getClass(), ">>是否支持EC交易 " + transInfo.isSupportEc());
		stateHolder.transData.setSupportEc(transInfo.isSupportEc());
		Logger.info(getClass(), "PBOC开始金额为 " + stateHolder.transData.getAmount());

		if (stateHolder.transData.getAmount() != null && !stateHolder.transData.getAmount().isEmpty()) {
			// parseLong throws NumberFormatException on a non-numeric amount, and that exception
			// propagates to the caller. An amount of "0" sets zeroAmount to true; "100" sets it to
			// false.
			long amount = Long.parseLong(stateHolder.transData.getAmount());
			if (amount > 0) {
				zeroAmount = false;
			}else {
				zeroAmount = true;
			}
		}else {
			zeroAmount = true;
		}
        // The listening flag is cleared and any SDK detection is aborted before the magnetic-card
        // init command is sent.
        CardService.listening = false;
        com.pos.sdk.card.CardManager.getInstance().abort();
        infoManager.sendMagCardInitCmd();

	}

    @JavascriptInterface
    public void setSelectedApplication(int selectedApplication){
        this.selectedApplication = selectedApplication;
    }
}
