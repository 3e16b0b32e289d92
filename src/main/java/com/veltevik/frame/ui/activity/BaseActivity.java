/*
 * Gives screens one request-reply loop: the requestOkhttp* helpers run a request with the screen
 * itself as Handler.Callback, so handleMessage gets the reply and picks onSuccess or onFail by
 * InfoResult.isSuccess. The default callbacks close the screen's single progress dialog, and
 * onFail also toasts desc. onDestroy undoes the EventBus registration made in onCreate, releases
 * the view bindings and closes any open dialog. Immersive bar colouring and swipe-back are opt-in
 * through overridable flags.
 */
package com.veltevik.frame.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.veltevik.R;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.utils.StatusBarUtil;
import com.veltevik.utils.MD5Utils;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate shows getLayoutResId(), binds the views, subscribes to the
 * EventBus (handlerMeg), colours the bars, then calls init() and loadData(). Server replies come
 * back on the main thread to onSuccess(Message)/onFail(Message) (old screens), which by default
 * pass them on to onSuccess(int, InfoResult)/onFail(int, InfoResult) (new screens).
 */
public abstract class BaseActivity extends AppCompatActivity implements Handler.Callback {
    private Unbinder unbinder;
    /**
     * Created on the first showProgress and reused, so one dialog serves every request of the
     * screen.
     */
    private ProgressDialog progressDialog;
    /**
     * Built on the first touch after isSupportSwipeBack returns true.
     */
    private GestureDetector swipeBack;

    public abstract int getLayoutResId();

    public abstract void init();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind looks up its views; init() can use the
        // bound fields because it runs later.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        // handlerMeg gives every subclass an @Subscribe method, which EventBus.register requires.
        getEventBus().register(this);
        setStatusBar();
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        init();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes would leak its window.
        hideProgress();
        // Pairs with the register in onCreate; without it the default bus keeps the destroyed
        // screen and goes on calling handlerMeg.
        getEventBus().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Permission answers go on to the screen's @PermissionSuccess / @PermissionFail methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.colorPrimary));
    }

    public boolean isImmersionBarEnabled() {
        // A subclass returning true gets initImmersionBar after setStatusBar, so its colours win.
        return false;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * true lets a swipe to the right from the left edge close the screen.
     */
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSupportSwipeBack()) {
            if (swipeBack == null) {
                swipeBack = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                        // The fling must start within 40 dp of the left edge, e.g. x < 120 px at
                        // density 3, and move right faster than it moves vertically; velocityX >
                        // |velocityY| also means it goes rightwards.
                        if (down != null && down.getX() < 40 * getResources().getDisplayMetrics().density && velocityX > Math.abs(velocityY)) {
                            finish();
                        }
                        // Returning false and still passing the event to super means the views
                        // below see the touch too.
                        return false;
                    }
                });
            }
            // Fed every event, including the down that starts a fling, before normal dispatch.
            swipeBack.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Every MsgBean posted on the EventBus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {
        // Logs only the int flag, so a message flagged by text logs 0; subclasses override this to
        // react.
        Log.d(getClass().getSimpleName(), "event " + msgBean.getFlag());
    }

    public void requestOkhttpEntity(OkEntityRequest<?> request) {
        // The screen itself is the callback, so the reply comes back to handleMessage.
        request.execute(this);
    }

    public void requestOkhttpEntityList(OkEntityListRequest<?> request) {
        request.execute(this);
    }

    public void requestOkhttpSimple(OkSimpleRequest<?> request) {
        request.execute(this);
    }

    /**
     * A server reply: msg.what is the request id, msg.obj the InfoResult.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // A reply arriving after the screen is destroyed is dropped, so neither callback runs on a
        // dead screen.
        if (!isDestroyed()) {
            if (((InfoResult) msg.obj).isSuccess()) {
                onSuccess(msg);
            } else {
                onFail(msg);
            }
        }
        return true;
    }

    public void onSuccess(Message msg) {
        // msg.what is the id given to the request, so new screens switch on requestId.
        onSuccess(msg.what, (InfoResult) msg.obj);
    }

    public void onFail(Message msg) {
        onFail(msg.what, (InfoResult) msg.obj);
    }

    protected void onSuccess(int requestId, InfoResult result) {
        hideProgress();
    }

    protected void onFail(int requestId, InfoResult result) {
        hideProgress();
        // desc holds the server's refusal reason or the client-side text, e.g. the no-network
        // message from OkHttpAsyncRequest.onFailure.
        showToast(result.getDesc());
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // A tap outside will not hide it while a request runs.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was made or it is closed, so onFail and onDestroy can call
        // it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showDialog(String message) {
        // Shares progressDialog with showProgress, so hideProgress closes it too.
        showProgress(message);
    }

    public void hideDialog() {
        hideProgress();
    }

    public void switchTo(Activity from, Class<?> to) {
        switchTo(from, to, false);
    }

    /**
     * Opens the screen to; finish closes from as well.
     */
    public void switchTo(Activity from, Class<?> to, boolean finish) {
        from.startActivity(new Intent(from, to));
        if (finish) {
            from.finish();
        }
    }

    public int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The password as the server expects it: its MD5 (hex) with the first two characters moved to
     * the end.
     */
    public String getMD5(String text) {
        String md5 = MD5Utils.getInstance().toMD5(text);
        // Of a 32-character hash c1 c2 ... c32, the result is c3 ... c32 c1 c2; toMD5 must return
        // at least two characters or substring throws.
        return md5.substring(2) + md5.substring(0, 2);
    }
}
