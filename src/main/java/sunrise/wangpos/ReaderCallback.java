/*
 * Listener through which the card readers report that their connection is ready.
 */
package sunrise.wangpos;

public interface ReaderCallback {

	/**
	 * 当前读基座通讯连接完成
	 */
	public void onReady();

}
