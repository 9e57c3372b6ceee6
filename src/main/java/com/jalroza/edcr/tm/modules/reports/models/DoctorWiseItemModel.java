package com.jalroza.edcr.tm.modules.reports.models;

/**
 * One item given to a doctor in the month (GetDCRItemExecution), read from the same keys as
 * ExecuteItem and shown with its product name and date.
 */
public class DoctorWiseItemModel extends ExecuteItem {
}
