/*
 * Binds seven views from ForgetPasswordActivity's layout into its fields. imgBackFs and btnCheck
 * each get a debounced click listener that forwards to target.onViewClicked(View), while the other
 * five are only looked up and cast. unbind nulls all seven fields, removes both listeners and
 * throws if it is called a second time.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Only the two clickable views are kept here, since they are the only ones whose listeners
   * unbind must remove.
   */
  private View imgBackFsView;
  private View btnCheckView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_fs, "field 'imgBackFs' and method 'onViewClicked'");
    target.imgBackFs = Utils.castView(view, R.id.img_back_fs, "field 'imgBackFs'", ImageView.class);
    imgBackFsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, and throws if the id is
    // missing or the view is of another type.
    target.edUsernameFs = Utils.findRequiredViewAsType(source, R.id.ed_username_fs, "field 'edUsernameFs'", EditText.class);
    target.edPasswordFs = Utils.findRequiredViewAsType(source, R.id.ed_password_fs, "field 'edPasswordFs'", EditText.class);
    target.edRepasswordFs = Utils.findRequiredViewAsType(source, R.id.ed_repassword_fs, "field 'edRepasswordFs'", EditText.class);
    target.edQqFs = Utils.findRequiredViewAsType(source, R.id.ed_qq_fs, "field 'edQqFs'", EditText.class);
    // txCancel is stored without a listener.
    target.txCancel = Utils.findRequiredViewAsType(source, R.id.tx_cancel, "field 'txCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.imgBackFs = null;
    target.edUsernameFs = null;
    target.edPasswordFs = null;
    target.edRepasswordFs = null;
    target.edQqFs = null;
    target.txCancel = null;
    target.btnCheck = null;

    imgBackFsView.setOnClickListener(null);
    imgBackFsView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}
