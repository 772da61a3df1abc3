package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.api.http.url.EntityUrlMode;

import org.junit.Test;

/** A request path resolves against the server its mode names; only the two CDN modes count as CDN. */
public class ApiServerConfigTest {

    @Test
    public void modesPickTheirServerAndCdnFlag() {
        String path = "/main.html?do=appInit";

        ApiServerConfig cdn = new ApiServerConfig(EntityUrlMode.mode_url_https_cdn, path);
        assertEquals(EntityUrlMode.url_head_cdn + path, cdn.getBaseUrl());
        assertTrue(cdn.isCdnMode());

        ApiServerConfig dev = new ApiServerConfig(EntityUrlMode.mode_url_devlop, path);
        assertEquals(EntityUrlMode.url_head_dev + path, dev.getBaseUrl());
        assertFalse(dev.isCdnMode());

        // an unknown mode falls back to the plain http server
        assertEquals(EntityUrlMode.url_head_no_https_nor + path, new ApiServerConfig(99, path).getBaseUrl());
    }
}
