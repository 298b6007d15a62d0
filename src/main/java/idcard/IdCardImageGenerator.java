/*
 * Renders both sides of an ID card as images from a card-reader result and saves them as JPEG
 * files. generate first copies the CardResult into the instance fields through loadFields, then
 * drawFrontSide and drawBackSide each paint those fields onto a copy of a background asset. The
 * fields are the state these methods share, so both draw methods depend on loadFields having run
 * first. The two bitmaps are written to a temp folder in the app cache and returned in a Binding
 * with status 0 and the files under "cardon" and "cardoff", or status -1 with the error message
 * and no data.
 */
package idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.Log;

import app.model.Binding;
import app.model.ResultStatus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import carddata.CardResult;

public class IdCardImageGenerator {
    private Activity activity;
    private String name;
    private String gender;
    private String ethnicity;
    private String birthDate;
    private String address;
    private String idNumber;
    private String issuingAuthority;
    private String validStart;
    private String validEnd;
    private byte[] photoData;

    public IdCardImageGenerator(Activity activity) {
        this.activity = activity;
    }
    /**
     * Paints name, gender, ethnicity, wrapped address, birth date parts, ID number and photo at
     * fixed pixel positions tied to the on.jpg asset.
     */
    private Bitmap drawFrontSide() throws Exception {
        //文件获得
        InputStream isonBg = activity.getResources().getAssets().open("on.jpg");
        Bitmap onBg = BitmapFactory.decodeStream(isonBg);
        isonBg.close();
        //复制，修改后保存
        Bitmap onBgEdit = onBg.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        //照片获得
        Bitmap onPhoto = IdPhotoUtil.decodePhoto(this.photoData);
        //画笔，画布
        Paint paint = new Paint();
        // The Canvas wraps the mutable copy made above, since a decoded bitmap is immutable and a
        // Canvas cannot draw into an immutable bitmap.
        Canvas canvas = new Canvas(onBgEdit);

        //姓名
        paint.setTextSize(43);
        canvas.drawText(name, 187, 119, paint);
        //性别
        paint.setTextSize(34);
        canvas.drawText(gender, 187, 193, paint);
        //民族
        canvas.drawText(ethnicity, 375, 193, paint);

        //地址
        float leftAddressX = 187;     //左边地址文字坐标
        float bottomAddressY = 428;    //地址文字最底下行的坐标
        float middleAddressY = 388;    //地址文字中间行坐标
        float topAddressY = 340;       //地址文字最上行坐标
        // Address wraps at 11 characters per line, up to three lines with the last taking the
        // rest: a 30-character address prints as characters 0-10, 11-21 and 22-29, while an
        // 11-character one stays on the top line.
        int addressLength = address.length();
        if (addressLength > 22 ) {
            canvas.drawText(address.substring(0, 11), leftAddressX, topAddressY, paint);
            canvas.drawText(address.substring(11,22), leftAddressX, middleAddressY, paint);
            canvas.drawText(address.substring(22,addressLength), leftAddressX, bottomAddressY, paint);
        }
        else if (addressLength > 11 ) {
            canvas.drawText(address.substring(0, 11), leftAddressX, topAddressY, paint);
            canvas.drawText(address.substring(11, addressLength), leftAddressX, middleAddressY, paint);
        }
        else {
            canvas.drawText(address, leftAddressX, topAddressY, paint);
        }

        // 年月日
        String birthYear = "";
        String birthMonth = "";
        String birthDay = "";
        // An empty birth date falls back to characters 6-13 of the ID number; an 8-character value
        // like 19900315 splits into 1990, 03, 15; one containing 年 such as 1990年03月15日 is cut at
        // 年, 月 and 日; anything else also uses the ID number.
        if(android.text.TextUtils.isEmpty(birthDate)) {
             birthYear = idNumber.substring(6,10);
             birthMonth = idNumber.substring(10,12);
             birthDay = idNumber.substring(12,14);
        } else if(birthDate.length() == 8) {
             birthYear = birthDate.substring(0,4);
             birthMonth = birthDate.substring(4,6);
             birthDay = birthDate.substring(6);
        } else if(birthDate.indexOf("年") != -1) {
             birthYear = birthDate.substring(0,birthDate.indexOf("年"));
             birthMonth = birthDate.substring(birthDate.indexOf("年")+1,birthDate.indexOf("月"));
             birthDay = birthDate.substring(birthDate.indexOf("月")+1,birthDate.indexOf("日") );
        } else {
             birthYear = idNumber.substring(6,10);
             birthMonth = idNumber.substring(10,12);
             birthDay = idNumber.substring(12,14);
        }
        paint.setTextSize(37);
        canvas.drawText(birthYear, 187, 266, paint);
        canvas.drawText(birthMonth, 330, 266, paint);
        canvas.drawText(birthDay, 415, 266, paint);

        //身份证号码
        paint.setTextSize(45);
        canvas.drawText(idNumber, 330, 525, paint);

        //照片
        Matrix matrixPhoto = new Matrix(); // 转换矩阵
        matrixPhoto.setScale(600, 85, 290, 356); // 设置放大比例
        

        // The 290x356 source area is drawn into an 870x1068 box starting at (600, 85), three times
        // larger, and the draw filter smooths that scaling.
        Rect rectPhotoSrc = new Rect(0, 0, 290, 356); // 原图片矩形裁剪区域
        Rect rectPhotoDst = new Rect(600, 85, 1470, 1153); // 新图片矩形裁剪区域（会进行缩放）
        paint.setAntiAlias(true); // 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(onPhoto, rectPhotoSrc, rectPhotoDst, paint); // 按目标区域缩放绘制照片
        return onBgEdit;
    }
    /**
     * Paints the issuing authority and the validity range onto a mutable copy of the off.jpg
     * asset.
     */
    private Bitmap drawBackSide() throws Exception {
        //文件获得
        InputStream isoffBg = activity.getResources().getAssets().open("off.jpg");
        Bitmap offBg = BitmapFactory.decodeStream(isoffBg);
        isoffBg.close();
        //复制，修改后保存
        Bitmap offBgEdit = offBg.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(offBgEdit);
        Paint paint = new Paint();
        //签发机关
        paint.setTextSize(33);
        canvas.drawText(issuingAuthority, 405, 457, paint);
        //有效期限
        if(validStart.length() == 8) {
            this.validStart = validStart.substring(0,4) + "." + validStart.substring(4,6) + "." + validStart.substring(6);
        }
        if(validEnd.length() == 8) {
            this.validEnd = validEnd.substring(0,4) + "." + validEnd.substring(4,6) + "." + validEnd.substring(6);
        }
        paint.setTextSize(32);
        canvas.drawText(validStart + "-" + validEnd, 405, 530, paint);

        return offBgEdit;
    }
    /**
     * Runs outside generate's try block, so an exception here, such as a null field or a period
     * too short for its substrings, reaches the caller instead of becoming a failure Binding.
     */
    private void loadFields(CardResult results){
        this.name = results.name;
        this.gender = results.sex;
        // Drops the 族 character, so 汉族 prints as 汉.
        this.ethnicity = results.ethnicity.replace("族","");
        this.birthDate = results.birth;
        this.address = results.address;
        this.idNumber = results.cardNo;
        this.issuingAuthority = results.authority;
        // Period is read as an 8-character start, one separator, then the end: 20200101-20300101
        // (17 characters) gives end 20300101 through characters 9-16, while a shorter 20200101-长期
        // gives end 长期 from the rest of the string.
        this.validStart = results.period.substring(0, 8);
        if(results.period.length() < 16) {
            this.validEnd = results.period.substring(9, results.period.length());
        } else {
            this.validEnd = results.period.substring(9, 17);
        }
        this.photoData = results.photo;
    }
    public Object generate(CardResult results){
        loadFields(results);
        try {
            // Output goes to cache/temp, and on.jpg and off.jpg there are overwritten on each
            // call.
            File fileDir = new File(activity.getCacheDir(), "temp");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            File fileOn = new File(fileDir,"on.jpg");
            Bitmap onBmp = this.drawFrontSide();
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(fileOn));
                onBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown after printing so the outer catch turns it into a -1 status; the
                // finally block closes the stream either way.
                throw e;
            } finally {
                if (bos != null) {
                    bos.close();
                }
            }

            File fileOff = new File(fileDir,"off.jpg");
            Bitmap offBmp = this.drawBackSide();
            BufferedOutputStream bos1 = null;
            try {
                bos1 = new BufferedOutputStream(new FileOutputStream(fileOff));
                offBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos1);
                bos1.flush();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (bos1 != null) {
                    bos1.close();
                }
            }
            // Front file is stored under cardon and back file under cardoff.
            Map<String, Object> achievement = new HashMap<>();
            achievement.put("cardon", fileOn);
            achievement.put("cardoff", fileOff);
            return new Binding(new ResultStatus(0, "生成成功" ), achievement);
        } catch (Exception e) {
            Log.e("IDCardImg", "身份证照片生成报错===========================================");

            return new Binding( new ResultStatus(-1, "错误：" + e.getMessage()), null);
        }
    }
}
