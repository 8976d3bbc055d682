/*
 * Holds one product's display data: its name, a cover picture, activity rules, instructions, two
 * prices and an inventory count. Every member is a plain getter or setter. Nothing here checks,
 * formats or converts values, so whatever was set is returned unchanged.
 */
package com.quadavex.media.entity;

public class InventoryGoodsEntity {

    private String activityRules;
    private String coverPicture;
    private String forInstructions;
    private int id;
    /**
     * marketPrice and productPrice are strings, not numbers. Any arithmetic or comparison requires
     * the caller to parse them, and unparsable text is stored and returned as is.
     */
    private String marketPrice;
    /**
     * productInventory is 0 when unset, and nothing here rejects a negative value.
     */
    private int productInventory;
    private String productName;
    /**
     * productPrice has no link to marketPrice; no code here compares or orders the two.
     */
    private String productPrice;

    public String getActivityRules() {
        return activityRules;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getForInstructions() {
        return forInstructions;
    }

    public int getId() {
        return id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getProductInventory() {
        return productInventory;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setActivityRules(String activityRules) {
        this.activityRules = activityRules;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setForInstructions(String forInstructions) {
        this.forInstructions = forInstructions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setProductInventory(int productInventory) {
        this.productInventory = productInventory;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
