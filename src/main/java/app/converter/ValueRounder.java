/*
 * Turns a double into a fixed-scale decimal and writes its text, with a unit suffix, into a result
 * view. format returns the activity's binding, so a caller can fill one field after another.
 */
package app.converter;

import android.widget.TextView;

import com.valnodex.up.temperatureconverter.MainActivity;

import databinding.ActivityMainBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds the converted values and writes them, with their unit, into the result fields.
 */
public final class ValueRounder {

    /**
     * Rounds from the value's decimal text (String.valueOf), not from its exact binary value, so a
     * sum shown as 373.15 rounds HALF_UP to 373.2.
     */
    public static BigDecimal round(double value, int scale, RoundingMode mode) {
        // String.valueOf gives "NaN" or "Infinity" for non-finite values, and the BigDecimal
        // constructor rejects those with NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(scale, mode);
    }

    /**
     * Shows the value followed by the suffix, e.g. "373.2 K", and returns the binding so that the
     * caller can pick the next field from it.
     */
    public static ActivityMainBinding format(BigDecimal value, String suffix, TextView view, MainActivity activity) {
        // toPlainString never uses exponent form. concat adds no space, so the suffix must carry
        // its own separator.
        view.setText(value.toPlainString().concat(suffix));
        return activity.getBinding();
    }
}
