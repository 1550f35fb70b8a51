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

    public void setBandId(String bandId) {
        this.bandId = bandId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCateGaryId(String cateGaryId) {
        this.cateGaryId = cateGaryId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
