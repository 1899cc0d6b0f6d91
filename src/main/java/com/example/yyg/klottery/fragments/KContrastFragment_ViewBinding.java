/*
 * Binds KContrastFragment's spinners, number list, line chart and buttons from a root view by id.
 * Three views, gouge_kc, bt_kc and tv_bitchopen_kc, get debounced click listeners that all call
 * the same onViewClicked(View), so the fragment must tell them apart by the view passed in. unbind
 * clears every field and listener once, and a second call throws.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * KContrastFragment K对比K线
 */

public class KContrastFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which makes a second unbind throw.
   */
  private KContrastFragment target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View gougeKcView;
  private View btKcView;
  private View tvBitchopenKcView;

  @UiThread
  public KContrastFragment_ViewBinding(final KContrastFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails during construction if source lacks the id, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.gouge_kc, "field 'gougeKc' and method 'onViewClicked'");
    target.gougeKc = Utils.castView(view, R.id.gouge_kc, "field 'gougeKc'", ImageView.class);
    gougeKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain fields need only a lookup and a type check; no listener is attached to the
    // spinners or the list.
    target.spCzKc = Utils.findRequiredViewAsType(source, R.id.sp_cz_kc, "field 'spCzKc'", Spinner.class);
    target.spQsKc = Utils.findRequiredViewAsType(source, R.id.sp_qs_kc, "field 'spQsKc'", Spinner.class);
    target.spDsKc = Utils.findRequiredViewAsType(source, R.id.sp_ds_kc, "field 'spDsKc'", Spinner.class);
    target.spZuKc = Utils.findRequiredViewAsType(source, R.id.sp_zu_kc, "field 'spZuKc'", Spinner.class);
    target.rvNumKc = Utils.findRequiredViewAsType(source, R.id.rv_num_kc, "field 'rvNumKc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_kc, "field 'btKc' and method 'onViewClicked'");
    target.btKc = Utils.castView(view, R.id.bt_kc, "field 'btKc'", Button.class);
    btKcView = view;
    // Same handler as the other two clickable views; the tapped view p0 identifies the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shuangqu = Utils.findRequiredViewAsType(source, R.id.shuangqu, "field 'shuangqu'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_bitchopen_kc, "field 'tvBitchopenKc' and method 'onViewClicked'");
    target.tvBitchopenKc = Utils.castView(view, R.id.tv_bitchopen_kc, "field 'tvBitchopenKc'", TextView.class);
    tvBitchopenKcView = view;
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
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the fragment.
    KContrastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gougeKc = null;
    target.spCzKc = null;
    target.spQsKc = null;
    target.spDsKc = null;
    target.spZuKc = null;
    target.rvNumKc = null;
    target.btKc = null;
    target.shuangqu = null;
    target.tvBitchopenKc = null;

    gougeKcView.setOnClickListener(null);
    gougeKcView = null;
    btKcView.setOnClickListener(null);
    btKcView = null;
    tvBitchopenKcView.setOnClickListener(null);
    tvBitchopenKcView = null;
  }
}
