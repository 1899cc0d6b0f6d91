/*
 * Binds HomeFragment's six view fields from a root view by id and routes taps on gouge_hf to
 * onViewClicked. unbind clears them again and may run only once.
 */
package com.example.yyg.klottery.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;
import com.youth.banner.Banner;

/**
 * HomeFragment
 */

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Only gouge_hf gets a click listener here, so it is the only view kept for listener removal in
   * unbind.
   */
  private View gougeHfView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from source or the view is not of
    // the given type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvHa = Utils.findRequiredViewAsType(source, R.id.rv_ha, "field 'rvHa'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gouge_hf, "field 'gougeHf' and method 'onViewClicked'");
    target.gougeHf = Utils.castView(view, R.id.gouge_hf, "field 'gougeHf'", ImageView.class);
    gougeHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tvQungonggaoHf = Utils.findRequiredViewAsType(source, R.id.tv_qungonggao_hf, "field 'tvQungonggaoHf'", TextView.class);
    target.svSuosuoHf = Utils.findRequiredViewAsType(source, R.id.sv_suosuo_hf, "field 'svSuosuoHf'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvHa = null;
    target.gougeHf = null;
    target.tablayout = null;
    target.tvQungonggaoHf = null;
    target.svSuosuoHf = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    gougeHfView.setOnClickListener(null);
    gougeHfView = null;
  }
}
