package com.evvetra.main.home.morefirm.model;

/**
 * One row of a factory's brand or category list. A brand row fills bandId, a category row
 * fills productId; the other ids are empty strings.
 */
public class FactoryBandAndAttrModel {

    private String imageUrl;
    private String title;
    private String bandId;
    private int factoryId;
    private String productId;
    private String cateGaryId;
    private String typeId;
    private String valueId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBandId() {
        return bandId;
    }

    public void setBandId(String bandId) {
        this.bandId = bandId;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCateGaryId() {
        return cateGaryId;
    }

    public void setCateGaryId(String cateGaryId) {
        this.cateGaryId = cateGaryId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
