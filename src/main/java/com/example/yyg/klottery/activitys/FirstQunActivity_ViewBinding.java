/*
 * Looks up five views in FirstQunActivity's layout, stores them in the activity's fields and sends
 * a click on any of them to target.onViewClicked(View). The constructor binds them in a fixed
 * order, and each lookup fails at once if its id is absent. unbind clears the activity's fields
 * and the listeners, and may run only once per instance.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class FirstQunActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FirstQunActivity target;

  /**
   * These View fields keep the clicked views apart from the activity's fields, so unbind can still
   * reach them to remove listeners after the activity's fields are nulled.
   */
  private View blackPayView;

  private View rlCyglFqView;

  private View rlQggFqView;

  private View rlSjqFqView;

  private View rlZcyhFqView;

  @UiThread
  public FirstQunActivity_ViewBinding(FirstQunActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstQunActivity_ViewBinding(final FirstQunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the quoted text names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.black_pay_fq, "field 'blackPay' and method 'onViewClicked'");
    target.blackPay = Utils.castView(view, R.id.black_pay_fq, "field 'blackPay'", ImageView.class);
    blackPayView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method with the clicked view, so the activity must tell
        // them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cygl_fq, "field 'rlCyglFq' and method 'onViewClicked'");
    target.rlCyglFq = Utils.castView(view, R.id.rl_cygl_fq, "field 'rlCyglFq'", RelativeLayout.class);
    rlCyglFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qgg_fq, "field 'rlQggFq' and method 'onViewClicked'");
    target.rlQggFq = Utils.castView(view, R.id.rl_qgg_fq, "field 'rlQggFq'", RelativeLayout.class);
    rlQggFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sjq_fq, "field 'rlSjqFq' and method 'onViewClicked'");
    target.rlSjqFq = Utils.castView(view, R.id.rl_sjq_fq, "field 'rlSjqFq'", RelativeLayout.class);
    rlSjqFqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zcyh_fq, "field 'rlZcyhFq' and method 'onViewClicked'");
    target.rlZcyhFq = Utils.castView(view, R.id.rl_zcyh_fq, "field 'rlZcyhFq'", RelativeLayout.class);
    rlZcyhFqView = view;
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
    FirstQunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackPay = null;
    target.rlCyglFq = null;
    target.rlQggFq = null;
    target.rlSjqFq = null;
    target.rlZcyhFq = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    blackPayView.setOnClickListener(null);
    blackPayView = null;
    rlCyglFqView.setOnClickListener(null);
    rlCyglFqView = null;
    rlQggFqView.setOnClickListener(null);
    rlQggFqView = null;
    rlSjqFqView.setOnClickListener(null);
    rlSjqFqView = null;
    rlZcyhFqView.setOnClickListener(null);
    rlZcyhFqView = null;
  }
}
