// Replaces com.bigkoo.pickerview.view.OptionsPickerView (PickerView library): own code, the members the app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One to three linked option wheels: the second shows the list for the first wheel's item, the third the list for
 * the first two. An item shows its getPickerViewText() if it is an IPickerViewData, else its toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    for (int below = level + 1; below < wheels.length; below++) {
                        fill(below);
                    }
                }
            });
        }
        fill(0);
        fill(1);
        fill(2);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setValue(0);
            fill(i);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Shows on the wheel of {@code level} the list that the wheels above it select; hides it when empty. */
    private void fill(int level) {
        List<?> items = level == 0 ? options1
                : level == 1 ? at(options2, wheels[0].getValue())
                : at(at(options3, wheels[0].getValue()), wheels[1].getValue());
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setWheel(wheels[level], 0, texts.length - 1, texts);
        wheels[level].setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
                    wheels[2].getValue(), v);
        }
    }
}
