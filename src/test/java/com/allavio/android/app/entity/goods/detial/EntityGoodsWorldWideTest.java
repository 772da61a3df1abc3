/*
 * Parses the overseas warehouse info of a goods detail with FormatByJSON and reads it back: the
 * flag image and the country code come straight from their own keys, while the country's Chinese
 * name comes from the nested country object.
 */
package com.allavio.android.app.entity.goods.detial;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The overseas goods' warehouse row of the goods detail page (its underBondInfo). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityGoodsWorldWideTest {

    @Test
    public void theFlagIsTheCountrysImageAndTheCountryStaysItsCode() throws Exception {
        EntityGoodsWorldWide info = new EntityGoodsWorldWide();
        info.FormatByJSON(new JSONObject("{\"country_img\":\"http://img.shop.example/flag/jp.png\",\"from_country\":\"JP\","
                + "\"ware_name\":\"东京仓\",\"country\":{\"cn\":\"日本\"}}"));

        assertEquals("http://img.shop.example/flag/jp.png", info.getCountry_img());
        assertEquals("JP", info.getFrom_country());
        // getCountry_cn reads country.cn, not the top-level from_country code.
        assertEquals("日本", info.getCountry_cn());
    }
}
