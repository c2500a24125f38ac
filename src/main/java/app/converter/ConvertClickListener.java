/*
 * Handles a button tap in the temperature converter. With type 0 it reads MainActivity's input
 * field, checks it, parses it and converts it from the scale given by selectedIndex into eight
 * scales (Celsius, Fahrenheit, Newton, Kelvin, Delisle, Réaumur, Rankine and Rømer), then shows a
 * ResultPopup. With any other type it clears the input and the eight result fields. Empty text,
 * text with both a comma and a dot, and text that StringUtils.isNumeric refuses each end in a
 * Toast. Every value is rounded by ValueRounder.round to one decimal with HALF_UP. A nested chain
 * of ValueRounder.format calls then handles the values one scale at a time, and the last call
 * supplies the view the popup is created on.
 */
package app.converter;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.valnodex.up.temperatureconverter.MainActivity;
import com.valnodex.up.temperatureconverter.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Holds the activity it reads from and writes to, plus the action type; both are fixed at
 * construction and read again on each click.
 */
public final class ConvertClickListener implements View.OnClickListener {
    // 0 converts the input, any other value clears all fields
    public final int type;
    /**
     * Its binding supplies the input field and the eight result fields, and its selectedIndex
     * picks the input scale.
     */
    public final MainActivity activity;

    public ConvertClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Only type 0 converts; every other value, negative ones included, falls through to the
        // clearing branch at the end.
        switch (this.type) {
            case 0: {
                // The checks run in order and each one reads the text from the binding again, so
                // empty input wins over any other message.
                if (String.valueOf(mainActivity.getBinding().input.getText()).length() == 0) {
                    // An empty input shows the message and converts nothing.
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.Info_IsEmpty), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.contains(String.valueOf(mainActivity.getBinding().input.getText()), ",")
                        && StringUtils.contains(String.valueOf(mainActivity.getBinding().input.getText()), ".")) {
                    // Mixed separators are refused outright, for example "1,000.5", because the
                    // comma-to-dot swap below would leave two dots.
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.Info_Invalid), Toast.LENGTH_SHORT).show();
                } else {
                    // A lone comma is taken as the decimal mark, so "36,6" becomes "36.6". Every
                    // comma is swapped, so "1,2,3" becomes "1.2.3".
                    String replaceChars = StringUtils.replaceChars(String.valueOf(mainActivity.getBinding().input.getText()), ",", ".");
                    Double parsed;
                    try {
                        // parseDouble only sees text that StringUtils.isNumeric accepts; anything
                        // else becomes null and takes the invalid-message path below.
                        if (StringUtils.isNumeric(replaceChars)) {
                            parsed = Double.parseDouble(replaceChars);
                        } else {
                            parsed = null;
                        }
                    } catch (NumberFormatException e) {
                        // If text that passed isNumeric still makes parseDouble throw, the
                        // exception is swallowed into the same null, so both failure routes end in
                        // one message.
                        parsed = null;
                    }
                    double value;
                    // A null parse result shows the invalid message and converts nothing. For
                    // example, "abc" leaves every field as it was.
                    if (parsed != null) {
                        value = parsed;
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.Info_Invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The case comments and the echoed value show which scale each index means: 0
                    // Celsius, 1 Fahrenheit, 2 Newton, 3 Kelvin, 4 Delisle, 5 Réaumur, 6 Rankine,
                    // 7 Rømer.
                    switch (mainActivity.selectedIndex) {
                        case 0: {
                            // input in Celsius
                            double fahrenheitSpan = 1.8 * value;
                            // new BigDecimal(double) keeps the double's exact binary value, so the
                            // echoed input is rounded from that value, not from the typed text.
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            // The input scale is echoed rather than recomputed, so its field shows
                            // the input at one decimal.
                            BigDecimal celsius = exact.setScale(1, mode);
                            BigDecimal kelvin = ValueRounder.round(value + 273.15, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(fahrenheitSpan + 32.0, 1, mode);
                            // For 100 °C this gives 33.0 N, Delisle (100-100)*1.5 = 0.0, Réaumur
                            // 80.0 and Rømer 21*100/40+7.5 = 60.0.
                            BigDecimal newton = ValueRounder.round(33.0 * value / 100.0, 1, mode);
                            BigDecimal rankine = ValueRounder.round(fahrenheitSpan + 491.67, 1, mode);
                            BigDecimal delisle = ValueRounder.round((100.0 - value) * 1.5, 1, mode);
                            BigDecimal reaumur = ValueRounder.round(value * 0.8, 1, mode);
                            // The calls nest, so the innermost (Celsius) runs first and the
                            // outermost (Rømer) runs last. Each call takes a rounded value, a unit
                            // suffix, a field and the activity, and the named field on its result
                            // is the field for the next call. The final field is the one for the
                            // input scale, here celsius, and the popup is created on it.
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(21 * value / 40 + 7.5, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).celsius, 0.0F, -15.0F, 0.0F);
                            // The display time and FormatOptions are set on the popup between
                            // create and show(), in the same way in every case.
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 1: {
                            // input in Fahrenheit
                            double rankineValue = value + 459.67;
                            // This is the distance above freezing in °F. For 212 °F it is 180,
                            // giving 100.0 °C, 33.0 N, 80.0 °R and 7*180/24+7.5 = 60.0 °Rø.
                            double aboveFreezing = value - 32.0;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal fahrenheit = exact.setScale(1, mode);
                            BigDecimal kelvin = ValueRounder.round(rankineValue / 1.8, 1, mode);
                            BigDecimal celsius = ValueRounder.round(aboveFreezing / 1.8, 1, mode);
                            BigDecimal newton = ValueRounder.round(aboveFreezing * 11 / 60, 1, mode);
                            BigDecimal rankine = ValueRounder.round(rankineValue, 1, mode);
                            // Delisle counts down from 212 °F, so 212 gives 0.0 and 32 gives
                            // (212-32)*5/6 = 150.0.
                            BigDecimal delisle = ValueRounder.round((212.0 - value) * 5 / 6, 1, mode);
                            BigDecimal reaumur = ValueRounder.round(aboveFreezing / 2.25, 1, mode);
                            // This is the same chain as in the Celsius case; only the closing
                            // field differs, here fahrenheit, so the popup sits on the input
                            // scale's field.
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(7 * aboveFreezing / 24 + 7.5, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).fahrenheit, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 2: {
                            // input in Newton
                            double fahrenheitSpan = 60 * value / 11;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal newton = exact.setScale(1, mode);
                            BigDecimal kelvin = ValueRounder.round(100 * value / 33.0 + 273.15, 1, mode);
                            BigDecimal celsius = ValueRounder.round(100.0 * value / 33.0, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(fahrenheitSpan + 32.0, 1, mode);
                            BigDecimal rankine = ValueRounder.round(fahrenheitSpan + 491.67, 1, mode);
                            // For 33 N this gives 0.0 °De, 80.0 °R and Rømer 35*33/22+7.5 = 60.0;
                            // for 0 N it gives 150.0 °De and 7.5 °Rø.
                            BigDecimal delisle = ValueRounder.round((33.0 - value) * 50 / 11, 1, mode);
                            BigDecimal reaumur = ValueRounder.round(80 * value / 33.0, 1, mode);
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(35 * value / 22 + 7.5, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).newton, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 3: {
                            // input in Kelvin
                            double celsiusValue = value - 273.15;
                            // Rankine is Kelvin times 1.8, and Fahrenheit is that Rankine value
                            // minus 459.67.
                            double rankineValue = value * 1.8;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal kelvin = exact.setScale(1, mode);
                            BigDecimal newton = ValueRounder.round(33.0 * celsiusValue / 100, 1, mode);
                            BigDecimal celsius = ValueRounder.round(celsiusValue, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(rankineValue - 459.67, 1, mode);
                            BigDecimal rankine = ValueRounder.round(rankineValue, 1, mode);
                            // Delisle is zero at 373.15 K and rises by 1.5 per kelvin below it.
                            BigDecimal delisle = ValueRounder.round((373.15 - value) * 1.5, 1, mode);
                            BigDecimal reaumur = ValueRounder.round(celsiusValue * 0.8, 1, mode);
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(21 * celsiusValue / 40 + 7.5, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).kelvin, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 4: {
                            // input in Delisle
                            double celsiusDrop = 2 * value / 3;
                            double fahrenheitDrop = 1.2 * value;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal delisle = exact.setScale(1, mode);
                            // 0.22 is 33/150, since 150 Delisle degrees span the 33 Newton degrees
                            // between freezing and boiling. So 150 °De gives 33 - 33 = 0.0 N.
                            BigDecimal newton = ValueRounder.round(33.0 - 0.22 * value, 1, mode);
                            BigDecimal celsius = ValueRounder.round(100.0 - celsiusDrop, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(212.0 - fahrenheitDrop, 1, mode);
                            BigDecimal rankine = ValueRounder.round(671.67 - fahrenheitDrop, 1, mode);
                            BigDecimal kelvin = ValueRounder.round(373.15 - celsiusDrop, 1, mode);
                            // 8/15 is 80/150; for 150 °De this is 80 - 80 = 0.0 °R.
                            BigDecimal reaumur = ValueRounder.round(80.0 - 8 * value / 15, 1, mode);
                            // 0.35 is 52.5/150, the Rømer span from 7.5 to 60. So 150 °De gives 60
                            // - 52.5 = 7.5 °Rø and 0 °De gives 60.0.
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(60.0 - 0.35 * value, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).delisle, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 5: {
                            // input in Réaumur
                            double celsiusValue = value / 0.8;
                            // 2.25 is 1.8/0.8, Fahrenheit degrees per Réaumur degree, so 80 °R
                            // gives 180 and hence 212.0 °F and 671.67 °Ra.
                            double fahrenheitSpan = value * 2.25;
                            // This is the Réaumur value that the Celsius line maps to 100. The
                            // Newton and Delisle formulas scale from it, so 80 °R gives 33.0 N and
                            // 0.0 °De.
                            double boilingPoint = 80;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal reaumur = exact.setScale(1, mode);
                            BigDecimal newton = ValueRounder.round(33.0 * value / boilingPoint, 1, mode);
                            BigDecimal celsius = ValueRounder.round(celsiusValue, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(fahrenheitSpan + 32.0, 1, mode);
                            BigDecimal rankine = ValueRounder.round(fahrenheitSpan + 491.67, 1, mode);
                            BigDecimal kelvin = ValueRounder.round(celsiusValue + 273.15, 1, mode);
                            // 1.875 is 150/80, Delisle degrees per Réaumur degree.
                            BigDecimal delisle = ValueRounder.round((boilingPoint - value) * 1.875, 1, mode);
                            // 21/32 is 0.8 times the 21/40 used for Celsius; 80 °R gives 52.5+7.5
                            // = 60.0 °Rø.
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(21 * value / 32 + 7.5, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).reaumur, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 6: {
                            // input in Rankine
                            double kelvinValue = value / 1.8;
                            double celsiusValue = kelvinValue - 273.15;
                            double fahrenheitSpan = value - 491.67;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal rankine = exact.setScale(1, mode);
                            BigDecimal newton = ValueRounder.round(fahrenheitSpan * 11 / 60, 1, mode);
                            BigDecimal celsius = ValueRounder.round(celsiusValue, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(value - 459.67, 1, mode);
                            BigDecimal reaumur = ValueRounder.round(celsiusValue * 0.8, 1, mode);
                            BigDecimal kelvin = ValueRounder.round(kelvinValue, 1, mode);
                            // Delisle is zero at 671.67 °Ra and rises 5 for every 6 Rankine
                            // degrees below it.
                            BigDecimal delisle = ValueRounder.round((671.67 - value) * 5 / 6, 1, mode);
                            ResultPopup result = ResultPopup.create(ValueRounder.format(ValueRounder.round(fahrenheitSpan * 7 / 24 + 7.5, 1, mode), " \u00b0R\u00f8",
                                    ValueRounder.format(rankine, " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).rankine, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        case 7: {
                            // input in Rømer
                            double romerSpan = value - 7.5;
                            double celsiusValue = 40 * romerSpan / 21;
                            double fahrenheitSpan = 24 * romerSpan / 7;
                            BigDecimal exact = new BigDecimal(value);
                            RoundingMode mode = RoundingMode.HALF_UP;
                            BigDecimal romer = exact.setScale(1, mode);
                            BigDecimal newton = ValueRounder.round(22 * romerSpan / 35, 1, mode);
                            BigDecimal celsius = ValueRounder.round(celsiusValue, 1, mode);
                            BigDecimal fahrenheit = ValueRounder.round(fahrenheitSpan + 32.0, 1, mode);
                            BigDecimal reaumur = ValueRounder.round(romerSpan * 32 / 21, 1, mode);
                            BigDecimal kelvin = ValueRounder.round(celsiusValue + 273.15, 1, mode);
                            // Delisle is zero at 60 °Rø and rises 20 for every 7 Rømer degrees
                            // below it.
                            BigDecimal delisle = ValueRounder.round((60.0 - value) * 20 / 7, 1, mode);
                            // Unlike the other cases, the Rømer slot reuses the rounded romer
                            // echo, and Rankine is computed inline because this case has no
                            // rankine local.
                            ResultPopup result = ResultPopup.create(ValueRounder.format(romer, " \u00b0R\u00f8",
                                    ValueRounder.format(ValueRounder.round(fahrenheitSpan + 491.67, 1, mode), " \u00b0Ra",
                                    ValueRounder.format(reaumur, " \u00b0R",
                                    ValueRounder.format(delisle, " \u00b0De",
                                    ValueRounder.format(kelvin, " K",
                                    ValueRounder.format(newton, " N",
                                    ValueRounder.format(fahrenheit, " \u00b0F", ValueRounder.format(celsius, " \u00b0C", mainActivity.getBinding().celsius, mainActivity).fahrenheit, mainActivity).newton,
                                    mainActivity).kelvin, mainActivity).delisle, mainActivity).reaumur, mainActivity).rankine, mainActivity).romer, mainActivity).romer, 0.0F, -15.0F, 0.0F);
                            result.duration = 1000L;
                            result.options = new FormatOptions(3);
                            result.show();
                            break;
                        }
                        // A selectedIndex outside 0 to 7 leaves every field as it was and shows
                        // nothing.
                        default:
                            break;
                    }
                }
                // Every convert outcome but a null parse result ends here: message shown, popup
                // shown, or nothing done for an unknown index.
                return;
            }
            // Reached for every type other than 0. It resets the input and all eight result fields
            // without touching selectedIndex.
            default: {
                Editable text = mainActivity.getBinding().input.getText();
                // Only the input's Editable is null-checked before clear(); the result fields are
                // set to the empty string directly.
                if (text != null) {
                    text.clear();
                }
                // The result fields are emptied in the same order the format chain fills them, so
                // a new field must be added here as well as to the chain.
                mainActivity.getBinding().celsius.setText("");
                mainActivity.getBinding().fahrenheit.setText("");
                mainActivity.getBinding().newton.setText("");
                mainActivity.getBinding().kelvin.setText("");
                mainActivity.getBinding().delisle.setText("");
                mainActivity.getBinding().reaumur.setText("");
                mainActivity.getBinding().rankine.setText("");
                mainActivity.getBinding().romer.setText("");
                return;
            }
        }
    }
}
