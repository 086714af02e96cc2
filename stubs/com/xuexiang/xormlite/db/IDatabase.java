// Stand-in for XOrmlite's IDatabase (the real library is not served): creates and upgrades the
// app's database tables.
package com.xuexiang.xormlite.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

public interface IDatabase {

    /** onCreate */
    void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    /** onUpgrade */
    void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
