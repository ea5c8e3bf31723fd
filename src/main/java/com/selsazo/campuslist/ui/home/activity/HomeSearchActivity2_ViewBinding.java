/*
 * Binds the views of a HomeSearchActivity2 from a layout root into the target's fields, and sends
 * clicks on the cancel text and six radio buttons to the target's single onClick(View). The
 * constructor looks up each view once and stores it on the target. For each clickable view it also
 * keeps the view in a private field so that unbind can later detach its listener. unbind undoes
 * all of this and can run only once, because a second call throws. Both methods expect to run on
 * the UI thread.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

/**
 * T is bounded to HomeSearchActivity2, so the same binding fills in the fields of that class or
 * any subclass of it.
 */
public class HomeSearchActivity2_ViewBinding<T extends HomeSearchActivity2> implements Unbinder {
  protected T target;

  /**
   * Each of the seven private View fields below holds one view that got a click listener. They are
   * kept only so unbind can remove those listeners.
   */
  private View view2131231785;

  private View view2131231907;

  private View view2131231904;

  private View view2131231909;

  private View view2131231908;

  private View view2131231906;

  private View view2131231905;

  @UiThread
  public HomeSearchActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when source
    // has no view with this id. A layout missing any bound view therefore fails here instead of
    // with a later null.
    view = Utils.findRequiredView(source, R.id.mycancel, "field 'mycancel' and method 'onClick'");
    // castView reports a view of the wrong widget type as an IllegalStateException carrying the
    // field description, rather than a bare ClassCastException.
    target.mycancel = Utils.castView(view, R.id.mycancel, "field 'mycancel'", TextView.class);
    view2131231785 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and drops a click
    // that arrives before the main thread re-enables it. Two quick taps on different buttons here
    // can therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same target.onClick(v) and pass the clicked view, which is
        // the only thing that tells the clicks apart.
        target.onClick(v);
      }
    });
    // imagesearch, mainSearch and flContent get no listener. They need no private field, and
    // unbind only nulls their target fields.
    target.imagesearch = Utils.findRequiredViewAsType(source, R.id.imagesearch, "field 'imagesearch'", ImageView.class);
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rBtn_recru, "field 'rBtnRecru' and method 'onClick'");
    target.rBtnRecru = Utils.castView(view, R.id.rBtn_recru, "field 'rBtnRecru'", RadioButton.class);
    view2131231907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rBtn_doing, "field 'rBtnDoing' and method 'onClick'");
    target.rBtnDoing = Utils.castView(view, R.id.rBtn_doing, "field 'rBtnDoing'", RadioButton.class);
    view2131231904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rBtn_task, "field 'rBtnTask' and method 'onClick'");
    target.rBtnTask = Utils.castView(view, R.id.rBtn_task, "field 'rBtnTask'", RadioButton.class);
    view2131231909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rBtn_second, "field 'rBtnSecond' and method 'onClick'");
    target.rBtnSecond = Utils.castView(view, R.id.rBtn_second, "field 'rBtnSecond'", RadioButton.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rBtn_lost, "field 'rBtnLost' and method 'onClick'");
    target.rBtnLost = Utils.castView(view, R.id.rBtn_lost, "field 'rBtnLost'", RadioButton.class);
    view2131231906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rBtn_headline, "field 'rBtnHeadLine' and method 'onClick'");
    target.rBtnHeadLine = Utils.castView(view, R.id.rBtn_headline, "field 'rBtnHeadLine'", RadioButton.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails here instead of
    // dereferencing the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the target from holding on to views of a layout that is going
    // away.
    target.mycancel = null;
    target.imagesearch = null;
    target.mainSearch = null;
    target.rBtnRecru = null;
    target.rBtnDoing = null;
    target.rBtnTask = null;
    target.rBtnSecond = null;
    target.rBtnLost = null;
    target.flContent = null;
    target.rBtnHeadLine = null;

    // The anonymous listeners capture target. Removing them cuts the link from each view back to
    // the target, and then the view field itself is dropped.
    view2131231785.setOnClickListener(null);
    view2131231785 = null;
    view2131231907.setOnClickListener(null);
    view2131231907 = null;
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231909.setOnClickListener(null);
    view2131231909 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131231906.setOnClickListener(null);
    view2131231906 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;

    // Clearing target last arms the guard above for any later unbind call.
    this.target = null;
  }
}
