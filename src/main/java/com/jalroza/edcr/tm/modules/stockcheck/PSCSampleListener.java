/*
 * Callback receiving a response detail of PSC sample items.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import com.jalroza.edcr.tm.networking.ResponseDetail;

public interface PSCSampleListener {
    void getPSCSampleItem(ResponseDetail<PSCSampleItem> piSampleItemResponseDetail);
}
