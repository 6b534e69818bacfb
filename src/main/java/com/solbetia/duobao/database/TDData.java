package com.solbetia.duobao.database;

// In the form greenDAO 2.1.0 generates from GeneratorApp's schema (version 14); the accessor
// and DAO member names follow the app's callers.
/**
 * Entity mapped to table "TDDATA".
 */
public class TDData {

    private Long id;
    private Integer action;
    private Long time;
    private Integer goodsId;
    private String label;

    public TDData() {
    }

    public TDData(Long id) {
        this.id = id;
    }

    public TDData(Long id, Integer action, Long time, Integer goodsId, String label) {
        this.id = id;
        this.action = action;
        this.time = time;
        this.goodsId = goodsId;
        this.label = label;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
