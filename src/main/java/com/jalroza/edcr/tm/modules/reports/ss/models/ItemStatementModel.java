package com.jalroza.edcr.tm.modules.reports.ss.models;

/**
 * Element of SSResponse.
 */
public class ItemStatementModel {
}
