/*
 * Holds one page of subscription order records: four paging counters plus a list of RowsEntity
 * rows. The counters are stored exactly as given; nothing here computes pages from total and
 * pageSize or checks that rows holds at most pageSize entries. Each row mixes numeric ids and
 * status codes with amounts, times and counts kept as strings, so callers parse those themselves.
 */
package com.calnovo.mall.model.subscription;

import java.io.Serializable;
import java.util.List;

public class SubscriptionOrderForMineBean {

    private int total;
    private int pages;
    private int pageSize;
    /**
     * rows stays null until setRows is called, and getRows returns the same list object that was
     * set, so changes made to it through either reference are seen by the bean.
     */
    private List<RowsEntity> rows;
    private int currentPage;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(List<RowsEntity> rows) {
        this.rows = rows;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * RowsEntity is an inner class, not static, so each instance is created through an enclosing
     * SubscriptionOrderForMineBean, as in page.new RowsEntity(), and holds a reference to it.
     */
    public class RowsEntity implements Serializable{

        private String id;
        private int productId;
        /**
         * productId and userId are ints while id is a String, so an unset id reads null but unset
         * numeric ids read 0.
         */
        private int userId;
        private String number;
        private int payStatus;
        /**
         * status is separate from payStatus; no code here ties the two together or limits status
         * to the listed codes.
         */
        private int status;//0新订单，1打款已确认，2打款被驳回，3新认购协议可支付，4新认购协议已支付
        private String orderTime;
        /**
         * totalAmount is text while buyPrice is a double; any arithmetic over them must parse
         * totalAmount first, and this class does none.
         */
        private String totalAmount;
        private double buyPrice;
        private String picUrl;
        private String shopName;
        private String buyAgreementCode;
        private String entrustAgreementCode;
        /**
         * Both settle times and income are plain strings with no format enforced here.
         */
        private String lastSettleTime;
        private String nextSettleTime;
        private String income;
        private String receiveNum;//多少份
        private String summary;//持有多少份当前最新名称
        private String reason;//驳回原因
        /**
         * orderNum is a separate field from number and from id; each has its own getter and setter
         * and none is derived from another.
         */
        private String orderNum;
        /**
         * payMethod and remark, like the other fields, default to null and accept null or empty
         * strings without complaint.
         */
        private String payMethod;
        private String remark;

        /**
         * The number accessors sit before the others but behave like every other pair: a plain
         * read and write of the field.
         */
        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setBuyAgreementCode(String buyAgreementCode) {
            this.buyAgreementCode = buyAgreementCode;
        }

        public void setEntrustAgreementCode(String entrustAgreementCode) {
            this.entrustAgreementCode = entrustAgreementCode;
        }

        public String getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public int getUserId() {
            return userId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public String getBuyAgreementCode() {
            return buyAgreementCode;
        }

        public String getEntrustAgreementCode() {
            return entrustAgreementCode;
        }

        public void setLastSettleTime(String lastSettleTime) {
            this.lastSettleTime = lastSettleTime;
        }

        public void setNextSettleTime(String nextSettleTime) {
            this.nextSettleTime = nextSettleTime;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getLastSettleTime() {
            return lastSettleTime;
        }

        public String getNextSettleTime() {
            return nextSettleTime;
        }

        public String getIncome() {
            return income;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(String receiveNum) {
            this.receiveNum = receiveNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }
    }
}
