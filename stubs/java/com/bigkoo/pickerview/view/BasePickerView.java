// Replaces com.bigkoo.pickerview.view.BasePickerView (PickerView library): the dialog both pickers share.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog at the bottom of the screen: cancel, title and confirm above a row of wheels. Confirm reports what the
 * wheels show through onSubmit and closes the dialog; cancel only closes it.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    private final LinearLayout wheelRow;
    private final Dialog dialog;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        TextView cancel = button(context, "取消", options.cancelColor);
        TextView submit = button(context, "确定", options.submitColor);
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextSize(options.titleSize);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(submit);
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(wheelRow);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit(clickView);
            }
        });
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(options.subCalSize);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Adds a wheel to the row, in the content text size, not wrapping round at its ends. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker takes a text size only from API 29, so below that contentSize is ignored
        // here, unlike PickerView, which always applies it.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize,
                    options.context.getResources().getDisplayMetrics()));
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Gives the wheel values min..max shown as {@code texts}, keeping its value within them. */
    protected static void setWheel(NumberPicker wheel, int min, int max, String[] texts) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(texts);
    }

    /** Called by confirm; v is the view given to show(View), or null. */
    protected abstract void onSubmit(View v);

    public void show() {
        show(null);
    }

    /** Opens the picker for {@code v}, which the select listener then receives. */
    public void show(View v) {
        clickView = v;
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
