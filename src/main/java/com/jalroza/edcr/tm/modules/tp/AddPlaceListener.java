/*
 * Callback for adding or removing a FastPlaces selection.
 */
package com.jalroza.edcr.tm.modules.tp;

import com.jalroza.edcr.tm.modules.tp.model.FastPlaces;

public interface AddPlaceListener {
    void onAddPlace(FastPlaces places);
    void onRemovePlace(FastPlaces places);
}
