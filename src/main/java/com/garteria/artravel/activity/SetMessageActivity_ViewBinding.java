/*
 * Binds five views of SetMessageActivity and sends their clicks to one handler. The constructor
 * finds each view by id under the given root, casts it to the field's type, stores it on the
 * activity and attaches a debouncing listener that calls the activity's onClick with the clicked
 * view. unbind reverses this: it clears the activity's five fields and removes each listener.
 * Binding needs the activity's layout already set, and unbind may run only once per binding.
 */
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

public class SetMessageActivity_ViewBinding implements Unbinder {
  private SetMessageActivity target;

  /**
   * Each of these five View fields holds the view found for its id only so unbind can later remove
   * its click listener; the typed references live on the activity itself.
   */
  private View returnSetuserView;

  private View saveUserView;

  private View upUsernameView;

  private View upUsersexView;

  private View mineHeadView;

  @UiThread
  public SetMessageActivity_ViewBinding(SetMessageActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMessageActivity_ViewBinding(final SetMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the string only names the field
    // and method in that error. Each block below repeats the same order: find, cast, store on the
    // activity, keep the raw view, attach the listener.
    view = Utils.findRequiredView(source, R.id.return_setuser, "field 'returnSetuser' and method 'onClick'");
    target.returnSetuser = Utils.castView(view, R.id.return_setuser, "field 'returnSetuser'", RelativeLayout.class);
    returnSetuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five views route to the single onClick(View), which receives the clicked view so it
        // can tell them apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveUser, "field 'saveUser' and method 'onClick'");
    target.saveUser = Utils.castView(view, R.id.saveUser, "field 'saveUser'", TextView.class);
    saveUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upUsername, "field 'upUsername' and method 'onClick'");
    target.upUsername = Utils.castView(view, R.id.upUsername, "field 'upUsername'", EditText.class);
    upUsernameView = view;
    // The EditText gets a click listener too, so tapping the name field also reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upUsersex, "field 'upUsersex' and method 'onClick'");
    target.upUsersex = Utils.castView(view, R.id.upUsersex, "field 'upUsersex'", TextView.class);
    upUsersexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onClick'");
    target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
    mineHeadView = view;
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
    SetMessageActivity target = this.target;
    // A second unbind throws instead of clearing fields again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnSetuser = null;
    target.saveUser = null;
    target.upUsername = null;
    target.upUsersex = null;
    target.mineHead = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps the views from
    // referring to it after unbind.
    returnSetuserView.setOnClickListener(null);
    returnSetuserView = null;
    saveUserView.setOnClickListener(null);
    saveUserView = null;
    upUsernameView.setOnClickListener(null);
    upUsernameView = null;
    upUsersexView.setOnClickListener(null);
    upUsersexView = null;
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
  }
}
