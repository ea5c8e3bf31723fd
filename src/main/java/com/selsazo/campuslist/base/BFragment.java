/*
 * Abstract fragment base that only adds a required hook for passing in a Bundle of arguments.
 */
package com.selsazo.campuslist.base;

import android.os.Bundle;

public abstract class BFragment extends ViewPagerFragment {
    /**
     * 设置参数
     */
    public abstract void setBundle(Bundle bundle);
}
