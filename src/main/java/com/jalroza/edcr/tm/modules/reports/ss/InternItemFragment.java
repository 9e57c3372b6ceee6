/*
 * Builds the Intern tab list from the shared SampleStatementResponse with three lookups that all
 * pass "I". Sample entries come first, then selected, then gift.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementModel;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;

import java.util.List;

/**
 * Intern tab of the sample statement: the sample, selected and gift items for interns.
 */
public class InternItemFragment extends SampleProductFragment {

    @Override
    public List<SampleStatementModel> getItems() {
        SampleStatementResponse response = SampleStatementResponse.getInstance();
        List<SampleStatementModel> items = response.getSampleStatementModelList("SM", "I");
        // addAll changes the list returned by the first lookup, so that lookup must return a
        // modifiable list. The order of the three calls sets the order on screen.
        items.addAll(response.getSampleStatementModelList("SL", "I"));
        items.addAll(response.getSampleStatementModelList("GT", "I"));
        return items;
    }
}
