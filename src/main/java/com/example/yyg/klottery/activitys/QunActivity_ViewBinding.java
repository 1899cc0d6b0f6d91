/*
 * Binds QunActivity's views by ID onto its fields, routes clicks on five buttons to its single
 * onViewClicked method, and undoes both in unbind. The two-argument constructor does the lookups
 * under a given root view, and the one-argument form uses the activity window's decor view as that
 * root. Each clickable view is also kept privately so unbind can detach its listener after the
 * activity fields are cleared. Binding must follow inflation of the layout, since a missing ID or
 * wrong view type throws, and unbind may run only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class QunActivity_ViewBinding implements Unbinder {
  private QunActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity's own button field is
   * nulled separately.
   */
  private View btSjqView;
  private View btZcxcyView;
  private View btPlscView;
  private View btPlglView;
  private View btQggView;

  @UiThread
  public QunActivity_ViewBinding(QunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QunActivity_ViewBinding(final QunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the ID is
    // absent under source or the view is not of the given class, so a layout change fails here at
    // bind time.
    target.rvvvvv = Utils.findRequiredViewAsType(source, R.id.rvvvvv, "field 'rvvvvv'", RecyclerView.class);
    // The button is looked up once as a plain View and then cast, so the same reference both fills
    // the activity field and receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_sjq, "field 'btSjq' and method 'onViewClicked'");
    target.btSjq = Utils.castView(view, R.id.bt_sjq, "field 'btSjq'", Button.class);
    btSjqView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click on
    // any bound view has finished dispatching. All five buttons call onViewClicked, which has to
    // tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zcxcy, "field 'btZcxcy' and method 'onViewClicked'");
    target.btZcxcy = Utils.castView(view, R.id.bt_zcxcy, "field 'btZcxcy'", Button.class);
    btZcxcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQcy = Utils.findRequiredViewAsType(source, R.id.tv_qcy, "field 'tvQcy'", TextView.class);
    target.tvQpe = Utils.findRequiredViewAsType(source, R.id.tv_qpe, "field 'tvQpe'", TextView.class);
    target.tvGly = Utils.findRequiredViewAsType(source, R.id.tv_gly, "field 'tvGly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_plsc, "field 'btPlsc' and method 'onViewClicked'");
    target.btPlsc = Utils.castView(view, R.id.bt_plsc, "field 'btPlsc'", Button.class);
    btPlscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQunss = Utils.findRequiredViewAsType(source, R.id.ed_qunss, "field 'edQunss'", EditText.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_qf, "field 'tvQf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_plgl, "field 'btPlgl' and method 'onViewClicked'");
    target.btPlgl = Utils.castView(view, R.id.bt_plgl, "field 'btPlgl'", Button.class);
    btPlglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qgg, "field 'btQgg' and method 'onViewClicked'");
    target.btQgg = Utils.castView(view, R.id.bt_qgg, "field 'btQgg'", Button.class);
    btQggView = view;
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
    QunActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvvvvv = null;
    target.btSjq = null;
    target.btZcxcy = null;
    target.tvQcy = null;
    target.tvQpe = null;
    target.tvGly = null;
    target.btPlsc = null;
    target.edQunss = null;
    target.tvQf = null;
    target.btPlgl = null;
    target.btQgg = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btSjqView.setOnClickListener(null);
    btSjqView = null;
    btZcxcyView.setOnClickListener(null);
    btZcxcyView = null;
    btPlscView.setOnClickListener(null);
    btPlscView = null;
    btPlglView.setOnClickListener(null);
    btPlglView = null;
    btQggView.setOnClickListener(null);
    btQggView = null;
  }
}
