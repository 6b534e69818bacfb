/*
 * greenDAO OpenHelper that handles schema upgrades one version step at a time. It walks every
 * version after oldVersion up to and including newVersion, and runs the work for each step. Only
 * step 14 has work, which creates the TDData and Category tables; downgrades are left to the base
 * class.
 */
package com.solbetia.duobao.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solbetia.duobao.database.CategoryDao;
import com.solbetia.duobao.database.DaoMaster;
import com.solbetia.duobao.database.TDDataDao;

public class AppOpenHelper extends DaoMaster.OpenHelper {
    private static final String TAG = "AppOpenHelper";

    public AppOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade old version " + oldVersion + " new version " + newVersion);

        // Upgrading from 12 to 15 visits 13, 14 and 15, and only 14 acts. Starting at oldVersion +
        // 1 keeps a step that was already applied from running again.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                case 14:
                    Log.d(TAG, "Version = 14");
                    // The true argument is greenDAO's ifNotExists flag, so a table that already
                    // exists does not cause an error.
                    TDDataDao.createTable(db, true);
                    CategoryDao.createTable(db, true);
                    break;
            }
        }
    }


}
