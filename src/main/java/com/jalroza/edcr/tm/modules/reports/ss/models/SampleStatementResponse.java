/*
 * Keeps one lazily created, process-wide list of sample statement models, filled by addModels, and
 * answers two queries over it: a filtered sublist by item type and target, and a five-by-six
 * quantity summary keyed by product code prefix. Both queries read the shared list directly, so
 * addModels must have been called first; with no prior call the for-each loop meets a null list
 * and throws.
 */
package com.jalroza.edcr.tm.modules.reports.ss.models;

import java.util.ArrayList;
import java.util.List;

public class SampleStatementResponse {

    public List<SampleStatementModel> sampleStatementModelList;
    private static SampleStatementResponse ssResponse;

    private SampleStatementResponse() {

    }

    public static SampleStatementResponse getInstance() {

        if (ssResponse == null) {
            ssResponse = new SampleStatementResponse();
        }

        return ssResponse;
    }

    public void addModels(List<SampleStatementModel> itemStatementModels) {
        // A null or empty list is replaced by a fresh one; a non-empty list is kept, so successive
        // calls append rather than replace.
        if (this.sampleStatementModelList == null || this.sampleStatementModelList.size() <= 0) {
            this.sampleStatementModelList = new ArrayList<>();
        }
        this.sampleStatementModelList.addAll(itemStatementModels);

    }


    /**
     * Builds a new list of the models whose item type matches type and whose item-for value
     * matches forType, both compared ignoring case; the shared list is left unchanged, and an
     * empty list comes back when nothing matches.
     */
    public List<SampleStatementModel> getSampleStatementModelList(String type, String forType) {

        List<SampleStatementModel> sampleStatementModelList = new ArrayList<>();
        for (SampleStatementModel statementModel : this.sampleStatementModelList
        ) {
            // equalsIgnoreCase is called on the model's values, so a model with a null item type
            // or item-for value throws here.
            if (statementModel.getItemType().equalsIgnoreCase(type) && statementModel.getItemFor().equalsIgnoreCase(forType)) {
                sampleStatementModelList.add(statementModel);
            }
        }
        return sampleStatementModelList;
    }

    // Rows by product code prefix: smr, slr, smi, gtr, gti.
    // Columns: total, first to fourth execution, closing stock.
    public int[][] getSummary() {

        // Java zero-fills the array, so a prefix with no matching products yields a row of zeros.
        int[][] distributed = new int[5][6];

        for (SampleStatementModel statementModel : this.sampleStatementModelList
        ) {

            // The check is case-sensitive, so only codes containing upper-case PPM are left out of
            // every row.
            if (statementModel.getProductCode().contains("PPM")) continue;
            // A product code shorter than three characters throws here; codes whose prefix matches
            // none of the five cases fall through the switch and are not counted.
            String firstThree = statementModel.getProductCode().substring(0, 3);

            switch (firstThree.toLowerCase()) {
                case "smr":
                    // Example: two SMR products with totals 10 and 5 leave distributed[0][0] at
                    // 15, and each other column sums the same way.
                    distributed[0][0] += statementModel.getTotalQty();
                    distributed[0][1] += statementModel.getExecuteFirst();
                    distributed[0][2] += statementModel.getExecuteSecond();
                    distributed[0][3] += statementModel.getExecuteThird();
                    distributed[0][4] += statementModel.getExecuteFourth();
                    distributed[0][5] += statementModel.getClosingStock();

                    break;
                case "slr":
                    distributed[1][0] += statementModel.getTotalQty();
                    distributed[1][1] += statementModel.getExecuteFirst();
                    distributed[1][2] += statementModel.getExecuteSecond();
                    distributed[1][3] += statementModel.getExecuteThird();
                    distributed[1][4] += statementModel.getExecuteFourth();
                    distributed[1][5] += statementModel.getClosingStock();
                    break;
                case "smi":
                    distributed[2][0] += statementModel.getTotalQty();
                    distributed[2][1] += statementModel.getExecuteFirst();
                    distributed[2][2] += statementModel.getExecuteSecond();
                    distributed[2][3] += statementModel.getExecuteThird();
                    distributed[2][4] += statementModel.getExecuteFourth();
                    distributed[2][5] += statementModel.getClosingStock();
                    break;
                case "gtr":
                    distributed[3][0] += statementModel.getTotalQty();
                    distributed[3][1] += statementModel.getExecuteFirst();
                    distributed[3][2] += statementModel.getExecuteSecond();
                    distributed[3][3] += statementModel.getExecuteThird();
                    distributed[3][4] += statementModel.getExecuteFourth();
                    distributed[3][5] += statementModel.getClosingStock();
                    break;
                case "gti":
                    distributed[4][0] += statementModel.getTotalQty();
                    distributed[4][1] += statementModel.getExecuteFirst();
                    distributed[4][2] += statementModel.getExecuteSecond();
                    distributed[4][3] += statementModel.getExecuteThird();
                    distributed[4][4] += statementModel.getExecuteFourth();
                    distributed[4][5] += statementModel.getClosingStock();
                    break;
            }
        }

        return distributed;
    }

}
