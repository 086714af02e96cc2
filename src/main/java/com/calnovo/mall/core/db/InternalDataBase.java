package com.calnovo.mall.core.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.xuexiang.xormlite.AppDataBaseTable;
import com.xuexiang.xormlite.db.DataBaseUtils;
import com.xuexiang.xormlite.db.IDatabase;
import com.xuexiang.xormlite.logs.DBLog;

import java.sql.SQLException;
import java.util.List;

/**
 * 内部数据库
 *
 */
public class InternalDataBase implements IDatabase {

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            DataBaseUtils.createTablesByClassNames(connectionSource, AppDataBaseTable.getTables());
        } catch (SQLException e) {
            DBLog.e(e);
        }
    }

    /**
     * The version numbers are only logged. Every listed table is dropped and recreated, so any
     * version change discards all stored rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        DBLog.i("数据库旧版本:" + oldVersion);
        DBLog.i("数据库新版本:" + newVersion);
        try {
            dropTables(connectionSource, AppDataBaseTable.getTables());
            DataBaseUtils.createTablesByClassNames(connectionSource, AppDataBaseTable.getTables());
        } catch (SQLException e) {
            DBLog.e(e);
        }
    }

    /**
     * A null or empty list drops nothing. An unknown class name is skipped and the rest are still
     * dropped. A table that does not exist yet is skipped too (ignoreErrors), so the remaining
     * drops and the recreation still run.
     */
    private static void dropTables(ConnectionSource connectionSource, List<String> tableList) throws SQLException {
        if (tableList != null && tableList.size() > 0) {
            for (String strClazz : tableList) {
                try {
                    TableUtils.dropTable(connectionSource, Class.forName(strClazz), true);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
