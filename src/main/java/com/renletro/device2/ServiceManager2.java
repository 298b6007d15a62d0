/*
 * Lazily creates and caches one beeper, PBOC and card-reader service each for JavaScript callers,
 * behind a process-wide singleton. init must run first to store the application context. Each
 * getter then checks version validity and initialization, throwing a localized AppException if
 * either fails. On first use it builds its service with the stored context and returns that same
 * instance afterwards.
 */
package com.renletro.device2;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.renletro.base.BaseService;
import com.renletro.verify.NativeVerifier;

import app.base.exception.AppException;
import language.LanguageUtils;
import logging.Logger;

public class ServiceManager2 extends BaseService {

    public String sdkVersion = "";

    /**
     * The constructor is private, so getInstance is the only way to obtain this shared instance.
     */
    private static ServiceManager2 instance = null;

    private BeeperService beeper = null;
    private AuxiliaryService auxiliary = null;
    private ModeService modeService = null;
    private PbocService pboc = null;
    private TypeService typeService = null;
    private PrinterService printer = null;
    private ExtensionService extension = null;
    private CardReaderService card = null;
    private CardSession cardSession = null;
    private OptionalService optional = null;


    private boolean initialized = false;
    private boolean enabled = false;
    private int logLevel = 0;

    private ServiceManager2() {
    }

    @JavascriptInterface
    public static ServiceManager2 getInstance() {
        if (instance == null) {
            instance = new ServiceManager2();
        }
        return instance;
    }

    /**
     * Called once from the Application: keeps the context that the services are built with.
     */
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so the cached services
        // built from it do not hold the caller's Activity.
        this.context = context.getApplicationContext();
        initialized = true;
    }

    /**
     * Always returns true, so the version check in each getter never throws.
     */
    private boolean isVersionValid() throws Exception {
        return true;
    }

    @JavascriptInterface
    public BeeperService getBeeper() throws Exception {
        if (!isVersionValid()) {
            Logger.error(ServiceManager2.class, "getBeeper 版本异常");
            throw new AppException(LanguageUtils.getInstance().localize("service版本异常，请确认系统版本!", "Service version exception, please confirm the system version! "));
        }
        // A getter called before init throws instead of building a service with a null context.
        if (!initialized)
        {
            Logger.error(ServiceManager2.class, "ServiceManager未初始化!");
            throw new AppException(LanguageUtils.getInstance().localize("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!", "ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
        }
        // Cached after the first creation, so BeeperService's constructor, which also writes
        // spVersion, runs only on the first successful call.
        if (beeper != null) {
            return beeper;
        }
        beeper = new BeeperService(context);
        return beeper;
    }

    @JavascriptInterface
    public PbocService getPboc() throws Exception {
        if (!isVersionValid()) {
            Logger.info(ServiceManager2.class, "getPboc 版本异常");
            throw new AppException(LanguageUtils.getInstance().localize("service版本异常，请确认系统版本!", "Service version exception, please confirm the system version!"));
        }
        if (!initialized)
        {
            Logger.error(ServiceManager2.class, "ServiceManager未初始化!");
            throw new AppException(LanguageUtils.getInstance().localize("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!", "ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
        }
        if (pboc != null) {
            return pboc;
        }
        // Built only on the first call. Later calls return the same PbocService, so its zeroAmount
        // and selectedApplication persist between transactions.
        pboc = new PbocService(context);
        return pboc;
    }
    /**
     * Forwards the message to NativeVerifier.verify with a "0##" prefix only when logLevel is 0;
     * for example, log("x") sends "0##x". logLevel starts at 0 and has no setter here, so every
     * message is forwarded.
     */
    public void log(String message) {
        if (0 == logLevel){
            NativeVerifier.getInstance().verify("0##" + message);
        }
    }

    @JavascriptInterface
    public CardReaderService getCard() throws Exception {
        if (!isVersionValid()) {
            Logger.info(ServiceManager2.class, "getCard 版本异常");
            throw new AppException(LanguageUtils.getInstance().localize("service版本异常，请确认系统版本!", "Service version exception, please confirm the system version!"));
        }
        if (!initialized)
        {
            Logger.error(ServiceManager2.class, "ServiceManager未初始化!");
            throw new AppException(LanguageUtils.getInstance().localize("ServiceManager未初始化，请先在Application中调用ServiceManager.getInstence().init()!", "ServiceManager uninitialized, please Application invokes the ServiceManager.getInstence().the init()!"));
        }
        if (card != null) {
            return card;
        }
        // The card reader's constructor reads the RF register defaults once, when this first call
        // creates it.
        card = new CardReaderService(context);
        return card;
    }

    /**
     * enabled is only stored and returned; none of the getters here checks it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
