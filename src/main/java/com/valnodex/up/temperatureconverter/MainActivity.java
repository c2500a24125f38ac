/*
 * Sets up the temperature converter screen: it lets the content draw behind the system bars, hides
 * the bars, inflates the layout and checks that every required view exists. It builds a binding
 * from the views it keeps, then fills the spinner with eight scale names and attaches a selection
 * listener. The convert and clear buttons each get a ConvertClickListener, told apart by a mode
 * argument of 0 or 1. Those listeners receive this activity and can reach the views through
 * getBinding. getBinding only works once onCreate has stored the binding, and the spinner is also
 * cached in spinnerTemperature.
 */
package com.valnodex.up.temperatureconverter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import app.converter.ConvertClickListener;
import app.converter.ScaleSelectedListener;

import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityMainBinding;

public final class MainActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate, after every view check passes; it stays null if onCreate throws,
     * and getBinding refuses to return it while it is null.
     */
    public ActivityMainBinding binding;
    /**
     * The same spinner object as getBinding().spinner, cached after the binding is built.
     */
    public AppCompatSpinner spinnerTemperature;
    public int selectedIndex;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs the AppCompat base setup before any window or content changes below.
        super.onCreate(savedInstanceState);

        // Necessário para extensão sobre a status bar
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Insets controller; WindowInsetsControllerCompat picks its implementation by API level.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The compat controller needs both the window and its decor view, and it is created after
        // decor fitting has been turned off above.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // Hides the system bars; a swipe shows them again for a while.
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Inflated without a parent and left unattached, so it can be checked before it becomes
        // the content view; it must be a ConstraintLayout for the cast when the binding is built.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the ID of the view being checked at each step, so after a break it names the first
        // view that was not found.
        int missingId;

        // Every required view must be present; otherwise the missing one is reported below.
        bindViews:
        {
            // Each step records its ID before the lookup and then breaks on null; if the Delisle
            // view is missing, for example, missingId is ViewValueDelisleId when the block is left
            // and later views are never looked up.
            missingId = R.id.BtnClearId;
            MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.BtnClearId);
            if (clearButton == null) break bindViews;

            missingId = R.id.BtnConverterTemperatureId;
            MaterialButton converterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.BtnConverterTemperatureId);
            if (converterButton == null) break bindViews;

            missingId = R.id.ViewValueCelsiusId;
            TextView celsiusView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueCelsiusId);
            if (celsiusView == null) break bindViews;

            missingId = R.id.ViewValueDelisleId;
            TextView delisleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueDelisleId);
            if (delisleView == null) break bindViews;

            missingId = R.id.ViewValueFahrenheitId;
            TextView fahrenheitView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueFahrenheitId);
            if (fahrenheitView == null) break bindViews;

            missingId = R.id.ViewValueKelvinId;
            TextView kelvinView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueKelvinId);
            if (kelvinView == null) break bindViews;

            missingId = R.id.ViewValueNewtonId;
            TextView newtonView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueNewtonId);
            if (newtonView == null) break bindViews;

            missingId = R.id.ViewValueRankineId;
            TextView rankineView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueRankineId);
            if (rankineView == null) break bindViews;

            missingId = R.id.ViewValueReaumurId;
            TextView reaumurView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueReaumurId);
            if (reaumurView == null) break bindViews;

            missingId = R.id.ViewValueRomerId;
            TextView romerView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ViewValueRomerId);
            if (romerView == null) break bindViews;

            missingId = R.id.appCompatSpinnerTemperatureId;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.appCompatSpinnerTemperatureId);
            if (spinner == null) break bindViews;

            // From here the views are only checked for presence and are not kept; inputTemperature
            // is the one exception and goes into the binding.
            missingId = R.id.cardViewPrincipal;
            if ((CardView) ViewBindings.findChildViewById(rootView, R.id.cardViewPrincipal) == null) break bindViews;

            missingId = R.id.gridLayout1;
            if ((GridLayout) ViewBindings.findChildViewById(rootView, R.id.gridLayout1) == null) break bindViews;

            missingId = R.id.infoValueParaConverterId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoValueParaConverterId) == null) break bindViews;

            missingId = R.id.infoViewValueCelsiusId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueCelsiusId) == null) break bindViews;

            missingId = R.id.infoViewValueDelisleId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueDelisleId) == null) break bindViews;

            missingId = R.id.infoViewValueFahrenheitId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueFahrenheitId) == null) break bindViews;

            missingId = R.id.infoViewValueKelvinId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueKelvinId) == null) break bindViews;

            missingId = R.id.infoViewValueNewtonId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueNewtonId) == null) break bindViews;

            missingId = R.id.infoViewValueRankineId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueRankineId) == null) break bindViews;

            missingId = R.id.infoViewValueReaumurId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueReaumurId) == null) break bindViews;

            missingId = R.id.infoViewValueRomerId;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.infoViewValueRomerId) == null) break bindViews;

            missingId = R.id.inputTempConverterId;
            AppCompatEditText inputTemperature = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.inputTempConverterId);
            if (inputTemperature == null) break bindViews;

            // Arguments follow the constructor's positional order: root, clear and convert
            // buttons, eight value views, spinner and input field, so reordering them would
            // mismatch views of the same type.
            binding = new ActivityMainBinding((ConstraintLayout) rootView, clearButton, converterButton,
                    celsiusView, delisleView, fahrenheitView, kelvinView, newtonView, rankineView,
                    reaumurView, romerView, spinner, inputTemperature);

            // The content view is set only after every check passes, so a missing view throws
            // before anything is shown.
            setContentView(getBinding().root);

            spinnerTemperature = getBinding().spinner;

            // Spinner positions 0 to 7 follow this order, so position 3 is Kelvin; reordering the
            // list changes the scale at each position that the selection listener is given.
            List<String> scaleNames = Arrays.asList("Celsius", "Fahrenheit", "Newton", "Kelvin", "Delisle",
                    "Réaumur", "Rankine", "Romer");

            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    MainActivity.this, android.R.layout.simple_spinner_item, scaleNames
            );

            // Dropdown rows use the platform dropdown layout, while the closed spinner uses
            // simple_spinner_item.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTemperature.setAdapter(adapter);

            // The listener gets this activity, so it can reach the activity when a scale is
            // picked.
            spinnerTemperature.setOnItemSelectedListener(new ScaleSelectedListener(this));

            // Button Converter.
            getBinding().converterButton.setOnClickListener(new ConvertClickListener(this, 0));

            // Limpar Campos
            getBinding().clearButton.setOnClickListener(new ConvertClickListener(this, 1));

            // Success leaves here and skips the missing-view error below.
            return;
        }

        // Reached only after a break; turns the recorded ID into its resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Failing here stops onCreate before a half-built screen is shown, and binding stays null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Valid only after onCreate has built the binding. Otherwise Intrinsics.throwUninitializedPropertyAccessException gets the field name, and
     * throw null raises a NullPointerException if that call returns.
     */
    public final ActivityMainBinding getBinding() {
        // Each call rechecks the field, so a call made before onCreate finishes fails rather than
        // returning null.
        if (binding != null) {
            return binding;
        } else {
            // The string passed as the property name is bindingMain.
            Intrinsics.throwUninitializedPropertyAccessException("bindingMain");
            throw null;
        }
    }
}
