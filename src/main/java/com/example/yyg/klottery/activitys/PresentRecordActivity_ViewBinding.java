/*
 * Binds PresentRecordActivity's fields to views looked up by id under a root view, and sends
 * clicks on the back layout to the activity's no-argument onViewClicked(). unbind() nulls each of
 * the five bound fields and removes the one click listener, and may run only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class PresentRecordActivity_ViewBinding implements Unbinder {
  private PresentRecordActivity target;

  private View llBackPrView;

  @UiThread
  public PresentRecordActivity_ViewBinding(PresentRecordActivity target) {
    // The decor view serves as the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentRecordActivity_ViewBinding(final PresentRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_back_pr, "field 'llBackPr' and method 'onViewClicked'");
    target.llBackPr = Utils.castView(view, R.id.ll_back_pr, "field 'llBackPr'", LinearLayout.class);
    llBackPrView = view;
    // The debouncing listener ignores rapid repeat taps on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvSqtxPr = Utils.findRequiredViewAsType(source, R.id.tv_sqtx_pr, "field 'tvSqtxPr'", TextView.class);
    target.tvLjtxPr = Utils.findRequiredViewAsType(source, R.id.tv_ljtx_pr, "field 'tvLjtxPr'", TextView.class);
    target.tvYjjePr = Utils.findRequiredViewAsType(source, R.id.tv_yjje_pr, "field 'tvYjjePr'", TextView.class);
    target.rvPr = Utils.findRequiredViewAsType(source, R.id.rv_pr, "field 'rvPr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentRecordActivity target = this.target;
    // A second call fails here, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBackPr = null;
    target.tvSqtxPr = null;
    target.tvLjtxPr = null;
    target.tvYjjePr = null;
    target.rvPr = null;

    // The listener is detached so the view stops holding the activity.
    llBackPrView.setOnClickListener(null);
    llBackPrView = null;
  }
}
