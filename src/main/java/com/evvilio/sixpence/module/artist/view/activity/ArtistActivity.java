/*
 * Starting screen that shows all artists in a vertical list. onCreate inflates the layout, sets up
 * the ad, binds the views, and builds the toolbar and adapter. It then asks the presenter for
 * artists with an empty key, and findByKey hands the resulting list to the adapter. Toolbar menu
 * items open the search and likes screens.
 */
package com.evvilio.sixpence.module.artist.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.base.BaseActivity;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.module.artist.contract.ArtistContract;
import com.evvilio.sixpence.module.artist.presenter.ArtistPresenter;
import com.evvilio.sixpence.module.artist.view.adapter.ArtistAdapter;
import com.evvilio.sixpence.module.likes.view.activity.LikesActivity;
import com.evvilio.sixpence.module.search.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: lists every artist, with menu entries for search and likes.
 */
public class ArtistActivity extends BaseActivity implements ArtistContract.View {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.rvData) RecyclerView mRvData;

    /**
     * Starts empty so the adapter has a list before any artists arrive; findByKey replaces it.
     */
    private List<ArtistsJoinPics> mList = new ArrayList<>();
    private ArtistAdapter mAdapter;
    private ArtistContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);
        // initAd needs the layout, so it runs right after setContentView.
        initAd();
        // Must come before initView, which reads the bound toolbar and list fields.
        ButterKnife.bind(this);
        initView();
        // Built after initView because findByKey writes to mAdapter, which must already exist.
        presenter = new ArtistPresenter(this, this);
        // An empty key lists every artist.
        presenter.findListByKey("");
    }

    public void initView() {
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(mToolbar);
        mAdapter = new ArtistAdapter(this, R.layout.item_artist_list, mList);
        mRvData.setLayoutManager(new LinearLayoutManager(this));
        mRvData.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_artist, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item returns true to mark the click as consumed; any other item goes to the
        // superclass.
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else if (id == R.id.action_like) {
            startActivity(new Intent(this, LikesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void findByKey(List<ArtistsJoinPics> list) {
        // Keeps the field pointing at the list last shown; the adapter gets the same list.
        mList = list;
        mAdapter.setNewData(list);
    }
}
