// Replaces com.contrarywind.interfaces.IPickerViewData (PickerView's wheel library).
package com.contrarywind.interfaces;

/**
 * An option item that names the text its picker wheel shows.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
