// Replaces flexbox's FlexDirection (com.google.android.flexbox): the constant the app passes.
package com.google.android.flexbox;

/** Values for the main axis; rows left to right. */
public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
