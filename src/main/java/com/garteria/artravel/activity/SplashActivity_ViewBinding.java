/*
 * Binds SplashActivity's countdown button. The constructor finds it by id, stores it on the
 * activity and sends debounced taps to onClick(). unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.garteria.artravel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteria.artravel.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashRelaView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splash_rela, "field 'splashRela' and method 'onClick'");
    target.splashRela = Utils.castView(view, R.id.splash_rela, "field 'splashRela'", Button.class);
    splashRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's onClick takes no view, so the clicked view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashRela = null;

    splashRelaView.setOnClickListener(null);
    splashRelaView = null;
  }
}
