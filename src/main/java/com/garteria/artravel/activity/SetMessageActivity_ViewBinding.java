package com.garteria.artravel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteria.artravel.R;
import com.garteria.artravel.view.CircleImageView;

/**
 * Binds the views of SetMessageActivity and routes clicks on all five of them to the single
 * target.onClick(View), which has to tell them apart by the view it receives.
 */
public class SetMessageActivity_ViewBinding implements Unbinder {
  private SetMessageActivity target;

  private View view2131230937;

  private View view2131230944;

  private View view2131231045;

  private View view2131231046;

  private View view2131230888;

  @UiThread
  public SetMessageActivity_ViewBinding(SetMessageActivity target) {
    // Binding against the decor view means every required id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMessageActivity_ViewBinding(final SetMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here,
    // not later as a null field.
    view = Utils.findRequiredView(source, R.id.return_setuser, "field 'returnSetuser' and method 'onClick'");
    target.returnSetuser = Utils.castView(view, R.id.return_setuser, "field 'returnSetuser'", RelativeLayout.class);
    view2131230937 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveUser, "field 'saveUser' and method 'onClick'");
    target.saveUser = Utils.castView(view, R.id.saveUser, "field 'saveUser'", TextView.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upUsername, "field 'upUsername' and method 'onClick'");
    target.upUsername = Utils.castView(view, R.id.upUsername, "field 'upUsername'", EditText.class);
    view2131231045 = view;
    // The EditText also gets the click listener, so a tap on the name field reaches onClick as
    // well as focusing the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upUsersex, "field 'upUsersex' and method 'onClick'");
    target.upUsersex = Utils.castView(view, R.id.upUsersex, "field 'upUsersex'", TextView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onClick'");
    target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called only once: a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnSetuser = null;
    target.saveUser = null;
    target.upUsername = null;
    target.upUsersex = null;
    target.mineHead = null;

    // Removing the listeners drops their references to the activity held by the views; this must
    // run only after the constructor has assigned all five fields.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
  }
}
