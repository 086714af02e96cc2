/*
 * Carries a sale agreement and an entrust agreement side by side, each as a code string with
 * integer use and status values, and only stores and returns what callers set. There is no
 * validation and no link between the two groups.
 */
package com.calnovo.mall.model.subscription;

public class SubscriptionCheckSignBean {

    private String saleAgreementCode;
    /**
     * Int fields left unset read as 0 and codes as null, so an unset status looks the same as a
     * status of 0.
     */
    private int saleUse;
    private int entrustUse;
    private int saleStatus;
    private String entrustAgreementCode;
    private int entrustStatus;

    public void setSaleAgreementCode(String saleAgreementCode) {
        this.saleAgreementCode = saleAgreementCode;
    }

    public void setSaleUse(int saleUse) {
        this.saleUse = saleUse;
    }

    public void setEntrustUse(int entrustUse) {
        this.entrustUse = entrustUse;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setEntrustAgreementCode(String entrustAgreementCode) {
        this.entrustAgreementCode = entrustAgreementCode;
    }

    public void setEntrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
    }

    public String getSaleAgreementCode() {
        return saleAgreementCode;
    }

    public int getSaleUse() {
        return saleUse;
    }

    public int getEntrustUse() {
        return entrustUse;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public String getEntrustAgreementCode() {
        return entrustAgreementCode;
    }

    public int getEntrustStatus() {
        return entrustStatus;
    }
}
