package com.jalroza.edcr.tm.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edit text, used in layouts by its full class name.
 */
public class AnEditText extends AppCompatEditText {

    public AnEditText(Context context) {
        super(context);
    }

    public AnEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
