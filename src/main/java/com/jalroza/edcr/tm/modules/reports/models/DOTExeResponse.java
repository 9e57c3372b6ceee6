package com.jalroza.edcr.tm.modules.reports.models;

/**
 * Result passed to CallBackListener.WPDOTExe.getWPDOT.
 */
public class DOTExeResponse {
}
