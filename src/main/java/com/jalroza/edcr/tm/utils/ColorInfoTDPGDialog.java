package com.jalroza.edcr.tm.utils;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog that the dependency component can inject; it has no injected fields and no screen opens
 * it.
 */
public class ColorInfoTDPGDialog extends DialogFragment {
}
