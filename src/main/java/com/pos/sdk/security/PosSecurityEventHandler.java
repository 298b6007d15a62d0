/*
 * Dispatches security events, queued as Messages by SecurityListenerRelay, to each
 * PosSecurityCallback in the owner's listener list on this handler's looper thread. Message what
 * codes 1 to 9 select the callback, arg1 and arg2 carry ints, and obj carries a byte array or, for
 * sensor events, a Bundle. Listeners are read from owner while source is the manager handed to
 * every callback, so the two may differ. Each listener call is guarded so a thrown Exception is
 * logged and the loop moves on.
 */
package com.pos.sdk.security;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import pos.PosLog;

class PosSecurityEventHandler extends Handler {
    /**
     * Manager passed as the src argument of every callback; set once in the constructor.
     */
    private PosSecurityManager source;
    /**
     * Supplies the listener list, whose monitor is held during each dispatch.
     */
    final PosSecurityManager owner;

    public PosSecurityEventHandler(PosSecurityManager owner, PosSecurityManager manager, Looper loop) {
        // The looper decides which thread runs handleMessage and thus every callback.
        super(loop);
        this.owner = owner;
        this.source = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes match those SecurityListenerRelay passes to obtainMessage: 1 onInfo, 2 onError, 3
        // onKeyboardShow, 4 onKeyboardInput, 5 onPedPinBlockRet, 6 onPedVerifyPin, 7
        // onHwSelfCheckRet, 8 onHwSensorTriggered, 9 onPedKeyManageRet.
        switch (msg.what) {
            case 1:
                // Locking the list makes any thread that changes it under the same monitor wait
                // until every listener has run; a callback that blocks holds up all of them.
                synchronized (owner.listeners) {
                    // The cast and each element assignment happen outside the per-listener try, so
                    // a list or element of another type throws ClassCastException out of
                    // handleMessage.
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        // Only Exception is caught, so one failing listener is logged and the
                        // others still get the event; an Error still propagates.
                        try {
                            // DEBUG is a static flag on PosSecurityManager; when it is false no
                            // message string is built.
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onInfo listener= " + listener + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                            }
                            listener.onInfo(source, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onInfo failed", e);
                        }
                    }
                }
                break;
            case 2:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onError listener= " + listener + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
                            }
                            listener.onError(source, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onError failed", e);
                        }
                    }
                }
                break;
            case 3:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onKeyboardShow listener= " + listener + ", msg.arg1= " + msg.arg1);
                            }
                            // obj holds the output array and arg1 the size, as
                            // SecurityListenerRelay packed them; arg2 is unused here.
                            listener.onKeyboardShow(source, (byte[]) msg.obj, msg.arg1);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onKeyboardShow failed", e);
                        }
                    }
                }
                break;
            case 4:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onKeyboardInput listener= " + listener + ", msg.arg1= " + msg.arg1);
                            }
                            listener.onKeyboardInput(source, msg.arg1);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onKeyboardInput failed", e);
                        }
                    }
                }
                break;
            case 5:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onPedPinBlockRet listener= " + listener + ", msg.arg1= " + msg.arg1);
                            }
                            // arg1 is the result and obj the pin block array, which arrives as
                            // null if the sender passed null.
                            listener.onPedPinBlockRet(source, msg.arg1, (byte[]) msg.obj);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onPedPinBlockRet failed", e);
                        }
                    }
                }
                break;
            case 6:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onPedVerifyPin listener= " + listener + ", msg.arg1= " + msg.arg1);
                            }
                            listener.onPedVerifyPin(source, msg.arg1, (byte[]) msg.obj);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onPedVerifyPin failed", e);
                        }
                    }
                }
                break;
            case 7:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onHwSelfCheckRet listener= " + listener + ", msg.arg1= " + msg.arg1);
                            }
                            // Both ints travel in the message fields: arg1 is the check type and
                            // arg2 the result.
                            listener.onHwSelfCheckRet(source, msg.arg1, msg.arg2);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onHwSelfCheckRet failed", e);
                        }
                    }
                }
                break;
            case 8:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onHwSensorTriggered listener= " + listener + ", triggered= " + msg.arg1);
                            }
                            // Unpacked inside the try for each listener, so a message whose obj is
                            // not a Bundle throws and is logged once per listener.
                            Bundle bundle = (Bundle) msg.obj;
                            // Keys must match those SecurityListenerRelay uses; a missing key
                            // yields null rather than an exception.
                            byte[] sensorValue = bundle.getByteArray("sensorValue");
                            byte[] triggerTime = bundle.getByteArray("triggerTime");
                            listener.onHwSensorTriggered(source, msg.arg1, sensorValue, triggerTime);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onHwSensorTriggered failed", e);
                        }
                    }
                }
                break;
            case 9:
                synchronized (owner.listeners) {
                    for (PosSecurityCallback listener : (ArrayList<PosSecurityCallback>) owner.listeners) {
                        try {
                            if (PosSecurityManager.DEBUG) {
                                PosLog.logDebug("PosSecurityManager", "onPedKeyManageRet listener= " + listener + ", triggered= " + msg.arg1);
                            }
                            // Only arg1 is used; the relay sends arg2 as 0.
                            listener.onPedKeyManageRet(source, msg.arg1);
                        } catch (Exception e) {
                            PosLog.logErrorWithThrowable("PosSecurityManager", "Listener for onPedKeyManageRet failed", e);
                        }
                    }
                }
                break;
            // Unknown codes are dropped without logging.
            default:
                break;
        }
    }
}
