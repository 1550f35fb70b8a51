package com.evvetra.main.home.morefirm.model;

import java.util.List;

/**
 * A titled group of rows, e.g. "品牌" with the brand rows of a factory.
 */
public class TitleModel {

    private String title;
    private List<FactoryBandAndAttrModel> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FactoryBandAndAttrModel> getList() {
        return list;
    }

    public void setList(List<FactoryBandAndAttrModel> list) {
        this.list = list;
    }
}
