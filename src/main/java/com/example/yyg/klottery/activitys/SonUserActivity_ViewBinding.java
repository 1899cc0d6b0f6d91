/*
 * Binds SonUserActivity's back layout and list. The constructor finds both views in the given root
 * or the decor view, and routes debounced clicks on the back layout to onViewClicked, which takes
 * no view argument. unbind clears both fields and detaches that listener; it throws if called
 * twice.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class SonUserActivity_ViewBinding implements Unbinder {
  private SonUserActivity target;

  private View llBackSuaView;

  @UiThread
  public SonUserActivity_ViewBinding(SonUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SonUserActivity_ViewBinding(final SonUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_sua, "field 'llBackSua' and method 'onViewClicked'");
    target.llBackSua = Utils.castView(view, R.id.ll_back_sua, "field 'llBackSua'", LinearLayout.class);
    llBackSuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The list has no click binding, so unbind only has to clear its field.
    target.rvSua = Utils.findRequiredViewAsType(source, R.id.rv_sua, "field 'rvSua'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackSua = null;
    target.rvSua = null;

    llBackSuaView.setOnClickListener(null);
    llBackSuaView = null;
  }
}
