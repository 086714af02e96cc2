// Stand-in for XOrmlite's DataBaseUtils (the real library is not served): creates the tables of the
// listed entity classes.
package com.xuexiang.xormlite.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public final class DataBaseUtils {

    /** createTablesByClassNames */
    public static void createTablesByClassNames(ConnectionSource connectionSource, List<String> classNames) throws SQLException {
        for (String name : classNames) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, Class.forName(name));
            } catch (ClassNotFoundException e) {
                throw new SQLException(e);
            }
        }
    }
}
