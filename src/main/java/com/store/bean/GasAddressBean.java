/*
 * A three-level name tree: the top name owns CityBean entries, and each of those owns a list of
 * area strings.
 */
package com.store.bean;

import java.util.List;

public class GasAddressBean {

    public String name;
    public List<CityBean> city;

    /**
     * Sets only name; city stays null until it is assigned.
     */
    public GasAddressBean(String name) {
        super();
        this.name = name;
    }

    public static class CityBean {

        public String name;
        public List<String> area;
    }
}
