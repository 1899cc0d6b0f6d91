/*
 * Binds four views of OtherDogsActivity by id: the back row, the invite-code text, the copy button
 * and the WebView. Taps on the back row and the copy button go to the activity's
 * onViewClicked(View), which tells them apart by the view's id. The constructor throws if an id is
 * missing or has another view type. unbind nulls the four activity fields, removes the two
 * listeners, and throws if it is called twice.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class OtherDogsActivity_ViewBinding implements Unbinder {
  private OtherDogsActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after it has
   * nulled the activity's fields.
   */
  private View llBackOtherdogsView;

  private View btCopyOtherdogsView;

  @UiThread
  public OtherDogsActivity_ViewBinding(OtherDogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherDogsActivity_ViewBinding(final OtherDogsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_otherdogs, "field 'llBackOtherdogs' and method 'onViewClicked'");
    target.llBackOtherdogs = Utils.castView(view, R.id.ll_back_otherdogs, "field 'llBackOtherdogs'", LinearLayout.class);
    llBackOtherdogsView = view;
    // Both listeners share DebouncingOnClickListener's single enabled flag. A tap on the copy
    // button that lands just after a tap on the back row, before the main thread resets the flag,
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYqmOtherdogs = Utils.findRequiredViewAsType(source, R.id.tv_yqm_otherdogs, "field 'tvYqmOtherdogs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_otherdogs, "field 'btCopyOtherdogs' and method 'onViewClicked'");
    target.btCopyOtherdogs = Utils.castView(view, R.id.bt_copy_otherdogs, "field 'btCopyOtherdogs'", Button.class);
    btCopyOtherdogsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webOtherdogs = Utils.findRequiredViewAsType(source, R.id.web_otherdogs, "field 'webOtherdogs'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other steps makes any later unbind fail at the check above.
    this.target = null;

    target.llBackOtherdogs = null;
    target.tvYqmOtherdogs = null;
    target.btCopyOtherdogs = null;
    target.webOtherdogs = null;

    llBackOtherdogsView.setOnClickListener(null);
    llBackOtherdogsView = null;
    btCopyOtherdogsView.setOnClickListener(null);
    btCopyOtherdogsView = null;
  }
}
