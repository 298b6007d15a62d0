/*
 * Reads one ID card over a USB reader by relaying packets between the reader and a remote SAM
 * session, with reader.useSecureChannel choosing between two transport modes. The run method opens
 * the card and connects the session. It then runs at most 21 rounds, sending each reader reply to
 * the session and acting on the command that comes back. The outcome goes into
 * reader.lastResultCode, which getResultCode reads. waitLock waiters are woken on every exit.
 */
package com.renletro.reader;

import com.renletro.bluetooth.Reader;
import com.renletro.apdu.Apdu;
import com.renletro.util.ByteUtil;

import java.io.IOException;

class OtgCardReadThread extends Thread
{

    final CardRunner reader;
    private UsbCardReader transport;
    private SamSession stateListener;

    /**
     * Both fields start at 0 and baseTime is never assigned here, so getTimeout returns 0 until a
     * -92 round records its elapsed time.
     */
    private long elapsedTime;
    private long baseTime;

    public OtgCardReadThread(CardRunner reader, UsbCardReader transport, SamSession stateListener)
    {
        super();
        this.reader = reader;
        setName("Reader-Trans");
        setDaemon(true);
        this.transport = transport;
        this.stateListener = stateListener;
    }

    private void setElapsedTime(long elapsedTime)
    {
        this.elapsedTime = elapsedTime;
    }

    final long getTimeout()
    {
        if (elapsedTime == -1)
        {
            if (baseTime == -1)
            {
                elapsedTime = -1;
            } else
            {
                elapsedTime = baseTime + 150;
            }
        }
        return elapsedTime;
    }

    int getResultCode()
    {
        return reader.lastResultCode;
    }

    @Override
    public void run()
    {
        try
        {
            reader.statusListener.onStateChanged(10);
            Apdu readOpenIdCmd, resApdu;
            // Without the secure channel the open command is sent as a normal APDU; with it,
            // Reader.read_cmcc0 returns the raw bytes, which are used directly as the reply.
            if (!reader.useSecureChannel)
            {
                readOpenIdCmd = new Apdu().withCommand((byte) 0x90).withParam((byte) 0x00);// 读取OpendId命令
                resApdu = transport.transceive(readOpenIdCmd);
            } else
            {
                readOpenIdCmd = new Apdu();
                byte[] cmd = Reader.read_cmcc0(transport);
                readOpenIdCmd.setBytes(cmd);
                resApdu = readOpenIdCmd;
            }
            // Data of length 0 or 2 also counts as a failed open and gives -8; the reply bytes are
            // logged unless the reply is null or empty.
            if (resApdu == null || resApdu.getStatus() != 0 || resApdu.getData() == null || resApdu.getData().length == 0 || resApdu.getData().length == 2)
            {
                reader.lastResultCode = -8;
                System.out.println("打开身份证: 失败");
                LogUtil.log("打开身份证: 失败");
                if(resApdu==null||resApdu.getBytes().length<=0){
                    EventLog.errorTagged("OTGReaderDrvier","OPENID REUTN NULL");
                    LogUtil.log("OPENID REUTN NULL");
                    return;
                }

                EventLog.errorTagged("OTGReaderDrvier", ByteUtil.toHexString(resApdu.getBytes(), 0, 0, resApdu.getBytes().length));
                LogUtil.log(new String(resApdu.getBytes()));
                return;
            }
            System.out.println("打开身份证: 成功");
            LogUtil.log("打开身份证: 成功");
            int initResultCode = stateListener.connect(reader.readerConfig);
            LogUtil.log("connect sam result: " + initResultCode);
            // Unlike the Bluetooth path, any positive connect code maps to -11; a negative one
            // gives -9 and sets that server's priority to 0.
            if (initResultCode > 0)
            {
                reader.lastResultCode = -11;
                return;
            }
            if (initResultCode < 0)
            {
                reader.lastResultCode = -9;
                reader.connection.updatePriority(stateListener.getServer(), 0);
                return;
            }
            // i runs 0 to 20, so there are at most 21 rounds; if none ends the read,
            // lastResultCode keeps whatever value it already had.
            for (int i = 0; i <= 20; i++)
            {
                reader.statusListener.onStateChanged(11);// 刷新界面
                long mStartDislogTime = System.currentTimeMillis();
                Apdu comRes = stateListener.transmit(resApdu);
                LogUtil.log("CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF) + ",SAM resStatus:" + comRes.getStatus());
                EventLog.infoTagged("OTGReaderDrvier", "CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF)
                        + ",SAM resStatus:" + comRes.getStatus() + ",pkgLen:" + comRes.getBytes().length);
                // A non-zero SAM status ends the read with -5, and command -1 from the session
                // also ends it with -5.
                if (comRes.getStatus() == 0)
                {
                    if (comRes.getCommand() == -1)
                    {// 终止处理
                        reader.lastResultCode = -5;
                        break;
                    } else
                    {
                        if (comRes.getCommand() == -92)
                        {
                            reader.statusListener.onStateChanged(12);
                            LogUtil.log("服务器处理：STATE_AUTH_ID");
                        }
                        if (comRes.getCommand() == -91)
                        {
                            reader.statusListener.onStateChanged(14);
                            LogUtil.log("服务器处理：STATE_READ_INFO");
                        }
                        // -14 and -12 hand the packet to parseCardData; -13 stores the reply data,
                        // decoded as UTF-8, in reader.errorMessage. All three end the loop.
                        if (comRes.getCommand() == -14)
                        {
                            LogUtil.log("身份证识别成功");
                            reader.statusListener.onStateChanged(16);
                            if (comRes.getStatus() == 0)
                            {
                                reader.parseCardData(comRes);
                                reader.lastResultCode = 0;
                            } else
                            {
                                reader.lastResultCode = -5;
                            }
                            break;
                        } else if (comRes.getCommand() == -13)
                        {// 模块读取成功
                            reader.statusListener.onStateChanged(16);
                            if (comRes.getStatus() == 0)
                            {
                                LogUtil.log("身份证识别成功");
                                reader.errorMessage = new String(comRes.getData(), "UTF-8");
                                reader.lastResultCode = 0;

                                // 读取成功后向阅读器发送结束命令
                                if (reader.useSecureChannel && !reader.lastFlag.equals("") && !reader.lastFlag.equalsIgnoreCase("X-SR"))
                                {
                                    byte[] closeSamCmd = {0x0B, 0x00, 0x00, 0x05, 0x00};
                                    transport.exchange(closeSamCmd);
                                }

                            } else
                            {
                                LogUtil.log("身份证识别失败:SAM处理失败");
                                reader.lastResultCode = -5;
                            }

                            break;
                        } else if (comRes.getCommand() == -12)
                        {
                            reader.statusListener.onStateChanged(16);
                            if (comRes.getStatus() == 0)
                            {
                                LogUtil.log("身份证识别成功");
                                reader.parseCardData(comRes);
                                reader.lastResultCode = 0;
                            } else
                            {
                                LogUtil.log("身份证识别失败:SAM处理失败");
                                reader.lastResultCode = -5;
                            }
                            break;
                        } else
                        {
                            // Only the plain channel forwards other commands to the reader and
                            // checks its status, giving -6 when it is non-zero; on the secure
                            // channel only -92 and -91 are transformed below.
                            if (!reader.useSecureChannel)
                            {
                                comRes = transport.transceive(comRes);
                                LogUtil.log("CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF) + ",Reader resStatus:"
                                        + comRes.getStatus());
                                EventLog.infoTagged("OTGReaderDrvier", "CMD:" + Integer.toHexString(comRes.getCommand() & 0xFF)
                                        + ",Reader resStatus:" + comRes.getStatus() + ",pkgLen:" + comRes.getBytes().length);
                                if (comRes.getStatus() != 0)
                                {
                                    reader.lastResultCode = -6;
                                    LogUtil.log("其他阅读器错误");
                                    break;
                                }
                            }
                            if (comRes.getCommand() == -92)
                            {
                                if (reader.useSecureChannel)
                                {
                                    byte[] req;
                                    byte[] tmp = comRes.getBytes();
                                    req = Reader.read_cmcc2(transport, tmp);
                                    comRes.setBytes(req);
                                }
                                // Records this round's time for getTimeout, then pauses for
                                // reader.lastStartTime ms when that value is positive.
                                setElapsedTime(System.currentTimeMillis() - mStartDislogTime);
                                LogUtil.log("服务器处理：STATE_AUTH_ID_SAM");
                                reader.statusListener.onStateChanged(13);
                                if (reader.lastStartTime > 0)
                                    sleep(reader.lastStartTime);
                            }
                            if (comRes.getCommand() == -91)
                            {
                                if (reader.useSecureChannel)
                                {
                                    byte[] req;
                                    byte[] tmp = comRes.getBytes();
                                    req = Reader.read_cmcc3(transport, tmp);
                                    comRes.setBytes(req);
                                }
                                LogUtil.log("服务器处理：STATE_READ_INFO_SAM");
                                reader.statusListener.onStateChanged(15);
                                // Pauses for reader.lastEndTime ms when positive before the reply
                                // goes back to the session.
                                if (reader.lastEndTime > 0)
                                    sleep(reader.lastEndTime);
                            }
                            // The reader's (or transformed) reply becomes the packet sent to the
                            // session in the next round.
                            resApdu = comRes;
                        }
                    }
                } else
                {
                    reader.lastResultCode = -5;
                    LogUtil.log("服务器处理失败：ERR_SAM_ERROR");
                    break;
                }
            }
        } catch (IOException e)
        {
            e.printStackTrace();
            reader.lastResultCode = -6;
        } catch (Exception e)
        {
            // 处理其他异常情况
            e.printStackTrace();
            // Any exception, I/O or other, ends the read with -6.
            reader.lastResultCode = -6;
        } finally
        {
            // The finally block also runs after the early returns above, so a waiter on waitLock
            // wakes however the read ends.
            synchronized (reader.waitLock)
            {
                reader.waitLock.notifyAll();
            }
        }
    }

}
