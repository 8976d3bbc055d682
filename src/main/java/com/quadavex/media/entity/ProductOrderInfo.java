/*
 * Holds one product order for display: number, numeric status with its text form, product name and
 * cover, unit price, quantity, amount paid and creation time.
 */
package com.quadavex.media.entity;

public class ProductOrderInfo {

    private int id;
    private String orderNumber;
    /**
     * The numeric status and its text travel separately, and nothing here keeps them in step.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String productName;
    private String coverPicture;
    /**
     * The prices are strings and the quantity is an int, and nothing here derives the paid amount
     * from price times quantity.
     */
    private String productPrice;
    private int purchaseNumber;
    private String userPayPrice;
    private String createTimeStr;

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getProductName() {
        return productName;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getUserPayPrice() {
        return userPayPrice;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
