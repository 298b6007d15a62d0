/*
 * An EmvException that also carries an integer status code, set once by the constructor and read
 * through getErrorCode.
 */
package com.newland.mtype.module.common.emv;

/**
 * 携带状态码的EMV异常
 */
public class EmvErrorException extends EmvException {

	private static final long serialVersionUID = -8435963120933288513L;

	private int errorCode = 0;

	/**
	 * 获取异常的状态码
	 */
	public int getErrorCode() {
		return errorCode;
	}

	public EmvErrorException(int errorCode, String errorMsg) {
		super(errorMsg);
		this.errorCode = errorCode;
	}
}
