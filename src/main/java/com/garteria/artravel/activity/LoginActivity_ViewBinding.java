/*
 * Connects LoginActivity's fields and clicks to its layout. The constructor finds each required
 * view under a root view, casts it into the activity's field, and gives the clickable ones a
 * listener that forwards to the activity's single onClick. It keeps those clickable views so
 * unbind can later null the fields and detach every listener. unbind works exactly once.
 */
package com.garteria.artravel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteria.artravel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the seven *View fields keeps a view that got a listener, so unbind can clear it
   * without searching again.
   */
  private View phonerunView;

  private View coderunView;

  private View loginView;

  private View getcodeView;

  private View btnQqView;

  private View btnWechatView;

  private View btnMicroView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the field, then stored and given
    // its listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or has another view
    // type, so a layout without these ids fails at bind time.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'userCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phonerun, "field 'phonerun' and method 'onClick'");
    target.phonerun = Utils.castView(view, R.id.phonerun, "field 'phonerun'", LinearLayout.class);
    phonerunView = view;
    // The debouncing listener ignores further clicks until a message it posts to the main looper
    // runs, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coderun, "field 'coderun' and method 'onClick'");
    target.coderun = Utils.castView(view, R.id.coderun, "field 'coderun'", LinearLayout.class);
    coderunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", Button.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onClick'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onClick'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", ImageView.class);
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_micro, "field 'btnMicro' and method 'onClick'");
    target.btnMicro = Utils.castView(view, R.id.btn_micro, "field 'btnMicro'", ImageView.class);
    btnMicroView = view;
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
    // Nulling target before anything else makes a second unbind throw instead of clearing the
    // fields again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they stop pointing at the inflated views.
    target.userPhone = null;
    target.userCode = null;
    target.phonerun = null;
    target.coderun = null;
    target.login = null;
    target.getcode = null;
    target.btnQq = null;
    target.btnWechat = null;
    target.btnMicro = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    phonerunView.setOnClickListener(null);
    phonerunView = null;
    coderunView.setOnClickListener(null);
    coderunView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnMicroView.setOnClickListener(null);
    btnMicroView = null;
  }
}
