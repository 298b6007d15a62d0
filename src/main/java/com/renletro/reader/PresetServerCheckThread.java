/*
 * Times the preset server given by manager.config's first reader config and stores the result as
 * that server's priority. It sends a type-6 MessageBuffer carrying the send time to the server's
 * control port and uses the round-trip milliseconds as the priority. If the exchange throws, the
 * priority becomes Integer.MAX_VALUE so the server sorts last. The thread does nothing when the
 * config or the server is null.
 */
package com.renletro.reader;

import com.renletro.protocol.MessageBuffer;

import java.util.Date;

class PresetServerCheckThread extends Thread {
    final ReaderServerManager manager;

    PresetServerCheckThread(ReaderServerManager readserverManage)

    {
        this.manager = readserverManage;
    }

    @Override
    public void run() {
        if (manager.config == null)
            return;
        ServerEndpoint server = manager.config.getFirstReaderConfig();
        if (server != null) {
            MessageBuffer command = new MessageBuffer();
            command.putLong("SEND_TIME", (new Date()).getTime());
            command.setType((byte) 6);
            try {
                long start = System.currentTimeMillis();
                EventLog.debugTagged(ReaderServerManager.TAG, "正在进行预设服务器检测： " + server.getHost() + ":" + server.getControlPort());
                manager.exchange(command, server.getHost(), server.getControlPort());
                // Round trip measured around exchange; e.g. a reply 85 ms after the send gives
                // priority 85.
                int latency = (int) (System.currentTimeMillis() - start);
                server.setPriority(latency);
                EventLog.debugTagged(ReaderServerManager.TAG, "检查成功:" + latency);
            } catch (Exception e) {
                server.setPriority(Integer.MAX_VALUE);
                EventLog.debugTagged(ReaderServerManager.TAG, "检查失败");
                EventLog.errorTagged(ReaderServerManager.TAG, e.getMessage());
            }
        }
    }
}
