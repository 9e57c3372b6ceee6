package com.jalroza.edcr.tm.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, used in layouts by its full class name.
 */
public class ATextView extends AppCompatTextView {

    public ATextView(Context context) {
        super(context);
    }

    public ATextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
