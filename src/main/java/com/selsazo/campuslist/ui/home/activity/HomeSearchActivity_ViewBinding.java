/*
 * Fills a HomeSearchActivity's fields from views under a layout root: a cancel text and a search
 * image whose clicks go to onClick(View), a text input, a SlidingTabLayout and a ViewPager. Only
 * the two clickable views are also kept privately, so unbind can remove their listeners after
 * clearing every target field. The target is cleared last, which makes a repeat unbind throw.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  protected T target;

  private View view2131231785;

  private View view2131231309;

  @UiThread
  public HomeSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException here, so the layout and the
    // target's field types must change together.
    view = Utils.findRequiredView(source, R.id.mycancel, "field 'mycancel' and method 'onClick'");
    target.mycancel = Utils.castView(view, R.id.mycancel, "field 'mycancel'", TextView.class);
    view2131231785 = view;
    // The listener is debounced: a click arriving before the shared flag is re-enabled on the main
    // thread is dropped without calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike in the HomeSearchActivity2 binding, imagesearch is clickable here, so it goes through
    // findRequiredView plus castView and gets a listener.
    view = Utils.findRequiredView(source, R.id.imagesearch, "field 'imagesearch' and method 'onClick'");
    target.imagesearch = Utils.castView(view, R.id.imagesearch, "field 'imagesearch'", ImageView.class);
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", EditText.class);
    // The tab layout and the pager are only stored. Nothing in this binding connects them to each
    // other.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.searchViewPager = Utils.findRequiredViewAsType(source, R.id.searchViewPager, "field 'searchViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mycancel = null;
    target.imagesearch = null;
    target.mainSearch = null;
    target.mTabLayout = null;
    target.searchViewPager = null;

    view2131231785.setOnClickListener(null);
    view2131231785 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;

    this.target = null;
  }
}
