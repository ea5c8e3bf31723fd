// Replaces flexbox's FlexWrap (com.google.android.flexbox): the constant the app passes.
package com.google.android.flexbox;

/** Values for whether items wrap onto new lines. */
public final class FlexWrap {

    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
