/*
 * Connects TextActivity's views to its fields and routes its three clickable views to the
 * activity's onViewClicked overloads. The constructor looks up each view by id, casts it and
 * stores it on the target. It also keeps the clickable views so unbind() can detach their
 * listeners. The binding is held until unbind(), which clears every field it set and may be called
 * only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class TextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private TextActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners after the target's
   * fields are nulled.
   */
  private View blackTaClickView;

  private View btCopyTaClickView;

  private View btCopyurlTaClickView;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    // Binds against the window's decor view, so any id in the activity's whole view hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not a TextView, so a layout missing tv_ta fails at bind time.
    target.tvTa = Utils.findRequiredViewAsType(source, R.id.tv_ta, "field 'tvTa'", TextView.class);
    // Looked up once as a plain View, then cast and also used for the click listener, so one
    // lookup serves both the field and the handler.
    view = Utils.findRequiredView(source, R.id.black_ta, "field 'blackTa' and method 'onViewClicked'");
    target.blackTa = Utils.castView(view, R.id.black_ta, "field 'blackTa'", ImageView.class);
    blackTaClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back image calls the no-argument onViewClicked overload, while both copy buttons
        // below call the overload that takes a View.
        target.onViewClicked();
      }
    });
    target.tvTitleTa = Utils.findRequiredViewAsType(source, R.id.tv_title_ta, "field 'tvTitleTa'", TextView.class);
    target.tvCodeTa = Utils.findRequiredViewAsType(source, R.id.tv_code_ta, "field 'tvCodeTa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_ta, "field 'btCopyTa' and method 'onViewClicked'");
    target.btCopyTa = Utils.castView(view, R.id.bt_copy_ta, "field 'btCopyTa'", Button.class);
    btCopyTaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the shared onViewClicked(View) handler tell the two copy
        // buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvCodeurlTa = Utils.findRequiredViewAsType(source, R.id.tv_codeurl_ta, "field 'tvCodeurlTa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copyurl_ta, "field 'btCopyurlTa' and method 'onViewClicked'");
    target.btCopyurlTa = Utils.castView(view, R.id.bt_copyurl_ta, "field 'btCopyurlTa'", Button.class);
    btCopyurlTaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gmpyqm = Utils.findRequiredViewAsType(source, R.id.gmpyqm, "field 'gmpyqm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTa = null;
    target.blackTa = null;
    target.tvTitleTa = null;
    target.tvCodeTa = null;
    target.btCopyTa = null;
    target.tvCodeurlTa = null;
    target.btCopyurlTa = null;
    target.gmpyqm = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through the view.
    blackTaClickView.setOnClickListener(null);
    blackTaClickView = null;
    btCopyTaClickView.setOnClickListener(null);
    btCopyTaClickView = null;
    btCopyurlTaClickView.setOnClickListener(null);
    btCopyurlTaClickView = null;
  }
}
