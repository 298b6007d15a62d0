package app.mvp;

import io.reactivex.disposables.b_2;
import io.reactivex.disposables.c_2;

/**
 * Owns the container that DisposableHelper adds to and clears through getDisposables().
 */
public interface DisposableHost {

    /** 添加可销毁的对象
     * @param disposable    可销毁对象
     */
    void addDisposable(c_2 disposable);

    /** 获取可销毁对象容器
     * @return  可销毁对象容器
     */
    b_2 getDisposables();

    void release();
}
