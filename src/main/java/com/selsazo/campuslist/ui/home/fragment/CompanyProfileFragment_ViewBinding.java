/*
 * Fills CompanyProfileFragment's view fields from a root view by id and clears them on unbind.
 * Each lookup requires its view to exist, and unbind can run only once per binding.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;

public class CompanyProfileFragment_ViewBinding<T extends CompanyProfileFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyProfileFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if the id is missing from source or
        // the view has a different type. The string names the field in that error.
        target.mInfoText = Utils.findRequiredViewAsType(source, R.id.mInfoText, "field 'mInfoText'", ExpandTextView.class);
        target.mfenge = Utils.findRequiredView(source, R.id.mfenge, "field 'mfenge'");
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.femhe = Utils.findRequiredView(source, R.id.femhe, "field 'femhe'");
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared below after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is nulled so the fragment stops holding the destroyed views.
        target.mInfoText = null;
        target.mfenge = null;
        target.lin = null;
        target.femhe = null;
        target.mRecycler = null;

        this.target = null;
    }
}
