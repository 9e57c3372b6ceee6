package com.jalroza.edcr.tm.utils;

/**
 * A product name with the colour DataSeparation prints it in.
 */
class ProductWithColor {
    private String productName;
    private Color color;

    ProductWithColor(String productName, Color color) {
        this.productName = productName;
        this.color = color;
    }

    public String getProductName() {
        return productName;
    }

    public Color getColor() {
        return color;
    }
}
