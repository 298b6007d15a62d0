package com.renletro.reader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import com.renletro.base64.ByteUtils;
import com.renletro.crypto.DataCipher;
import com.renletro.ipc.CardService;
import com.renletro.logging.LogcatHelper;
import carddata.CardRecord;

public enum ResultRecorder {
    INSTANCE;

    public static  Map errorMessages = new HashMap();

    public static boolean enabled;

    volatile CardService readerHandle;
    private AtomicBoolean bound = new AtomicBoolean(false);
    private ServiceConnection serviceConnection;

    static {
        errorMessages = buildErrorMessages();
        enabled = false;
    }

    /**
     * bytes转换为float
     */
    public static float readFloat(byte[] b,int index) {
        long l = b[index +0] & 0xff;
        l |= ((long) b[index +1] << 8);
        l &= 0xffff;
        l |= ((long) b[index +2] << 16);
        l &= 0xffffff;
        l |= ((long) b[index +3] << 24);
        return Float.intBitsToFloat((int) l);
    }

    /**
     * 获取设备串号
     */
    public static String getDeviceSerial(Context context) {
        try {
            String dv = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                dv = telephonyManager.getDeviceId().toUpperCase();
            } catch (SecurityException e) {
                EventLog.errorTagged(
                        "ReaderUtil", "没授予手机权限:" + e.getMessage());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return (dv.equals(null) || dv.equals("") || dv.equals("0")? getWlanMac() : dv)
                    .toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取串号";
        }
    }

    /**
     * @param readerInfo 阅读闪信息
     * @param DECODE_TIME 解码时间
     * @return String
     */
    public static String buildResultJson(ReaderInfo readerInfo,int ERROR_CODE,String DECODE_TIME,String END_TIME) {
        JSONObject resultJsonObject = new JSONObject();

        try {
            resultJsonObject.put("TOKEN", readerInfo.getAppKey());
            resultJsonObject.put("DECODE_TIME", DECODE_TIME);
            resultJsonObject.put("END_TIME",END_TIME);
            resultJsonObject.put("APP_ID", readerInfo.getReaderId());
            resultJsonObject.put("READER_TYPE", readerInfo.getRetryCount());
            resultJsonObject.put("READER_SERIAL", readerInfo.getSession());
            resultJsonObject.put("ERROR_CODE", ERROR_CODE);
            resultJsonObject.put("ERROR_MESSAGE",buildErrorMessages().get(ERROR_CODE));
            resultJsonObject.put("REDIS_SERVER", readerInfo.getAppSecret());
            resultJsonObject.put("BUSI_DATA", GuidManager.getInstance().getGuid());
            resultJsonObject.put("TERMINAL", Build.MANUFACTURER + " " + Build.MODEL);
            String osVersion = Build.VERSION.RELEASE;
            resultJsonObject.put("TERMINAL_VERSION", osVersion == null ? "" : osVersion);
            resultJsonObject.put("BUSI_SERIAL", readerInfo.getAppVersion());
            resultJsonObject.put("DRIVER_VERSION",readerInfo.getSdkVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultJsonObject.toString();
    }

    public static String sha1Hex(String msg) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            md.update(msg.getBytes());
            byte[] i = md.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < i.length; offset++) {
                int in = i[offset];
                if (in < 0)
                    in += 256;

                String hex = Integer.toHexString(in);
                if (hex.length() < 2)
                    buf.append(0);
                buf.append(hex);
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 参数签名
     */
    public static  String signParams(Map params){
        String sign = "";
        String signParam = "";
        Object[] keys = params.keySet().toArray();
        String[] keyStrs = new String[keys.length];
        for(int i=0;i<keys.length;i++){
            keyStrs[i] = (String)keys[i];
        }
        Arrays.sort(keyStrs);
        for(int i=0;i<keyStrs.length;i++){
            signParam += (String)params.get(keyStrs[i]);
        }
        signParam.trim();

        sign = md5Hex(signParam);
        return sign;
    }


    @SuppressLint("UseSparseArrays")
    public static  Map buildErrorMessages() {
        Map ERROR_MESSAGE = new HashMap();
        ERROR_MESSAGE.put(21, "21:没有传入令牌");//21:没有传入令牌
        ERROR_MESSAGE.put(22, "22:安全认证令牌无效");//22:安全认证令牌无效
        ERROR_MESSAGE.put(23, "23:令牌已超时");//23:令牌已超时
        ERROR_MESSAGE.put(99, "99:认证失败");//99:认证失败
        ERROR_MESSAGE.put(-1, "-1:连接NFC失败，请重启NFC功能再试");// -1:连接NFC失败，请重启NFC功能再试
        ERROR_MESSAGE.put(-2, "-2:连接读头失败,请重启读头电源再试");//-2:连接读头失败,请重启读头电源再试
        ERROR_MESSAGE.put(-3, "-3:网络错误,请检查网络连接是否正常");//-3:网络错误,请检查网络连接是否正常
        ERROR_MESSAGE.put(-4, "-4:没有检测到身份证,请检查身份证是否正确放置");//-4:没有检测到身份证,请检查身份证是否正确放置
        ERROR_MESSAGE.put(-5, "-5:与后台传输超时,请更换较好的网络环境再试");//-5:与后台传输超时,请更换较好的网络环境再试
        ERROR_MESSAGE.put(-6, "-6:读取身份证出错,请不要移动身份证");// -6:读取身份证出错,请不要移动身份证
        ERROR_MESSAGE.put(-7, "-7:读取出错,请重试");//-7:读取出错,请重试
        ERROR_MESSAGE.put(-8, "-8:打开身份证错误,请检查身份证是否正确放置");//-8:打开身份证错误,请检查身份证是否正确放置
        ERROR_MESSAGE.put(-9, "-9:连接服务器失败,请检查网络是否正常连接");//-9:连接服务器失败,请检查网络是否正常连接
        ERROR_MESSAGE.put(-10, "-10:获取服务器地址失败，请检查后台配置是否正确");//-10:获取服务器地址失败，请检查后台配置是否正确
        ERROR_MESSAGE.put(-11, "-11:网络传输中断，请检测网络是否正常");//-11:网络传输中断，请检测网络是否正常
        ERROR_MESSAGE.put(-12, "-12:服务器繁忙,请稍后再试");//-12:服务器繁忙,请稍后再试
        return ERROR_MESSAGE;
    }

    public static  Map cardInfoToMap(CardRecord cardRecord){
        Map m = new HashMap();
        m.put("appKey",cardRecord.appKey);
        m.put("appToken",cardRecord.appToken);
        if(cardRecord.cardType!= null && cardRecord.cardType.equals("I")){
            m.put("chineseName",cardRecord.chineseName);
            m.put("englishName",cardRecord.englishName);
            m.put("nationality",cardRecord.nationality);
            m.put("authorityCode",cardRecord.authorityCode);
            m.put("idCardVersion",cardRecord.idCardVersion);
            m.put("reservedTerm",cardRecord.reservedTerm);
            m.put("birth",cardRecord.birth);
            m.put("cardNo",cardRecord.foreignCardNo);
            m.put("issuanceDate",cardRecord.issuanceDate);
            m.put("expiryDate",cardRecord.expiryDate);
            m.put("dn",cardRecord.foreignDn);
        }else{
            m.put("name",cardRecord.name);
            m.put("address",cardRecord.address);
            m.put("issuedAt",cardRecord.issuedAt);
            m.put("born",cardRecord.born);
            m.put("cardNo",cardRecord.cardNo);
            m.put("sex",cardRecord.sex);
            m.put("nation",cardRecord.nation);
            m.put("effectedDate",cardRecord.effectedDate);
            m.put("expiredDate",cardRecord.expiredDate);
            m.put("dn",cardRecord.dn);
        }
        return m;
    }

    /**
     * 上传结果
     *
     */
    public static  void uploadResult(int result, ReaderInfo readerInfo) {
        LogcatHelper.INSTANCSE.upload();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CODE", result);
            jsonObject.put("MESSAGE", (result == 0 ? "读取成功" : errorMessages.get(result)));
            jsonObject.put("APP_ID", readerInfo.getReaderId());
            jsonObject.put("READER_TYPE", readerInfo.getRetryCount());
            jsonObject.put("READER_CODE", "12345");
            jsonObject.put("READER_SERIAL", readerInfo.getSession());
            jsonObject.put("SDK_VERSION", readerInfo.getSdkVersion());
            jsonObject.put("ACCESS_ID", readerInfo.getCardType());
            jsonObject.put("TERMINAL", Build.MANUFACTURER + " " + Build.MODEL);
            String osVersion = Build.VERSION.RELEASE;
            jsonObject.put("TERMINAL_VERSION", osVersion == null ? "" : osVersion);
            jsonObject.put("TERMINAL_SERIAL", readerInfo.getSession());//设备串号
            jsonObject.put("BUSI_DATA", "123456");
            jsonObject.put("BUSI_SERIAL", GuidManager.getInstance().getGuid().replace("-", ""));
            jsonObject.put("AUTH_CODE", readerInfo.getResultData());
            jsonObject.put("TERMINAL_SERIAL", readerInfo.getUid());

            String s = DataCipher.encrypt(jsonObject.toString(),AuthServerClient.INSTANCE.getCipherKey());
            String body = URLEncoder.encode(s, "UTF-8");
            HttpResponse hr = INSTANCE.postToHosts(AuthServerClient.authPort, "/idreader/call.do?action=resultUp", body);
            String res = hr.getBody();
            if (res != null) {
                JSONObject reply = new JSONObject(res);
                int AUTH_CODE = reply.getInt("AUTH_CODE");
                String MESSAGE = reply.getString("MESSAGE");
                if (MESSAGE != null) {
                    EventLog.infoTagged("result up", AUTH_CODE + MESSAGE);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 记录读卡失败日志（调用接口）
     */
    public static  void sendDecodeLog(int code, ReaderInfo readerInfo,
                               String host, int port, String decodeTime) {
        try {
            String time = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date());
            if (code != (byte) 0 && host != null) {
                String resultstr = buildResultJson(readerInfo,code,decodeTime,time);
                byte[] data = resultstr.getBytes();
                byte[] datalength = ByteUtils.intToBytesOrdered(
                        data.length + 2, false);
                byte[] errorcode = ByteUtils.intToBytes(code);

                byte[] sun = new byte[data.length + 2 + 4 + 1];

                sun[0] = (byte) 0x55;
                sun[1] = (byte) 0xaa;

                System.arraycopy(datalength, 0, sun, 2, 2);
                sun[4] = (byte) 0x5c;
                System.arraycopy(errorcode, 0, sun, 5, 1);
                System.arraycopy(data,0,sun,6,data.length);
                sun[sun.length - 1] = (byte) 0xff;
                new Thread(new SocketSender(host, port, sun))
                        .start();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static  String getWlanMac() {
        try {
            List<NetworkInterface> all = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public static  byte[] readFileBytes(String fileName) {
        try {
            File file = new File(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n = 0;
            try {
                while ((n = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }
            output.close();
            return output.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5Hex(String src) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            byte[] bs = m.digest(src.getBytes());
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < bs.length; i++) {
                result.append(Integer.toHexString((0x000000FF & bs[i]) | 0xFFFFFF00)
                        .substring(6));
            }

            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public HttpResponse postToHosts(int port, String path, String params) {

        HttpResponse hr = null;

        //尝试使用
        for(String k:AuthServerClient.authHosts.keySet()){

            String ip = "";

            //解析失败的话还是用原标示
            try {
                ip = InetAddress.getByName(k).getHostAddress();
                EventLog.infoTagged("ReaderUtil",ip);
                hr = HttpClient.post("http://" + k + path, params);
            } catch (UnknownHostException e) {
                ip = AuthServerClient.authHosts.get(k);
                if(!ip.equals("")) {
                    EventLog.debugTagged("ReaderUtil", ip+":"+port);
                    hr = HttpClient.post("http://" + ip + ":" + port + path, params);
                }
            }finally {
                if (hr != null && hr.getStatusCode() == 200) {

                    if(ip.equals("")){
                        return hr;
                    }

                    AuthServerClient.authHosts.put(k,ip);

                    return hr;
                }


            }
        }
        return hr;
    }


    /**
     * 获取现在时间
     * yyyy-MM-dd HH:mm:ss
     * @return
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String str = sdf.format(date);
        return str;
    }

    ResultRecorder() {
        this.serviceConnection = new ReaderServiceConnection(this);
    }
    public void bindAuthService(Context context)
    {
        try
        {
            Intent intent = new Intent("com.esaleb.sunrise.startserviceapp_1.action.MY_REMOTE_SERVICE");
            intent.setPackage("com.esaleb.sunrise.startserviceapp_1");
            context.startService(intent);
            context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        catch (Exception e)
        {
            EventLog.infoTagged("ReaderUtil", "authcode service down");
        }
    }
    public void unbindAuthService(Context context){
        try
        {
            context.unbindService(this.serviceConnection);
        }
        catch (Exception e)
        {
            EventLog.infoTagged("ReaderUtil", "unbind authcode service error");
        }
    }


}
