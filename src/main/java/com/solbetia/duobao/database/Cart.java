package com.solbetia.duobao.database;

// In the form greenDAO 2.1.0 generates from GeneratorApp's schema (version 14); the accessor
// and DAO member names follow the app's callers.
/**
 * Entity mapped to table "CART".
 */
public class Cart {

    private Long id;
    private Integer goodsId;
    private Integer goodsPrice;
    private Integer goodsBuyUnit;
    private Integer bettingLeftCount;
    private Integer bettingCount;
    private String goodsName;
    private String goodsImages;
    private Integer userBettingCount;
    private Integer goodsPeriod;
    private Long createdTime;
    private Boolean isSelect;
    private Boolean isBettingLeftAjus;

    public Cart() {
    }

    public Cart(Long id) {
        this.id = id;
    }

    public Cart(Long id, Integer goodsId, Integer goodsPrice, Integer goodsBuyUnit, Integer bettingLeftCount, Integer bettingCount, String goodsName, String goodsImages, Integer userBettingCount, Integer goodsPeriod, Long createdTime, Boolean isSelect, Boolean isBettingLeftAjus) {
        this.id = id;
        this.goodsId = goodsId;
        this.goodsPrice = goodsPrice;
        this.goodsBuyUnit = goodsBuyUnit;
        this.bettingLeftCount = bettingLeftCount;
        this.bettingCount = bettingCount;
        this.goodsName = goodsName;
        this.goodsImages = goodsImages;
        this.userBettingCount = userBettingCount;
        this.goodsPeriod = goodsPeriod;
        this.createdTime = createdTime;
        this.isSelect = isSelect;
        this.isBettingLeftAjus = isBettingLeftAjus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getGoodsBuyUnit() {
        return goodsBuyUnit;
    }

    public void setGoodsBuyUnit(Integer goodsBuyUnit) {
        this.goodsBuyUnit = goodsBuyUnit;
    }

    public Integer getBettingLeftCount() {
        return bettingLeftCount;
    }

    public void setBettingLeftCount(Integer bettingLeftCount) {
        this.bettingLeftCount = bettingLeftCount;
    }

    public Integer getBettingCount() {
        return bettingCount;
    }

    public void setBettingCount(Integer bettingCount) {
        this.bettingCount = bettingCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public Integer getUserBettingCount() {
        return userBettingCount;
    }

    public void setUserBettingCount(Integer userBettingCount) {
        this.userBettingCount = userBettingCount;
    }

    public Integer getGoodsPeriod() {
        return goodsPeriod;
    }

    public void setGoodsPeriod(Integer goodsPeriod) {
        this.goodsPeriod = goodsPeriod;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public Boolean getIsBettingLeftAjus() {
        return isBettingLeftAjus;
    }

    public void setIsBettingLeftAjus(Boolean isBettingLeftAjus) {
        this.isBettingLeftAjus = isBettingLeftAjus;
    }

}
