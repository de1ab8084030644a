/*
 * Binds PicDetailActivity's toolbar, image, name text and like icon to views looked up by id, and
 * sets them back to null in unbind(). The fields are filled in the order written, so if one lookup
 * throws, the fields before it stay set and the rest stay untouched.
 */
package com.evvilio.sixpence.module.artist.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvilio.sixpence.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fills PicDetailActivity's bound fields. The field text is used in the error thrown when a view
 * is missing or has the wrong type.
 */
public class PicDetailActivity_ViewBinding implements Unbinder {
  private PicDetailActivity target;

  @UiThread
  public PicDetailActivity_ViewBinding(PicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicDetailActivity_ViewBinding(PicDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The layout must hold a Fresco SimpleDraweeView here; a plain ImageView with this id fails
    // the type check.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'mIvLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDetailActivity target = this.target;
    // A binding can be undone only once; a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mIvLike = null;
  }
}
