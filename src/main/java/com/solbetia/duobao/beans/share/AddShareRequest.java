package com.solbetia.duobao.beans.share;

import com.solbetia.duobao.beans.Jsonable;

import java.util.ArrayList;

/**
 * 晒单: the won period, a title, the text and the storage keys of the uploaded pictures.
 */
public class AddShareRequest extends Jsonable {
    public int goods_id;
    public int goods_period;
    public String title;
    public String content;
    public ArrayList<String> images = new ArrayList<String>();
}
