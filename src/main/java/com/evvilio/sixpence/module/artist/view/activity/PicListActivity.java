/*
 * Artist screen opened through show with the artist's id, name and cover URI as extras. onCreate
 * binds views, copies the extras into fields, builds the toolbar, cover and a three-column picture
 * grid, and wires the clicks. It then asks the presenter for the artist, its pictures and its like
 * state. The callbacks fill the info label, fill the grid and set the like icon's selected state,
 * which the like click reads to choose between unlike and like. Liking stores the name and cover
 * from the extras, so it needs no database read first.
 */
package com.evvilio.sixpence.module.artist.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.evvilio.sixpence.R;
import com.evvilio.sixpence.base.BaseActivity;
import com.evvilio.sixpence.dao.Artists;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.module.artist.contract.PicListContract;
import com.evvilio.sixpence.module.artist.presenter.PicListPresenter;
import com.evvilio.sixpence.module.artist.view.adapter.PicAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One artist: cover, info, a three-column grid of pictures and a like control (type 1).
 */
public class PicListActivity extends BaseActivity implements PicListContract.View {
    /**
     * Extra keys shared by show and initParam; both must use the same names.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_COVER_URL = "coverUrl";

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.ivCover) SimpleDraweeView mIvCover;
    @BindView(R.id.tvInfo) TextView mTvInfo;
    @BindView(R.id.ivLike) ImageView mIvLike;
    @BindView(R.id.rvData) RecyclerView mRvData;

    /**
     * Set once by initParam from the extras and used by every presenter call and by the like
     * click.
     */
    private int id;
    private String name;
    private String coverUrl;
    private PicAdapter mAdapter;
    private PicListContract.Presenter presenter;

    /**
     * Opens the pictures of an artist.
     */
    public static void show(Context context, int id, String name, String coverUrl) {
        context.startActivity(new Intent(context, PicListActivity.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_COVER_URL, coverUrl));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_list);
        ButterKnife.bind(this);
        // Runs before initView and initEvent, which read the id, name and cover it sets.
        initParam();
        initView();
        initEvent();
        presenter = new PicListPresenter(this, this);
        presenter.findArtistByArtistId(id);
        presenter.findByArtistId(id);
        presenter.findLikeById(id);
    }

    public void initParam() {
        // Gives 0 when the id extra is absent; a missing name or cover leaves that field null.
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        name = getIntent().getStringExtra(EXTRA_NAME);
        coverUrl = getIntent().getStringExtra(EXTRA_COVER_URL);
    }

    public void initView() {
        mToolbar.setTitle(name);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The cover comes from the extra, so it shows before any query answers.
        mIvCover.setImageURI(coverUrl);
        mAdapter = new PicAdapter(this);
        // Three columns, so nine pictures fill three rows.
        mRvData.setLayoutManager(new GridLayoutManager(this, 3));
        mRvData.setAdapter(mAdapter);
    }

    private void initEvent() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The control's selected state is the shown like state.
                if (mIvLike.isSelected()) {
                    presenter.unlike(id);
                } else {
                    Favorite favorite = new Favorite();
                    favorite.setId(id);
                    // Type 1 marks an artist; its name and cover go into the likes list.
                    favorite.setType(1);
                    favorite.setContent(name);
                    favorite.setUrl(coverUrl);
                    presenter.like(favorite);
                }
            }
        });
    }

    @Override
    public void like() {
        mIvLike.setSelected(true);
    }

    @Override
    public void unlike() {
        mIvLike.setSelected(false);
    }

    @Override
    public void findLikeById(Favorite favorite) {
        // Null means not liked.
        mIvLike.setSelected(favorite != null);
    }

    @Override
    public void findByArtistId(List<Pics> list) {
        mAdapter.replaceAll(list);
    }

    @Override
    public void findArtistByArtistId(Artists artist) {
        // Blank info hides the label.
        if (artist == null || StringUtils.isTrimEmpty(artist.getInfo())) {
            // GONE, unlike INVISIBLE, leaves no space for the label.
            mTvInfo.setVisibility(View.GONE);
        } else {
            mTvInfo.setText(artist.getInfo());
            // Set visible again because an earlier answer may have hidden it.
            mTvInfo.setVisibility(View.VISIBLE);
        }
    }
}
