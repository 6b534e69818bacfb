package com.solbetia.duobao.beans.td;

import com.solbetia.duobao.beans.td.actions.TDBannerActions;
import com.solbetia.duobao.beans.td.actions.TDGoodsActions;
import com.solbetia.duobao.database.TDData;
import com.solbetia.duobao.database.TDDataDao;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps tracked actions in the TDData table until they are uploaded. Goods actions are the rows
 * with a goods id; device and banner actions have none, and a banner action keeps its params in
 * the label.
 */
public class TDDataHelper {

    @Inject
    TDDataDao tdDataDao;

    public TDDataHelper() {
    }

    public void addAction(TDAction action) {
        TDData data = new TDData();
        data.setAction(action.action);
        data.setTime(action.time);
        if (action instanceof TDGoodsActions) {
            data.setGoodsId(((TDGoodsActions) action).goods_id);
        } else if (action instanceof TDBannerActions) {
            data.setLabel(((TDBannerActions) action).params);
        }
        tdDataDao.insert(data);
    }

    /**
     * In the order they were added, so that actions on one goods stay next to each other.
     */
    public List<TDData> queryGoodsActions() {
        return tdDataDao.queryBuilder().where(TDDataDao.Properties.Goods_id.isNotNull())
                .orderAsc(TDDataDao.Properties.Id).list();
    }

    public List<TDData> queryOtherActions() {
        return tdDataDao.queryBuilder().where(TDDataDao.Properties.Goods_id.isNull())
                .orderAsc(TDDataDao.Properties.Id).list();
    }

    public void delete(List<TDData> dataList) {
        tdDataDao.deleteInTx(dataList);
    }

    public long getDataCount() {
        return tdDataDao.count();
    }
}
