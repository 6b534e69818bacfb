package com.solbetia.duobao.database;

// In the form greenDAO 2.1.0 generates from GeneratorApp's schema (version 14); the accessor
// and DAO member names follow the app's callers.
/**
 * Entity mapped to table "CATEGORY".
 */
public class Category {

    private Integer id;
    private Integer type;
    private String name;
    private String imageUrl;

    public Category() {
    }

    public Category(Integer id, Integer type, String name, String imageUrl) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
