/*
 * Converts between the int codes returned by device calls and the DeviceException hierarchy. Codes
 * -1 to -6 stand for general failures, each with its own exception class, and non-negative codes
 * mean success. Other negative codes pack a device id and a device error code, which
 * DeviceIndicationException decodes. The device id picks a class name from errorClassNames, and
 * that class is built by reflection through its short constructor. getErrorCode converts the other
 * way, and getErrorMessage reuses throwIfError to turn a code into text.
 */
package com.dralero.dev.error;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.HashMap;

public class DeviceErrorUtil {


	/**未知错误 */
	public final static int ERROR_UNKNOWN = -1;
	/** 设备指令超时 */
	public final static int ERROR_TIMEOUT = -2;
	/** 设备忙 */
	public final static int ERROR_BUSY = -3;
	/** 设备初始化失败*/
	public final static int ERROR_INIT_FAILED = -4;
	/** 对应的服务不存在 */
	public final static int ERROR_SERVICE_NOT_FOUND = -5;
	/** 参数错误 */
	public final static int ERROR_PARAM = -6;
	
	/**
	 * Keys are boxed Byte device ids and values are class names; lookups must pass a byte, because
	 * an Integer key with the same number would not match.
	 */
	@SuppressLint("UseSparseArrays")
	public final static HashMap errorClassNames;
	
	static {
		errorClassNames = new HashMap();
		//初始化类名和id
		errorClassNames.put((byte) 0, IdCardReadException.class.getName());
		errorClassNames.put((byte) 1, KeyboardException.class.getName());
		errorClassNames.put((byte) 2, MagCardException.class.getName());
		errorClassNames.put((byte) 3, IcCardException.class.getName());
		errorClassNames.put((byte) 4, Psam1Exception.class.getName());
		errorClassNames.put((byte) 5, Psam2Exception.class.getName());
		errorClassNames.put((byte) 6, Psam3Exception.class.getName());
		errorClassNames.put((byte) 7, PrinterException.class.getName());
		errorClassNames.put((byte) 8, RfCardException.class.getName());
		errorClassNames.put((byte) 14, Memory4442CardException.class.getName());
		errorClassNames.put((byte) 15, ScanDeviceException.class.getName());
		errorClassNames.put((byte) 17, Memory102CardException.class.getName());
		errorClassNames.put((byte) -127, Serial1Exception.class.getName());
		errorClassNames.put((byte) -126, Serial2Exception.class.getName());
	}
	
	
	/**
	 * 将设备异常DeviceException转换为错误码，常量已经定义
	 * 
	 * @param exception 被转换的设备异常
	 * @return 错误码
	 */
	public static int getErrorCode(DeviceException exception) {
		// A DeviceIndicationException is packed back with toErrorCode; any DeviceException not
		// listed, such as UnknownException, gives ERROR_UNKNOWN.
		if (exception instanceof DeviceTimeoutException) {
			//报应用服务超时
			return ERROR_TIMEOUT;
		} else if (exception instanceof DeviceBusyException) {
			return ERROR_BUSY;
		} else if (exception instanceof ServiceInitException) {
			//设备服务初始化失败
			return ERROR_INIT_FAILED;
		} else if (exception instanceof ServiceNotFoundException) {
			return ERROR_SERVICE_NOT_FOUND;
		} else if (exception instanceof ParameterException) {
			return ERROR_PARAM;
		} else if (exception instanceof DeviceIndicationException) {
			//转换成错误码
			return ((DeviceIndicationException) exception).toErrorCode();
		}
		//其他情况返回未知错误码
		return ERROR_UNKNOWN;
	}
	
	private static String getExceptionClassName(byte deviceId) {
		// Gives null for a device id with no entry; createException then fails inside
		// Class.forName, and the callers catch that failure.
		String className = (String) errorClassNames.get(deviceId);
		return TextUtils.isEmpty(className) ? null : className;
	}
	
	/**
	 * 通过设备返回的错误码获取异常错误信息
	 * 
	 * @param errorCode 设备返回错误码
	 * @return 异常中错误描述信息
	 */
	public static String getErrorMessage(int errorCode) {
		try {
			//通过错误码，获取对象异常
			throwIfError(errorCode);
			// Reaching here means throwIfError found the code zero or positive, so there is no
			// message.
			return "";
		} catch (DeviceException e) {
			return e.getDescription();
		} 
	}
	
	
	private static Object createException(String className, short errorCode) throws Exception {
		// The target class needs a public constructor taking a primitive short; Short.TYPE selects
		// that overload, and the short is autoboxed for newInstance.
		return Class.forName(className).getConstructor(Short.TYPE).newInstance(errorCode);
	}
	
	/**
	 * 根据设备id和错误码抛出对应的设备异常
	 * @param deviceId 设备id
	 * @param errorCode 错误码
	 * @throws DeviceIndicationException
	 */
	public static void throwException(byte deviceId, short errorCode) throws DeviceIndicationException {
		// If the exception cannot be built (e.g. an unmapped device id), the stack trace is printed
		// and a plain DeviceIndicationException with the device id and code is thrown.
		try {
			Object e = createException(getExceptionClassName(deviceId), errorCode);
			// The new exception is thrown only to be caught just below, where it is told apart
			// from reflection failures.
			throw (Exception) e;
		} catch (Exception e) {
			if (e instanceof DeviceException) {
				//为异常信息
				throw (DeviceIndicationException)e ;
			}
			//其他情况，打印异常信息
			e.printStackTrace();
			throw new DeviceIndicationException(deviceId, errorCode);
		}
	}
	
	/**
	 * 通过返回的错误码创建异常对象，抛出异常
	 * 
	 * @param errorCode 设备返回的错误码
	 * @throws DeviceException
	 */
	public static void throwIfError(int errorCode) throws DeviceException {
		
		if (errorCode >= 0) { //成功
			return ;
		}
		switch (errorCode) {
			case ERROR_TIMEOUT: //超时
				throw new DeviceTimeoutException();
			case ERROR_BUSY:
				throw new DeviceBusyException();
			case ERROR_INIT_FAILED:
				throw new ServiceInitException();
			case ERROR_SERVICE_NOT_FOUND:
				throw new ServiceNotFoundException();
			case ERROR_PARAM:
				throw new ParameterException();
			case ERROR_UNKNOWN:
				throw new UnknownException();
			default: 
				byte deviceId = DeviceIndicationException.deviceOf(errorCode);
				short code = DeviceIndicationException.errorCodeOf(errorCode);
				// Example: -33026 is -(0x8102), which gives device 2 and code 0x81 and builds
				// MagCardException(ERROR_CANCELLED). A code of zero, a code of 0x8000 or more
				// (negative as a short), or an unmapped device id gives UnknownException.
				if (code <= 0 || !errorClassNames.containsKey(deviceId)) {
					throw new UnknownException();
				}
				try {
					Object exception = createException(
							getExceptionClassName(deviceId), 
							code);
					throw (Exception) exception;
					
				} catch (Exception e) {
					if (e instanceof DeviceException) {
						throw (DeviceException)e ;
					} else {
						//其他情况，抛出未知错误
						throw new UnknownException();
					}
				}
		}
		
	}
	
}
