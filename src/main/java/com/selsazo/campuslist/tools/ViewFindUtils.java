/*
 * Finds child views by id, either directly or through a per-parent cache stored in the parent's
 * tag.
 */
package com.selsazo.campuslist.tools;

import android.util.SparseArray;
import android.view.View;

/**
 * describe：view的find操作都委托给了這裡,可以使用Hold方法隨便屏蔽掉findViewById
 */

public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T hold(View parent, int id) {
        // The parent's tag must hold this SparseArray or nothing, since any other tag object fails
        // this cast. A null lookup is stored, but it is searched again on each call.
        SparseArray<View> holder = (SparseArray<View>) parent.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            parent.setTag(holder);
        }
        View childView = holder.get(id);
        if (childView == null) {
            childView = parent.findViewById(id);
            holder.put(id, childView);
        }

        return (T) childView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
