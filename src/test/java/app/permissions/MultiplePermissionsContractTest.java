/*
 * Checks MultiplePermissionsContract.parseResult in its two behaviors. Mode 0 turns a
 * permission-request result into a map from permission name to granted flag. Any other mode passes
 * the result code and intent through as an ActivityResult. The intents are built by hand with the
 * same extra keys that a permission request fills in.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiplePermissionsContractTest {
    /**
     * Extra keys under which the request's permission names and grant codes travel in the intent.
     */
    private static final String PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Test
    public void mode0PairsEachNamedPermissionWithItsGrant() {
        // The null name is dropped before pairing, so the two grants line up with CAMERA and
        // RECORD_AUDIO rather than with the first two slots.
        Intent intent = new Intent()
                .putExtra(PERMISSIONS, new String[]{"CAMERA", null, "RECORD_AUDIO"})
                .putExtra(RESULTS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Map<?, ?> result = (Map<?, ?>) new MultiplePermissionsContract(0).parseResult(intent, Activity.RESULT_OK);
        assertEquals(Map.of("CAMERA", true, "RECORD_AUDIO", false), result);
    }

    @Test
    public void mode0GivesAnEmptyMapWithoutAnOkResultOrItsExtras() {
        MultiplePermissionsContract contract = new MultiplePermissionsContract(0);
        Intent intent = new Intent()
                .putExtra(PERMISSIONS, new String[]{"CAMERA"})
                .putExtra(RESULTS, new int[]{PackageManager.PERMISSION_GRANTED});
        // A non-OK code, a null intent and an intent without the extras each give an empty map,
        // not null.
        assertTrue(((Map<?, ?>) contract.parseResult(intent, Activity.RESULT_CANCELED)).isEmpty());
        assertTrue(((Map<?, ?>) contract.parseResult(null, Activity.RESULT_OK)).isEmpty());
        assertTrue(((Map<?, ?>) contract.parseResult(new Intent(), Activity.RESULT_OK)).isEmpty());
    }

    @Test
    public void otherModesWrapTheCodeAndIntent() {
        Intent intent = new Intent("done");
        ActivityResult result = (ActivityResult) new MultiplePermissionsContract(2).parseResult(intent, Activity.RESULT_CANCELED);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        // assertSame requires the very intent that was passed in, not a copy.
        assertSame(intent, result.getData());
    }
}
