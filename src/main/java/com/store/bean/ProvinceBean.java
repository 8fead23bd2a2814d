package com.store.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A province in the gas card city picker; the picker shows its name.
 */
public class ProvinceBean implements IPickerViewData {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
