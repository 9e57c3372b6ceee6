/*
 * Feeds a category and its value into the shared two-line row of NameRowItem, with the category as
 * the bold name and the value as the detail line.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import com.jalroza.edcr.tm.R;

/**
 * One row of the doctor coverage report: a category and its value.
 */
public class IDoctorCoverage extends NameRowItem<IDoctorCoverage> {

    private String category;
    private String value;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        // R.id.rv only has to differ from the types of other item classes placed in the same
        // adapter.
        return R.id.rv;
    }

    @Override
    protected String name() {
        return category;
    }

    @Override
    protected String detail() {
        return value;
    }
}
