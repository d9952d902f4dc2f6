/*
 * Checks under Robolectric that the application started from the manifest is the app's shared
 * instance, and that its system parameters end the home API URL.
 */
package com.lorvenor.chapifa;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorvenor.chapifa.common.application.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndSignsEveryUrlWithTheSystemInfo() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        // The message argument shows the actual parameter string when the prefix check fails.
        assertTrue(ApiUrls.sysParams, ApiUrls.sysParams.startsWith("&sys=android%7C"));
        assertTrue(ApiUrls.appHomeUrl.endsWith("action=apphome" + ApiUrls.sysParams));
    }
}
