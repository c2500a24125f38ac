package app.permissions;

import a.x_2;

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
public final class MultiplePermissionsContract extends x_2 {

    public final int mode;

    public MultiplePermissionsContract(int i){
        super(0);
        this.mode = i;
    }

    @Override
    public final Object R(Intent intent, int code) {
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

                if (grantResults == null || permissions == null) {
                    return MapsKt.emptyMap();
                }

                ArrayList<Boolean> resultList = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    resultList.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }

                // Null names are dropped before pairing, so later names pair with the results at
                // the earlier positions.
                ArrayList<String> extras = new ArrayList<>();
                for (String permission : permissions) {
                    if (permission != null) {
                        extras.add(permission);
                    }
                }

                Iterator<String> iterator1 = extras.iterator();
                Iterator<Boolean> iterator2 = resultList.iterator();
                // Pairing stops at the shorter list. For example, 3 names and 2 results give 2
                // pairs.
                ArrayList<Pair<String, Boolean>> arrayList = new ArrayList<>(
                        Math.min(extras.size(), resultList.size())
                );

                while (iterator1.hasNext() && iterator2.hasNext()) {
                    arrayList.add(new Pair<>(iterator1.next(), iterator2.next()));
                }

                return MapsKt.toMap(arrayList);
            // Mode 1 and every other nonzero mode return the same wrapper.
            case 1:
                return new ActivityResult(code, intent);
            default:
                return new ActivityResult(code, intent);
        }
    }
}
