/*
 * Holds references to the main screen's views, so callers reach them by field instead of by id
 * lookup. The constructor only stores what it is given, so each field is set once and never
 * changes afterwards. The eight TextViews are the per-scale result fields; input, spinner and the
 * two buttons are the controls.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of activity_main that MainActivity and ConvertClickListener use, found once by
 * MainActivity.onCreate.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final MaterialButton clearButton;
    public final MaterialButton converterButton;
    public final TextView celsius;
    public final TextView delisle;
    public final TextView fahrenheit;
    public final TextView kelvin;
    public final TextView newton;
    public final TextView rankine;
    public final TextView reaumur;
    public final TextView romer;
    public final AppCompatSpinner spinner;
    public final AppCompatEditText input;

    /**
     * Arguments follow alphabetical field order, not the spinner's scale order. Passing them in
     * the wrong position would swap fields of the same type without any error.
     */
    public ActivityMainBinding(ConstraintLayout root, MaterialButton clearButton, MaterialButton converterButton,
            TextView celsius, TextView delisle, TextView fahrenheit, TextView kelvin, TextView newton,
            TextView rankine, TextView reaumur, TextView romer, AppCompatSpinner spinner,
            AppCompatEditText input) {
        this.root = root;
        this.clearButton = clearButton;
        this.converterButton = converterButton;
        this.celsius = celsius;
        this.delisle = delisle;
        this.fahrenheit = fahrenheit;
        this.kelvin = kelvin;
        this.newton = newton;
        this.rankine = rankine;
        this.reaumur = reaumur;
        this.romer = romer;
        this.spinner = spinner;
        this.input = input;
    }
}
