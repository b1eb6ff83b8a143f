/*
 * Shared activity base. A subclass supplies its layout id and two setup hooks, and in return gets
 * a typed binding, click routing, one reusable progress dialog and shortcuts for starting screens.
 * Resume and permission results are forwarded to StkPermissionHelper. Subclasses override only the
 * hooks they need, since the click callbacks do nothing by default.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Base of the app's screens: the layout of {@link #onCreate()} is bound into {@link #mDataBinding},
 * then {@link #initView()} and {@link #initData()} run. Clicks hand on to {@link #onClickCallback(View)},
 * adapter clicks to {@link #onItemClickCallback}.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Set in onCreate(Bundle) before any hook runs; it is null before that.
     */
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    /**
     * Returns the layout resource id; it is called once, from onCreate(Bundle).
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist first so initView can already reach views, and whatever initView
        // prepares exists when initData starts.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StkPermissionHelper.onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are handed to StkPermissionHelper unchanged, as the
        // resume event is in onResume.
        StkPermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item clicks and child clicks share one callback, so a subclass tells them apart only by
        // the view passed in.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** Shows a progress dialog with the text. */
    public void showDialog(String text) {
        // There is only one dialog per screen: a later call replaces the message and shows it
        // again. The user cannot cancel it, so dismissDialog has to be called to close it.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(text);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Hands this screen and the container to EventStatProxy; getStartEvent5 does the same with
     * statEvent5.
     */
    public void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void getStartEvent5(ViewGroup container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }
}
