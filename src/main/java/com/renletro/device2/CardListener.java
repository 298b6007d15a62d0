/*
 * Receives detection events from the SDK card manager for one CardReaderService. On a detected
 * card or an error, it restores that service's saved RF register values and unregisters the
 * service's listener. It then reports the card type, or a localized error, to the page callback.
 * It reads the service's package-private fields directly, so detectCard must have stored the
 * callback before any event arrives.
 */
package com.renletro.device2;

import com.pos.sdk.card.CardManager;

import language.LanguageUtils;
import logging.Logger;

class CardListener implements com.pos.sdk.card.CardListener {
    final CardReaderService cardService;

    CardListener(CardReaderService cardService) {
        this.cardService = cardService;
    }

    @Override
    public void onCardDetected(CardManager manager, int cardType) {
        // Puts back the RF register values read when the service was built, undoing the zeros that
        // detectCard wrote for the search.
        cardService.setRfRegisters(cardService.rfRegisterA, cardService.rfRegisterB);
        Logger.info(getClass(), "onCardDetected =  " + cardType);
        // Removing the service's single listener makes each detection one-shot, so another
        // detectCard call is needed for the next card.
        cardService.reader.unregisterListener(cardService.cardListener);
        Logger.info(getClass(), "返回寻卡结果");
        cardService.callback.selectPage(cardType);
    }

    @Override
    public void onInfo(CardManager manager, int what, int extra) {
        Logger.info(getClass(), "onInfo =  " + what + " " + extra);
    }

    @Override
    public void onError(CardManager manager, int what, int extra) {
        cardService.setRfRegisters(cardService.rfRegisterA, cardService.rfRegisterB);
        Logger.info(getClass(), "onError =  " + what + " " + extra);
        cardService.reader.unregisterListener(cardService.cardListener);
        // 1: 寻卡超时
        if (1 == what) {
            cardService.callback.renamePage(what, LanguageUtils.getInstance().localize("寻卡超时", "Find card timeout"));
        } else {
            cardService.callback.renamePage(what, LanguageUtils.getInstance().localize("寻卡出错", "Find card error"));
        }
    }
}
