/*
 * Shows the results of one goods search in a pull-to-refresh list, or a no-data text when the
 * server reports none. onCreate builds the presenter, which registers itself through setPresenter,
 * and starts the search with the type and keyword given to the constructor. The reply arrives as
 * message 1005 on this fragment's Handler. The Handler clears the shared result list, reads the
 * JSON status, and then shows the empty text, fills the list and calls refushData, or shows an
 * error toast. refushData creates the adapter once over that same list and wires pull-down to
 * rerun the same search.
 */
package com.evvetra.main.search.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.main.search.adapter.SearchGoodsContentAdapter;
import com.evvetra.main.search.contract.SeachGoodsContentContract;
import com.evvetra.main.search.model.SearchGoodsContentModel;
import com.evvetra.main.search.presenter.SearchGoodsContentPresenter;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.ToastUtil;
import com.zhan.framework.ui.fragment.ABaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class SearchGoodsContentFragment extends ABaseFragment implements SeachGoodsContentContract.View {
    @BindView(R.id.search_goods_content_lv)
    PullToRefreshListView searchGoodsContentLv;

    private SearchGoodsContentAdapter searchGoodsContentAdapter;
    private List<SearchGoodsContentModel.MsgBean> seachlist = new ArrayList<>();
    private SeachGoodsContentContract.Presenter presenter;

    private boolean hasMoreData = true;
    private boolean QueryMore = false;
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.seach_data_null)
    TextView seachDataNull;
    private int type;
    private String content;

    /**
     * When the system re-creates the fragment it uses this constructor, which leaves type at 0 and
     * content null.
     */
    public SearchGoodsContentFragment() {

    }

    /**
     * Search parameters arrive only through this constructor and are kept in fields, not in the
     * arguments Bundle.
     */
    public SearchGoodsContentFragment(int type,String content){
        this.type = type;
        this.content = content;
    }


    @Override
    protected int inflateContentView() {
        return R.layout.home_search_goodscontent;
    }

    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {
        // The user cannot cancel the search dialog; it closes when the presenter's callback calls
        // hideLoading.
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        // There is nothing to dismiss if no search has shown the dialog yet; exceptions thrown by
        // dismiss are printed and swallowed.
        if(mLoadingDialog!=null){
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself through setPresenter
        new SearchGoodsContentPresenter(this);
        // presenter is non-null here only because the constructor above calls setPresenter; the
        // reply comes back later as a message on the Handler.
        presenter.getSearchGoodsContent(type,content);
    }

    @Override
    public void setPresenter(SeachGoodsContentContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there; it acts only on code 1005.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1005:
                    searchGoodsContentLv.onRefreshComplete();
                    // The list is cleared before parsing, so a failed parse or a status other than
                    // 1 leaves it empty; the adapter, once made, is told of the clearing at once.
                    seachlist.clear();
                    if (searchGoodsContentAdapter != null) {
                        searchGoodsContentAdapter.notifyDataSetChanged();
                    }
                    String response = (String) msg.obj;
                    try {
                        // Status stays -1 when the JSON has no status key, so such a reply falls
                        // through to the error toast.
                        int status = -1;
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status")) {
                            status = jsonObject.getInt("status");
                        }
                        // Status 0 swaps the list for the empty-state text; status 1 does the
                        // reverse and fills the list.
                        if (status == 0) {
                            seachDataNull.setVisibility(View.VISIBLE);
                            searchGoodsContentLv.setVisibility(View.GONE);
                        } else if (status == 1) {
                            seachDataNull.setVisibility(View.GONE);
                            searchGoodsContentLv.setVisibility(View.VISIBLE);
                            SearchGoodsContentModel searchGoodsContentModel = JsonUtils.Parse(response,
                                    SearchGoodsContentModel.class);
                            // Each returned item is appended to seachlist, the same list instance
                            // the adapter holds, so refushData only needs to notify it.
                            for (SearchGoodsContentModel.MsgBean msgbean : searchGoodsContentModel.getMsg()) {
                                seachlist.add(msgbean);
                            }
                            refushData();
                        } else {
                            ToastUtil.showShortToast(getActivity(), "系统异常");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void refushData() {

        // The adapter is built on the first successful load and keeps a reference to seachlist;
        // later calls reuse it.
        if (searchGoodsContentAdapter == null) {
            searchGoodsContentAdapter = new SearchGoodsContentAdapter(getActivity(), seachlist);
            searchGoodsContentLv.setAdapter(searchGoodsContentAdapter);
        }
        searchGoodsContentAdapter.notifyDataSetChanged();
        searchGoodsContentLv.onRefreshComplete();
        // The mode and refresh listener are set on every successful load, and each call replaces
        // the previous listener.
        searchGoodsContentLv.setMode(PullToRefreshBase.Mode.BOTH);
        searchGoodsContentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reruns the original search with the same type and keyword; its reply
                // again clears and refills the list.
                presenter.getSearchGoodsContent(type,content);
                QueryMore = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                QueryMore = true;

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against a container.
        View rootView = inflater
                .inflate(R.layout.home_search_goodscontent, null);
        // Binding fills searchGoodsContentLv and seachDataNull, which the Handler dereferences for
        // every 1005 message.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    protected void showLoading(boolean isCancelable) {
        // The dialog is created on first use and reused afterwards; getActivity() must be non-null
        // here, which holds once the fragment is attached.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.dialog,
                    R.layout.loading_dialog, "");

        }

        mLoadingDialog.setCancelable(isCancelable);
        mLoadingDialog.show();
    }
}
