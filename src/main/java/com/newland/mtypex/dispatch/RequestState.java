package com.newland.mtypex.dispatch;

/**
 * Lifecycle states of a transaction.
 */
enum RequestState {

	/** 事务已准备 */
	PREPARED,

	/** 事务已取消 */
	CANCEL,

	/** 事务处理中 */
	RUNNING,

	/** 事务处理成功 */
	SUCCESS,

	/** 事务超时 */
	TIMEOUT,

	/** 发生中断异常 */
	CAUGHTINTERRUPT
}
