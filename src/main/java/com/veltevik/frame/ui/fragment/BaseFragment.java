package com.veltevik.frame.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.utils.MD5Utils;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView shows getLayoutResId() and binds the views (old fragments
 * inflate and bind in their own onCreateView); once the view exists the fragment subscribes to
 * the EventBus (handlerMeg) and init() and loadData() run. Replies arrive as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements Handler.Callback {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    /**
     * The layout onCreateView shows; fragments that override onCreateView leave it 0.
     */
    public int getLayoutResId() {
        return 0;
    }

    public abstract void init();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getEventBus().register(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        init();
        loadData();
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        getEventBus().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Permission answers go on to the fragment's @PermissionSuccess / @PermissionFail methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public boolean isImmersionBarEnabled() {
        return false;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Every MsgBean posted on the EventBus while the view exists, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMeg(MsgBean msgBean) {
        Log.d(getClass().getSimpleName(), "event " + msgBean.getFlag());
    }

    public void requestOkhttpEntity(OkEntityRequest<?> request) {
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
        if (getView() != null) {
            if (((InfoResult) msg.obj).isSuccess()) {
                onSuccess(msg);
            } else {
                onFail(msg);
            }
        }
        return true;
    }

    public void onSuccess(Message msg) {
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
        showToast(result.getDesc());
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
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
        return md5.substring(2) + md5.substring(0, 2);
    }
}
