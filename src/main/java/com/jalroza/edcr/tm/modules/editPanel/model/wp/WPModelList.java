/*
 * Wraps a list of WPModel entries in one object; the list is null until setWpModelList runs.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import java.util.List;

public class WPModelList {
    private List<WPModel> wpModelList;

    public List<WPModel> getWpModelList() {
        return wpModelList;
    }

    public void setWpModelList(List<WPModel> wpModelList) {
        this.wpModelList = wpModelList;
    }
}
