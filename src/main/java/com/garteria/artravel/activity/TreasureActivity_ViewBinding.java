/*
 * Binds TreasureActivity's views. The return layout gets a debounced click listener that calls
 * onClick(); the nine ImageViews are only looked up and cast, with no listeners. unbind clears all
 * ten fields on the activity and removes the one listener, and throws if the binding was already
 * cleared.
 */
package com.garteria.artravel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteria.artravel.R;

public class TreasureActivity_ViewBinding implements Unbinder {
  private TreasureActivity target;

  private View treasureReturnView;

  @UiThread
  public TreasureActivity_ViewBinding(TreasureActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreasureActivity_ViewBinding(final TreasureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if treasure_return is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.treasure_return, "field 'treasureReturn' and method 'onClick'");
    target.treasureReturn = Utils.castView(view, R.id.treasure_return, "field 'treasureReturn'", RelativeLayout.class);
    treasureReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; a missing id, or a view that
    // is not an ImageView, fails the binding.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.there = Utils.findRequiredViewAsType(source, R.id.there, "field 'there'", ImageView.class);
    target.si = Utils.findRequiredViewAsType(source, R.id.si, "field 'si'", ImageView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", ImageView.class);
    target.liu = Utils.findRequiredViewAsType(source, R.id.liu, "field 'liu'", ImageView.class);
    target.qi = Utils.findRequiredViewAsType(source, R.id.qi, "field 'qi'", ImageView.class);
    target.ba = Utils.findRequiredViewAsType(source, R.id.ba, "field 'ba'", ImageView.class);
    target.jiu = Utils.findRequiredViewAsType(source, R.id.jiu, "field 'jiu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treasureReturn = null;
    target.one = null;
    target.two = null;
    target.there = null;
    target.si = null;
    target.wu = null;
    target.liu = null;
    target.qi = null;
    target.ba = null;
    target.jiu = null;

    // Only treasureReturnView holds a listener, so it is the one raw view kept and cleared here.
    treasureReturnView.setOnClickListener(null);
    treasureReturnView = null;
  }
}
