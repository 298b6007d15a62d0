/*
 * Performs one card read in the background. It first authenticates the device over HTTP. It then
 * tries server endpoints in rotation, starting at the saved index, until one of these happens:
 * card data of at least 1024 bytes arrives, 14 seconds pass, three rounds end, or a terminal
 * status appears. If every endpoint fails and the configuration has an identifier, preset reader
 * endpoints are tried next. Status travels through the outer object's statusCode field. The
 * finally block uploads the status and wakes any thread waiting on host.lock.
 */
package com.renletro.idcard;

import com.renletro.reader.EventLog;
import com.renletro.reader.AuthServerClient;
import com.renletro.reader.GuidManager;
import com.renletro.reader.LogUtil;
import com.renletro.reader.ResultRecorder;
import com.renletro.reader.ServerEndpoint;

import java.util.ArrayList;
import java.util.List;

class ServerReadThread extends Thread {
    final IdCardReader2 host;

    ServerReadThread(IdCardReader2 idCardReader2) {
        super();
        host = idCardReader2;
    }

    @Override
    public void run() {
        GuidManager.getInstance().resetGuid();
        try {
            host.progress = 0;

            // The retry count and both session fields are set before authentication, so every run
            // starts from the same state.
            host.device.setRetryCount(0);

            String sessionId = host.getUniqueId();

            host.device.setSession(sessionId);
            host.device.setHospital(sessionId);

            int status = AuthServerClient.INSTANCE.authenticateOverHttp(host.device);

            // A failed authentication reports -11 and returns. The finally block still runs: it
            // skips the upload for -11 but still notifies waiters.
            if (status != 0) {
                EventLog.infoTagged(host.tag, "reqAuth : " + status);

                host.statusCode = -11;
                host.host.setResult(host.statusCode);

                return;
            }


            List<ServerEndpoint> configs = host.device.getCardConfigs();
            int stickyIndex = host.session.getSavedServerIndex();

            // Switching stops once the endpoint before the stored index has been reached
            int stopIndex = (stickyIndex > 0) ? stickyIndex - 1 : configs.size() - 1;

            // Example: with three endpoints and saved index 2, stopIndex is 1, so rounds visit
            // endpoints 2, 0 and then 1. With saved index 0, they visit 0, 1 and 2.
            int currentIndex = stickyIndex;
            ServerEndpoint currentEndpoint = new ServerEndpoint();
            boolean isSuccess = false;
            long startTime = System.currentTimeMillis();
            boolean isTimeOut = false;
            int count = 0;//读取次数
            int endpointAttempts = 0;
            while (true) {
                long elapsed = System.currentTimeMillis() - startTime;

                // The time limit is checked only between rounds, so a round already in progress
                // can run past 14 seconds.
                if (elapsed > 14000L) {
                    isTimeOut = true;
                    break;
                }

                if (count == 0) {
                    currentEndpoint = configs.get(currentIndex % configs.size());
                } else if (endpointAttempts >= 1) {
                    if (currentIndex != stopIndex) {

                        currentIndex++;

                        if (currentIndex >= configs.size()) {
                            currentIndex = 0;
                        }
                        // currentEndpoint still names the failed server here; it is replaced just
                        // below.
                        LogUtil.log("服务器 [" + currentEndpoint.getHost() + ":" + currentEndpoint.getPort() + "] 已经失败，切换到下一个服务器");
                        EventLog.debugTagged(host.tag, "服务器 [" + currentEndpoint.getHost() + "] 已经失败，切换到下一个服务器");
                        currentEndpoint = configs.get(currentIndex % configs.size());
                    } else {
                        break;
                    }

                    endpointAttempts = 0;
                }

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }

                LogUtil.log("使用服务器 [" + currentEndpoint.getHost() + ":" + currentEndpoint.getPort() + "]进行解析");
                count++;

                LogUtil.log("正在读取:" + count + "次");
                // Each send attempt passes a 1-based attempt number to the listener. Status -8
                // ends the attempts for this endpoint.
                for (int sendAttempt = 0; sendAttempt < host.retryLimit; sendAttempt++) {
                    EventLog.infoTagged(host.tag, "nfcSend");
                    if (host.listener != null) {
                        host.listener.transmitWithLength(currentEndpoint.getHost(), currentEndpoint.getPort(), sendAttempt + 1);
                    }

                    byte[] cardData = host.readCardData(currentEndpoint);
                    if ((cardData != null) && (cardData.length >= 1024)) {
                        isSuccess = true;

                        host.parseIdCard(cardData);
                        host.statusCode = 0;
                        host.session.saveServerIndex(currentIndex);
                        break;
                    }
                    if (-8 == host.statusCode) {
                        break;
                    }
                }
                endpointAttempts++;
                // Success sets statusCode to 0, which ends the rounds. So do -8, -10, -11, any
                // positive code, and a third round.
                if ((host.statusCode == -8) || (host.statusCode == -10) || (host.statusCode == -11) || (host.statusCode > 0) || (host.statusCode == 0) || (count >= 3)) {
                    break;
                }
            }
            if (!isSuccess) {
                // The fallback runs only with a non-empty identifier, over a copy of the reader
                // configs. It is skipped entirely after a timeout, and on success it saves the
                // rotation's currentIndex.
                if ((host.session.getConfig().getIdentifier() != null) && (!host.session.getConfig().getIdentifier().equals(""))) {
                        List<ServerEndpoint> tmp = new ArrayList<>(host.session.getConfig().getReaderConfigs());
                    for (int j = 0; j < tmp.size(); j++) {
                        EventLog.debug("预设地址");
                        if (isTimeOut) {
                            break;
                        }
                        ServerEndpoint tag = tmp.get(j);

                        byte[] cardData = host.readCardData(tag);
                        if ((cardData != null) && (cardData.length >= 1024)) {
                            isSuccess = true;
                            host.parseIdCard(cardData);
                            host.statusCode = 0;
                            host.session.saveServerIndex(currentIndex);
                            break;
                        }
                    }
                }
                // Only failure is reported here; the success path sets statusCode to 0 without
                // calling setResult in this method.
                if (!isSuccess) {
                    host.host.setResult(host.statusCode);
                }
            }
        } catch (Exception e) {
            LogUtil.log(e.getMessage());

            e.printStackTrace();
            // Any exception becomes status -8, which is then reported.
            host.statusCode = -8;
            host.host.setResult(host.statusCode);
        } finally {
            if (host.statusCode != -11) {
                ResultRecorder.uploadResult(host.statusCode, host.device);
            }
            try {
                // notifyAll needs the monitor, so it runs inside a synchronized block. It runs for
                // every outcome, so a waiting caller is always released.
                synchronized (host.lock) {
                    host.lock.notifyAll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
