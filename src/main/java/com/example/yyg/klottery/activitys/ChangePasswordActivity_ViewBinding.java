/*
 * Binds the five views of ChangePasswordActivity and sends clicks on the back image and the
 * confirm button to onViewClicked. It keeps those two views so unbind can remove their listeners,
 * and unbind may run only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View imgBackChangepasswordView;

  private View buttonXiugaiquerenView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are done separately so the same View receives both the field and the
    // click listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.img_back_changepassword, "field 'imgBackChangepassword' and method 'onViewClicked'");
    target.imgBackChangepassword = Utils.castView(view, R.id.img_back_changepassword, "field 'imgBackChangepassword'", ImageView.class);
    imgBackChangepasswordView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text fields have no click handlers, so one typed lookup is enough.
    target.jmm = Utils.findRequiredViewAsType(source, R.id.jmm, "field 'jmm'", EditText.class);
    target.xmm = Utils.findRequiredViewAsType(source, R.id.xmm, "field 'xmm'", EditText.class);
    target.qrmm = Utils.findRequiredViewAsType(source, R.id.qrmm, "field 'qrmm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_xiugaiqueren, "field 'buttonXiugaiqueren' and method 'onViewClicked'");
    target.buttonXiugaiqueren = Utils.castView(view, R.id.button_xiugaiqueren, "field 'buttonXiugaiqueren'", Button.class);
    buttonXiugaiquerenView = view;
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
    ChangePasswordActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackChangepassword = null;
    target.jmm = null;
    target.xmm = null;
    target.qrmm = null;
    target.buttonXiugaiqueren = null;

    // The anonymous listeners capture target, so removing them means these views no longer
    // reference the activity.
    imgBackChangepasswordView.setOnClickListener(null);
    imgBackChangepasswordView = null;
    buttonXiugaiquerenView.setOnClickListener(null);
    buttonXiugaiquerenView = null;
  }
}
