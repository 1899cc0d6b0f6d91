/*
 * Binds FirstActivity's button field and routes its clicks, through a debouncing listener, to
 * onViewClicked; unbind clears the field and the listener, and throws if called a second time.
 */
package com.example.yyg.klottery.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyg.klottery.R;

public class FirstActivity_ViewBinding implements Unbinder {
  private FirstActivity target;

  private View buttonFirstView;

  /**
   * Looks views up in the window's decor view, so the layout must already be set.
   */
  @UiThread
  public FirstActivity_ViewBinding(FirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_first, "field 'buttonFirst' and method 'onViewClicked'");
    target.buttonFirst = Utils.castView(view, R.id.button_first, "field 'buttonFirst'", Button.class);
    buttonFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonFirst = null;

    // Removing the listener drops its captured reference to the activity.
    buttonFirstView.setOnClickListener(null);
    buttonFirstView = null;
  }
}
