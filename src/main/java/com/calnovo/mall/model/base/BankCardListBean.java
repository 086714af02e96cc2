/*
 * Serializable holder of four int counters, three boolean flags, an untyped orders list and a
 * records list of the inner RecordsEntity type. Every property is a bare getter and setter with no
 * checks or derived values, so the counters stay 0 and the flags false until set.
 */
package com.calnovo.mall.model.base;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean implements Serializable {

    private int total;
    private int current;
    private boolean hitCount;
    private int pages;
    private int size;
    private boolean optimizeCountSql;
    private boolean searchCount;
    /**
     * The wildcard type lets callers read elements only as Object, and add nothing but null
     * through this reference.
     */
    private List<?> orders;
    private List<RecordsEntity> records;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getRecords.
     */
    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public List<?> getOrders() {
        return orders;
    }

    /**
     * As a non-static inner class, each RecordsEntity is created through an enclosing
     * BankCardListBean and keeps a reference to it; Java serialization of a record therefore also
     * writes that enclosing object.
     */
    public class RecordsEntity implements Serializable{
        private String bankName;
        private String id;
        private String bankLogo;
        private String abbreviation;
        /**
         * The explicit 0 matches Java's default, so a record never given a status reads 0.
         */
        private int status = 0;

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBankLogo(String bankLogo) {
            this.bankLogo = bankLogo;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getBankName() {
            return bankName;
        }

        public String getId() {
            return id;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
