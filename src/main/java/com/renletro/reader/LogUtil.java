/*
 * Appends timestamped debug lines to a file log through FileLogger. log does nothing unless
 * logEnabled is true and external storage is mounted. Otherwise it builds four fields, the tag set
 * by setLogTag, the device model, the time of day to the millisecond, and the message, and queues
 * them as a "btreader_log" entry. setLogTag also starts the FileLogger writer, so it should be
 * called before entries are expected to be written.
 */
package com.renletro.reader;

import android.os.Build;
import android.os.Environment;

import com.renletro.logging.FileLogger;
import com.renletro.logging.SimpleLogEntry;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {
    static FileLogger logWriter = new FileLogger();
    static String[] logFields = new String[4];
    static String logDir;
    static boolean logEnabled=false;
    static String logTag=null;
    public static String getExternalLogDir(){
        // Returns null when storage is not mounted; log uses that null to drop messages.
        if (Environment.getExternalStorageState().equals("mounted"))
            return Environment.getExternalStorageDirectory().toString();
        else
            return null;
    }
    public static void setLogTag(String tag){
        logTag=tag;
        FileLogger.startWriter();
    }

    public static void log(String log){
        try
        {
            if(!logEnabled)
                return;

            if(LogUtil.getExternalLogDir()==null){
                return;
            }
            Date date = new Date(System.currentTimeMillis());
            String strTime = new SimpleDateFormat("HH:mm:ss.SSS")
                    .format(date);
            String model = Build.MODEL;
            String[] fields = new String[4];
            fields[0]=logTag;
            fields[1]=model;
            fields[2]=strTime;
            fields[3]=log;
            // Failures while formatting or queuing are only printed, so logging never throws to
            // the caller.
            FileLogger.addEntry(new SimpleLogEntry("btreader_log",fields));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
