// Stand-in for the POS terminal's system service process: it creates the card, EMV core, security
// and accessory services and holds the card currently presented. A test presents cards with
// present(), removes them with remove(), and registers binders() with the service registry.
package com.pos.service;

import android.os.IBinder;

import com.pos.sdk.utils.PosParameters;

import java.util.LinkedHashMap;
import java.util.Map;

import pos.PosConstants;

public class PosTerminal {
    final PosParameters parameters = new PosParameters();
    public final PosCardService cardService = new PosCardService(this);
    public final PosEmvCoreService emvCoreService = new PosEmvCoreService(this);
    public final PosSecurityHost securityService = new PosSecurityHost();
    public final PosAccessoryHost accessoryService = new PosAccessoryHost();
    private volatile PosCard card;

    /** Places card in the reader; a detection running for its type reports it. */
    public void present(PosCard card) {
        this.card = card;
        cardService.cardArrived();
        emvCoreService.cardArrived();
    }

    public void remove() {
        card = null;
    }

    public PosCard getCard() {
        return card;
    }

    /**
     * The service binders under their registry names. The card service is reached through a
     * RemoteBinder, as from another process; the others, which the SDK looks up by interface,
     * as local binders.
     */
    public Map<String, IBinder> binders() {
        Map<String, IBinder> binders = new LinkedHashMap<>();
        binders.put(PosConstants.SERVICE_CARD, new RemoteBinder(cardService));
        binders.put(PosConstants.SERVICE_EMV_CORE, emvCoreService);
        binders.put(PosConstants.SERVICE_SECURITY, securityService);
        binders.put(PosConstants.SERVICE_ACCESSORY, accessoryService);
        return binders;
    }
}
