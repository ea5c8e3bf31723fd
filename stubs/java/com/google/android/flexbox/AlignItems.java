// Replaces flexbox's AlignItems (com.google.android.flexbox): the constant the app passes.
package com.google.android.flexbox;

/** Values for how items fit the cross axis of their line. */
public final class AlignItems {

    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
