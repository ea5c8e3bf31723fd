/*
 * Butter Knife binding for TaskClassifyAdapter.ViewHolddr. It finds the icon, label and check box
 * by id in a row view and clears those fields again on unbind.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsazo.campuslist.R;

public class TaskClassifyAdapter$ViewHolddr_ViewBinding<T extends TaskClassifyAdapter.ViewHolddr> implements Unbinder {
    protected T target;

    @UiThread
    public TaskClassifyAdapter$ViewHolddr_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.ivItemClassify = Utils.findRequiredViewAsType(source, R.id.iv_item_classify, "field 'ivItemClassify'", ImageView.class);
        target.tvItemClassify = Utils.findRequiredViewAsType(source, R.id.tv_item_classify, "field 'tvItemClassify'", TextView.class);
        target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_line, "field 'itemLine'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivItemClassify = null;
        target.tvItemClassify = null;
        target.itemLine = null;

        // Dropping target lets the holder be collected and marks the binding as cleared.
        this.target = null;
    }
}
