package a;

import android.content.Intent;

/**
 * Base of the activity-result parsers: a subclass turns a result's intent and code into its value.
 */
public abstract class x_2 {

    public x_2(int i) {
    }

    public abstract Object R(Intent intent, int code);
}
