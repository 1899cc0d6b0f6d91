/*
 * Binds the promotion center screen's views to the activity's fields and routes their clicks to
 * it. The constructor looks up each view by resource id under the given root and casts it into the
 * matching field of the target. For twelve clickable views it also adds a debouncing listener that
 * forwards each click to the target's single onViewClicked handler. Each clickable view is kept in
 * a private field so that unbind can later detach its listener. unbind nulls the target's
 * seventeen view fields, clears those listeners and drops the target, and it may run only once per
 * binding.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class PromotionCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that bindings are
   * already cleared, so a second unbind call throws.
   */
  private PromotionCenterActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The matching public field on the target
   * is nulled separately, and the other *View fields below follow the same pattern.
   */
  private View llBackPcView;

  private View rlWdtdPcView;

  private View rlKstgPcView;

  private View rlTxjlPcView;

  private View btCopyPcView;

  private View btTxPcView;

  private View btWxtuPcView;

  private View btZfbtuPcView;

  private View rlYjjlPcView;

  private View btFucknamePcView;

  private View btSuowaView;

  private View rlZyhlbPcView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must exist
   * somewhere in the activity's content, and binding must happen after the layout is set or the
   * required lookups fail.
   */
  @UiThread
  public PromotionCenterActivity_ViewBinding(PromotionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionCenterActivity_ViewBinding(final PromotionCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent, and
    // castView fails if the view is not a LinearLayout. A layout change that removes the id or
    // swaps the element type therefore breaks here at bind time rather than later at use.
    view = Utils.findRequiredView(source, R.id.ll_back_pc, "field 'llBackPc' and method 'onViewClicked'");
    target.llBackPc = Utils.castView(view, R.id.ll_back_pc, "field 'llBackPc'", LinearLayout.class);
    llBackPcView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled on the main thread, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged. All twelve listeners call this same method,
        // so onViewClicked must tell clicks apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    // Text views get only a field and no listener, so they have no *View reference to clear.
    target.tvYePc = Utils.findRequiredViewAsType(source, R.id.tv_ye_pc, "field 'tvYePc'", TextView.class);
    // Each clickable view repeats the same find, cast, remember and listen steps. The blocks are
    // independent and write distinct fields, so their order does not matter.
    view = Utils.findRequiredView(source, R.id.rl_wdtd_pc, "field 'rlWdtdPc' and method 'onViewClicked'");
    target.rlWdtdPc = Utils.castView(view, R.id.rl_wdtd_pc, "field 'rlWdtdPc'", RelativeLayout.class);
    rlWdtdPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kstg_pc, "field 'rlKstgPc' and method 'onViewClicked'");
    target.rlKstgPc = Utils.castView(view, R.id.rl_kstg_pc, "field 'rlKstgPc'", RelativeLayout.class);
    rlKstgPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_txjl_pc, "field 'rlTxjlPc' and method 'onViewClicked'");
    target.rlTxjlPc = Utils.castView(view, R.id.rl_txjl_pc, "field 'rlTxjlPc'", RelativeLayout.class);
    rlTxjlPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, with the same missing-id
    // and wrong-type failures as the two-step form.
    target.tvCodePc = Utils.findRequiredViewAsType(source, R.id.tv_code_pc, "field 'tvCodePc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_pc, "field 'btCopyPc' and method 'onViewClicked'");
    target.btCopyPc = Utils.castView(view, R.id.bt_copy_pc, "field 'btCopyPc'", Button.class);
    btCopyPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tx_pc, "field 'btTxPc' and method 'onViewClicked'");
    target.btTxPc = Utils.castView(view, R.id.bt_tx_pc, "field 'btTxPc'", Button.class);
    btTxPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWxtuPc = Utils.findRequiredViewAsType(source, R.id.tv_wxtu_pc, "field 'tvWxtuPc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_wxtu_pc, "field 'btWxtuPc' and method 'onViewClicked'");
    target.btWxtuPc = Utils.castView(view, R.id.bt_wxtu_pc, "field 'btWxtuPc'", Button.class);
    btWxtuPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZfbtuPc = Utils.findRequiredViewAsType(source, R.id.tv_zfbtu_pc, "field 'tvZfbtuPc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_zfbtu_pc, "field 'btZfbtuPc' and method 'onViewClicked'");
    target.btZfbtuPc = Utils.castView(view, R.id.bt_zfbtu_pc, "field 'btZfbtuPc'", Button.class);
    btZfbtuPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjjl_pc, "field 'rlYjjlPc' and method 'onViewClicked'");
    target.rlYjjlPc = Utils.castView(view, R.id.rl_yjjl_pc, "field 'rlYjjlPc'", RelativeLayout.class);
    rlYjjlPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFucknamePc = Utils.findRequiredViewAsType(source, R.id.tv_fuckname_pc, "field 'tvFucknamePc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_fuckname_pc, "field 'btFucknamePc' and method 'onViewClicked'");
    target.btFucknamePc = Utils.castView(view, R.id.bt_fuckname_pc, "field 'btFucknamePc'", Button.class);
    btFucknamePcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_suowa, "field 'btSuowa' and method 'onViewClicked'");
    target.btSuowa = Utils.castView(view, R.id.bt_suowa, "field 'btSuowa'", Button.class);
    btSuowaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zyhlb_pc, "field 'rlZyhlbPc' and method 'onViewClicked'");
    target.rlZyhlbPc = Utils.castView(view, R.id.rl_zyhlb_pc, "field 'rlZyhlbPc'", RelativeLayout.class);
    rlZyhlbPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the listeners
   * and fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing the field, so the rest of the method can still reach the
    // activity while any later call sees null and throws.
    PromotionCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views. Activity code that reads these fields after
    // unbind gets null, so it must not touch them once bindings are cleared.
    target.llBackPc = null;
    target.tvYePc = null;
    target.rlWdtdPc = null;
    target.rlKstgPc = null;
    target.rlTxjlPc = null;
    target.tvCodePc = null;
    target.btCopyPc = null;
    target.btTxPc = null;
    target.tvWxtuPc = null;
    target.btWxtuPc = null;
    target.tvZfbtuPc = null;
    target.btZfbtuPc = null;
    target.rlYjjlPc = null;
    target.tvFucknamePc = null;
    target.btFucknamePc = null;
    target.btSuowa = null;
    target.rlZyhlbPc = null;

    // The anonymous listeners capture the target, so clearing them stops the views from keeping
    // the activity reachable. No null check is needed because the constructor either sets every
    // *View field or throws before returning.
    llBackPcView.setOnClickListener(null);
    llBackPcView = null;
    rlWdtdPcView.setOnClickListener(null);
    rlWdtdPcView = null;
    rlKstgPcView.setOnClickListener(null);
    rlKstgPcView = null;
    rlTxjlPcView.setOnClickListener(null);
    rlTxjlPcView = null;
    btCopyPcView.setOnClickListener(null);
    btCopyPcView = null;
    btTxPcView.setOnClickListener(null);
    btTxPcView = null;
    btWxtuPcView.setOnClickListener(null);
    btWxtuPcView = null;
    btZfbtuPcView.setOnClickListener(null);
    btZfbtuPcView = null;
    rlYjjlPcView.setOnClickListener(null);
    rlYjjlPcView = null;
    btFucknamePcView.setOnClickListener(null);
    btFucknamePcView = null;
    btSuowaView.setOnClickListener(null);
    btSuowaView = null;
    rlZyhlbPcView.setOnClickListener(null);
    rlZyhlbPcView = null;
  }
}
