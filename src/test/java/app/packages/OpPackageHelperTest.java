/*
 * Checks that OpPackageHelper.getOpPackageName reports the application's own package name when
 * given the Robolectric test application as its context.
 */
package app.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpPackageHelperTest {

    @Test
    public void givesTheContextsOpPackageName() {
        assertEquals("com.valnodex.up.temperatureconverter",
                OpPackageHelper.getOpPackageName(RuntimeEnvironment.getApplication()));
    }
}
