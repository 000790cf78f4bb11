/*
 * Binds HelloActivity's hello_return view to its helloReturn field as a RelativeLayout and sends
 * its clicks to target.onClick() through a debouncing listener. The constructor must run on the UI
 * thread, and unbind() undoes every binding it made.
 */
package com.garteria.artravel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteria.artravel.R;

public class HelloActivity_ViewBinding implements Unbinder {
  private HelloActivity target;

  private View helloReturnView;

  @UiThread
  public HelloActivity_ViewBinding(HelloActivity target) {
    // Without an explicit source view, lookups search the window's decor view, which spans the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelloActivity_ViewBinding(final HelloActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hello_return, "field 'helloReturn' and method 'onClick'");
    target.helloReturn = Utils.castView(view, R.id.hello_return, "field 'helloReturn'", RelativeLayout.class);
    helloReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloActivity target = this.target;
    // A second unbind() throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helloReturn = null;

    helloReturnView.setOnClickListener(null);
    helloReturnView = null;
  }
}
