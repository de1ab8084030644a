/*
 * Binds each ArtistsJoinPics row into a card that shows the name with an optional Chinese-name
 * suffix, an info banner and a full-width cover image sized by the row's scale. Tapping the card
 * opens PicListActivity for that artist through the context stored at construction.
 */
package com.evvilio.sixpence.module.artist.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvilio.sixpence.R;
import com.evvilio.sixpence.dao.ArtistsJoinPics;
import com.evvilio.sixpence.module.artist.view.activity.PicListActivity;

import java.util.List;

public class ArtistAdapter extends BaseQuickAdapter<ArtistsJoinPics, BaseViewHolder> {

    /**
     * Holds the Activity passed to the constructor, so that the click listener built in convert
     * can start PicListActivity from it.
     */
    public Context context;

    public ArtistAdapter(Activity context, int layoutResId, @Nullable List<ArtistsJoinPics> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArtistsJoinPics item) {

        TextView title = helper.getView(R.id.textView);
        TextView tv_info = helper.getView(R.id.tv_info);
        SimpleDraweeView ivHeader = helper.getView(R.id.ivHeader);

        String string = item.getName();
        // For name "Foo" and cnName "X" the title becomes "Foo(X)", while an empty cnName leaves
        // just the name.
        if (!StringUtils.isEmpty(item.getCnName())) {
            string += "(" + item.getCnName() + ")";
        }
        title.setText(string);

        // The cover height follows the row's scale against the screen width: a 1080 px wide screen
        // with a scale of 0.75 gives 810 px, and the int cast drops any fraction.
        int height = (int) (ScreenUtils.getScreenWidth() * item.getScale());
        ViewGroup.LayoutParams layoutParams = ivHeader.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = height;

        tv_info.getBackground().setAlpha(204); // 80%透明度

        // Whitespace-only info counts as empty and hides the banner. The VISIBLE branch is needed
        // because a recycled view may have been hidden by an earlier row.
        if (StringUtils.isTrimEmpty(item.getInfo())) {
            tv_info.setVisibility(View.GONE);
        } else {
            tv_info.setVisibility(View.VISIBLE);
            tv_info.setText(item.getInfo());
        }

        ivHeader.setImageURI(item.getCoverUrl());
        ivHeader.setLayoutParams(layoutParams);

        helper.getView(R.id.llItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PicListActivity.show(context, item.getId(), item.getName(), item.getCoverUrl());
            }
        });
    }
}
