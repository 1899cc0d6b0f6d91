/*
 * Binds RegActivity's eight views by ID onto its fields, routes clicks on the SMS button, the
 * register button and the login link to its onViewClicked, and clears all of it in unbind. The
 * one-argument constructor binds under the window's decor view, and the two-argument form takes
 * any root holding the layout. Each clickable view is held privately so unbind can remove its
 * listener, and unbind throws if called twice.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;
import com.example.yyg.klottery.utils.TimeButton;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View tomsgRegView;
  private View regRegView;
  private View tologinRegView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    target.edUsenameReg = Utils.findRequiredViewAsType(source, R.id.ed_usename_reg, "field 'edUsenameReg'", EditText.class);
    target.edYzmReg = Utils.findRequiredViewAsType(source, R.id.ed_yzm_reg, "field 'edYzmReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_tomsg_reg, "field 'btTomsgReg' and method 'onViewClicked'");
    // The layout must use the TimeButton class for this ID, otherwise castView throws at bind
    // time.
    target.btTomsgReg = Utils.castView(view, R.id.bt_tomsg_reg, "field 'btTomsgReg'", TimeButton.class);
    tomsgRegView = view;
    // Debounced like the other two listeners. All three call the same method, which switches on
    // the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPwdReg = Utils.findRequiredViewAsType(source, R.id.ed_pwd_reg, "field 'edPwdReg'", EditText.class);
    target.edQrpwdReg = Utils.findRequiredViewAsType(source, R.id.ed_qrpwd_reg, "field 'edQrpwdReg'", EditText.class);
    target.edYqmReg = Utils.findRequiredViewAsType(source, R.id.ed_yqm_reg, "field 'edYqmReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reg_reg, "field 'btnRegReg' and method 'onViewClicked'");
    target.btnRegReg = Utils.castView(view, R.id.btn_reg_reg, "field 'btnRegReg'", Button.class);
    regRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener goes straight onto the LinearLayout, so a tap anywhere inside it reaches the
    // finish branch.
    view = Utils.findRequiredView(source, R.id.ll_tologin_reg, "field 'llTologinReg' and method 'onViewClicked'");
    target.llTologinReg = Utils.castView(view, R.id.ll_tologin_reg, "field 'llTologinReg'", LinearLayout.class);
    tologinRegView = view;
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
    RegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsenameReg = null;
    target.edYzmReg = null;
    target.btTomsgReg = null;
    target.edPwdReg = null;
    target.edQrpwdReg = null;
    target.edYqmReg = null;
    target.btnRegReg = null;
    target.llTologinReg = null;

    // These listeners capture target, so removing them after the fields are cleared stops the
    // views from keeping the activity reachable.
    tomsgRegView.setOnClickListener(null);
    tomsgRegView = null;
    regRegView.setOnClickListener(null);
    regRegView = null;
    tologinRegView.setOnClickListener(null);
    tologinRegView = null;
  }
}
