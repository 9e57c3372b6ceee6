package com.jalroza.edcr.tm.modules.reports.models;

/**
 * One DOT doctor with no DCR in the period (GetDoctorAbsentDcr), read from the DoctorId,
 * DoctorName and Specialization keys and listed like any DateWiseDoctorModel.
 */
public class AbsentReport extends DateWiseDoctorModel {
}
