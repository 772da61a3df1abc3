/*
 * Plain holder of four public address-part strings, each starting as an empty string.
 */
package com.allavio.android.app.library.map;

public class AddressEpet {
    public String countryName = "";// 国家
    public String adminArea = "";// 省份
    public String featureName = "";
    public String subLocality = "";
}
