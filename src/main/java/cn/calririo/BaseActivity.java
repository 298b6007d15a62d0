/*
 * Base activity that sets its activity field, sets a content view when the layout id is positive,
 * then runs the subclass hooks. startActivityForResult drops a repeat launch of the same target
 * within one second. Handler calls go through HandlerActions with this activity, and the
 * no-argument removeCallbacks runs in onDestroy.
 */
package cn.calririo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import action.HandlerAction;
import action.HandlerActions;

import androidx.annotation.Nullable;

/**
 * onCreate order is fixed: content view, then initViews, then initData. All activity launches go
 * through shouldStart.
 */
public abstract class BaseActivity extends AppCompatActivity implements HandlerAction {

    private static final  String TAG = "BaseActivity";

    /**
     * Key of the last launch, either a component class name or an action, compared with
     * lastLaunchTime in shouldStart.
     */
    private String lastAction ;

    public BaseActivity activity;
    private long lastLaunchTime;

    private void initContentView() {
        int layoutId = getLayoutId();
        // A zero or negative id sets no content view here, and initViews still runs.
        if(layoutId > 0 ){
            setContentView(layoutId);
        }

    }

    // 一秒内重复启动同一目标时拦截
    private boolean shouldStart(Intent intent){
        // Key choice: an explicit component's class name first, then the action. An intent with
        // neither always passes and leaves the stored state unchanged.
        String action = null;
        if (intent.getComponent() != null) {
            action = intent.getComponent().getClassName();
        }else if (intent.getAction() != null) {
            action = intent.getAction();
        }else {
            return true;
        }
        boolean equalsAction = action.equals(lastAction);
        long curr = SystemClock.uptimeMillis();
        // Example: with the last launch at 5000 ms and now at 5800 ms, 5000 >= 4800 holds, so the
        // same key is blocked. State updates even when a launch is blocked, so taps every 600 ms
        // keep extending the window.
        boolean fastRate = lastLaunchTime >= curr - 1000;
        lastAction = action;
        lastLaunchTime = curr;
        return  !(equalsAction && fastRate) ;

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        initContentView();
        initViews();
        initData();

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // A dropped launch starts nothing and gets no result callback.
        boolean should = shouldStart(intent);
        if (should) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    protected abstract  int getLayoutId();
    protected abstract void initViews();
    protected abstract void initData();

    @Override
    public Handler getHandler() {
        return HandlerActions.getHandler(this);
    }

    @Override
    public boolean post(Runnable r) {
        return HandlerActions.post(this, r);
    }

    @Override
    public void removeCallbacks() {
         HandlerActions.removeCallbacks(this);
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed through HandlerActions before the framework teardown in
        // super.onDestroy.
        removeCallbacks();
        super.onDestroy();
    }

    @Override
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HandlerActions.postAtTime(this, r, uptimeMillis);
    }

    @Override
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HandlerActions.postDelayed(this, r, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable r) {
         HandlerActions.removeCallbacks(this, r);
    }
}
