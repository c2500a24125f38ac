/*
 * Declares the one method every result parser overrides; it returns a plain Object that the caller
 * casts.
 */
package app.permissions;

import android.content.Intent;

/**
 * Base of the activity-result parsers: a subclass turns a result's intent and code into its value.
 */
public abstract class ActivityResultParser {

    public abstract Object parseResult(Intent intent, int code);
}
