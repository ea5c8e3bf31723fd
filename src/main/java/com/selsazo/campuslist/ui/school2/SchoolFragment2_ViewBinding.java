/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor finds each of 21 views in source by resource id, checks it against the field's type
 * and assigns it. The description string on each lookup is what appears in the error if a view is
 * absent or of the wrong class. unbind sets those same fields back to null and then drops the
 * target, so the binding works once and cannot be reused.
 */
package com.selsazo.campuslist.ui.school2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.youth.banner.Banner;

public class SchoolFragment2_ViewBinding<T extends SchoolFragment2> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  protected T target;

  @UiThread
  public SchoolFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.srlData1 = Utils.findRequiredViewAsType(source, R.id.srl_data1, "field 'srlData1'", SmartRefreshLayout.class);
    target.rvData1 = Utils.findRequiredViewAsType(source, R.id.rv_data1, "field 'rvData1'", RecyclerView.class);
    target.linItem1 = Utils.findRequiredViewAsType(source, R.id.lin_item1, "field 'linItem1'", LinearLayout.class);
    target.linItem2 = Utils.findRequiredViewAsType(source, R.id.lin_item2, "field 'linItem2'", LinearLayout.class);
    target.linItem3 = Utils.findRequiredViewAsType(source, R.id.lin_item3, "field 'linItem3'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.ctabLayout = Utils.findRequiredViewAsType(source, R.id.ctab_layout, "field 'ctabLayout'", CommonTabLayout.class);
    target.rvXiaodian = Utils.findRequiredViewAsType(source, R.id.rv_xiaodian, "field 'rvXiaodian'", RecyclerView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.flXiehou = Utils.findRequiredViewAsType(source, R.id.fl_xiehou, "field 'flXiehou'", FrameLayout.class);
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    target.ivXiehou = Utils.findRequiredViewAsType(source, R.id.iv_xiehou, "field 'ivXiehou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after they are released. Any later
    // use of these fields in the fragment will meet null.
    target.imgLeft = null;
    target.flLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgRight = null;
    target.flRight = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.vp = null;
    target.srlData1 = null;
    target.rvData1 = null;
    target.linItem1 = null;
    target.linItem2 = null;
    target.linItem3 = null;
    target.mBanner = null;
    target.ctabLayout = null;
    target.rvXiaodian = null;
    target.tvMessageNum = null;
    target.flXiehou = null;
    target.rvTopics = null;
    target.ivXiehou = null;

    // Cleared last, so a failed check above leaves the binding untouched.
    this.target = null;
  }
}
