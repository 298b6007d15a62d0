// Stand-in for the MobPush SDK's file log (com.mob.pushsdk.base.log.SdkFileLogger, not served): appends lines to
// mobpush.log in the application's files folder.
package com.mob.pushsdk.base.log;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class SdkFileLogger {
    private static final SdkFileLogger INSTANCE = new SdkFileLogger();

    private SdkFileLogger() {
    }

    public static SdkFileLogger getInstance() {
        return INSTANCE;
    }

    /** Appends the line, after the time in milliseconds; a failed write is logged to logcat only. */
    public synchronized void write(String line) {
        File file = new File(MobSDK.getContext().getFilesDir(), "mobpush.log");
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((System.currentTimeMillis() + " " + line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            SdkLogger.getInstance().warn(e);
        }
    }
}
