// Stand-in for XOrmlite's generated AppDataBaseTable (the real library is not served): the entity
// classes of the app's database; the app declares none.
package com.xuexiang.xormlite;

import java.util.Collections;
import java.util.List;

public final class AppDataBaseTable {

    /** getTables */
    public static List<String> getTables() {
        return Collections.emptyList();
    }
}
