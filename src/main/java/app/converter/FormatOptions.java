/*
 * Holds the number of extra animation runs that a ResultPopup passes to its animator.
 */
package app.converter;

/**
 * How often a ResultPopup plays its animation again after the first time.
 */
public final class FormatOptions {
    public final int repeatCount;

    public FormatOptions(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
