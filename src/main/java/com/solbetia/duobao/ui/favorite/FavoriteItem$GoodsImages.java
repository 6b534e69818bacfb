/*
 * Plain data holder for a goods item's pictures: one main picture and two lists of intro pictures.
 */
package com.solbetia.duobao.ui.favorite;

import com.solbetia.duobao.beans.Jsonable;

import java.util.List;

public class FavoriteItem$GoodsImages extends Jsonable {
    public String main_pic;
    public List<String> intro_pics;
    public List<String> intro_big_pics;
}
