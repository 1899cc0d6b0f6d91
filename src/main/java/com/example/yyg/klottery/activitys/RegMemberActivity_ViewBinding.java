/*
 * Binds the views and click handlers of RegMemberActivity; ButterKnife.bind in the activity loads
 * this class by name. The constructor looks up each annotated view in the layout and casts it into
 * the activity's field. It routes clicks on the back image, the submit button, the expiry field
 * and the type label to onViewClicked. The four clickable views are also kept here, so unbind can
 * detach their listeners and clear every bound field.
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

public class RegMemberActivity_ViewBinding implements Unbinder {
  private RegMemberActivity target;

  private View imgBackRmView;
  private View btRmView;
  private View edDqsjRmView;
  private View tvZhlxRmView;

  @UiThread
  public RegMemberActivity_ViewBinding(RegMemberActivity target) {
    // Without an explicit root view, views are searched in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegMemberActivity_ViewBinding(final RegMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, naming the field and method given in the
    // text, when the id is missing from the layout. A renamed id therefore fails at bind time
    // rather than as a null later.
    view = Utils.findRequiredView(source, R.id.img_back_rm, "field 'imgBackRm' and method 'onViewClicked'");
    target.imgBackRm = Utils.castView(view, R.id.img_back_rm, "field 'imgBackRm'", ImageView.class);
    imgBackRmView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.edYhmRm = Utils.findRequiredViewAsType(source, R.id.ed_yhm_rm, "field 'edYhmRm'", EditText.class);
    target.edMmRm = Utils.findRequiredViewAsType(source, R.id.ed_mm_rm, "field 'edMmRm'", EditText.class);
    target.edQrmmRm = Utils.findRequiredViewAsType(source, R.id.ed_qrmm_rm, "field 'edQrmmRm'", EditText.class);
    target.rvRm = Utils.findRequiredViewAsType(source, R.id.rv_rm, "field 'rvRm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_rm, "field 'btRm' and method 'onViewClicked'");
    target.btRm = Utils.castView(view, R.id.bt_rm, "field 'btRm'", Button.class);
    btRmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_dqsj_rm, "field 'edDqsjRm' and method 'onViewClicked'");
    target.edDqsjRm = Utils.castView(view, R.id.ed_dqsj_rm, "field 'edDqsjRm'", TextView.class);
    edDqsjRmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhlx_rm, "field 'tvZhlxRm' and method 'onViewClicked'");
    target.tvZhlxRm = Utils.castView(view, R.id.tv_zhlx_rm, "field 'tvZhlxRm'", TextView.class);
    tvZhlxRmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegMemberActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackRm = null;
    target.edYhmRm = null;
    target.edMmRm = null;
    target.edQrmmRm = null;
    target.rvRm = null;
    target.btRm = null;
    target.edDqsjRm = null;
    target.tvZhlxRm = null;

    // Detaching the listeners drops their references to the activity, after which clicks no longer
    // reach onViewClicked.
    imgBackRmView.setOnClickListener(null);
    imgBackRmView = null;
    btRmView.setOnClickListener(null);
    btRmView = null;
    edDqsjRmView.setOnClickListener(null);
    edDqsjRmView = null;
    tvZhlxRmView.setOnClickListener(null);
    tvZhlxRmView = null;
  }
}
