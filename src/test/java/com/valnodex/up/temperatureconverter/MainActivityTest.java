/*
 * Starts MainActivity under Robolectric and checks its first screen. Every bound view and four
 * layout views found by id must be shown, the buttons must carry their English labels, and the
 * spinner must list eight units from Celsius to Romer. The test then selects a unit and, once the
 * main looper delivers the callback, expects the activity's selectedIndex to follow.
 */
package com.valnodex.up.temperatureconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithEveryViewShownAndTheSpinnerSelectsTheInputUnit() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ActivityMainBinding binding = activity.getBinding();
        View[] views = {binding.clearButton, binding.converterButton, binding.celsius, binding.delisle,
                binding.fahrenheit, binding.kelvin, binding.newton, binding.rankine, binding.reaumur,
                binding.romer, binding.spinner, binding.input,
                binding.root.findViewById(R.id.cardViewPrincipal), binding.root.findViewById(R.id.gridLayout1),
                binding.root.findViewById(R.id.infoValueParaConverterId),
                binding.root.findViewById(R.id.infoViewValueRomerId)};
        for (View view : views) {
            // isShown is true only if the view and all its ancestors are visible and attached to a
            // window.
            assertTrue(view.isShown());
        }
        assertEquals("Convert", binding.converterButton.getText().toString());
        assertEquals("Clear", binding.clearButton.getText().toString());
        assertEquals(8, binding.spinner.getCount());
        assertEquals("Celsius", binding.spinner.getSelectedItem());
        assertEquals("Romer", binding.spinner.getItemAtPosition(7));

        binding.spinner.setSelection(3);
        // The selection callback is posted, so selectedIndex changes only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.selectedIndex);
    }
}
