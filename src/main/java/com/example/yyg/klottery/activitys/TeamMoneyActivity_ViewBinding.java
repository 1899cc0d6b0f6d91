/*
 * Binds the team-money screen's RecyclerView to its rvTm field and clears it again on unbind.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class TeamMoneyActivity_ViewBinding implements Unbinder {
  private TeamMoneyActivity target;

  @UiThread
  public TeamMoneyActivity_ViewBinding(TeamMoneyActivity target) {
    // Looks the view up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMoneyActivity_ViewBinding(TeamMoneyActivity target, View source) {
    this.target = target;

    target.rvTm = Utils.findRequiredViewAsType(source, R.id.rv_tm, "field 'rvTm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMoneyActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTm = null;
  }
}
