/*
 * Client-side singleton that forwards card-reader operations to the system service registered as
 * "com.pos.service.card", looking that service up again on every call. Nearly every public method
 * is a thin wrapper that returns the service's int result, or -1 after printing the stack trace
 * when the binder call throws RemoteException; getParameters returns null instead. Calls that
 * open, close, start detection on or abort a session all pass the one Binder token this instance
 * owns. Card events come in through a forwarder object that is installed as the service callback
 * by the constructor and again by registerListener. Local listeners sit in a list guarded by its
 * own lock.
 */
package com.pos.sdk.card;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.servicemanager.PosServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosHexUtils;

import pos.PosConstants;
import pos.PosLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardManager {
   public static final int OPTION_OFF = 0;
   public static final int OPTION_ON = 1;
   public static final int CODE_A = 65;
   public static final int CODE_B = 66;
   public static final int CODE_M = 77;
   public static final int CODE_H = 72;
   public static final int CODE_R = 82;
   public static final int CODE_E = 69;
   public static final int SLOT_1 = 1;
   public static final int SLOT_2 = 2;
   public static final int CHANNEL_1 = 1;
   public static final int CHANNEL_2 = 2;
   public static final int FETCH_TYPE_1 = 1;
   public static final int FETCH_TYPE_2 = 2;
   public static final int FETCH_TYPE_3 = 3;
   public static final int SUB_TYPE_17 = 17;
   public static final int SUB_TYPE_18 = 18;
   public static final int SUB_TYPE_19 = 19;
   public static final int SUB_TYPE_20 = 20;
   public static final int STATE_0 = 0;
   public static final int STATE_1 = 1;
   public static final int STATE_2 = 2;
   public static final int STATE_3 = 3;
   public static final int STATE_4 = 4;
   public static final int STATE_5 = 5;
   public static final int EVENT_0 = 0;
   public static final int EVENT_1 = 1;
   public static final int EVENT_2 = 2;
   public static final int EVENT_3 = 3;
   public static final int EVENT_4 = 4;
   public static final int EVENT_5 = 5;
   public static final int EVENT_6 = 6;
   public static final int EVENT_7 = 7;
   public static final int EVENT_16 = 16;
   public static final int EVENT_17 = 17;
   public static final int EVENT_18 = 18;
   public static final int EVENT_19 = 19;
   public static final int EVENT_20 = 20;
   public static final int EVENT_21 = 21;
   public static final int EVENT_22 = 22;
   public static final int EVENT_23 = 23;
   public static final int EVENT_24 = 24;
   public static final int EVENT_25 = 25;
   public static final int ENABLED = 1;
   /**
    * Public key strings; this class never reads any of them itself.
    */
   public static final String KEY_ICC_SLOT = "icccard-slot";
   public static final String KEY_ICC_BAUDRATE = "icccard-baudrate";
   public static final String KEY_ICC_RESET_AFTER_DETECT = "icccard-reset-after-detect";
   public static final String KEY_PICC_MODE = "picccard-mode";
   public static final String KEY_PICC_LOGIC_CHANNEL = "picccard-logic-channel";
   public static final String KEY_MAG_FETCH_DATA_TYPE = "magcard-fetch-data-type";
   public static final String KEY_MAG_ENCRYPT_TTKIDX = "magcard-encrypt-data-ttkidx";
   public static final String KEY_MAG_ENCRYPT_MODE = "magcard-encrypt-data-mode";
   public static final String KEY_MEMORY_CARD_TYPE = "memorycard-type";
   private static final String TAG = "PosCardManager";
   private static final int MSG_TYPE_1 = 1;
   private static final int MSG_TYPE_2 = 2;
   private static final int MSG_TYPE_3 = 3;
   public static final int CARD_TYPE_ICC = 1;
   public static final int CARD_TYPE_PICC = 2;
   public static final int CARD_TYPE_MAG = 4;
   public static final int CARD_TYPE_MEMORY = 8;
   /**
    * Equals 1 | 2 | 4, so it holds the ICC, PICC and MAG type values together; CARD_TYPE_MEMORY
    * (8) is a separate bit and is not included.
    */
   public static final int CARD_TYPE_ICC_PICC_MAG = 7;
   /**
    * Read once when the class loads; it gates the debug log lines in registerListener and
    * unregisterListener.
    */
   static final boolean debug = PosConstants.DEBUG;
   /**
    * Built eagerly when the class is first loaded, so the constructor, including its service
    * lookup and setCallback, runs on whichever thread causes that load.
    */
   private static CardManager instance = new CardManager();
   /**
    * Raw list of CardListener objects; both accesses in this class hold this list's monitor.
    */
   ArrayList listeners = new ArrayList();
   /**
    * Null only when neither the constructing thread nor the process has a Looper.
    */
   CardEventHandler handler;
   private CardEventForwarder listenerStub;
   /**
    * Created once per instance, and there is only one instance, so open, close, startDetection and
    * abort all hand the service the same token object.
    */
   private IBinder token;

   /**
    * Private, so the eagerly built object behind getInstance is the only instance.
    */
   private CardManager() {
      // Prefers the Looper of the thread running the constructor and falls back to the main
      // Looper.
      Looper looper = Looper.myLooper();
      if (looper != null) {
         this.handler = new CardEventHandler(this, this, looper);
      } else {
         Looper mainLooper = Looper.getMainLooper();
         if (mainLooper != null) {
            this.handler = new CardEventHandler(this, this, mainLooper);
         } else {
            this.handler = null;
         }
      }

      this.token = new Binder();
      this.listenerStub = new CardEventForwarder(this);

      // The callback is installed before any listener registers. A RemoteException here is only
      // printed, and registerListener tries again when the list next reaches one listener.
      try {
         this.getService().setCallback(this.listenerStub);
      } catch (RemoteException e) {
         e.printStackTrace();
      }

      PosHexUtils.registerTag("PosCardManager");
   }

   /**
    * Returns the same eagerly created instance every time, with no lazy setup or locking.
    */
   public static CardManager getInstance() {
      return instance;
   }

   /**
    * Looks the service up by name on every call instead of caching it, so each wrapper reaches
    * whatever binder is registered at that moment.
    */
   private IPosCardService getService() {
      return PosCardServiceStub.asInterface(ServiceManager.getService("com.pos.service.card"));
   }

   /**
    * Unregisters this instance's token with the service; the local listeners list is left as it
    * was.
    */
   public int abort() {
      try {
         return this.getService().unregisterListener(this.token);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int close(int type) {
      try {
         return this.getService().close(type, this.token);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int configure(Bundle bundle, int value) {
      try {
         return this.getService().configure(bundle, value);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int connect(String name, int value) {
      try {
         return this.getService().connect(name, value);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int getAtr(PosByteArray atr) {
      try {
         return this.getService().getAtr(atr);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int getCardInfo(int type, PosCardInfo info) {
      try {
         return this.getService().getCardInfo(type, info);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int getCount(Bundle bundle) {
      try {
         return this.getService().getCount(bundle);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int getResponse(byte[] data, PosByteArray response) {
      try {
         return this.getService().getResponse(data, response);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Wraps the service's raw parameters in a new CardConfig bound to this manager; on failure it
    * returns null rather than -1.
    */
   public CardConfig getParameters() {
      try {
         CardConfig config = new CardConfig(this);
         config.loadParameters(this.getService().getParameters());
         return config;
      } catch (RemoteException e) {
         e.printStackTrace();
         return null;
      }
   }

   public int getState() {
      try {
         return this.getService().getState();
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int listCards(List cards) {
      try {
         return this.getService().listCards(cards);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int open(int type, String name) {
      try {
         return this.getService().open(type, name, this.token);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Does nothing for null or for a listener that is already in the list.
    */
   public void registerListener(CardListener listener) {
      if (debug) {
         PosLog.logDebug("PosCardManager", "registerListener listener= " + listener);
      }

      // The contains check and the add happen under the same lock, so two threads registering one
      // listener at once cannot both add it.
      synchronized (this.listeners) {
         if (listener != null && !this.listeners.contains(listener)) {
            // only one listener is kept unless the service manager allows more
            if (!PosServiceManager.getInstance().allowsMultipleListeners()) {
               // Clearing before the add means the newest registration replaces any earlier
               // listener.
               this.listeners.clear();
            }

            this.listeners.add(listener);
            // Size 1 means the list just went from empty to one entry, or was cleared and refilled
            // in single-listener mode. For example, in that mode registering A and then B leaves
            // [B] and installs the callback both times, while in multi-listener mode B makes the
            // size 2 and skips it.
            if (this.listeners.size() == 1) {
               try {
                  this.getService().setCallback(this.listenerStub);
               } catch (RemoteException e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }

   public int reset() {
      try {
         return this.getService().reset();
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int selectFile(String name) {
      try {
         return this.getService().selectFile(name);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Only the config's app id is sent, through selectApp. Failures are printed and not reported,
    * because the method returns nothing.
    */
   public void setParameters(CardConfig config) {
      try {
         this.getService().selectApp(config.getAppId());
      } catch (RemoteException e) {
         e.printStackTrace();
      }

   }

   public int setOptions(int type, Bundle options) {
      try {
         return this.getService().setOptions(type, options);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int startDetection(int type, Bundle options) {
      try {
         return this.getService().startDetection(type, options, this.token);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int transceive(int type, int mode, byte[] data, byte[] response) {
      try {
         return this.getService().transceive(type, mode, data, response);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Removing null or a listener that is not in the list changes nothing, and the service callback
    * stays installed even when the list becomes empty.
    */
   public void unregisterListener(CardListener listener) {
      if (debug) {
         PosLog.logDebug("PosCardManager", "unregisterListener listener= " + listener);
      }

      synchronized (this.listeners) {
         this.listeners.remove(listener);
      }

   }

   public int verifyPin(byte[] pin, PosByteArray response) {
      try {
         return this.getService().verifyPin(pin, response);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int writeCardData(int type, byte[] data) {
      try {
         return this.getService().writeCardData(type, data);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int writeFile(byte[] data, PosByteArray response) {
      try {
         return this.getService().writeFile(data, response);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int updateRecord(byte[] data, PosByteArray response) {
      try {
         return this.getService().updateRecord(data, response);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Only the first length bytes of apdu are sent: a 10-byte array with length 5 sends 5 bytes. A
    * length above apdu.length pads the copy with zero bytes, and a negative length throws
    * NegativeArraySizeException before the service is called.
    */
   public int exchangeApdu(byte[] apdu, int length, PosByteArray response, PosByteArray status) {
      try {
         return this.getService().exchangeApdu(Arrays.copyOf(apdu, length), response, status);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int setTimeouts(int timeout1, int timeout2, int timeout3, int timeout4) {
      try {
         return this.getService().setTimeouts(timeout1, timeout2, timeout3, timeout4);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int readCardData(int type, PosByteArray data) {
      try {
         return this.getService().readCardData(type, data);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int readRecord(int type, byte[] data, PosByteArray record) {
      try {
         return this.getService().readRecord(type, data, record);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int powerOn(int type, String name) {
      try {
         return this.getService().powerOn(type, name);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }

   public int powerOff(String name) {
      try {
         return this.getService().powerOff(name);
      } catch (RemoteException e) {
         e.printStackTrace();
         return -1;
      }
   }
}
