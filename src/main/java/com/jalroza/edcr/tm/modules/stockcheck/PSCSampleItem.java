package com.jalroza.edcr.tm.modules.stockcheck;

import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;

/**
 * One item of an MPO's monthly allocation (Json/GetInvItemsMonthly) as the stock check reads it:
 * the same record as PromoItem. Quantities arrive as strings.
 */
public class PSCSampleItem extends PromoItem {
}
