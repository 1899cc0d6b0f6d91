/*
 * Looks up the views of the MainActivity layout by id and stores them into the activity's fields.
 * Taps on twelve of those views go to the activity's single onViewClicked(View) method. The
 * constructors do all the binding at once, and unbind reverses it: it nulls every field it filled
 * on the activity and detaches each listener it installed. The twelve private View fields hold the
 * clickable views only so that unbind can still reach them after the activity's own fields have
 * been cleared. Binding must run after the layout has been set, because each lookup fails when its
 * id is absent.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.yyg.klottery.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it, and unbind clears it; unbind's null check
   * on this field is what rejects a second call.
   */
  private MainActivity target;

  /**
   * This field and the eleven View fields after it each keep one view that was given a click
   * listener. There is one field per clickable id, so that unbind can remove the listener later.
   */
  private View touxiangMainView;

  private View rlPayView;

  private View rlTuiguangView;

  private View rlDailiView;

  private View rlQunView;

  private View rlEditpasswordView;

  private View rlShowView;

  private View rlKfView;

  private View rlBtexitView;

  private View tvGuanwangView;

  private View rlWxkfView;

  private View rlJxspView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found by id. It must run on the UI thread, as the annotation requires, because it reads views
   * and sets listeners on them.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException, naming the field from the description string, when the id is not under
   * source. castView throws when the view is of another class. A layout change that drops or
   * retypes one of these ids therefore fails here at bind time, not later with a null field.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need to be read, with no tap handling, are found and typed in one call and
    // are not kept in this binding.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.xiaobiao = Utils.findRequiredViewAsType(source, R.id.xiaobiao, "field 'xiaobiao'", TextView.class);
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    target.rvKjh = Utils.findRequiredViewAsType(source, R.id.rv_kjh, "field 'rvKjh'", RecyclerView.class);
    // Clickable views take two steps. findRequiredView returns the untyped view, so the same
    // reference can be cast into the activity field and also kept in touxiangMainView for unbind.
    view = Utils.findRequiredView(source, R.id.touxiang_main, "field 'touxiangMain' and method 'onViewClicked'");
    target.touxiangMain = Utils.castView(view, R.id.touxiang_main, "field 'touxiangMain'", ImageView.class);
    touxiangMainView = view;
    // All twelve listeners pass the tapped view itself to the same onViewClicked(View), so the
    // activity tells the sources apart by p0's id. DebouncingOnClickListener keeps one enabled
    // flag shared by all its instances and sets it again on the next main-thread post. A second
    // tap that lands before then is dropped, even when it is on another of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUsernameMain and tvLasttime are plain text fields with no listener.
    target.tvUsernameMain = Utils.findRequiredViewAsType(source, R.id.tvUsername_main, "field 'tvUsernameMain'", TextView.class);
    target.tvLasttime = Utils.findRequiredViewAsType(source, R.id.tv_lasttime, "field 'tvLasttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuiguang, "field 'rlTuiguang' and method 'onViewClicked'");
    target.rlTuiguang = Utils.castView(view, R.id.rl_tuiguang, "field 'rlTuiguang'", RelativeLayout.class);
    rlTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daili, "field 'rlDaili' and method 'onViewClicked'");
    target.rlDaili = Utils.castView(view, R.id.rl_daili, "field 'rlDaili'", RelativeLayout.class);
    rlDailiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qun, "field 'rlQun' and method 'onViewClicked'");
    target.rlQun = Utils.castView(view, R.id.rl_qun, "field 'rlQun'", RelativeLayout.class);
    rlQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_editpassword, "field 'rlEditpassword' and method 'onViewClicked'");
    target.rlEditpassword = Utils.castView(view, R.id.rl_editpassword, "field 'rlEditpassword'", RelativeLayout.class);
    rlEditpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show, "field 'rlShow' and method 'onViewClicked'");
    target.rlShow = Utils.castView(view, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kftitle and tvKfqq are bound without listeners; of this group only rlKf, bound next, reacts
    // to taps.
    target.kftitle = Utils.findRequiredViewAsType(source, R.id.kftitle, "field 'kftitle'", TextView.class);
    target.tvKfqq = Utils.findRequiredViewAsType(source, R.id.tv_kfqq, "field 'tvKfqq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rlKf' and method 'onViewClicked'");
    target.rlKf = Utils.castView(view, R.id.rl_kf, "field 'rlKf'", RelativeLayout.class);
    rlKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btexit, "field 'rlBtexit' and method 'onViewClicked'");
    target.rlBtexit = Utils.castView(view, R.id.rl_btexit, "field 'rlBtexit'", RelativeLayout.class);
    rlBtexitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanwang, "field 'tvGuanwang' and method 'onViewClicked'");
    target.tvGuanwang = Utils.castView(view, R.id.tv_guanwang, "field 'tvGuanwang'", TextView.class);
    tvGuanwangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dll and drawerLayout are bound as plain fields; none of the three views bound here gets a
    // click listener.
    target.dll = Utils.findRequiredViewAsType(source, R.id.dll, "field 'dll'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.wxkftitle = Utils.findRequiredViewAsType(source, R.id.wxkftitle, "field 'wxkftitle'", TextView.class);
    target.tvWxkfqq = Utils.findRequiredViewAsType(source, R.id.tv_wxkfqq, "field 'tvWxkfqq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxkf, "field 'rlWxkf' and method 'onViewClicked'");
    target.rlWxkf = Utils.castView(view, R.id.rl_wxkf, "field 'rlWxkf'", RelativeLayout.class);
    rlWxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJxsp gets no listener, while rlJxsp below does, the same split used for the kf and wxkf
    // rows.
    target.tvJxsp = Utils.findRequiredViewAsType(source, R.id.tv_jxsp, "field 'tvJxsp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jxsp, "field 'rlJxsp' and method 'onViewClicked'");
    target.rlJxsp = Utils.castView(view, R.id.rl_jxsp, "field 'rlJxsp'", RelativeLayout.class);
    rlJxspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before anything else, so a repeated call hits the
   * null check and throws instead of touching the views again. It then clears all 26 fields it
   * filled on the activity, so the activity no longer holds these views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.bottomNavigationBar = null;
    target.xiaobiao = null;
    target.tvDjs = null;
    target.rvKjh = null;
    target.touxiangMain = null;
    target.tvUsernameMain = null;
    target.tvLasttime = null;
    target.rlPay = null;
    target.rlTuiguang = null;
    target.rlDaili = null;
    target.rlQun = null;
    target.rlEditpassword = null;
    target.rlShow = null;
    target.kftitle = null;
    target.tvKfqq = null;
    target.rlKf = null;
    target.rlBtexit = null;
    target.tvGuanwang = null;
    target.dll = null;
    target.drawerLayout = null;
    target.wxkftitle = null;
    target.tvWxkfqq = null;
    target.rlWxkf = null;
    target.tvJxsp = null;
    target.rlJxsp = null;

    // Removing each listener drops the anonymous listener, which captured the activity, from its
    // view. Each field is then nulled so this binding holds no views either. Every field is
    // dereferenced without a check, so this relies on the constructor having completed.
    touxiangMainView.setOnClickListener(null);
    touxiangMainView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    rlTuiguangView.setOnClickListener(null);
    rlTuiguangView = null;
    rlDailiView.setOnClickListener(null);
    rlDailiView = null;
    rlQunView.setOnClickListener(null);
    rlQunView = null;
    rlEditpasswordView.setOnClickListener(null);
    rlEditpasswordView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    rlBtexitView.setOnClickListener(null);
    rlBtexitView = null;
    tvGuanwangView.setOnClickListener(null);
    tvGuanwangView = null;
    rlWxkfView.setOnClickListener(null);
    rlWxkfView = null;
    rlJxspView.setOnClickListener(null);
    rlJxspView = null;
  }
}
