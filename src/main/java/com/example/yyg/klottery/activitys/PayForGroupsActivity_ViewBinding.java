/*
 * Binds PayForGroupsActivity's fields to views looked up by id under a root view, and routes
 * clicks on the back image and the button to the activity's onViewClicked(View). The clicked view
 * is passed along, so the activity's switch on its id picks the action. unbind() nulls every bound
 * field and detaches both listeners, and may be called only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class PayForGroupsActivity_ViewBinding implements Unbinder {
  private PayForGroupsActivity target;

  private View imgBackPfgView;
  private View buttonPfgView;

  @UiThread
  public PayForGroupsActivity_ViewBinding(PayForGroupsActivity target) {
    // With no explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForGroupsActivity_ViewBinding(final PayForGroupsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_pfg, "field 'imgBackPfg' and method 'onViewClicked'");
    target.imgBackPfg = Utils.castView(view, R.id.img_back_pfg, "field 'imgBackPfg'", ImageView.class);
    // The view is kept so that unbind() can later remove its click listener.
    imgBackPfgView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot trigger two finish() or
    // postPay() calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitlePfg = Utils.findRequiredViewAsType(source, R.id.tv_title_pfg, "field 'tvTitlePfg'", TextView.class);
    target.rvRstcPfg = Utils.findRequiredViewAsType(source, R.id.rv_rstc_pfg, "field 'rvRstcPfg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_pfg, "field 'buttonPfg' and method 'onViewClicked'");
    target.buttonPfg = Utils.castView(view, R.id.button_pfg, "field 'buttonPfg'", Button.class);
    buttonPfgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edNmslcode = Utils.findRequiredViewAsType(source, R.id.ed_nmslcode, "field 'edNmslcode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForGroupsActivity target = this.target;
    // Clearing target first makes a second unbind() call fail here instead of acting on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPfg = null;
    target.tvTitlePfg = null;
    target.rvRstcPfg = null;
    target.buttonPfg = null;
    target.edNmslcode = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    imgBackPfgView.setOnClickListener(null);
    imgBackPfgView = null;
    buttonPfgView.setOnClickListener(null);
    buttonPfgView = null;
  }
}
