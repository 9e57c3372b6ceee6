package com.jalroza.edcr.tm.modules.reports.models;

/**
 * The DVR calendar cell; the same cell as the DCR calendar's.
 */
public class CalenderItem extends com.jalroza.edcr.tm.modules.dcr.CalenderItem {
}
