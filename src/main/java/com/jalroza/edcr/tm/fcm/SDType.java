/*
 * Three constants, each naming a from-to direction; their ordinals run 0 to 2 in declared order.
 */
package com.jalroza.edcr.tm.fcm;

public enum SDType {
    TM_TO_MPO,
    TM_TO_RSM,
    RSM_TO_TM
}
