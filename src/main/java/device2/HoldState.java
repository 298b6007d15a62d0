package device2;

/**
 * 终端的电源管理状态
 * 
 */
public enum HoldState {

	/**
	 * Returned by PowerController.getHoldState; only these two values exist.
	 */
	HOLD, NOT_IN
}
