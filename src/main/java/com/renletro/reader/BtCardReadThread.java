/*
 * Reads one ID card over a Bluetooth reader by relaying packets between the card reader and a
 * remote SAM session. The run method first reads the card UID through the transport. It then
 * connects the SAM session and loops: each reply from the reader is sent to the session, and the
 * command the session returns decides the next step. Commands -92 and -91 are decrypted or
 * encrypted by the transport, other commands go to the reader, and -14, -13 or -12 end the read.
 * The outcome goes into result, and waiters on reader.readLock are woken when the thread ends.
 */
package com.renletro.reader;

import android.util.Log;

import com.renletro.apdu.Apdu;
import com.renletro.util.ByteUtil;

class BtCardReadThread extends Thread
{


    /**
     * -1 marks "not measured"; startTime is overwritten in the constructor with the server's
     * priority value.
     */
    private long elapsedTime = -1,startTime=-1;
    /**
     * Starts at -6, so a run that throws before any assignment reports -6.
     */
    int result = -6;
    private CardReader transport;
    final CardSession reader;
    private SamSession stateListener;

    public BtCardReadThread(CardSession reader, CardReader transport, SamSession stateListener)
    {
        super();
        this.reader = reader;
        startTime=stateListener.getServer().getPriority();
        setName("Reader-Trans");
        setDaemon(true);
        this.transport = transport;
        this.stateListener = stateListener;
    }

    private void setElapsedTime(long elapsedTime)
    {
        this.elapsedTime = elapsedTime;
    }

    /**
     * Once a delay is recorded it is returned as is; before that it is derived from startTime and
     * cached, e.g. a server priority of 40 gives 40 + 150 = 190, while a priority of -1 keeps -1.
     */
    final long getTimeout()
    {
        if (elapsedTime == -1)
        {
            if (startTime == -1)
            {
                this.elapsedTime = -1;
            } else
            {
                this.elapsedTime = startTime + 150;
            }
        }
        return elapsedTime;
    }

    int getResultCode()
    {
        return this.result;
    }

    @Override
    public void run()
    {
        try
        {
            reader.cardSink.onStateChanged(10);// 刷新界面
            Apdu resApdu = transport.readUid();
            // A missing reply, a non-zero status or empty UID data means the card could not be
            // opened, giving -8 before any SAM connection is tried.
            if (resApdu == null || resApdu.getStatus() != 0
                    || resApdu.getData() == null || resApdu.getData().length == 0)
            {
                result = -8;
                LogUtil.log("打开身份证: 失败");
            }else {
                LogUtil.log("打开身份证: 成功");
                // A positive connect code is passed through as the result, a negative one gives -9
                // and drops that server's priority to 0, and only 0 starts the exchange.
                final int samLoginResult = stateListener.connect(reader.cardConfig);
                LogUtil.log("connect sam result: " + samLoginResult);

                if (samLoginResult > 0) {
                    result = samLoginResult;
                } else if (samLoginResult < 0) {
                    result = -9;
                    reader.session.updatePriority(stateListener.getServer(), 0);
                } else {

                    // The loop has no round limit; it runs until a terminal command, an error
                    // status or reader.closed stops it.
                    while (!reader.closed) {
                        reader.cardSink.onStateChanged(11);// 刷新界面
                        // Round start time, used to measure the server delay when a -92 command
                        // comes back.
                        long mStartDislogTime = System.currentTimeMillis();
                        Apdu comRes = stateListener.transmit(resApdu);
                        LogUtil.log("CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF) + ",SAM resStatus:" + comRes.getStatus());
                        Log.i("BTReaderDriver", "CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF)
                                + ",SAM resStatus:" + comRes.getStatus());


                        // A non-zero status from the SAM session ends the read with -5.
                        if (comRes.getStatus() == 0) {
                            if (comRes.getCommand() == -1) {// 终止处理
                                result = -5;
                                break;
                            }
                            // For -92 the round's elapsed time is recorded for getTimeout, and the
                            // packet is decrypted by the transport before the checks below.
                            if (comRes.getCommand() == -92) {

                                setElapsedTime(System.currentTimeMillis() - mStartDislogTime);
                                LogUtil.log("服务器延迟：" + elapsedTime + "ms");

                                reader.cardSink.onStateChanged(12);
                                LogUtil.log("服务器处理：STATE_AUTH_ID");
                                comRes = transport.decrypt(comRes);
                            }
                            // The encrypted -91 packet, like the decrypted -92 one, reaches the
                            // final else branch, where the transceive call is skipped for both.
                            if (comRes.getCommand() == -91) {
                                reader.cardSink.onStateChanged(14);

                                LogUtil.log("服务器处理：STATE_READ_INFO");
                                comRes = transport.encrypt(comRes);
                            }
                            // -14 and -12 hand the packet to parseCardData; -13 instead stores the
                            // reply data, decoded as UTF-8, in reader.statusMessage. All three end
                            // the loop.
                            if (comRes.getCommand() == -14) {
                                reader.cardSink.onStateChanged(16);
                                if (comRes.getStatus() == 0) {
                                    LogUtil.log("身份证识别成功");
                                    reader.parseCardData(comRes);
                                    result = 0;
                                } else {
                                    LogUtil.log("身份证识别失败:SAM处理失败");
                                    result = -5;
                                }
                                break;
                            } else if (comRes.getCommand() == -13) {//模块读取成功
                                reader.cardSink.onStateChanged(16);
                                if (comRes.getStatus() == 0) {
                                    LogUtil.log("身份证识别成功");
                                    reader.statusMessage = new String(comRes.getData(), "UTF-8");
                                    result = 0;
                                } else {
                                    LogUtil.log("身份证识别失败:SAM处理失败");
                                    result = -5;
                                }

                                break;

                            } else if (comRes.getCommand() == -12) {
                                reader.cardSink.onStateChanged(16);
                                if (comRes.getStatus() == 0) {
                                    LogUtil.log("身份证识别成功");
                                    reader.parseCardData(comRes);
                                    result = 0;
                                } else {
                                    LogUtil.log("身份证识别失败:SAM处理失败");
                                    result = -5;
                                }
                                break;
                            } else {

                                LogUtil.log(ByteUtil.toHexString(comRes.getBytes(), 0, 0, comRes.getBytes().length));
                                // -92 and -91 went to the reader in the conversion above; any other
                                // command for the card is sent to it here.
                                if (comRes.getCommand() != -92 && comRes.getCommand() != -91) {
                                    comRes = transport.transceive(comRes);
                                }
                                // The reader's status is checked; a non-zero status ends the read
                                // with -6.
                                if (comRes.getStatus() == 0) {
                                    LogUtil.log("CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF) + ",Reader resStatus:" + comRes.getStatus());
                                    Log.i("BTReaderDriver", "CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF)
                                            + ",Reader resStatus:" + comRes.getStatus());
                                    if (comRes.getCommand() == -92) {
                                        LogUtil.log("服务器处理：STATE_AUTH_ID_SAM");
                                        reader.cardSink.onStateChanged(13);
                                    }
                                    if (comRes.getCommand() == -91) {
                                        LogUtil.log("服务器处理：STATE_READ_INFO_SAM");
                                        reader.cardSink.onStateChanged(15);
                                    }
                                } else {
                                    result = -6;
                                    LogUtil.log("其他阅读器错误");
                                    break;
                                }
                                // The reader's reply goes back to the session.
                                resApdu = comRes;
                            }

                        } else {
                            result = -5;
                            LogUtil.log("服务器处理失败：ERR_SAM_ERROR");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // Runs on every exit, including exceptions, so a thread waiting on readLock for this
            // read always wakes.
            synchronized (reader.readLock)
            {
                reader.readLock.notifyAll();
            }
        }
    }

}
