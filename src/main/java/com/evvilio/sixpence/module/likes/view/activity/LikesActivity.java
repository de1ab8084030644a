/*
 * Shows the user's favorites. onCreate binds views, sets up the toolbar, the swipe handling and
 * the presenter, and each onResume reloads through the presenter, which calls list() back on the
 * main thread. list() installs a new LikesAdapter for a non-empty result and shows a not-found
 * message otherwise. Pull-to-refresh does not reload and only stops the spinner after 500 ms.
 */
package com.evvilio.sixpence.module.likes.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.base.BaseActivity;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.module.likes.contract.LikesContract;
import com.evvilio.sixpence.module.likes.presenter.LikesPresenter;
import com.evvilio.sixpence.module.likes.view.adapter.LikesAdapter;
import com.evvilio.sixpence.widget.LayoutLoad;
import com.evvilio.sixpence.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class LikesActivity extends BaseActivity implements LikesContract.View {
    /**
     * These fields are filled by LikesActivity_ViewBinding when ButterKnife.bind runs, and they
     * are null before that and after unbind.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.load) LayoutLoad mLoad;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvData) RecyclerView mRvData;
    
    private List<Favorite> mList = new ArrayList<>();
    private LikesAdapter mAdapter;
    private LikesContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);
        // Must come before initView and initEvent, which use the bound views.
        ButterKnife.bind(this);
        this.initParam();
        this.initView();
        this.initEvent();
        // The presenter is created in onCreate so it exists before onResume, whose initData calls
        // it.
        this.presenter = new LikesPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means favorites removed on another screen are gone when the
        // user comes back.
        initData();
    }

    public void initView(){
        mToolbar.setTitle(getResources().getString(R.string.mine_like));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);//设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Routes touch events to SwipeItemLayout rows so they can be swiped open.
        mRvData.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    public void initParam(){
    }

    private void initData() {
        // Hides the not-found view before each reload, and list() shows it again if the result is
        // empty.
        mLoad.setVisibility(View.GONE);
        presenter.list();
    }

    private void initEvent() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // The refresh gesture triggers no reload: after 500 ms the spinner is turned off
                // if it is still showing.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void list(List<Favorite> list) {
        // mList now refers to the presenter's list rather than a copy.
        this.mList = list;
        if(this.mList != null && this.mList.size() > 0){
            // Each non-empty load builds a new adapter.
            mAdapter = new LikesAdapter(this, this.mList);
            mRvData.setLayoutManager(new LinearLayoutManager(this));
            mRvData.setAdapter(mAdapter);
            mRvData.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.notifyDataSetChanged();
        }else{
            // Shown for both a null and an empty result; the rows of an earlier load go.
            mRvData.setAdapter(null);
            mLoad.showNotFound(getString(R.string.nothing_found));
        }
    }
}
