/*
 * Turns raw ID card photo bytes into bitmaps and builds the card images. Input of exactly 1024
 * bytes is handled as wlt data: saveAndConvertWlt writes it to 123.wlt in java.io.tmpdir,
 * DecodeWlt converts it to 123.png there, and decodeWltToStream opens that PNG; any other length
 * is decoded directly as an image. Every call uses those same two fixed paths, so calls share
 * those files.
 */
package idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import cn.com.shptbm.idcr.DecodeWlt;

import com.renletro.reader.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import carddata.CardResult;

public class IdPhotoUtil {

	/**
	 * Returns null when decoding fails, because every exception is caught and only printed.
	 */
	public static Bitmap decodePhoto(byte Image[]) {
		Bitmap bmpout = null;
		try {// 长度为1024时为wlt数据，需先解码;否则直接解码位图
			if (Image.length == 1024) {
				FileInputStream in = decodeWltToStream(Image);
				try {
					bmpout = BitmapFactory.decodeStream(in);
				} finally {
					if (in != null)
						in.close();
				}
			} else
				bmpout = BitmapFactory.decodeByteArray(Image, 0, Image.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmpout;
	}

	/**
	 * 照片格式转换
	 * @param bytes
	 *            :照片原始数据字节数组
	 * @return wlt数据转换后返回null，否则原样返回
	 */
	public static byte[] toPhotoBytes(byte bytes[]) {
		// Any exception is printed and leaves the result null.
		byte result[] = null;
		try {
			if (bytes.length == 1024) {// wlt文件长度为1024
				saveAndConvertWlt(bytes);
				bytes = null;
			}
			result = bytes;
		} catch (Exception e) {

			e.printStackTrace();
		}
		return result;
	}

	private static void saveAndConvertWlt(byte Image[]) {
		// 下面是处理代码，保存并转换wlt文件（临时目录，在Android上即应用私有的缓存目录）
		String wltBase = System.getProperty("java.io.tmpdir") + "/123.wlt";
		String bmpBase = System.getProperty("java.io.tmpdir") + "/123.png";
		// A PNG left by an earlier call is deleted first, so a failed conversion leaves no file
		// for decodeWltToStream to read rather than a stale photo.
		new File(bmpBase).delete();
		try {
			try {
				FileOutputStream fos = new FileOutputStream(new File(wltBase));
				try {
					fos.write(Image);
				} finally {
					fos.close();
				}
				DecodeWlt wltClass = new DecodeWlt();
				wltClass.Wlt2Bmp(wltBase, bmpBase);
			} catch (IOException e) {
				LogUtil.log("解码头像失败");
				System.out.println("解码头像失败");
				e.printStackTrace();
			} finally {
				// The wlt file is deleted whether or not the conversion succeeded.
				new File(wltBase).delete();
			}
		} catch (Throwable t) {
			LogUtil.log("解码头像失败，不支持64位处理器");
			System.out.println("解码头像失败，不支持64位处理器");
			t.printStackTrace();
		}
	}

	// #解析照片为输入流
	private static FileInputStream decodeWltToStream(byte[] Image) {
		FileInputStream jpgStream;
		saveAndConvertWlt(Image);
		String bmpBase = System.getProperty("java.io.tmpdir") + "/123.png";
		try {
			jpgStream = new FileInputStream(bmpBase);
			new File(bmpBase).delete();// 已打开的流仍可读完
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			jpgStream = null;
		}
		return jpgStream;
	}

	/**
	 * Builds a new ARGB_8888 copy in which each pixel whose red, green and blue are all at least
	 * 225 becomes fully transparent; (230, 240, 250) gets alpha 0 while (224, 255, 255) keeps its
	 * alpha. The input bitmap is left unchanged.
	 */
	public static Bitmap removeWhiteBackground(Bitmap bitmap) {
		Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		int mWidth = bitmap.getWidth();
		int mHeight = bitmap.getHeight();

		int pixColor = 0;
		int pixR = 0;
		int pixG = 0;
		int pixB = 0;
		int pixA = 0;
		for (int y = 0; y < mHeight; y++) {
			for (int x = 0; x < mWidth; x++) {
				pixColor = bitmap.getPixel(x, y);
				pixG = Color.green(pixColor);
				pixR = Color.red(pixColor);
				pixB = Color.blue(pixColor);
				pixA = Color.alpha(pixColor);
				if (pixG >= 225 && pixR >= 225 && pixB >= 225) {// 判断当前像素是否为白色
					pixA = 0;
					// 改变背景色
				}
				bmp.setPixel(x, y, Color.argb(pixA, pixR, pixG, pixB));
			}

		}
		return bmp;
	}

	/**
	 * A fresh generator per call keeps field state from carrying over between cards.
	 */
	public static Object generateIdCardImage(Activity activity, CardResult results) {
		IdCardImageGenerator service= new IdCardImageGenerator(activity);
		return service.generate(results);
	}
}
