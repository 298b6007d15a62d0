/*
 * Callbacks for firmware update and pre-burn progress: start, progress counts, error and
 * completion.
 */
package device2;

/**
 * 升级过程提示事件处理接口
 */
public interface UpdateListener {

    void onStart(long cmds);

    void onProgress(long current, long total);

    void onError(String info, Throwable exception);

    void onComplete();
}
