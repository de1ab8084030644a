/*
 * Connects LikesActivity's four view fields to the views with the matching ids and clears them
 * again on unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package com.evvilio.sixpence.module.likes.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.widget.LayoutLoad;

public class LikesActivity_ViewBinding implements Unbinder {
  private LikesActivity target;

  @UiThread
  public LikesActivity_ViewBinding(LikesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikesActivity_ViewBinding(LikesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoad = Utils.findRequiredViewAsType(source, R.id.load, "field 'mLoad'", LayoutLoad.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields twice.
    this.target = null;

    target.mToolbar = null;
    target.mLoad = null;
    target.mSwipeRefreshLayout = null;
    target.mRvData = null;
  }
}
