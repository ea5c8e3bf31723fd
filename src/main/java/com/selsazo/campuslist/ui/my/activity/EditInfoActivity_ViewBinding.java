/*
 * Binds the profile-edit screen's views into an EditInfoActivity and forwards their clicks to its
 * onViewClicked method, using ButterKnife's Utils lookups. Each editable row is a RelativeLayout
 * that takes clicks, while the TextViews inside it are only bound for display. The constructor
 * fills 26 target fields and attaches a DebouncingOnClickListener to ten of the views, keeping
 * those ten in private fields. unbind must run once: it nulls every target field, then detaches
 * and forgets each listener, and throws if the binding was already cleared.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.ScrollEditText;

/**
 * The T bound lets a subclass of EditInfoActivity reuse this binding for the fields it inherits.
 */
public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  protected T target;

  /**
   * Each of the ten private View fields holds a view that got a click listener, so unbind can
   * remove it without a second lookup.
   */
  private View view2131231703;

  private View view2131231980;

  private View view2131231995;

  private View view2131232004;

  private View view2131232373;

  private View view2131231973;

  private View view2131231967;

  private View view2131231982;

  private View view2131231986;

  private View view2131230916;

  @UiThread
  public EditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string passed here is used only to build the error message if the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.mReturnButton, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.mReturnButton, "field 'ivReturn'", ImageView.class);
    view2131231703 = view;
    // The debouncing listener drops clicks until a re-enable posted to the main thread runs, so
    // repeated taps on a row trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mtvTitle'", TextView.class);
    // The head image itself takes no click; taps are caught by the enclosing rlHead row bound
    // next.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
    // findRequiredView returns a plain View so it can both be cast into the field and receive the
    // listener below.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label and value TextViews are bound for display only and get no listener.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.mNickName, "field 'mNickName'", TextView.class);
    target.tvMyNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickName, "field 'tvMyNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    view2131231995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.tvMySex = Utils.findRequiredViewAsType(source, R.id.tv_my_sex, "field 'tvMySex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view2131232004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConstellation = Utils.findRequiredViewAsType(source, R.id.mConstellation, "field 'mConstellation'", TextView.class);
    // tvMyConstellation is cast to EditText and is clickable on its own, in addition to its row
    // rlConstellation below.
    view = Utils.findRequiredView(source, R.id.tv_my_constellation, "field 'tvMyConstellation' and method 'onViewClicked'");
    target.tvMyConstellation = Utils.castView(view, R.id.tv_my_constellation, "field 'tvMyConstellation'", EditText.class);
    view2131232373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row and the EditText inside it each carry a listener, and both forward to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_constellation, "field 'rlConstellation' and method 'onViewClicked'");
    target.rlConstellation = Utils.castView(view, R.id.rl_constellation, "field 'rlConstellation'", RelativeLayout.class);
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBirthplace = Utils.findRequiredViewAsType(source, R.id.mBirthplace, "field 'mBirthplace'", TextView.class);
    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthplace, "field 'rlBirthplace' and method 'onViewClicked'");
    target.rlBirthplace = Utils.castView(view, R.id.rl_birthplace, "field 'rlBirthplace'", RelativeLayout.class);
    view2131231967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mInfo, "field 'mInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view2131231982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info text is bound as ScrollEditText, so the layout view must be that type or castView
    // fails.
    target.etMyInfo = Utils.findRequiredViewAsType(source, R.id.et_my_info, "field 'etMyInfo'", ScrollEditText.class);
    target.tvMyInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_my_infoCount, "field 'tvMyInfoCount'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.mHead, "field 'mHead'", TextView.class);
    // These birthday views are bound after the info section although their row comes next; the
    // order does not affect the result.
    target.mbirthday = Utils.findRequiredViewAsType(source, R.id.mbirthday, "field 'mbirthday'", TextView.class);
    target.tvMyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_my_birthday, "field 'tvMyBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mbirthday, "field 'rlMbirthday' and method 'onViewClicked'");
    target.rlMbirthday = Utils.castView(view, R.id.rl_mbirthday, "field 'rlMbirthday'", RelativeLayout.class);
    view2131231986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btSave is cast to Button, so the bt_save view must be a Button or subclass.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last field bound; it takes no click.
    target.ivSan = Utils.findRequiredViewAsType(source, R.id.iv_san, "field 'ivSan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise hit null listener fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields first leaves the activity with no view references before the
    // listeners are removed.
    target.ivReturn = null;
    target.mtvTitle = null;
    target.ivMyHead = null;
    target.rlHead = null;
    target.mNickName = null;
    target.tvMyNickName = null;
    target.rlNickname = null;
    target.mSex = null;
    target.tvMySex = null;
    target.rlSex = null;
    target.mConstellation = null;
    target.tvMyConstellation = null;
    target.rlConstellation = null;
    target.mBirthplace = null;
    target.tvMyAddress = null;
    target.rlBirthplace = null;
    target.mInfo = null;
    target.rlInfo = null;
    target.etMyInfo = null;
    target.tvMyInfoCount = null;
    target.mHead = null;
    target.mbirthday = null;
    target.tvMyBirthday = null;
    target.rlMbirthday = null;
    target.btSave = null;
    target.ivSan = null;

    // Each setOnClickListener(null) releases the anonymous listener that captured target, then the
    // field is cleared.
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;
    view2131231995.setOnClickListener(null);
    view2131231995 = null;
    view2131232004.setOnClickListener(null);
    view2131232004 = null;
    // This EditText's listener is removed on its own, separately from its row's.
    view2131232373.setOnClickListener(null);
    view2131232373 = null;
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131231967.setOnClickListener(null);
    view2131231967 = null;
    view2131231982.setOnClickListener(null);
    view2131231982 = null;
    view2131231986.setOnClickListener(null);
    view2131231986 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;

    // Clearing target last makes any further unbind throw.
    this.target = null;
  }
}
