package com.allavio.android.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The one resource table that aapt makes: the numbers the decompiled code uses stay on the resources they name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceTableTest {

    @Test
    public void numbersInTheCodeResolveToTheirPinnedResourcesInEveryRPackage() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // AdapterAddressUserDialog sets its check mark with setImageResource(2131230816 / 2131230818)
        assertEquals("address_check_off", res.getResourceEntryName(2131230816));
        assertEquals("drawable", res.getResourceTypeName(2131230818));
        // FragmentMainTypeLayoutBinding inflates 2131493195
        assertEquals("fragment_main_type_layout", res.getResourceEntryName(2131493195));
        assertEquals(2131493195, com.allavio.android.home.R.layout.fragment_main_type_layout);
        // a value of the decompiled R pieces, seen through two R packages
        assertEquals(0x7f0901a5, R.id.cartDapeiTip);
        assertEquals(R.id.cartDapeiTip, com.allavio.android.home.R.id.cartDapeiTip);
        assertEquals(R.drawable.address_check_off, com.pay.library.R.drawable.address_check_off);
    }
}
