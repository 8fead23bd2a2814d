/*
 * Stand-in for the pickerview library (com.bigkoo.pickerview 2.x), which no registry serves:
 * a small replacement written for this project. The text a picker row shows for an item.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
