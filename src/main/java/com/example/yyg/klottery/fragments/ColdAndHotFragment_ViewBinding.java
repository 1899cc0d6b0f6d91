/*
 * Looks up ColdAndHotFragment's views in a root view by id, stores them in the fragment's fields,
 * and attaches click listeners that forward to the fragment's onViewClicked methods. The
 * constructor does all the binding at once. unbind then clears the same fields and listeners, and
 * it may run only once per instance.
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
import com.github.mikephil.charting.charts.BarChart;

/**
 * ColdAndHotFragment 冷热
 */

public class ColdAndHotFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private ColdAndHotFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment fields
   * are cleared.
   */
  private View gougeHotfView;
  private View tvBitchopenHotfView;

  @UiThread
  public ColdAndHotFragment_ViewBinding(final ColdAndHotFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from source, so every id bound here
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.gouge_hotf, "field 'gougeHotf' and method 'onViewClicked'");
    target.gougeHotf = Utils.castView(view, R.id.gouge_hotf, "field 'gougeHotf'", ImageView.class);
    gougeHotfView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spCzCah = Utils.findRequiredViewAsType(source, R.id.sp_cz_cah, "field 'spCzCah'", Spinner.class);
    target.spQsCah = Utils.findRequiredViewAsType(source, R.id.sp_qs_cah, "field 'spQsCah'", Spinner.class);
    target.barChart1 = Utils.findRequiredViewAsType(source, R.id.zhu1, "field 'barChart1'", BarChart.class);
    target.barChart2 = Utils.findRequiredViewAsType(source, R.id.zhu2, "field 'barChart2'", BarChart.class);
    target.barChart3 = Utils.findRequiredViewAsType(source, R.id.zhu3, "field 'barChart3'", BarChart.class);
    target.barChart4 = Utils.findRequiredViewAsType(source, R.id.zhu4, "field 'barChart4'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.tv_bitchopen_hotf, "field 'tvBitchopenHotf', method 'onViewClicked', and method 'onViewClicked'");
    target.tvBitchopenHotf = Utils.castView(view, R.id.tv_bitchopen_hotf, "field 'tvBitchopenHotf'", TextView.class);
    tvBitchopenHotfView = view;
    // Each tap calls the view-taking onViewClicked first and the no-argument one second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdAndHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields, so a repeated unbind hits the check above
    // and throws.
    this.target = null;

    target.gougeHotf = null;
    target.spCzCah = null;
    target.spQsCah = null;
    target.barChart1 = null;
    target.barChart2 = null;
    target.barChart3 = null;
    target.barChart4 = null;
    target.tvBitchopenHotf = null;

    gougeHotfView.setOnClickListener(null);
    gougeHotfView = null;
    tvBitchopenHotfView.setOnClickListener(null);
    tvBitchopenHotfView = null;
  }
}
