/*
 * Base for the app's dialogs. The constructor applies the NewDialog theme. onCreate reads the
 * layout, cancel flag, dim amount and animation from the abstract hooks, sets up the window, then
 * calls initViews and initData in that order. Subclasses only supply hook values and wire their
 * own views.
 */
package com.fenvelia.tuwen.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenvelia.tuwen.R;

/**
 * @Explain 基类弹窗
 */
public abstract class BaseDialog extends Dialog {
    private Activity mContext;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.NewDialog);
        // The cast needs an Activity; any other Context throws ClassCastException here.
        mContext = (Activity) context;
    }

    //返回id
    protected abstract int getLayoutId();

    //初始化控件
    protected abstract void initViews();

    //初始化数据
    protected abstract void initData();

    //是否能返回
    protected abstract boolean IsCancelable();

    //出入动画
    protected abstract int getAnmationStyle();

    //弹窗背景变暗程度
    protected abstract float getDimAmount();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setCancelable(IsCancelable());
        // Outside taps never close a subclass; IsCancelable only controls the back press.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        window.setAttributes(lp);
        // A return of 0 keeps the theme's window animation; the hook is called twice, so it should
        // return the same value both times.
        if (getAnmationStyle() != 0) {
            window.setWindowAnimations(getAnmationStyle());
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs after setContentView, so findViewById works in subclasses here.
        initViews();//初始化视图
        initData();
    }

    /**
     * 跳转页面
     */
    protected void jump2Activity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }
}
