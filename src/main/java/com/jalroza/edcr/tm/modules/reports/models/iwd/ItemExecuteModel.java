/*
 * Decodes one GetItemExecute record with Gson and shows it on the shared two-line row, with the
 * doctor name on top and the set date below. The class implements Serializable so instances can be
 * written to a stream. The fixed serialVersionUID keeps serialized copies readable as long as the
 * fields stay the same.
 */
package com.jalroza.edcr.tm.modules.reports.models.iwd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.models.NameRowItem;

import java.io.Serializable;

/**
 * One doctor who got a product in the month, with the date (GetItemExecute).
 */
public class ItemExecuteModel extends NameRowItem<ItemExecuteModel>
        implements Serializable {

    private static final long serialVersionUID = 6170243905528473041L;
    @Expose
    @SerializedName("DoctorName")
    private String doctorName;
    @Expose
    @SerializedName("SetDate")
    private String setDate;

    public String getDoctorName() {
        return doctorName;
    }

    public String getSetDate() {
        return setDate;
    }

    @Override
    public int getType() {
        // R.id.ssList only has to differ from the types of other item classes in the same adapter.
        return R.id.ssList;
    }

    @Override
    protected String name() {
        return doctorName;
    }

    @Override
    protected String detail() {
        return setDate;
    }
}
