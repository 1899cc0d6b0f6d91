/*
 * Connects DogManagementActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each required view by id and casts it into the matching field.
 * The four clickable views get a debouncing listener that forwards the clicked view to
 * onViewClicked, and they are kept so unbind can remove those listeners. unbind clears the fields
 * and listeners and works only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class DogManagementActivity_ViewBinding implements Unbinder {
  private DogManagementActivity target;

  private View imgBackDmView;
  private View tvDqsjDmView;
  private View btDmView;
  private View tvZhlxDmView;

  /**
   * Searches the window's decor view, so it needs the layout already set, as onCreate does by
   * calling setContentView before ButterKnife.bind.
   */
  @UiThread
  public DogManagementActivity_ViewBinding(DogManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DogManagementActivity_ViewBinding(final DogManagementActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method for the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back_dm, "field 'imgBackDm' and method 'onViewClicked'");
    target.imgBackDm = Utils.castView(view, R.id.img_back_dm, "field 'imgBackDm'", ImageView.class);
    imgBackDmView = view;
    // Debouncing filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dqsj_dm, "field 'tvDqsjDm' and method 'onViewClicked'");
    target.tvDqsjDm = Utils.castView(view, R.id.tv_dqsj_dm, "field 'tvDqsjDm'", TextView.class);
    tvDqsjDmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView gets no listener, so it is fetched and cast in one step and not kept.
    target.rvDm = Utils.findRequiredViewAsType(source, R.id.rv_dm, "field 'rvDm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_dm, "field 'btDm' and method 'onViewClicked'");
    target.btDm = Utils.castView(view, R.id.bt_dm, "field 'btDm'", Button.class);
    btDmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhlx_dm, "field 'tvZhlxDm' and method 'onViewClicked'");
    target.tvZhlxDm = Utils.castView(view, R.id.tv_zhlx_dm, "field 'tvZhlxDm'", TextView.class);
    tvZhlxDmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the RecyclerView, the LinearLayout is only assigned, with no listener to remove later.
    target.llLxkuang = Utils.findRequiredViewAsType(source, R.id.ll_lxkuang, "field 'llLxkuang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogManagementActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackDm = null;
    target.tvDqsjDm = null;
    target.rvDm = null;
    target.btDm = null;
    target.tvZhlxDm = null;
    target.llLxkuang = null;

    // Removing each listener also drops its captured reference to the activity.
    imgBackDmView.setOnClickListener(null);
    imgBackDmView = null;
    tvDqsjDmView.setOnClickListener(null);
    tvDqsjDmView = null;
    btDmView.setOnClickListener(null);
    btDmView = null;
    tvZhlxDmView.setOnClickListener(null);
    tvZhlxDmView = null;
  }
}
