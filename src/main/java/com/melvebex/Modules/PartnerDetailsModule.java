/*
 * Gson model holding the details for many kinds of service request in one flat object: beneficiary
 * and fund transfer data, nominee and guardian data, card limits and flags, deposit terms, cheque
 * ranges, installment terms and standing instruction data. Every field is a public String, so
 * amounts, limits, dates and flags stay as text and callers parse them; Gson also turns a JSON
 * number such as 1500 into the String "1500". Gson reads and writes the fields directly by
 * reflection, while the getters and setters serve app code. Each field carries @Expose, so it is
 * included whether or not Gson is set to require that annotation.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerDetailsModule {


    /**
     * Beneficiary group: name, account number, IFSC code and transfer mode, each mapped from the
     * JSON key of the same name.
     */
    @SerializedName("beneficiaryName")
    @Expose
    public String beneficiaryName;
    @SerializedName("beneficiaryAccountNo")
    @Expose
    public String beneficiaryAccountNo;
    @SerializedName("beneficiaryIfsc")
    @Expose
    public String beneficiaryIfsc;
    @SerializedName("beneficiaryTransferMode")
    @Expose
    public String beneficiaryTransferMode;
    /**
     * Nominee group; the date of birth is kept as text exactly as it arrives in the JSON, with no
     * date parsing.
     */
    @SerializedName("nomineeName")
    @Expose
    public String nomineeName;
    @SerializedName("nomineeRelationship")
    @Expose
    public String nomineeRelationship;
    @SerializedName("nomineeDob")
    @Expose
    public String nomineeDob;
    /**
     * Guardian name and relationship are separate keys from the nominee pair, so both can be
     * filled in one object.
     */
    @SerializedName("guardianName")
    @Expose
    public String guardianName;
    @SerializedName("guardianRelationship")
    @Expose
    public String guardianRelationship;
    /**
     * Amount and remarks for a transfer; the amount is text, so a value such as "1000.50" keeps
     * its original form.
     */
    @SerializedName("transferAmount")
    @Expose
    public String transferAmount;
    @SerializedName("transferRemarks")
    @Expose
    public String transferRemarks;
    /**
     * Identifies the customer; kept as text like the other fields.
     */
    @SerializedName("customerId")
    @Expose
    public String customerId;
    /**
     * The card this request concerns; the flags and limits that follow share this object with it.
     */
    @SerializedName("cardNumber")
    @Expose
    public String cardNumber;
    @SerializedName("InternationalFlag")
    @Expose
    public String internationalFlag;
    @SerializedName("BudgetFlag")
    @Expose
    public String budgetFlag;
    /**
     * Field name and JSON key both read "ATMDomLimit" exactly, unlike the Pos, Ecom and
     * Contactless limits, whose fields start lowercase.
     */
    @SerializedName("ATMDomLimit")
    @Expose
    public String ATMDomLimit;
    @SerializedName("ATMIntLimit")
    @Expose
    public String ATMIntLimit;
    /**
     * JSON "PosDomLimit" maps to posDomLimit; the same capital-to-lowercase mapping holds for the
     * Pos, Ecom and Contactless domestic and international keys below.
     */
    @SerializedName("PosDomLimit")
    @Expose
    public String posDomLimit;
    @SerializedName("PosIntLimit")
    @Expose
    public String posIntLimit;
    @SerializedName("EcomDomLimit")
    @Expose
    public String ecomDomLimit;
    @SerializedName("EcomIntLimit")
    @Expose
    public String ecomIntLimit;
    @SerializedName("ContactlessDomLimit")
    @Expose
    public String contactlessDomLimit;
    @SerializedName("ContactlessIntLimit")
    @Expose
    public String contactlessIntLimit;
    /**
     * Product code and type of the card, separate from productCode further down, which has its own
     * JSON key.
     */
    @SerializedName("cardProductCode")
    @Expose
    public String cardProductCode;
    @SerializedName("cardType")
    @Expose
    public String cardType;
    /**
     * Reason code kept as text; the model does not check its values.
     */
    @SerializedName("reasonCode")
    @Expose
    public String reasonCode;
    /**
     * Deposit amount, stored as a String like every other amount here.
     */
    @SerializedName("depositAmt")
    @Expose
    public String depositAmt;
    @SerializedName("productCode")
    @Expose
    public String productCode;
    /**
     * Tenor in months and tenor in days are separate keys, so either or both can be present in the
     * JSON.
     */
    @SerializedName("tenorInMonths")
    @Expose
    public String tenorInMonths;
    @SerializedName("tenorInDays")
    @Expose
    public String tenorInDays;
    /**
     * Flag kept as text; its values are compared by callers, not here.
     */
    @SerializedName("addNomineeFlg")
    @Expose
    public String addNomineeFlg;
    /**
     * Installment amount for the deposit, read as text.
     */
    @SerializedName("installmentAmt")
    @Expose
    public String installmentAmt;
    @SerializedName("withdrawalMode")
    @Expose
    public String withdrawalMode;
    @SerializedName("remitAccountNo")
    @Expose
    public String remitAccountNo;
    /**
     * A separate key from nomineeRelationship; each JSON key fills only its own field.
     */
    @SerializedName("relationToNominee")
    @Expose
    public String relationToNominee;
    /**
     * Holds only what the JSON sends under "cclast4Digits"; nothing here checks its length.
     */
    @SerializedName("cclast4Digits")
    @Expose
    public String cclast4Digits;
    @SerializedName("accountNumber")
    @Expose
    public String accountNumber;
    /**
     * Count of leaves kept as text, so callers convert it before using it as a number.
     */
    @SerializedName("noofLeaves")
    @Expose
    public String noofLeaves;
    /**
     * A single cheque number, plus chequeNumberBegin and chequeNumberEnd for a range; the three
     * are independent keys.
     */
    @SerializedName("chequeNumber")
    @Expose
    public String chequeNumber;
    @SerializedName("chequeNumberBegin")
    @Expose
    public String chequeNumberBegin;
    @SerializedName("chequeNumberEnd")
    @Expose
    public String chequeNumberEnd;
    /**
     * Principal and interest amounts, each kept as text for callers to parse.
     */
    @SerializedName("principalAmount")
    @Expose
    public String principalAmount;
    @SerializedName("interestAmount")
    @Expose
    public String interestAmount;
    /**
     * Term fields for installment requests, all stored as strings.
     */
    @SerializedName("inputEppTerm")
    @Expose
    public String inputEppTerm;
    @SerializedName("fixedAmtTerm")
    @Expose
    public String fixedAmtTerm;
    @SerializedName("interestRate")
    @Expose
    public String interestRate;
    @SerializedName("processingFees")
    @Expose
    public String processingFees;
    @SerializedName("foreclosureFee")
    @Expose
    public String foreclosureFee;
    /**
     * Beneficiary id, credit amount and frequency code, each read as text from its own key.
     */
    @SerializedName("beneficiaryId")
    @Expose
    public String beneficiaryId;
    @SerializedName("creditAmount")
    @Expose
    public String creditAmount;
    @SerializedName("frequencyCode")
    @Expose
    public String frequencyCode;
    /**
     * Standing instruction id read from "neftSiId".
     */
    @SerializedName("neftSiId")
    @Expose
    public String neftSiId;

    /**
     * Accessors are grouped differently from the field declarations but each reads or writes only
     * its own field, with no conversion or checks.
     */
    public String getNeftSiId() {
        return neftSiId;
    }

    public void setNeftSiId(String neftSiId) {
        this.neftSiId = neftSiId;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public String getPrincipalAmount() {
        return principalAmount;
    }

    public void setPrincipalAmount(String principalAmount) {
        this.principalAmount = principalAmount;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    public String getInputEppTerm() {
        return inputEppTerm;
    }

    public void setInputEppTerm(String inputEppTerm) {
        this.inputEppTerm = inputEppTerm;
    }

    public String getFixedAmtTerm() {
        return fixedAmtTerm;
    }

    public void setFixedAmtTerm(String fixedAmtTerm) {
        this.fixedAmtTerm = fixedAmtTerm;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getProcessingFees() {
        return processingFees;
    }

    public void setProcessingFees(String processingFees) {
        this.processingFees = processingFees;
    }

    public String getForeclosureFee() {
        return foreclosureFee;
    }

    public void setForeclosureFee(String foreclosureFee) {
        this.foreclosureFee = foreclosureFee;
    }

    /**
     * The range bounds are independent; nothing here checks that the begin value precedes the end
     * value.
     */
    public String getChequeNumberBegin() {
        return chequeNumberBegin;
    }

    public void setChequeNumberBegin(String chequeNumberBegin) {
        this.chequeNumberBegin = chequeNumberBegin;
    }

    public String getChequeNumberEnd() {
        return chequeNumberEnd;
    }

    public void setChequeNumberEnd(String chequeNumberEnd) {
        this.chequeNumberEnd = chequeNumberEnd;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public String getNoofLeaves() {
        return noofLeaves;
    }

    public void setNoofLeaves(String noofLeaves) {
        this.noofLeaves = noofLeaves;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getRelationToNominee() {
        return relationToNominee;
    }

    public void setRelationToNominee(String relationToNominee) {
        this.relationToNominee = relationToNominee;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferRemarks() {
        return transferRemarks;
    }

    public void setTransferRemarks(String transferRemarks) {
        this.transferRemarks = transferRemarks;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getNomineeRelationship() {
        return nomineeRelationship;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelationship = nomineeRelationship;
    }

    /**
     * Returns the date of birth text exactly as stored, with no formatting.
     */
    public String getNomineeDob() {
        return nomineeDob;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianRelationship() {
        return guardianRelationship;
    }

    public void setGuardianRelationship(String guardianRelationship) {
        this.guardianRelationship = guardianRelationship;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
        this.beneficiaryAccountNo = beneficiaryAccountNo;
    }

    public String getBeneficiaryIfsc() {
        return beneficiaryIfsc;
    }

    public void setBeneficiaryIfsc(String beneficiaryIfsc) {
        this.beneficiaryIfsc = beneficiaryIfsc;
    }

    public String getBeneficiaryTransferMode() {
        return beneficiaryTransferMode;
    }

    public void setBeneficiaryTransferMode(String beneficiaryTransferMode) {
        this.beneficiaryTransferMode = beneficiaryTransferMode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public String getBudgetFlag() {
        return budgetFlag;
    }

    public void setBudgetFlag(String budgetFlag) {
        this.budgetFlag = budgetFlag;
    }

    /**
     * Accessor names keep the field's capital letters, so the ATM pair reads getATMDomLimit, not
     * getAtmDomLimit.
     */
    public String getATMDomLimit() {
        return ATMDomLimit;
    }

    public void setATMDomLimit(String ATMDomLimit) {
        this.ATMDomLimit = ATMDomLimit;
    }

    public String getATMIntLimit() {
        return ATMIntLimit;
    }

    public void setATMIntLimit(String ATMIntLimit) {
        this.ATMIntLimit = ATMIntLimit;
    }

    /**
     * Accessors for the renamed limit fields use the Java field names, not the capitalized JSON
     * keys.
     */
    public String getPosDomLimit() {
        return posDomLimit;
    }

    public void setPosDomLimit(String posDomLimit) {
        this.posDomLimit = posDomLimit;
    }

    public String getPosIntLimit() {
        return posIntLimit;
    }

    public void setPosIntLimit(String posIntLimit) {
        this.posIntLimit = posIntLimit;
    }

    public String getEcomDomLimit() {
        return ecomDomLimit;
    }

    public void setEcomDomLimit(String ecomDomLimit) {
        this.ecomDomLimit = ecomDomLimit;
    }

    public String getEcomIntLimit() {
        return ecomIntLimit;
    }

    public void setEcomIntLimit(String ecomIntLimit) {
        this.ecomIntLimit = ecomIntLimit;
    }

    public String getContactlessDomLimit() {
        return contactlessDomLimit;
    }

    public void setContactlessDomLimit(String contactlessDomLimit) {
        this.contactlessDomLimit = contactlessDomLimit;
    }

    public String getContactlessIntLimit() {
        return contactlessIntLimit;
    }

    public void setContactlessIntLimit(String contactlessIntLimit) {
        this.contactlessIntLimit = contactlessIntLimit;
    }

    public String getCardProductCode() {
        return cardProductCode;
    }

    public void setCardProductCode(String cardProductCode) {
        this.cardProductCode = cardProductCode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(String depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTenorInMonths() {
        return tenorInMonths;
    }

    public void setTenorInMonths(String tenorInMonths) {
        this.tenorInMonths = tenorInMonths;
    }

    public String getTenorInDays() {
        return tenorInDays;
    }

    public void setTenorInDays(String tenorInDays) {
        this.tenorInDays = tenorInDays;
    }

    public String getAddNomineeFlg() {
        return addNomineeFlg;
    }

    public void setAddNomineeFlg(String addNomineeFlg) {
        this.addNomineeFlg = addNomineeFlg;
    }

    public String getInstallmentAmt() {
        return installmentAmt;
    }

    public void setInstallmentAmt(String installmentAmt) {
        this.installmentAmt = installmentAmt;
    }

    public String getWithdrawalMode() {
        return withdrawalMode;
    }

    public void setWithdrawalMode(String withdrawalMode) {
        this.withdrawalMode = withdrawalMode;
    }

    public String getRemitAccountNo() {
        return remitAccountNo;
    }

    public void setRemitAccountNo(String remitAccountNo) {
        this.remitAccountNo = remitAccountNo;
    }

    /**
     * Returns the stored text as it is, with no masking or trimming.
     */
    public String getCclast4Digits() {
        return cclast4Digits;
    }

    public void setCclast4Digits(String cclast4Digits) {
        this.cclast4Digits = cclast4Digits;
    }

}
