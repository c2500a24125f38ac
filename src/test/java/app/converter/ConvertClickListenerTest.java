/*
 * Drives MainActivity through Robolectric to check conversion. Each test picks a scale on the
 * spinner, types an input, clicks convert and reads the eight result fields in spinner order. The
 * main looper is idled by hand to deliver the spinner callback and, with frames paused, to step
 * the hop animation to chosen moments. Water's boiling point in every scale gives one shared table
 * of expected texts.
 */
package app.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.valnodex.up.temperatureconverter.MainActivity;
import com.valnodex.up.temperatureconverter.R;

import databinding.ActivityMainBinding;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertClickListenerTest {
    /**
     * Expected field texts for water's boiling point, in the order fields() returns, each with one
     * decimal.
     */
    private static final String[] BOILING = {"100.0 °C", "212.0 °F", "33.0 N", "373.2 K", "0.0 °De",
            "80.0 °R", "671.7 °Ra", "60.0 °Rø"};

    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        binding = activity.getBinding();
        // Frames come only as the test moves the clock, so a hop can be seen halfway.
        ShadowChoreographer.setPaused(true);
    }

    // In spinner order: °C, °F, N, K, °De, °R, °Ra, °Rø.
    private TextView[] fields() {
        return new TextView[]{binding.celsius, binding.fahrenheit, binding.newton, binding.kelvin,
                binding.delisle, binding.reaumur, binding.rankine, binding.romer};
    }

    // The first frame fixes the animation's start; the next one, half a run later, is its peak.
    private void idleHalfAHop() {
        // The two waits total about half a second after the click, so with one-second runs the hop
        // is at its midpoint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String[] convert(int scale, String input) {
        binding.spinner.setSelection(scale);
        // The item-selected callback is posted, so without idling here the click would still
        // convert from the old scale.
        shadowOf(Looper.getMainLooper()).idle();
        binding.input.setText(input);
        // performClick runs the listener at once, so the fields can be read right after it.
        binding.converterButton.performClick();
        TextView[] fields = fields();
        String[] shown = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            shown[i] = fields[i].getText().toString();
        }
        return shown;
    }

    @Test
    public void convertFillsEveryScaleAndMakesTheInputFieldHop() {
        assertArrayEquals(BOILING, convert(0, "100"));
        idleHalfAHop();
        assertEquals(-15f, binding.celsius.getTranslationY(), 0.5f);
        // Only the field of the input's scale hops; kelvin stays at rest.
        assertEquals(0f, binding.kelvin.getTranslationY(), 0f);
        // Three repeats of one second each: the fourth hop peaks at 3.5 s, and by 4.5 s all is still.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-15f, binding.celsius.getTranslationY(), 0.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, binding.celsius.getTranslationY(), 0f);
    }

    @Test
    public void clearEmptiesTheInputAndEveryField() {
        convert(0, "100");
        binding.clearButton.performClick();
        assertEquals("", binding.input.getText().toString());
        for (TextView field : fields()) {
            assertEquals("", field.getText().toString());
        }
    }

    @Test
    public void everyOtherScaleConvertsItsBoilingPointAndHopsItsOwnField() {
        // Celsius, scale 0, is the test above.
        String[] boilingInputs = {"100", "212", "33", "373.15", "0", "80", "671.67", "60"};
        for (int scale = 1; scale < boilingInputs.length; scale++) {
            // Cloning keeps the kelvin change from leaking into later scales.
            String[] expected = BOILING.clone();
            if (scale == 3) {
                // The echoed input rounds from the exact binary value, which lies below 373.15.
                expected[3] = "373.1 K";
            }
            assertArrayEquals("scale " + scale, expected, convert(scale, boilingInputs[scale]));
            idleHalfAHop();
            assertEquals("scale " + scale, -15f, fields()[scale].getTranslationY(), 0.5f);
            // Five seconds outlasts the four one-second runs, so the next scale starts with every
            // field at rest.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void inputRules() {
        // A comma as decimal separator is read as a dot.
        assertEquals("36.6 °C", convert(0, "36,6")[0]);

        // Clearing drops the 36.6 result, so the next check starts from empty fields.
        binding.clearButton.performClick();
        assertEquals("", convert(0, "")[0]);
        assertEquals(activity.getString(R.string.Info_IsEmpty), ShadowToast.getTextOfLatestToast());

        // Resetting makes sure the toast checked below can only come from this conversion.
        ShadowToast.reset();
        // Grouping commas are not accepted. With its comma read as a dot, the text has two dots
        // and fails the number pattern.
        assertEquals("", convert(0, "1,000.5")[0]);
        assertEquals(activity.getString(R.string.Info_Invalid), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertEquals("", convert(0, "abc")[0]);
        assertEquals(activity.getString(R.string.Info_Invalid), ShadowToast.getTextOfLatestToast());
    }
}
