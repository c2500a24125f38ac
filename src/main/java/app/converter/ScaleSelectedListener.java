/*
 * Copies the spinner's selected position into MainActivity.selectedIndex, so the activity always
 * holds the last chosen scale for the convert step to read.
 */
package app.converter;

import android.view.View;
import android.widget.AdapterView;

import com.valnodex.up.temperatureconverter.MainActivity;

/**
 * Item listener of MainActivity's scale spinner. The chosen position becomes the activity's
 * selectedIndex, the input unit that ConvertClickListener converts from.
 */
public final class ScaleSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public ScaleSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The framework posts selection callbacks on the main looper, so selectedIndex changes
        // only once that looper runs, not at the moment setSelection is called.
        this.activity.selectedIndex = position;
    }

    // Nothing selected keeps the last selectedIndex.
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
