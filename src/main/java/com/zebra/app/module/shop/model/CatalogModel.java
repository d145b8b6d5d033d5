package com.zebra.app.module.shop.model;

import java.io.Serializable;

/**
 * One category: type 0 a home-page category, 1 a material, 2 an ornament. toString() is the label
 * the filter menu shows.
 */
public class CatalogModel implements Serializable {
    private String id;
    private String name;
    private String imgUrl;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return name;
    }
}
