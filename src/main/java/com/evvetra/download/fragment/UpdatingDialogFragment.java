/*
 * Shows a dialog without a title bar that starts downloading the update APK as soon as its view
 * exists, and installs the APK when the download finishes. newInstance sets a static version model
 * that onCreate checks, dismissing with a toast if it is missing. Success and progress results are
 * moved onto the UI thread with runOnUiThread before they touch views. Network and download errors
 * close the dialog.
 */
package com.evvetra.download.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvetra.R;
import com.evvetra.download.ProgressListener;
import com.evvetra.download.callback.DownloadCallback;
import com.evvetra.download.model.VersionModel;
import com.evvetra.download.utils.DownloadUtil;
import com.evvetra.utils.LogUtil;

/**
 * 正在更新页面
 */
public class UpdatingDialogFragment extends BaseDialogFragment {
    private static final String TAG = "UpdatingDialogFragment";
    private static final String ARG_PARAM_DATA = "ARG_PARAM_DATA";
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Static, so it is shared by every instance and outlives any single fragment; the last
     * newInstance call wins.
     */
    private static VersionModel.MsgBean mVersionInfoModel;
    /**
     * Holds the downloaded file path between the download callback and the UI-thread install step.
     */
    private String mPath;

    public static UpdatingDialogFragment newInstance(VersionModel.MsgBean versionInfoModel) {
        UpdatingDialogFragment updatingDialogFragment = new UpdatingDialogFragment();
        mVersionInfoModel = versionInfoModel;

        Bundle args = new Bundle();
        args.putString(ARG_PARAM_DATA, versionInfoModel.getAppVersion());
        updatingDialogFragment.setArguments(args);
        return updatingDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        if (mVersionInfoModel == null) {
            showShortToast(getString(R.string.update_info_error));
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the dialog's title bar and makes the window background transparent so only the
        // layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        View view = inflater.inflate(R.layout.update_fragment, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The download starts only after ButterKnife has bound the progress views that the
        // listener updates.
        initData();
    }

    private void initView() {
        mTvTitle.setText("正在更新");
    }

    private void initData() {
        // Without writable external storage no download starts; the user is pointed to the app
        // store instead.
        if (!DownloadUtil.isExternalStorageWritable()) {
            showShortToast("SD卡不可用，无法下载，请去应用商店下载安装");
        } else {
            DownloadUtil.downloadApk("https://www.download.example/apk/app-release.apk", new DownloadCallback() {
                @Override
                public void onNetWorkError() {
                    // Exceptions from the toast or from dismissing are swallowed, so this callback
                    // never throws back into the downloader.
                    try {
                        showShortToast("网络连接失败，请检查网络");
                        dismiss();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onResponseError(String msg) {
                    try {
                        LogUtil.i(TAG, msg);
                        dismiss();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onResponse(String path) {
                    mPath = path;
                    // Dismissing and installing touch the UI, so both run on the UI thread; the
                    // dialog closes before the installer is launched with the saved path.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            DownloadUtil.installApkFile(getActivity(), mPath);
                        }
                    });
                    LogUtil.i(TAG, "下载成功");
                    LogUtil.i(TAG, "path=" + path);
                }
            }, new ProgressListener() {
                @Override
                public void update(final long bytesRead, final long contentLength, boolean done) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // A zero length would divide by zero below, so it is treated as a
                            // broken file and the dialog closes.
                            if (contentLength == 0) {
                                showShortToast("apk文件出错");
                                dismiss();
                                return;
                            }

                            // Multiplying in long before dividing keeps precision: 5,242,880 of
                            // 10,485,760 bytes gives 524,288,000 / 10,485,760 = 50.
                            int percent = (int) (bytesRead * 100 / contentLength);

                            mProgressBar.setProgress(percent);

                            mTvPercent.setText(String.format(getString(R.string.format_percent), percent));
                        }
                    });
                }
            }, this);
        }

    }

}
