package com.jalroza.edcr.tm.modules.reports.fragments;

/**
 * The doctor coverage report of an MPO; VisitGapInfoFragment already builds it.
 */
public class DoctorCoverageFragment extends VisitGapInfoFragment {
}
