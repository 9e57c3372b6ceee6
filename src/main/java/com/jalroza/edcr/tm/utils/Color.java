/*
 * Fixed hex colour strings, read with getS, for tinting product names in HTML font tags.
 */
package com.jalroza.edcr.tm.utils;

enum Color {
    BLACK("#000000"),
    SELECTED("#0D68E4"),
    GIFT("#FF9E02"),
    SAMPLE("#01991f"),
    RED("#DB1010");

    String color;

    Color(String color) {
        this.color = color;
    }

    public String getS() {
        return color;
    }
}
