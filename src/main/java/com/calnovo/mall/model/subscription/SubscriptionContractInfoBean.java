/*
 * Holds the details of one agreement together with the person and company named on it, all as
 * strings, plus the path of the agreement file. It is Serializable and keeps no logic, so every
 * field is stored and returned exactly as set.
 */
package com.calnovo.mall.model.subscription;

import java.io.Serializable;

public class SubscriptionContractInfoBean implements Serializable {

    private String legalPhone;
    private String legalCompany;
    /**
     * agreementType is kept as a String here, while SubscriptionOrderForMineContractDetailBean
     * stores its agreementType as an int, so moving a value between them needs a conversion.
     */
    private String agreementType;
    private String legalPerson;
    private String legalId;
    private String agreementCode;
    private String productType;
    /**
     * The file path is stored unchecked; nothing here tests that it exists or is well formed.
     */
    private String agreementFilePath;

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setLegalCompany(String legalCompany) {
        this.legalCompany = legalCompany;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalId(String legalId) {
        this.legalId = legalId;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setAgreementFilePath(String agreementFilePath) {
        this.agreementFilePath = agreementFilePath;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getLegalCompany() {
        return legalCompany;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalId() {
        return legalId;
    }

    public String getAgreementCode() {
        return agreementCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getAgreementFilePath() {
        return agreementFilePath;
    }
}
