/*
 * Asks the user whether to update, showing the installed version and the newest version. On
 * confirmation it hands the same version model to an UpdatingDialogFragment. newInstance stores
 * that model in a static field and the version string in the arguments, and onCreate reads both,
 * dismissing with a toast when the model is missing. Both buttons close this dialog, and only the
 * update button opens the download dialog.
 */
package com.evvetra.download.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.download.model.VersionModel;
import com.evvetra.utils.VersionUtil;

/**
 * 版本更新提示页面
 */
public class VersionUpdateDialogFragment extends BaseDialogFragment {
    private static final String TAG = "VersionUpdateDialogFragment";
    private static final String ARG_PARAM_DATA = "ARG_PARAM_DATA";
    /**
     * Keeps its empty default when the fragment has no arguments.
     */
    private String appVersionCode = "";
    @BindView(R.id.tv_currentVersion)
    TextView mTvCurrentVersion;
    @BindView(R.id.tv_updateVersion)
    TextView mTvUpdateVersion;
    /**
     * Static and shared by all instances; newInstance sets it, and showUpdatingDialog passes it on
     * so the download dialog's own null check passes.
     */
    private static VersionModel.MsgBean mVersionInfoModel;

    public static VersionUpdateDialogFragment newInstance(VersionModel.MsgBean versionInfo) {
        mVersionInfoModel = versionInfo;
        VersionUpdateDialogFragment versionUpdateDialogFragment = new VersionUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("VersionCode", versionInfo.getAppVersion());
        versionUpdateDialogFragment.setArguments(args);
        return versionUpdateDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appVersionCode = getArguments().getString("VersionCode");
        }

        if (mVersionInfoModel == null) {
            showShortToast(getString(R.string.update_info_error));
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.action_upload_dialog, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        String currentVersion = VersionUtil.getVersionName(getActivity());
        // Both lines prefix "V", so a version name like 2.1 appears as V2.1.
        mTvCurrentVersion.setText("当前版本:V" + currentVersion);
        mTvUpdateVersion.setText("最新版本:V" + appVersionCode);
    }

    private void showUpdatingDialog() {
        UpdatingDialogFragment updatingDialogFragment = UpdatingDialogFragment.newInstance(mVersionInfoModel);
        // Not cancelable, so back presses and outside touches cannot close it mid-download; it
        // closes through its own dismiss calls.
        updatingDialogFragment.setCancelable(false);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Shown through VdsAgent with no tag on the activity's support FragmentManager.
        VdsAgent.showDialogFragment(updatingDialogFragment, fragmentManager, null);
    }


    @OnClick({R.id.action_update, R.id.action_cancel})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to VdsAgent first; then either button dismisses this dialog before
        // the update branch opens the download dialog.
        VdsAgent.onClick(this, view);
        dismiss();
        switch (view.getId()) {
            case R.id.action_update:
                //直接下载更新
                showUpdatingDialog();
                break;
            case R.id.action_cancel:
                break;
        }
    }
}
