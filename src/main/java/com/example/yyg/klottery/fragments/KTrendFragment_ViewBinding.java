/*
 * Binds KTrendFragment's four spinners, number list, candlestick chart, three statistic text views
 * and three clickable views from a root view by id. gouge_kt, bt_kt and tv_bitchopen_kt each get a
 * debounced listener that calls onViewClicked(View) with the tapped view, so that method
 * dispatches on the view. unbind nulls the fields, detaches those listeners and rejects a second
 * call.
 */
package com.example.yyg.klottery.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;
import com.github.mikephil.charting.charts.CandleStickChart;

/**
 * KTrendFragment K线走势
 */

public class KTrendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a repeat call.
   */
  private KTrendFragment target;

  /**
   * Kept so unbind can remove the listeners even after the fragment's own fields are set to null.
   */
  private View gougeKtView;
  private View btKtView;
  private View tvBitchopenKtView;

  @UiThread
  public KTrendFragment_ViewBinding(final KTrendFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during construction if source has no view with that id or
    // castView finds a different type.
    view = Utils.findRequiredView(source, R.id.gouge_kt, "field 'gougeKt' and method 'onViewClicked'");
    target.gougeKt = Utils.castView(view, R.id.gouge_kt, "field 'gougeKt'", ImageView.class);
    gougeKtView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding them to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spCzKt = Utils.findRequiredViewAsType(source, R.id.sp_cz_kt, "field 'spCzKt'", Spinner.class);
    target.spZuKt = Utils.findRequiredViewAsType(source, R.id.sp_zu_kt, "field 'spZuKt'", Spinner.class);
    target.spQsKt = Utils.findRequiredViewAsType(source, R.id.sp_qs_kt, "field 'spQsKt'", Spinner.class);
    target.spDsKt = Utils.findRequiredViewAsType(source, R.id.sp_ds_kt, "field 'spDsKt'", Spinner.class);
    target.rvNumKt = Utils.findRequiredViewAsType(source, R.id.rv_num_kt, "field 'rvNumKt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_kt, "field 'btKt' and method 'onViewClicked'");
    target.btKt = Utils.castView(view, R.id.bt_kt, "field 'btKt'", Button.class);
    btKtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart and the three text views that follow get no listeners, so only clicks on the three
    // clickable views reach the fragment.
    target.k2 = Utils.findRequiredViewAsType(source, R.id.k2, "field 'k2'", CandleStickChart.class);
    target.tvZhonglvKt = Utils.findRequiredViewAsType(source, R.id.tv_zhonglv_kt, "field 'tvZhonglvKt'", TextView.class);
    target.tvLianzhongKt = Utils.findRequiredViewAsType(source, R.id.tv_lianzhong_kt, "field 'tvLianzhongKt'", TextView.class);
    target.tvLianguaKt = Utils.findRequiredViewAsType(source, R.id.tv_liangua_kt, "field 'tvLianguaKt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bitchopen_kt, "field 'tvBitchopenKt' and method 'onViewClicked'");
    target.tvBitchopenKt = Utils.castView(view, R.id.tv_bitchopen_kt, "field 'tvBitchopenKt'", TextView.class);
    tvBitchopenKtView = view;
    // Same handler as gouge_kt and bt_kt; p0 is the tapped text view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KTrendFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gougeKt = null;
    target.spCzKt = null;
    target.spZuKt = null;
    target.spQsKt = null;
    target.spDsKt = null;
    target.rvNumKt = null;
    target.btKt = null;
    target.k2 = null;
    target.tvZhonglvKt = null;
    target.tvLianzhongKt = null;
    target.tvLianguaKt = null;
    target.tvBitchopenKt = null;

    // The listeners are removed through the locally kept view references after the fields are
    // cleared, so each view drops its listener's reference to the fragment.
    gougeKtView.setOnClickListener(null);
    gougeKtView = null;
    btKtView.setOnClickListener(null);
    btKtView = null;
    tvBitchopenKtView.setOnClickListener(null);
    tvBitchopenKtView = null;
  }
}
