/*
 * Connects SetActivity's fields and clicks to its layout. The constructor finds the cache-size
 * text and five clickable views under a root view, stores each in the activity, and makes every
 * click forward to the activity's single onClick. The clickable views are also kept here so unbind
 * can null the activity's fields and detach the listeners. unbind works exactly once.
 */
package com.garteria.artravel.activity;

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

import com.garteria.artravel.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each of the five *View fields keeps a view that got a listener, so unbind can detach it
   * without searching again.
   */
  private View setReturnView;

  private View forweView;

  private View cleanappView;

  private View bandWechatView;

  private View quitloginView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // huanchunMB only fills a field and gets no listener, so it has no kept view here.
    target.huanchunMB = Utils.findRequiredViewAsType(source, R.id.huanchunMB, "field 'huanchunMB'", TextView.class);
    // findRequiredView throws, naming the field, when the id is absent, so a layout lacking any of
    // these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.set_return, "field 'setReturn' and method 'onClick'");
    target.setReturn = Utils.castView(view, R.id.set_return, "field 'setReturn'", RelativeLayout.class);
    setReturnView = view;
    // The debouncing listener drops further clicks until a message it posts to the main looper
    // runs, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call one onClick, which tells them apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forwe, "field 'forwe' and method 'onClick'");
    target.forwe = Utils.castView(view, R.id.forwe, "field 'forwe'", LinearLayout.class);
    forweView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanapp, "field 'cleanapp' and method 'onClick'");
    target.cleanapp = Utils.castView(view, R.id.cleanapp, "field 'cleanapp'", RelativeLayout.class);
    cleanappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.band_wechat, "field 'bandWechat' and method 'onClick'");
    target.bandWechat = Utils.castView(view, R.id.band_wechat, "field 'bandWechat'", RelativeLayout.class);
    bandWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quitlogin, "field 'quitlogin' and method 'onClick'");
    target.quitlogin = Utils.castView(view, R.id.quitlogin, "field 'quitlogin'", Button.class);
    quitloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of running again.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huanchunMB = null;
    target.setReturn = null;
    target.forwe = null;
    target.cleanapp = null;
    target.bandWechat = null;
    target.quitlogin = null;

    // The listeners capture target, so removing them keeps the views from referencing the
    // activity.
    setReturnView.setOnClickListener(null);
    setReturnView = null;
    forweView.setOnClickListener(null);
    forweView = null;
    cleanappView.setOnClickListener(null);
    cleanappView = null;
    bandWechatView.setOnClickListener(null);
    bandWechatView = null;
    quitloginView.setOnClickListener(null);
    quitloginView = null;
  }
}
