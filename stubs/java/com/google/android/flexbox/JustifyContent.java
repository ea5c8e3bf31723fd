// Replaces flexbox's JustifyContent (com.google.android.flexbox): the constant the app passes.
package com.google.android.flexbox;

/** Values for where a line's items sit along the main axis. */
public final class JustifyContent {

    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
