/*
 * Lets a logged-in user approve or refuse another app's login request, which arrives as a URI
 * carrying appId and appName. Without a URI, initData broadcasts code 3. When nobody is logged in,
 * it forwards to LoginActivity. Otherwise it shows the masked name and phone and records appId and
 * appName. Agreeing runs addAppAuth, which passes aroundSingleClick's 500 ms check before
 * doAddAppAuth registers the app and AuthorizeLoginObserver handles the reply. Refusal, a missing
 * URI and a successful registration each try to relaunch the caller and close this screen after
 * 500 ms.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.aop.SingleClick;
import com.solravio.jtg.bgt.aop.SingleClickAspect;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.UserHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class AuthorizeLoginActivity extends BaseActivity {

    private final static String TAG = "AuthorizeLoginActivity";
    /**
     * Result broadcasts use this action with "code" and "msg" extras: 0 for success, 2 for
     * refused, 3 for bad parameters.
     */
    public static final String AUTH_ACTION = "com.solravio.jtg.bgt.auth.action";

    /**
     * Built once by initJoinPoints from the static initializer; addAppAuth wraps it in a fresh
     * join point on each call.
     */
    private static JoinPoint.StaticPart addAppAuthJoinPoint;
    /**
     * Filled on the first addAppAuth call and reused afterwards.
     */
    private static Annotation singleClickAnnotation;

    private ImageView backView;
    private TextView titleView;
    private TextView nameView;
    private TextView phoneView;
    private TextView tipView;
    private ShapeTextView agreeView;
    private ShapeTextView disagreeView;
    /**
     * Set from the URI only in initData's logged-in branch. Otherwise they stay null, which sends
     * agree to the toast-and-finish path.
     */
    private String appName;
    private String appId;

    static {
        initJoinPoints();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onAgreeClicked(View v) {
        // Registration needs both values. If either is null or empty, a toast is shown and the
        // screen closes at once without any broadcast.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
            addAppAuth();
        } else {
            showToast("appId或appName为空");
            finish();
        }
    }

    private void onDisagreeClicked(View v) {
        // Relaunches the caller first, then broadcasts code 2 and closes after 500 ms.
        backToCallerApp();
        // 拒绝授权

        Intent authIntent = new Intent();
        authIntent.setAction(AUTH_ACTION);
        authIntent.putExtra("code", 2);
        authIntent.putExtra("msg", "拒绝授权");
        sendBroadcast(authIntent);
        finishDelayed();
    }

    // Registers the calling app; runs through the woven @SingleClick around-advice.
    // The method name is looked up reflectively below.
    @SingleClick
    private void addAppAuth() {
        try {
            // Each call builds a new join point with this instance as both this and target.
            JoinPoint joinPoint = Factory.makeJP(addAppAuthJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = AuthorizeLoginActivity.class.getDeclaredMethod("addAppAuth").getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            aroundSingleClick(this, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so any throwable, checked or not, leaves addAppAuth
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    final void backToCallerApp() {
        // An empty appId skips the relaunch. A package with no launch intent gives null, and
        // nothing starts.
        if (!TextUtils.isEmpty(appId)) {
            //拉起app
            Intent intent = getPackageManager().getLaunchIntentForPackage(appId);
            if (intent != null) {
                startActivity(intent);
            }
            Log.d(TAG, "backApp() called 返回被授权app");
        }
    }

    final void finishDelayed() {
        // Closes 500 ms after the broadcast and relaunch are issued, not immediately.
        postDelayed(() -> AuthorizeLoginActivity.this.closeActivity(), 500);
    }

    private void closeActivity() {
        finish();
    }

    @Override
    protected void initData() {
        Uri uri = getIntent().getData();
        // With no URI, appId is still null at this point, so backToCallerApp does nothing and only
        // the code-3 broadcast goes out.
        if (uri == null) {
            // 异常
            backToCallerApp();
            Intent authIntent = new Intent();
            authIntent.setAction(AUTH_ACTION);
            authIntent.putExtra("code", 3);
            authIntent.putExtra("msg", "被授权应用参数错误");
            sendBroadcast(authIntent);
            finishDelayed();
            return;
        }
        boolean loggedIn = UserHelper.isLoggedIn();
        if (!loggedIn) {
            // The original URI and a "from" marker go to LoginActivity; then ActivityStackManager
            // finishes the activities it tracks.
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setData(uri);
            intent.putExtra("from", "authorized_login_activity");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            ActivityStackManager.getInstance().finishAllActivities();
        } else {
            // Name and phone default to "" and are shown masked by StringUtils.
            String name = (String) getValue("name", "");
            nameView.setText(StringUtils.maskName(name));
            String phone = (String) getValue("phone", "");
            phoneView.setText(StringUtils.maskPhone(phone));
            appName = uri.getQueryParameter("appName");
            appId = uri.getQueryParameter("appId");
            if (!TextUtils.isEmpty(appName)) {
                // appName fills both placeholders; with an empty appName, the layout's own tip
                // text stays.
                tipView.setText(String.format("同意使用示例平台账号快捷登录%s，%s将获取您的登录状态", appName, appName));
            }
            Log.d(TAG, "initData() called appId = " + appId + ",appName = " + appName);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        backView = findViewById(R.id.back);
        backView.setOnClickListener(this::onBackClicked);
        titleView = findViewById(R.id.title);
        titleView.setText("示例平台登录");
        nameView = findViewById(R.id.name);
        phoneView = findViewById(R.id.phone);
        tipView = findViewById(R.id.tip);
        agreeView = findViewById(R.id.agree);
        disagreeView = findViewById(R.id.disagree);
        agreeView.setOnClickListener(this::onAgreeClicked);
        disagreeView.setOnClickListener(this::onDisagreeClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorize_login;
    }

    private static void initJoinPoints() {
        // Describes the execution of addAppAuth, the void, no-argument method of this class, as a
        // method-execution join point.
        Factory factory = new Factory("AuthorizeLoginActivity.java", AuthorizeLoginActivity.class);
        addAppAuthJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "addAppAuth",
                "com.solravio.jtg.bgt.ui.activity.AuthorizeLoginActivity",
                "",
                "",
                "",
                "void"),
                81);
    }

    // Original body of the @SingleClick method.
    private static final void doAddAppAuth(AuthorizeLoginActivity activity, JoinPoint joinPoint) {
        // Loading is shown here, and AuthorizeLoginObserver's onComplete hides it.
        activity.showLoading();
        ApiRequests.registerApp(
                activity.appId,
                activity.appName
        ).compose(RxSchedulers.applySchedulers())
                .subscribe(new AuthorizeLoginObserver(activity));
    }

    // Inlined SingleClickAspect advice: ignores clicks repeated within 500 ms.
    private static final void aroundSingleClick(final AuthorizeLoginActivity activity, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // When ClickThrottle reports a click within 500 ms, registration is skipped and only a log
        // line is written.
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d("SingleClickAspect", "aroundJoinPoint() called with: 触发快速点击");
            return;
        }

        try {
            // Exceptions thrown while starting the request are printed and swallowed, so
            // addAppAuth never sees them. Request failures arrive through the observer's onError
            // instead.
            doAddAppAuth(activity, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
