/*
 * Applies one medium sans-serif typeface, created once when the class loads and shared by all
 * calls, to every TextView in a view tree by recursing depth-first into nested groups.
 */
package com.soldavia.sixpack.suite.photo_editor;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every TextView of a screen one typeface, a system family.
 */
public class FontUtils {

    static final Typeface TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    /**
     * Sets the typeface on each TextView under group, nested groups included.
     */
    public static void setFont(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Tested before ViewGroup; Button and EditText extend TextView, so they get the
            // typeface too.
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(TYPEFACE);
            } else if (child instanceof ViewGroup) {
                setFont((ViewGroup) child);
            }
        }
    }
}
