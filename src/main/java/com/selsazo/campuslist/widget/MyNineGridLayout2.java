package com.selsazo.campuslist.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.selsazo.campuslist.ui.school2.activity.PhotoActivity2;

import java.util.ArrayList;

/**
 * The picture grid of the school circle: as MyNineGridLayout, but a tap opens the circle's
 * picture viewer.
 */
public class MyNineGridLayout2 extends MyNineGridLayout {

    public MyNineGridLayout2(Context context) {
        super(context);
    }

    public MyNineGridLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the same extra keys, "data" and "position", as the base class. They must match what
     * PhotoActivity2 reads.
     */
    @Override
    protected void onClickImage(int position, ArrayList<String> urls) {
        Intent intent = new Intent(getContext(), PhotoActivity2.class);
        intent.putStringArrayListExtra("data", urls);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }
}
