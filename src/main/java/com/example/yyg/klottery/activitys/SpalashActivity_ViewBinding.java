/*
 * Wires the splash screen's three views into its fields and routes clicks on the ad image and the
 * skip label to its onViewClicked(View); unbind reverses all of it.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class SpalashActivity_ViewBinding implements Unbinder {
  private SpalashActivity target;

  private View imAdClick;
  private View tvTimerClick;

  @UiThread
  public SpalashActivity_ViewBinding(SpalashActivity target) {
    // With no root given, views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpalashActivity_ViewBinding(final SpalashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_ad, "field 'imAd' and method 'onViewClicked'");
    target.imAd = Utils.castView(view, R.id.im_ad, "field 'imAd'", ImageView.class);
    imAdClick = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    tvTimerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_vercode is bound with no listener; findRequiredViewAsType fails if the view is missing or
    // of another type.
    target.tvVercode = Utils.findRequiredViewAsType(source, R.id.tv_vercode, "field 'tvVercode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpalashActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imAd = null;
    target.tvTimer = null;
    target.tvVercode = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    imAdClick.setOnClickListener(null);
    imAdClick = null;
    tvTimerClick.setOnClickListener(null);
    tvTimerClick = null;
  }
}
