/*
 * Turns an activity result's intent and result code into one of two outputs, chosen by the mode
 * fixed at construction: a map from permission to granted flag, or an ActivityResult. For
 * permission results it reads two parallel arrays from the intent extras. It turns each grant code
 * into a boolean and drops null permission names. It then pairs the two lists by position, up to
 * the shorter length, before building the map.
 */
package app.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Parses activity results. Mode 0 pairs each requested permission with whether it was
 * granted; the other modes wrap the intent and result code.
 **/
public final class MultiplePermissionsContract extends ActivityResultParser {

    /**
     * Fixed at construction: 0 selects permission parsing, and any other value wraps the raw code
     * and intent.
     */
    public final int mode;

    public MultiplePermissionsContract(int mode){
        this.mode = mode;
    }

    @Override
    public final Object parseResult(Intent intent, int code) {
        switch (this.mode) {
            case 0:
                // A cancelled or failed result, or a missing intent, returns emptyMap without reading
                // any extras.
                if (code != Activity.RESULT_OK || intent == null) {
                    return MapsKt.emptyMap();
                }
                String[] permissions = intent.getStringArrayExtra(
                        "androidx.activity.result.contract.extra.PERMISSIONS"
                );

                int[] grantResults = intent.getIntArrayExtra(
                        "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
                );

                // If either extra is absent, the result is an empty map rather than a partial one.
                if (grantResults == null || permissions == null) {
                    return MapsKt.emptyMap();
                }

                ArrayList<Boolean> grantedList = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    grantedList.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }

                // Null names are dropped before pairing, so pairing is by position among the
                // non-null names: names [A, null, B] with results [granted, denied, granted] give
                // A=true and B=false.
                ArrayList<String> permissionNames = new ArrayList<>();
                for (String permission : permissions) {
                    if (permission != null) {
                        permissionNames.add(permission);
                    }
                }

                Iterator<String> permissionIterator = permissionNames.iterator();
                Iterator<Boolean> grantedIterator = grantedList.iterator();
                // Pairing stops at the shorter list, so surplus names or surplus results are
                // ignored; the capacity is sized to that same length.
                ArrayList<Pair<String, Boolean>> pairs = new ArrayList<>(
                        Math.min(permissionNames.size(), grantedList.size())
                );

                while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
                    pairs.add(new Pair<>(permissionIterator.next(), grantedIterator.next()));
                }

                // Kotlin's toMap keeps the last pair for a repeated key, so a permission listed
                // twice maps to its later grant result.
                return MapsKt.toMap(pairs);
            // Mode 1 and every other mode return the same ActivityResult, carrying the code and
            // the intent as given, including a null intent.
            case 1:
                return new ActivityResult(code, intent);
            default:
                return new ActivityResult(code, intent);
        }
    }
}
