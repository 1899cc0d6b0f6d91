/*
 * Binds LoginActivity's views by id into its fields and sends clicks on the login, forget and
 * register views to onViewClicked through debouncing listeners. The one-argument constructor binds
 * against the activity's decor view. unbind clears the fields and listeners and may run only once.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View btnLoginLaView;

  private View tvForgetLaView;

  private View tvRegLaView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description text names the field in that error.
    target.edUsenameLa = Utils.findRequiredViewAsType(source, R.id.ed_usename_la, "field 'edUsenameLa'", EditText.class);
    target.edPwdLa = Utils.findRequiredViewAsType(source, R.id.ed_pwd_la, "field 'edPwdLa'", EditText.class);
    target.loginRemenberLa = Utils.findRequiredViewAsType(source, R.id.login_remenber_la, "field 'loginRemenberLa'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login_la, "field 'btnLoginLa' and method 'onViewClicked'");
    target.btnLoginLa = Utils.castView(view, R.id.btn_login_la, "field 'btnLoginLa'", Button.class);
    btnLoginLaView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_la, "field 'tvForgetLa' and method 'onViewClicked'");
    target.tvForgetLa = Utils.castView(view, R.id.tv_forget_la, "field 'tvForgetLa'", TextView.class);
    tvForgetLaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_la, "field 'tvRegLa' and method 'onViewClicked'");
    target.tvRegLa = Utils.castView(view, R.id.tv_reg_la, "field 'tvRegLa'", TextView.class);
    tvRegLaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLa = Utils.findRequiredViewAsType(source, R.id.rv_la, "field 'rvLa'", RecyclerView.class);
    target.guanwang = Utils.findRequiredViewAsType(source, R.id.guanwang, "field 'guanwang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsenameLa = null;
    target.edPwdLa = null;
    target.loginRemenberLa = null;
    target.btnLoginLa = null;
    target.tvForgetLa = null;
    target.tvRegLa = null;
    target.rvLa = null;
    target.guanwang = null;

    // The listeners are detached so the views no longer hold listeners that refer to target.
    btnLoginLaView.setOnClickListener(null);
    btnLoginLaView = null;
    tvForgetLaView.setOnClickListener(null);
    tvForgetLaView = null;
    tvRegLaView.setOnClickListener(null);
    tvRegLaView = null;
  }
}
