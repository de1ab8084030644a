/*
 * Binds PicListActivity's toolbar, cover image, info text, like icon and list to views looked up
 * by id, and releases them in unbind(). The same five fields are set in the constructor and
 * cleared in unbind(), so a field added to one block must be added to the other.
 */
package com.evvilio.sixpence.module.artist.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvilio.sixpence.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fills PicListActivity's bound fields. The field text is used in the error thrown when a view is
 * missing or has the wrong type.
 */
public class PicListActivity_ViewBinding implements Unbinder {
  private PicListActivity target;

  @UiThread
  public PicListActivity_ViewBinding(PicListActivity target) {
    // Looks up under the decor view, which holds the whole window's content. The layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicListActivity_ViewBinding(PicListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'mIvCover'", SimpleDraweeView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mTvInfo'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'mIvLike'", ImageView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are cleared makes any later unbind() throw above.
    this.target = null;

    target.mToolbar = null;
    target.mIvCover = null;
    target.mTvInfo = null;
    target.mIvLike = null;
    target.mRvData = null;
  }
}
