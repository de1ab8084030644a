/*
 * Detail screen for a single picture, opened through show with the picture id. onCreate binds
 * views, reads the id, sets up the toolbar and image scaling, wires the clicks, and then asks the
 * presenter for the picture and for its like state. findById keeps the picture and fills in the
 * image, name and title. The like callbacks only flip the selected state of the like icon, and the
 * click handler reads that state to choose between unlike and like.
 */
package com.evvilio.sixpence.module.artist.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.base.BaseActivity;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.Pics;
import com.evvilio.sixpence.module.artist.contract.PicDetailContract;
import com.evvilio.sixpence.module.artist.presenter.PicDetailPresenter;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One picture shown large, with its name and a like control (type 2).
 */
public class PicDetailActivity extends BaseActivity implements PicDetailContract.View {
    public static final String EXTRA_ID = "id";

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.ivImage) SimpleDraweeView mIvImage;
    @BindView(R.id.tvName) TextView mTvName;
    @BindView(R.id.ivLike) ImageView mIvLike;

    private int id;
    /**
     * The loaded picture; null until findById answers, and liking waits for it.
     */
    private Pics pics;
    private PicDetailContract.Presenter presenter;

    /**
     * Opens one picture. The id is stored as an int extra.
     */
    public static void show(Context context, Integer id) {
        // A null id throws here when it is unboxed.
        context.startActivity(new Intent(context, PicDetailActivity.class)
                .putExtra(EXTRA_ID, id.intValue()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ButterKnife.bind(this);
        // Falls back to 0 when the extra is missing, and is read before the presenter calls that
        // use it.
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        initView();
        initEvent();
        presenter = new PicDetailPresenter(this, this);
        presenter.findById(id);
        presenter.findLikeById(id);
    }

    public void initView() {
        setSupportActionBar(mToolbar);
        // Shows the up arrow; initEvent makes its click finish the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The whole picture fits the view.
        mIvImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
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
                // A selected icon means the picture is liked, so a click unlikes it. Otherwise the
                // click likes it, but only once the picture has loaded, because the favorite
                // copies its id, name and thumbnail.
                if (mIvLike.isSelected()) {
                    presenter.unlike(id);
                } else if (pics != null) {
                    Favorite favorite = new Favorite();
                    favorite.setId(pics.getId());
                    // Type 2 marks a picture; the likes list shows the name and thumbnail saved
                    // here.
                    favorite.setType(2);
                    favorite.setContent(pics.getName());
                    favorite.setUrl(pics.getThumbUrl());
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
    public void findById(Pics pics) {
        // Kept for the like click, which builds its favorite from it.
        this.pics = pics;
        mIvImage.setImageURI(pics.getUrl());
        mTvName.setText(pics.getName());
        getSupportActionBar().setTitle(pics.getName());
    }
}
