package app.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Owns the container that DisposableHelper adds to and clears through getDisposables().
 */
public interface DisposableHost {

    /** 添加可销毁的对象
     * @param disposable    可销毁对象
     */
    void addDisposable(Disposable disposable);

    /** 获取可销毁对象容器
     * @return  可销毁对象容器
     */
    CompositeDisposable getDisposables();

    void release();
}
