package com.jalroza.edcr.tm.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RadioGroup;

/**
 * The app's radio group, used in layouts by its full class name.
 */
public class ARadioGroup extends RadioGroup {

    public ARadioGroup(Context context) {
        super(context);
    }

    public ARadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
