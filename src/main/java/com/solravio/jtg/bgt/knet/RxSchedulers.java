package com.solravio.jtg.bgt.knet;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

  /**
   * 对Observable处理线程的封装
   *
   * @param <T> Observable 泛型
   * @return Observable
   */
  public static <T> ObservableTransformer<T, T> applySchedulers() {
    return new ObservableTransformer<T, T>() {
      @Override
      public ObservableSource<T> apply(Observable<T> upstream) {
        // Subscription work runs on the io scheduler and results arrive on the Android main
        // thread, so observers may update views.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      }
    };
  }

  /**
   * The same threading as applySchedulers: work on io, results on the main thread.
   */
  public static <T> ObservableTransformer<T, T> ioToMain() {
    return applySchedulers();
  }

  /**
   * Simple EmptyObserver to reduce duplicate code
   */
  public static class EmptyObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
  }
}
