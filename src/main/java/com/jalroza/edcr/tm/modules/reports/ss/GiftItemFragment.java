package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementModel;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;

import java.util.List;

/**
 * Gift tab of the sample statement: the regular gift items.
 */
public class GiftItemFragment extends SampleProductFragment {

    @Override
    public List<SampleStatementModel> getItems() {
        return SampleStatementResponse.getInstance().getSampleStatementModelList("GT", "R");
    }
}
