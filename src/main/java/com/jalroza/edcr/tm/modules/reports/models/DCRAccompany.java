package com.jalroza.edcr.tm.modules.reports.models;

/**
 * One accompany row of the month (GetAccompany), read from the same keys as IAccompanyModel and
 * shown with its name and date.
 */
public class DCRAccompany extends IAccompanyModel {
}
