/*
 * Wraps one agreement record in an AgreementEntity together with a type string. The entity lists
 * the agreement's numeric ids, its type code, status and usage flag alongside the named person,
 * company and file path, and like its sibling beans it only stores and returns values.
 * AgreementEntity is a non-static inner class, so instances are made through an enclosing bean.
 */
package com.calnovo.mall.model.subscription;

public class SubscriptionOrderForMineContractDetailBean {

    /**
     * agreement is null until set; getAgreement returns that same object, so callers must check it
     * before reading its fields.
     */
    private AgreementEntity agreement;
    /**
     * The outer type string is separate from the entity's int agreementType, and nothing here
     * keeps the two consistent.
     */
    private String type;

    public void setAgreement(AgreementEntity agreement) {
        this.agreement = agreement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AgreementEntity getAgreement() {
        return agreement;
    }

    public String getType() {
        return type;
    }

    public class AgreementEntity {

        /**
         * id, productId and userId read 0 until set, which cannot be told apart from a real value
         * of 0.
         */
        private int id;
        private int productId;
        private int userId;
        /**
         * agreementType is an int here but a String in SubscriptionContractInfoBean; status is a
         * String here but an int in SubscriptionCheckSignBean.
         */
        private int agreementType;
        private String status;
        private String legalPerson;
        private String legalId;
        private String legalPhone;
        private String createTime;
        /**
         * dmMallmAgreementOrder is kept as an opaque string; this class neither parses it nor
         * relates it to the numeric ids.
         */
        private String dmMallmAgreementOrder;
        private String legalCompany;
        /**
         * The int is stored as given, so values other than 0 and 1 pass through unchecked.
         */
        private int isUse;//是否使用，1是已使用，0是未使用
        private String agreementCode;
        private String agreementFilePath;

        public void setId(int id) {
            this.id = id;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setAgreementType(int agreementType) {
            this.agreementType = agreementType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLegalId(String legalId) {
            this.legalId = legalId;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDmMallmAgreementOrder(String dmMallmAgreementOrder) {
            this.dmMallmAgreementOrder = dmMallmAgreementOrder;
        }

        public void setLegalCompany(String legalCompany) {
            this.legalCompany = legalCompany;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public void setAgreementCode(String agreementCode) {
            this.agreementCode = agreementCode;
        }

        public void setAgreementFilePath(String agreementFilePath) {
            this.agreementFilePath = agreementFilePath;
        }

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public int getUserId() {
            return userId;
        }

        public int getAgreementType() {
            return agreementType;
        }

        public String getStatus() {
            return status;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalId() {
            return legalId;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDmMallmAgreementOrder() {
            return dmMallmAgreementOrder;
        }

        public String getLegalCompany() {
            return legalCompany;
        }

        public int getIsUse() {
            return isUse;
        }

        public String getAgreementCode() {
            return agreementCode;
        }

        public String getAgreementFilePath() {
            return agreementFilePath;
        }
    }
}
