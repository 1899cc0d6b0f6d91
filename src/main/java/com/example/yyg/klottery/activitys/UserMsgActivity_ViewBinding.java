/*
 * Connects UserMsgActivity's views to its @BindView fields and routes clicks on the back image and
 * the redeem button to onViewClicked(View). The constructor looks up each view by id in the given
 * root, casts it and assigns it to the target. It also keeps both clickable views so unbind() can
 * detach their listeners. unbind() clears every assigned field and may be called only once.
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

public class UserMsgActivity_ViewBinding implements Unbinder {
  private UserMsgActivity target;

  private View blackPayClickView;

  private View buttonChongzhimaduihuanClickView;

  @UiThread
  public UserMsgActivity_ViewBinding(UserMsgActivity target) {
    // Uses the window's decor view as the root, so the activity must already have set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMsgActivity_ViewBinding(final UserMsgActivity target, View source) {
    this.target = target;

    View view;
    // A missing black_pay id or a view of the wrong type throws during binding, with a message
    // naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.black_pay, "field 'blackPay' and method 'onViewClicked'");
    target.blackPay = Utils.castView(view, R.id.black_pay, "field 'blackPay'", ImageView.class);
    blackPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, and onViewClicked picks its action by the view's
        // id; DebouncingOnClickListener drops a click that comes right after another.
        target.onViewClicked(p0);
      }
    });
    target.touxiangMain = Utils.findRequiredViewAsType(source, R.id.touxiang_main, "field 'touxiangMain'", ImageView.class);
    target.rvPaylianjie = Utils.findRequiredViewAsType(source, R.id.rv_paylianjie, "field 'rvPaylianjie'", RecyclerView.class);
    target.edChongzhima = Utils.findRequiredViewAsType(source, R.id.ed_chongzhima, "field 'edChongzhima'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_chongzhimaduihuan, "field 'buttonChongzhimaduihuan' and method 'onViewClicked'");
    target.buttonChongzhimaduihuan = Utils.castView(view, R.id.button_chongzhimaduihuan, "field 'buttonChongzhimaduihuan'", Button.class);
    buttonChongzhimaduihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPaylianjie2 = Utils.findRequiredViewAsType(source, R.id.rv_paylianjie2, "field 'rvPaylianjie2'", RecyclerView.class);
    target.tvNamePa = Utils.findRequiredViewAsType(source, R.id.tv_name_pa, "field 'tvNamePa'", TextView.class);
    // Every field here is required, so a layout lacking any of these ids fails at bind time rather
    // than at first use.
    target.tvPhonePa = Utils.findRequiredViewAsType(source, R.id.tv_phone_pa, "field 'tvPhonePa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMsgActivity target = this.target;
    // A second call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackPay = null;
    target.touxiangMain = null;
    target.rvPaylianjie = null;
    target.edChongzhima = null;
    target.buttonChongzhimaduihuan = null;
    target.rvPaylianjie2 = null;
    target.tvNamePa = null;
    target.tvPhonePa = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    blackPayClickView.setOnClickListener(null);
    blackPayClickView = null;
    buttonChongzhimaduihuanClickView.setOnClickListener(null);
    buttonChongzhimaduihuanClickView = null;
  }
}
