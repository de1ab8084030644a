/*
 * Binds ArtistActivity's toolbar and list fields to views looked up by id, and nulls them again in
 * unbind(). One constructor searches the activity's window; the other searches any given root
 * view. After unbind() the activity holds null in both fields.
 */
package com.evvilio.sixpence.module.artist.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvilio.sixpence.R;

/**
 * Fills ArtistActivity's bound fields. The field text is used in the error thrown when a view is
 * missing or has the wrong type.
 */
public class ArtistActivity_ViewBinding implements Unbinder {
  private ArtistActivity target;

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target) {
    // The content view must already be set, or the lookups below find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'mRvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails the check above and throws.
    this.target = null;

    target.mToolbar = null;
    target.mRvData = null;
  }
}
