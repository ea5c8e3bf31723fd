/*
 * Connects a HomePageFragment instance to the views of an inflated layout and later detaches it.
 * The constructor looks up twenty-three views by resource id and assigns each to a field of the
 * target, so those fields must be non-private for this class in the same package to set them.
 * unbind clears the same fields and then drops the target, so the two calls must come in that
 * order, and unbind only once.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Only the recycler is bound as XRecyclerView. The five ll_ ids are bound as LinearLayout, and
    // every other id, including mUserIco and mInfoIco, as TextView, so changing a view's class in
    // the layout means changing it here as well.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.tvMyNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_nickName, "field 'tvMyNickName'", TextView.class);
    target.tvMyGender = Utils.findRequiredViewAsType(source, R.id.tv_my_gender, "field 'tvMyGender'", TextView.class);
    target.tvMyAge = Utils.findRequiredViewAsType(source, R.id.tv_my_age, "field 'tvMyAge'", TextView.class);
    target.tvMyConstellation = Utils.findRequiredViewAsType(source, R.id.tv_my_constellation, "field 'tvMyConstellation'", TextView.class);
    target.tvMySchool = Utils.findRequiredViewAsType(source, R.id.tv_my_school, "field 'tvMySchool'", TextView.class);
    target.tvMyProfession = Utils.findRequiredViewAsType(source, R.id.tv_my_profession, "field 'tvMyProfession'", TextView.class);
    target.tvMyBirthplace = Utils.findRequiredViewAsType(source, R.id.tv_my_birthplace, "field 'tvMyBirthplace'", TextView.class);
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    target.mUserIco = Utils.findRequiredViewAsType(source, R.id.mUserIco, "field 'mUserIco'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.mNickName, "field 'mNickName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGender, "field 'mGender'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.mAge, "field 'mAge'", TextView.class);
    target.mConstellation = Utils.findRequiredViewAsType(source, R.id.mConstellation, "field 'mConstellation'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.mSchool, "field 'mSchool'", TextView.class);
    target.mProfession = Utils.findRequiredViewAsType(source, R.id.mProfession, "field 'mProfession'", TextView.class);
    target.mBirthplace = Utils.findRequiredViewAsType(source, R.id.mBirthplace, "field 'mBirthplace'", TextView.class);
    target.mInfoIco = Utils.findRequiredViewAsType(source, R.id.mInfoIco, "field 'mInfoIco'", TextView.class);
    target.llConstellation = Utils.findRequiredViewAsType(source, R.id.ll_constellation, "field 'llConstellation'", LinearLayout.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    target.llBirthplace = Utils.findRequiredViewAsType(source, R.id.ll_birthplace, "field 'llBirthplace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.tvMyNickName = null;
    target.tvMyGender = null;
    target.tvMyAge = null;
    target.tvMyConstellation = null;
    target.tvMySchool = null;
    target.tvMyProfession = null;
    target.tvMyBirthplace = null;
    target.tvMyInfo = null;
    target.llMyInfo = null;
    target.mUserIco = null;
    target.mNickName = null;
    target.mGender = null;
    target.mAge = null;
    target.mConstellation = null;
    target.mSchool = null;
    target.mProfession = null;
    target.mBirthplace = null;
    target.mInfoIco = null;
    target.llConstellation = null;
    target.llSchool = null;
    target.llProfession = null;
    target.llBirthplace = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
