/*
 * Binds the views of a LotteryTrendFragment layout to the fragment's fields and sends clicks on
 * two of them to the fragment's onViewClicked. The constructor looks up each required view by id,
 * casts it to its field's type and assigns it. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind clears every field it set and can succeed only once.
 */
package com.example.yyg.klottery.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;
import com.github.mikephil.charting.charts.LineChart;

public class LotteryTrendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LotteryTrendFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view after the fragment's field
   * has been nulled.
   */
  private View gougeLtView;

  private View tvBitchopenLtView;

  @UiThread
  public LotteryTrendFragment_ViewBinding(final LotteryTrendFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method bound here; findRequiredView uses it in
    // the exception it throws when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.gouge_lt, "field 'gougeLt' and method 'onViewClicked'");
    target.gougeLt = Utils.castView(view, R.id.gouge_lt, "field 'gougeLt'", ImageView.class);
    gougeLtView = view;
    // Both clickable views forward to the same fragment method and pass the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.spCzLt = Utils.findRequiredViewAsType(source, R.id.sp_cz_lt, "field 'spCzLt'", Spinner.class);
    target.spQsLt = Utils.findRequiredViewAsType(source, R.id.sp_qs_lt, "field 'spQsLt'", Spinner.class);
    target.zhe1 = Utils.findRequiredViewAsType(source, R.id.zhe1, "field 'zhe1'", LineChart.class);
    target.zhe2 = Utils.findRequiredViewAsType(source, R.id.zhe2, "field 'zhe2'", LineChart.class);
    target.zhe3 = Utils.findRequiredViewAsType(source, R.id.zhe3, "field 'zhe3'", LineChart.class);
    target.zhe4 = Utils.findRequiredViewAsType(source, R.id.zhe4, "field 'zhe4'", LineChart.class);
    target.zhe5 = Utils.findRequiredViewAsType(source, R.id.zhe5, "field 'zhe5'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_bitchopen_lt, "field 'tvBitchopenLt' and method 'onViewClicked'");
    target.tvBitchopenLt = Utils.castView(view, R.id.tv_bitchopen_lt, "field 'tvBitchopenLt'", TextView.class);
    tvBitchopenLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryTrendFragment target = this.target;
    // target is nulled before any other work, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gougeLt = null;
    target.spCzLt = null;
    target.spQsLt = null;
    target.zhe1 = null;
    target.zhe2 = null;
    target.zhe3 = null;
    target.zhe4 = null;
    target.zhe5 = null;
    target.tvBitchopenLt = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through the
    // anonymous click listeners.
    gougeLtView.setOnClickListener(null);
    gougeLtView = null;
    tvBitchopenLtView.setOnClickListener(null);
    tvBitchopenLtView = null;
  }
}
