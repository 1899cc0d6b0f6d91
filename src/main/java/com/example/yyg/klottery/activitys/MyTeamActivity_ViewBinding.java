/*
 * Binds MyTeamActivity's back row and list by id, and clears them again in unbind. A tap on the
 * back row calls the no-argument onViewClicked, so the tapped view is not passed on. A missing id
 * or a wrong view type throws during the constructor, and a second unbind throws
 * IllegalStateException.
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

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View llBackMtView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_mt, "field 'llBackMt' and method 'onViewClicked'");
    target.llBackMt = Utils.castView(view, R.id.ll_back_mt, "field 'llBackMt'", LinearLayout.class);
    llBackMtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvMt = Utils.findRequiredViewAsType(source, R.id.rv_mt, "field 'rvMt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackMt = null;
    target.rvMt = null;

    // Detaching the listener releases the activity captured by the anonymous listener from the
    // back row's view.
    llBackMtView.setOnClickListener(null);
    llBackMtView = null;
  }
}
