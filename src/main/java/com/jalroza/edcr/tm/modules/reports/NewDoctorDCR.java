package com.jalroza.edcr.tm.modules.reports;

import com.jalroza.edcr.tm.modules.reports.models.DateWiseDoctorModel;

/**
 * One new doctor DCR of the month (GetNewDcrNewDoctor), read from the DoctorId, DoctorName and
 * Specialization keys and listed like any DateWiseDoctorModel.
 */
public class NewDoctorDCR extends DateWiseDoctorModel {
}
