/*
 * Holds one process-wide, lazily created list of item statement models that callers fill with
 * addModels and read back with getItemStatementModelList.
 */
package com.jalroza.edcr.tm.modules.reports.ss.models;

import java.util.ArrayList;
import java.util.List;

public class SSResponse {

    public List<ItemStatementModel> itemStatementModelList;
    private static SSResponse ssResponse;

    private SSResponse() {

    }

    public static SSResponse getInstance() {

        if (ssResponse == null) {
            ssResponse = new SSResponse();
        }

        return ssResponse;
    }

    public void addModels(List<ItemStatementModel> itemStatementModels) {
        // Later calls append to the same list, so models accumulate across calls; the getter
        // returns null until the first call.
        if (this.itemStatementModelList == null || this.itemStatementModelList.size() <= 0) {
            this.itemStatementModelList = new ArrayList<>();
        }
        this.itemStatementModelList.addAll(itemStatementModels);

    }


    public List<ItemStatementModel> getItemStatementModelList() {
        return itemStatementModelList;
    }

}
