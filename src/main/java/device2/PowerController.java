/*
 * Terminal power management: readiness checks, blocking waits that may time out, hold state and
 * timed sleep.
 */
package device2;

import java.util.concurrent.TimeUnit;

/**
 * 终端的电源管理
 *
 */
public interface PowerController {

	/**
	 * 终端是否就绪
	 */
	boolean isReady();

	/**
	 * 等待终端就绪
	 *
	 * @throws CheckedTimeoutException
	 *             终端响应超时
	 */
	void waitUntilReady() throws CheckedTimeoutException;

    HoldState getHoldState();

    /**
     * Like waitUntilReady, this may throw the checked timeout exception.
     */
    void sleepFor(long duration, TimeUnit timeUnit)throws CheckedTimeoutException;
}
