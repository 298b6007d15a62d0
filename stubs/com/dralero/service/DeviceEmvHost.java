// Stand-in for the terminal's EMV device service ("dralero_device_emv"), reached by
// com.dralero.dev.emv.EmvDevice. It hands out its EMV core (EmvOperations); the kernel is not
// rebuilt. A transaction (runKernel) selects the loaded application (loadAid) on the contact
// card in the IC card stand-in and reports through the callback: 0 with the amount (9F02) and the
// selected AID (4F) when the card accepts the application, NO_APPLICATION when it does not, and
// DeviceIcCardHost.NO_CARD without a card. Other kernel calls are refused; the card and terminal
// services of the EMV device are not served.
package com.dralero.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.BinderRet;
import com.dralero.dev.emv.CoreEmvServerStub;
import com.dralero.dev.emv.EmvServerStub;
import com.dralero.dev.emv.IEmvCallback;
import com.pos.service.PosCard;
import com.pos.service.RemoteBinder;

import java.io.ByteArrayOutputStream;

public class DeviceEmvHost extends EmvServerStub {
    /** Callback code when the card does not accept the loaded application. */
    public static final int NO_APPLICATION = 0x6A82;

    private final DeviceIcCardHost icCard;
    private final Core core = new Core();

    DeviceEmvHost(DeviceIcCardHost icCard) {
        this.icCard = icCard;
    }

    @Override
    public IBinder getCoreService() {
        return new RemoteBinder(core);
    }

    @Override
    public IBinder getCardService() {
        throw new UnsupportedOperationException("the EMV card service is not served by the stand-in");
    }

    @Override
    public IBinder getTerminalService() {
        throw new UnsupportedOperationException("the EMV terminal service is not served by the stand-in");
    }

    /** Finds the value of a one- or two-byte tag in a flat BER-TLV list (one-byte lengths). */
    static byte[] find(byte[] tlvs, int tag) {
        int i = 0;
        while (i < tlvs.length) {
            int t = tlvs[i++] & 0xFF;
            if ((t & 0x1F) == 0x1F) {
                t = (t << 8) | (tlvs[i++] & 0xFF);
            }
            int len = tlvs[i++] & 0xFF;
            if (t == tag) {
                byte[] value = new byte[len];
                System.arraycopy(tlvs, i, value, 0, len);
                return value;
            }
            i += len;
        }
        return null;
    }

    private static void put(ByteArrayOutputStream out, byte[] tag, byte[] value) {
        out.write(tag, 0, tag.length);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    class Core extends CoreEmvServerStub {
        private byte[] aid;

        @Override
        public synchronized int loadAid(byte[] aid) {
            this.aid = aid;
            return 0;
        }

        @Override
        public int runKernel(byte[] tlvs, IEmvCallback callback) throws RemoteException {
            byte[] amount = find(tlvs, 0x9F02);
            if (amount == null || aid == null) {
                return com.dralero.dev.error.DeviceErrorUtil.ERROR_PARAM;
            }
            PosCard card = icCard.card();
            IEmvCallback remote = com.dralero.dev.emv.EmvCallbackStub.asInterface(new RemoteBinder(callback.asBinder()));
            if (card == null) {
                remote.onResult(DeviceIcCardHost.NO_CARD, null);
                return 0;
            }
            byte[] select = new byte[5 + aid.length + 1];
            select[1] = (byte) 0xA4;
            select[2] = 0x04;
            select[4] = (byte) aid.length;
            System.arraycopy(aid, 0, select, 5, aid.length);
            byte[] answer = card.exchange(select);
            int sw = ((answer[answer.length - 2] & 0xFF) << 8) | (answer[answer.length - 1] & 0xFF);
            if (sw != 0x9000) {
                remote.onResult(NO_APPLICATION, null);
                return 0;
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            put(result, new byte[]{(byte) 0x9F, 0x02}, amount);
            put(result, new byte[]{0x4F}, aid);
            remote.onResult(0, result.toByteArray());
            return 0;
        }

        private UnsupportedOperationException refused(String call) {
            return new UnsupportedOperationException("IEmvKernelService." + call + " is not served by the stand-in");
        }

        @Override
        public int setTagListener(byte number, IEmvCallback callback) {
            throw refused("setTagListener");
        }

        @Override
        public BinderRet processRecord(byte[] data) {
            throw refused("processRecord");
        }

        @Override
        public BinderRet decryptData(byte[] data) {
            throw refused("decryptData");
        }

        @Override
        public BinderRet encryptData(byte[] data) {
            throw refused("encryptData");
        }

        @Override
        public int setReportListener(byte timeout, IEmvCallback callback) {
            throw refused("setReportListener");
        }

        @Override
        public int resetKernel() {
            return 0;
        }

        @Override
        public int startOnlineProcess(byte sessionType, byte cardType, IEmvCallback callback) {
            throw refused("startOnlineProcess");
        }

        @Override
        public int getCapability() {
            throw refused("getCapability");
        }

        @Override
        public int getErrorCode() {
            throw refused("getErrorCode");
        }

        @Override
        public BinderRet readAidList() {
            throw refused("readAidList");
        }

        @Override
        public int getStatus() {
            throw refused("getStatus");
        }

        @Override
        public int getKernelVersion() {
            throw refused("getKernelVersion");
        }

        @Override
        public int startTransaction(byte slot, byte voltage, byte[] atr, IEmvCallback callback) {
            throw refused("startTransaction");
        }

        @Override
        public BinderRet processData(byte[] apdu) {
            throw refused("processData");
        }

        @Override
        public int selectApplication(byte apdu) {
            throw refused("selectApplication");
        }

        @Override
        public BinderRet queryTag(byte sId, byte requests) {
            throw refused("queryTag");
        }

        @Override
        public BinderRet readConfig() {
            throw refused("readConfig");
        }

        @Override
        public int verifyData(byte[] keys) {
            throw refused("verifyData");
        }

        @Override
        public int setTag(byte keyIndex, byte[] data) {
            throw refused("setTag");
        }

        @Override
        public int writeTag(byte keyIndex, byte[] data) {
            throw refused("writeTag");
        }

        @Override
        public int registerListener(IEmvCallback callback) {
            throw refused("registerListener");
        }
    }
}
