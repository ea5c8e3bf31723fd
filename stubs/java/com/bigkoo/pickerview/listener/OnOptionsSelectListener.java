// Replaces com.bigkoo.pickerview.listener.OnOptionsSelectListener (PickerView library).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The picked index in each list (0 for a list not shown); v is the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
