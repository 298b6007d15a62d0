/*
 * Defines an ID card reader of type SR or SS that connects to a Bluetooth device using an Android
 * Handler and Context, reads cards and can be destroyed. Card data is held in IdCardInfo as public
 * text fields plus the avatar bytes. Three ascending timeout values are shared with
 * implementations.
 */
package device4;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.Arrays;

public interface IdCardReader2 {
    /**
     * The values rise in order, short, medium, long; this interface fixes no unit for them.
     */
    int TIMEOUT_SHORT = 100;
    int TIMEOUT_MEDIUM = 200;
    int TIMEOUT_LONG = 400;

    enum ReaderType {SR, SS}

    void read();

    void destroy();

    class IdCardInfo {
        public String name; // 姓名
        public String gender; // 性别
        public String nation; // 民族
        public String birthday; // 出生日期
        public String address; // 地址
        public String identityNumber; // 证件号码
        public String issuedBy; // 签发机关
        public String startDate; // 有效日期
        /**
         * startDate and endDate hold the start and end of the validity period.
         */
        public String endDate; // 有效日期
        public byte[] avatar; // 头像的字节数组

        @Override
        public String toString() {
            return "IdCardInfo{" +
                    "name='" + name + '\'' +
                    ", gender='" + gender + '\'' +
                    ", nation='" + nation + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", address='" + address + '\'' +
                    ", identityCard='" + identityNumber + '\'' +
                    ", issued='" + issuedBy + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", avatar=" + Arrays.toString(avatar) +
                    '}';
        }
    }

    ReaderType getType();

    /**
     * Supplies the Handler, Context and Bluetooth device an implementation needs to connect.
     */
    void connect(Handler handler, Context context, BluetoothDevice device);
}
