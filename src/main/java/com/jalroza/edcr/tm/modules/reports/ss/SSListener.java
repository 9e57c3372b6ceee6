/*
 * Callback for report results: getSS and getSamples each receive one response type, and onError
 * carries no failure details.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import com.jalroza.edcr.tm.modules.reports.ss.models.SSResponse;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;

public interface SSListener {
    void getSS(SSResponse ssResponse);

    void getSamples(SampleStatementResponse sampleStatementResponse);

    void onError();
}
