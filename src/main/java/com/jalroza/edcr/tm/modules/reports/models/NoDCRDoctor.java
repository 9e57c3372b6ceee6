package com.jalroza.edcr.tm.modules.reports.models;

/**
 * One doctor of the market with no DCR yet in the month (DcrUnCoverdDoctorModel), read from the
 * DoctorId, DoctorName and Specialization keys and listed like any DateWiseDoctorModel.
 */
public class NoDCRDoctor extends DateWiseDoctorModel {
}
