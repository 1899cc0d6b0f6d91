/*
 * Binds four views from HistoryActivity's layout. blackHistory gets a debounced click listener
 * that calls the no-argument target.onViewClicked(), and the spinner, RecyclerView and refresh
 * layout are looked up by type. unbind nulls those fields, removes the one listener and may run
 * only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept so unbind can detach the only listener this class sets.
   */
  private View blackHistoryView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black_history, "field 'blackHistory' and method 'onViewClicked'");
    target.blackHistory = Utils.castView(view, R.id.black_history, "field 'blackHistory'", ImageView.class);
    blackHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
    // Each call throws if its id is missing or the view is not of the named type.
    target.spinnerCzHistory = Utils.findRequiredViewAsType(source, R.id.spinner_cz_history, "field 'spinnerCzHistory'", Spinner.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.refreshLayoutKj = Utils.findRequiredViewAsType(source, R.id.refreshLayout_kj, "field 'refreshLayoutKj'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackHistory = null;
    target.spinnerCzHistory = null;
    target.rvHistory = null;
    target.refreshLayoutKj = null;

    blackHistoryView.setOnClickListener(null);
    blackHistoryView = null;
  }
}
