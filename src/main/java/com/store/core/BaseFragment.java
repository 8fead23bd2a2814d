package com.store.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.store.ui.customview.CustomProgressDialog;

/**
 * Base of the fragments. A subclass calls setRootView, then onCreateView here (twice: it binds
 * to the first result and returns the second), so the layout is inflated once and the same root
 * comes back. initView, initListener and initData run in onViewCreated, after that binding.
 */
public abstract class BaseFragment extends Fragment {

    private int mLayoutId;
    private View mRootView;
    private CustomProgressDialog customProgressDialog;

    protected void setRootView(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(mLayoutId, container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    protected abstract void initView(View rootView);

    protected abstract void initListener();

    protected abstract void initData();

    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startProgressDialog() {
        if (customProgressDialog == null) {
            customProgressDialog = CustomProgressDialog.createDialog(getActivity());
            customProgressDialog.setMessage("正在加载中...");
        }
        customProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }
    }
}
