/*
 * Drives one identity-card read as a relay between the card reader and a SAM session, recording
 * the outcome in status for threads waiting on readLock. It first opens the card, trying up to
 * three times, either with command 0x90 or, for readers with card data, through Reader.read_cmcc0.
 * It then connects the SAM. Each SAM reply is either a final result (0xf2, 0xf3, 0xf4), which ends
 * the loop, or a request that is passed to the reader, whose answer goes back to the SAM. Status 0
 * means success, and each failure point sets its own negative code.
 */
package com.renletro.reader;

import com.renletro.apdu.Apdu;
import com.renletro.bluetooth.BluetoothMessage;
import com.renletro.bluetooth.Reader;
import com.renletro.util.ByteUtil;

class ReaderTransThread extends Thread {

    final BluetoothReaderDriver reader;
    /**
     * The value -7 remains if run() ends before another status is set. This happens when the
     * reader was already closed, an exception escaped, or the exchange loop stopped because closed
     * was set elsewhere.
     */
    int status = -7;
    private long deadline = -1L;
    private long startTime = -1L;
    private BluetoothReaderConnection service;
    private SamSession settings;

    public ReaderTransThread(BluetoothReaderDriver reader,
                             BluetoothReaderConnection blueconn, SamSession config) {
        this.reader = reader;
        setName("Reader-Trans");

        startTime = config.getStartTime();

        // As a daemon thread it does not keep the JVM alive.
        setDaemon(true);
        service = blueconn;
        settings = config;

    }

    /**
     * The deadline is computed lazily as startTime + 150 and cached, so a start of 1000 gives
     * 1150. A startTime of -1 yields -1.
     */
    final long getDeadline() {
        if (deadline == -1) {
            if (startTime == -1)
                deadline = -1;
            else
                deadline = startTime + 150;
        }
        return deadline;
    }

    int getStatus() {
        return status;
    }

    @Override
    public void run() {

        try {
            if (!this.reader.closed) {
                // hasCardData is refreshed only for this fixed address; otherwise it keeps the
                // reader's existing value, which selects the open path below.
                if (reader.settings.getAddress() != null
                        && reader.settings.getAddress().equals("china_telecom")) {

                    this.reader.hasCardData = reader.isCardDataValid();

                    EventLog.infoTagged("BTReaderDriver", this.reader
                            .hasCardData + "");
                }
                reader.progressCallback.onStateChanged(10);

                Apdu openResp = null;
                // open the ID card, at most three attempts
                for (int opentimes = 0; opentimes < 3; opentimes++) {
                    if(!reader.hasCardData) {
                        openResp = service.sendAndWait(new Apdu()
                                .setCommand((byte) 0x90).setParameter((byte) 0));
                    }else{// cmcc read cardid
                        openResp=new BluetoothMessage();
                        try {
                            byte[] cardid=Reader.read_cmcc0(service);
                            openResp.parse(cardid);
                        }catch (Throwable ee){
                            // Any Throwable from the read fails only this attempt instead of
                            // ending the thread.
                            openResp = null;
                        }

                    }
                    // An attempt counts only with status 0 and data whose length is neither 0 nor
                    // 2. A 2-byte reply is logged and retried.
                    if (null != openResp && openResp.getStatus() == 0
                            && null != openResp.getData() && openResp.getData().length != 0
                            && openResp.getData().length != 2) {
                        break;
                    }
                    if(null != openResp&& openResp.toBytes().length>0){
                        EventLog.errorTagged("BTReaderDriver", ByteUtil.toHexString(openResp.toBytes(),0,0,openResp.toBytes().length));
                        LogUtil.log(ByteUtil.toHexString(openResp.toBytes(),0,0,openResp.toBytes().length));
                    }else{
                        EventLog.errorTagged("BTReaderDriver", "OPENID REUTN NULL");
                        LogUtil.log("OPENID REUTN NULL");
                    }
                    // After the third failed attempt, status becomes -8 and the thread exits. The
                    // finally block still wakes the readLock waiters.
                    if (opentimes + 1 == 3) {
                        this.status = -8;
                        EventLog.errorTagged("BTReaderDriver",
                                "打开身份证: 失败");
                        LogUtil.log("打开身份证: 失败");
                        return;
                    }
                }
                LogUtil.log("打开身份证: 成功");
                EventLog.infoTagged("BTReaderDriver", "打开身份证: 成功");

                int samResult = settings.connect(this.reader.settings);

                LogUtil.log("connect sam result: " + samResult);
                EventLog.infoTagged("BTReaderDriver",
                        "connect sam result: " + samResult);

                // Only a result of 0 continues. A positive result gives -11, and a negative one
                // gives -9 and also sets this server's priority to 0 in the session.
                if (samResult > 0) {
                    this.status = -11;
                    return;
                } else if (samResult < 0) {
                    this.status = -9;
                    this.reader.session.updatePriority(settings.getServer(), 0);
                    return;
                }

                // The open loop guarantees here that openResp is non-null with status 0. A 5-byte
                // reply takes read_cmcc1, and any other length takes read_cmccid with that reply.
                // Either result replaces openResp as the first message to the SAM.
                if(this.reader.hasCardData){
                    EventLog.debugTagged("BTReaderDriver", "reader-"
                            + (reader.settings.getProtocolVersion()));
                    Reader.setProtocol(reader.settings.getProtocolVersion());
                    byte[] idcmd = openResp.getData();
                    byte[] result;
                    openResp=new Apdu();
                    EventLog.debugTagged("BTReaderDriver", "read_cmccid start");
                    EventLog.debugTagged("BTReaderDriver", ByteUtil.toHexString(idcmd,0,0,idcmd.length));
                    String logmsg;
                    if(idcmd.length==5){
                        result=Reader.read_cmcc1(service);
                        logmsg="read_cmcc1:"+ByteUtil.toHexString(result,0,0,result.length);
                    }else{
                        result=Reader.read_cmccid(service, idcmd);
                        logmsg="read_cmccid:"+ByteUtil.toHexString(result,0,0,result.length);
                    }

                    EventLog.debugTagged("BTReaderDriver", logmsg);
                    EventLog.debugTagged("BTReaderDriver", "read_cmccid over");
                    openResp.parse(result);
                }

                // exchange with the SAM until it reports a final result
                Apdu samResponse = openResp;
                // Each turn sends the previous response to the SAM and acts on its reply. The loop
                // also stops if closed is set between turns, leaving status unchanged.
                while (!this.reader.closed) {
                    EventLog.infoTagged("BTReaderDriver", "STS");
                    samResponse = settings.transmit(samResponse);
                    EventLog.infoTagged("BTReaderDriver", "RFS");
                    int cmd = samResponse.getCommand() & 0xFF;
                    EventLog.infoTagged("BTReaderDriver", "CMD:"
                            + Integer.toHexString(cmd) + ",SAM resStatus:"
                            + samResponse.getStatus());
                    if (samResponse.getStatus() == 0) {
                        // 0xf2 and 0xf4 hand the reply to parseCardResponse, while 0xf3 stores its
                        // data as a UTF-8 card number. Each of them sets status 0 and ends the
                        // loop.
                        if ((byte) 0xf2 == samResponse.getCommand()) {
                            reader.progressCallback.onStateChanged(16);
                            if (samResponse.getStatus() == 0) {
                                LogUtil.log("身份证识别成功");
                                this.reader.parseCardResponse(samResponse);
                                this.status = 0;
                                break;
                            } else {
                                LogUtil.log("身份证识别失败:SAM处理失败");
                            }
                        } else if ((byte) 0xf3 == samResponse.getCommand()) {
                            reader.progressCallback.onStateChanged(16);
                            if (samResponse.getStatus() == 0) {
                                LogUtil.log("识别成功");
                                this.reader.cardNo = new String(samResponse.getData(),
                                        "UTF-8");
                                this.status = 0;
                                // For card-data readers whose label is neither empty nor X-SR in
                                // any case, a fixed 5-byte command is sent to the device before
                                // finishing.
                                if (reader.hasCardData && !this.reader.label.equals("") && !this.reader.label.equalsIgnoreCase( "X-SR")) {
                                    byte[] idcard = new byte[]{0x0B, 0x00, 0x00, 0x05, 0x00};
                                    service.transceive(idcard);
                                }
                                break;
                            } else {
                                LogUtil.log("识别失败:SAM处理失败");
                            }
                        } else if ((byte) 0xf4 == samResponse.getCommand()) {
                            reader.progressCallback.onStateChanged(16);
                            if (samResponse.getStatus() == 0) {
                                LogUtil.log("识别成功");
                                this.reader.parseCardResponse(samResponse);
                                this.status = 0;
                                break;
                            } else {
                                LogUtil.log("识别失败:SAM处理失败");
                            }
                        } else {
                            // Any other command is a request for the device. Without card data it
                            // is forwarded with sendAndWait, and a null or nonzero reply ends the
                            // thread with -6.
                            if(!this.reader.hasCardData){
                                samResponse = service.sendAndWait(samResponse);
                                if (samResponse == null || 0 != samResponse.getStatus()) {
                                    this.status = -6;
                                    LogUtil.log("错误:-6");
                                    if (samResponse != null) {
                                        LogUtil.log(ByteUtil.toHexString(samResponse.toBytes(),0,0,samResponse.toBytes().length));
                                    }
                                    return;
                                }
                            }

                            // With card data, only 0xA4 and 0xA5 are rewritten, through read_cmcc2
                            // and read_cmcc3 using the full encoded request. Other commands return
                            // to the SAM unchanged.
                            if ((byte) 0xA4 == samResponse.getCommand()) {
                                if(this.reader.hasCardData){
                                    byte[] idcmd = samResponse.toBytes();
                                    samResponse.parse(Reader.read_cmcc2(service, idcmd));
                                }

                                // Optional pauses in milliseconds follow 0xA4 and 0xA5 exchanges.
                                // An interrupt during the sleep is caught below and ends the
                                // thread.
                                if (this.reader.readStamp > 0) {
                                    Thread.sleep(this.reader.readStamp);
                                }
                            }
                            if ((byte) 0xA5 == samResponse.getCommand()) {
                                if(this.reader.hasCardData){
                                    byte[] idcmd = samResponse.toBytes();
                                    samResponse.parse(Reader.read_cmcc3(service, idcmd));
                                }

                                if (this.reader.writeStamp > 0) {
                                    Thread.sleep(this.reader.writeStamp);
                                }

                            }
                            // The device reply becomes the next message sent to the SAM.
                            continue;
                        }
                    }
                    else if (samResponse.getStatus() == -95) {
                        // A SAM status of -95 also marks the reader closed, which stops later runs
                        // at their first check.
                        this.reader.closed = true;
                    }
                    // Any nonzero SAM status ends the thread with -5.
                    this.status = -5;
                    return;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Every exit path, including returns and caught exceptions, wakes all threads waiting
            // on readLock so they can read status.
            synchronized (this.reader.readLock) {
                this.reader.readLock.notifyAll();
            }
        }
    }
}
