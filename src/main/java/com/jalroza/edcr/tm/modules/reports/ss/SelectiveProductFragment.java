package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementModel;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;

import java.util.List;

/**
 * Selective tab of the sample statement: the regular selected products.
 */
public class SelectiveProductFragment extends SampleProductFragment {

    @Override
    public List<SampleStatementModel> getItems() {
        return SampleStatementResponse.getInstance().getSampleStatementModelList("SL", "R");
    }
}
