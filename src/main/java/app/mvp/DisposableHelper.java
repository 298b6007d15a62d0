package app.mvp;

import io.reactivex.disposables.Disposable;

public final class DisposableHelper {

    /** 添加可销毁的对象
     * @param host          可销毁对象的容器
     * @param disposable    可销毁的对象
     */
    public static void addDisposable(DisposableHost host, Disposable disposable) {
        host.getDisposables().add(disposable);
    }

    /** 容器非空且未销毁时，销毁容器中的所有对象
     * @param host          可销毁对象的容器
     */
    public static void disposeIfActive(DisposableHost host) {
        // Both checks must pass: dispose() runs only when size() is above zero and the container does not
        // report isDisposed.
        if (host.getDisposables().size() > 0 && !host.getDisposables().isDisposed()) {
            host.getDisposables().dispose();
        }
    }
}
