package com.jalroza.edcr.tm.modules.tp.model;

/**
 * The evening shift as edited in the old day editor's tab; the tab posts it on EventBus after every
 * edit and TourPlanActivity keeps the last one for saving.
 */
public class TPForEvening extends TPForShift {
}
