/*
 * Shows a paged list of invite records and their total count in a RecyclerView inside a
 * pull-to-refresh layout. onViewCreated requests page 1, refresh resets pageNum to 1, and loadMore
 * raises it by one; each calls presenter.loadInviteRecords with pageSize 10. The presenter answers
 * through onRecordsLoaded, which posts the result to handler so that showRecords runs in a later
 * message on the handler's looper. onError clears the loading state and steps pageNum back.
 * recordList is shared with recordAdapter, so it is changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;
import com.quadavex.media.entity.InviteRecordEntity;
import com.quadavex.media.ui.adapter.InvitedRecordListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.mvp.BaseView;
import app.news.contract.InvitedRecordContract;
import app.news.presenter.InvitedRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public class InvitedRecordFragment extends AppFragment<InvitedRecordPresenter> implements InvitedRecordContract.InvitedRecordView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.img_bg)
    public ImageView imgBg;
    @BindView(R.id.ll_tab)
    public LinearLayout llTab;
    @BindView(R.id.tv_total_num_tip)
    public TextView tvTotalNumTip;
    @BindView(R.id.tv_total_num)
    public TextView tvTotalNum;
    @BindView(com.quadavex.newslu.R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_record)
    public RecyclerView rvRecord;

    private List<InviteRecordEntity> recordList = new ArrayList<>();
    private InvitedRecordListAdapter recordAdapter;
    /**
     * Page 1 means the next result replaces recordList; any higher page is appended to it.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private String param1;
    private String param2;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();

    public static InvitedRecordFragment newInstance(String param1, String param2) {
        InvitedRecordFragment fragment = new InvitedRecordFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invited_record, container, false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout(refreshLayout);
        // The request is sent before recordAdapter exists. Results arrive through handler.post, so
        // they run only after this method has returned and the adapter is set.
        presenter.loadInviteRecords(pageNum, pageSize);
        // The adapter wraps recordList itself, so later clear and addAll calls appear after a
        // notify.
        recordAdapter = new InvitedRecordListAdapter(R.layout.rv_invited_record_item, recordList);
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.setAdapter(recordAdapter);
    }

    private void postRecords(List<InviteRecordEntity> records, int totalCount) {
        showRecords(records, totalCount);
    }

    /**
     * For example, with 10 records listed, a page-2 result of 0 records keeps the 10, marks
     * load-more as finished with no more data and shows the no-more-data toast. A page-1 result of
     * 0 records empties the list and brings up the empty view without a toast.
     */
    private void showRecords(List<InviteRecordEntity> records, int totalCount) {
        tvTotalNum.setText(totalCount + "");
        hideLoading();
        onRefresh(refreshLayout);

        // Any empty page, page 1 included, stops further load-more.
        if (records.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (pageNum == 1) {
            recordList.clear();
        }
        recordList.addAll(records);
        // The toast fires only when earlier records are still listed, so an empty first page stays
        // silent.
        if (!recordList.isEmpty()) {
            if (records.isEmpty()) {
                showToast("没有更多数据");
            }
            recordAdapter.notifyDataSetChanged();
        }
        // The empty layout is inflated only while hasEmptyView() is false. When the list is empty
        // and hasEmptyView() is true, the adapter is left as is.
        if (recordList.isEmpty() && !recordAdapter.hasEmptyView()) {
            View emptyView = View.inflate(getContext(), R.layout.list_no_data_layout, null);
            recordAdapter.setEmptyView(emptyView);
        } else if (recordList.isEmpty() && recordAdapter.hasEmptyView()) {
            // empty view is already shown
        } else {
            // Any records present drop the empty view.
            recordAdapter.removeEmptyView();
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Raised before the request; onError lowers it again if the load fails.
        pageNum++;
        presenter.loadInviteRecords(pageNum, pageSize);
    }

    @Override
    public void onError(String errorMsg) {
        hideLoading();
        onRefresh(refreshLayout);
        // A failed load-more asks for the same page again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        showToast(errorMsg);
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void refresh() {
        super.refresh();
        pageNum = 1;
        presenter.loadInviteRecords(pageNum, pageSize);
    }

    @Override
    public void onRecordsLoaded(List<InviteRecordEntity> records, int totalCount) {
        // The result is deferred through handler rather than shown directly.
        handler.post(() -> postRecords(records, totalCount));
    }
}
