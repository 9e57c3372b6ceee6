package com.jalroza.edcr.tm.modules.editPanel.model.gwds;

import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;

/**
 * One gift of an MPO's gift-wise doctor selection (GWDS) for a month, with its doctors: the same
 * record as PWDS.
 */
public class GWDS extends PWDS {
}
