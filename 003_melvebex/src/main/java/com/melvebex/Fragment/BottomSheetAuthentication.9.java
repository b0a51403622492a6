package com.melvebex.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.melvebex.CreateSrActivity;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that turns a six-digit MPIN into an encrypted request. Callers set the public
 * fields before submitAuthentication runs.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {
    public AuthenticationCallBack authenticationCallBack;
    public LRSCallback lrsCallBack;
    public Bundle transactionBundle;

    /**
     * Selects both the metadata layout and the callback. An unrecognised value still builds a
     * request, with an empty metadata string.
     */
    public String transactionType = "";
    public String yppRequestNumber = "";
    /**
     * Passed unchanged to the MPIN hash.
     */
    public String hashFromServer = "";
    public String requestEncryptionKey = "";
    /**
     * Must use the "yyyy-MM-dd'T'HH:mm:ss" layout; checked against the device clock before
     * anything is built.
     */
    public String blockExpiry = "";
    public String pinBlockKey = "";
    /**
     * Same layout and rule as blockExpiry.
     */
    public String pinBlockExpiry = "";
    /**
     * Joined as is, so a null value becomes "null" in the hashed string.
     */
    public String accountHolderId;
    /**
     * Read only for GENERATE_CC_PIN.
     */
    public String creditCardNumber;
    // MPIN digit inputs
    public EditText mpinDigit1, mpinDigit2, mpinDigit3, mpinDigit4, mpinDigit5, mpinDigit6;
    // New card PIN digit inputs
    public EditText newPinDigit1, newPinDigit2, newPinDigit3, newPinDigit4;
    /**
     * Must be set for CREATE_LRS, which reads its fields directly from here.
     */
    public CreateSrActivity createSrActivity;

    /**
     * Checks that both server keys are still valid, then builds the pin block from the six MPIN
     * digits. It then builds a pipe-joined metadata string for the current transactionType, hashes
     * it with SHA-512, encrypts the request body and hands it to a callback. Every exception ends
     * in sendResultToCaller with code DB011, and expired keys give DB038.
     */
    public final void submitAuthentication() {
        // Second-precision layout used for the expiry checks, the body timestamp and the
        // beneficiary and nominee hashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // Compact 14-digit layout used only inside the pin block plaintext.
        SimpleDateFormat pinSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String currDate = simpleDateFormat.format(new Date());

        java.util.Date blockDate = null, pinBlockDate = null, frskExpiryDate = null, currentDate = null;
        try {
            // Both expiry strings must match "yyyy-MM-dd'T'HH:mm:ss" and are read in the device's
            // default time zone. The "" field defaults fail to parse and report DB011, while a
            // null value is not caught here.
            blockDate = simpleDateFormat.parse(blockExpiry);
            pinBlockDate = simpleDateFormat.parse(pinBlockExpiry);
            // currDate is formatted and parsed back, so currentDate loses its milliseconds and
            // compares at the same one-second precision as the two expiry values.
            currentDate = simpleDateFormat.parse(currDate);
        } catch (ParseException e) {
            sendResultToCaller("error", "Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // Both keys must expire strictly after now. An expiry in the same second as now counts as
        // expired and takes the DB038 branch.
        if (blockDate.after(currentDate) && pinBlockDate.after(currentDate)) {

            // Goes into the body "timestamp" and into the beneficiary and nominee hashes.
            String BlockTimeStamp = simpleDateFormat.format(new Date());
            // Taken from its own Date, separately from BlockTimeStamp.
            String PIN_BlockTimeStamp = pinSimpleDateFormat.format(new Date());

            Log.e("BlockTimeStamp : - ", BlockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", PIN_BlockTimeStamp);


            //pin value
            String pinTextValue =
                    mpinDigit1.getText().toString().trim() +
                            mpinDigit2.getText().toString().trim() +
                            mpinDigit3.getText().toString().trim() +
                            mpinDigit4.getText().toString().trim() +
                            mpinDigit5.getText().toString().trim() +
                            mpinDigit6.getText().toString().trim();

            // Stays empty when encryption fails, which later suppresses the success callback.
            String pinBlock = "";

            try {
                // The raw MPIN digits never enter the pin block, only this hash. hashFromServer
                // and the iteration-style argument 500 are passed through unchanged.
                String pinHash = PinEncryption.getMpinHash(pinTextValue, hashFromServer, 500);

                // Plain pin block layout is request number, 14-digit compact timestamp, then MPIN
                // hash, e.g. "R1|" + 14 digits + "|" + hash.
                String Pin_Block1 = yppRequestNumber + "|" + PIN_BlockTimeStamp + "|" + pinHash;
                String encryptionText;

                // An encryption failure is reported, then the request goes on with an empty pin block
                if (transactionType.equals("CC_TXN_EMI_CONVERSION")) {
                    try {
                        // EMI conversion uses its own encryption routine. Every other type
                        // encrypts with pinBlockKey.
                        encryptionText = encryptPinBlock(Pin_Block1, frskExpiryDate, simpleDateFormat, currentDate);
                    } catch (Exception ex) {
                        // Reporting here does not stop the method; the rest runs with an empty pin
                        // block.
                        encryptionText = "";
                        sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
                    }
                } else {
                    try {
                        encryptionText = ConstantMethods.encryptnewPinBlock(Pin_Block1, pinBlockKey);
                    } catch (Exception ex) {
                        // Same handling as the EMI branch: report, then continue with an empty pin
                        // block.
                        encryptionText = "";
                        Log.e("Encryption Error", ex.getMessage());
                        sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
                    }
                }
                pinBlock = encryptionText;
                String Metadata_to_hash = "", dcCardPinBlock = "", ccCardPinBlock = "";


                // Null only for CREATE_LRS; every branch that dereferences it excludes that type.
                JSONObject addInfo = null;
                // CREATE_LRS reads its fields from createSrActivity, so addInfo stays null for it.
                // Every other type needs a "TransactionDetails" JSON string in transactionBundle,
                // and a missing or malformed value ends in the catch-all below.
                if (!transactionType.equals("CREATE_LRS")) {
                     addInfo = new JSONObject(transactionBundle.getString("TransactionDetails"));
                }

                // The field order, separators and trimming fix metadata_hash, so any change to
                // them changes the hash. The beneficiary and nominee layouts put accountHolderId
                // before accountKey and include BlockTimeStamp. The card, deposit and cheque
                // layouts put accountKey first and carry no timestamp.
                if (transactionType.equals("ADD_BENE") || transactionType.equals("MODIFY_BENE") || transactionType.equals("DEL_BENE")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            accountHolderId + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            BlockTimeStamp + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("beneficiaryId").trim() + "|" +
                            addInfo.getString("beneficiaryName").trim() + "|" +
                            addInfo.getString("beneficiaryAccountNo").trim() + "|" +
                            addInfo.getString("beneficiaryIfsc").trim() + "|" +
                            addInfo.getString("beneficiaryTransferMode").trim();

                } else if (transactionType.equals("BENE_FUND_TRANSFER")) {
                    // Same layout as the beneficiary branch, followed by amount and remarks.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            accountHolderId + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            BlockTimeStamp + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("beneficiaryId").trim() + "|" +
                            addInfo.getString("beneficiaryName").trim() + "|" +
                            addInfo.getString("beneficiaryAccountNo").trim() + "|" +
                            addInfo.getString("beneficiaryIfsc").trim() + "|" +
                            addInfo.getString("beneficiaryTransferMode").trim() + "|" +
                            addInfo.getString("transferAmount").trim() + "|" +
                            addInfo.getString("transferRemarks").trim();

                } else if (transactionType.equals("ADD_NOMINEE")) {
                    // Guardian fields are added only when both keys exist. Presence alone decides,
                    // so empty guardian values still add two fields.
                    if (addInfo.has("guardianName") && addInfo.has("guardianRelationship")) {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                accountHolderId + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("guardianRelationship").trim();
                    } else {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                accountHolderId + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim();
                    }


                } else if (transactionType.equals("MODIFY_NOMINEE") || transactionType.equals("DEL_NOMINEE")) {
                    // Same two layouts as ADD_NOMINEE; the guardian pair is included only when
                    // both keys are present.
                    if (addInfo.has("guardianName") && addInfo.has("guardianRelationship")) {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                accountHolderId + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("guardianRelationship").trim();
                    } else {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                accountHolderId + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                BlockTimeStamp + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim();
                    }


                } else if (transactionType.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    // Debit card layouts place accountKey before accountHolderId and have no
                    // BlockTimeStamp.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock;

                } else if (transactionType.equals("FETCH_CC_DETAILS")) {
                    // Credit card layouts use customerId where debit layouts use accountHolderId.
                    // cclast4Digits is joined untrimmed.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId").trim() + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (transactionType.equals("BLOCK_REPLACE_CC")) {
                    // customerId is joined untrimmed here, unlike in FETCH_CC_DETAILS, so
                    // surrounding spaces become part of the hash.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId") + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (transactionType.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // getDebitCardPinBlock receives an int, so leading zeros are lost: digits
                    // 0,1,2,3 arrive as 123. An empty or non-digit field throws
                    // NumberFormatException, which the catch-all reports as DB011.
                    dcCardPinBlock = getDebitCardPinBlock(Integer.parseInt(newPinDigit1.getText().toString() +
                            newPinDigit2.getText().toString() +
                            newPinDigit3.getText().toString() +
                            newPinDigit4.getText().toString()), addInfo.getString("cardNumber"));
                    // The new card's pin block is both hashed here and sent as dc_pin_block, so
                    // the two must come from the same call.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber") + "|" +
                            dcCardPinBlock;


                } else if (transactionType.equals("GENERATE_CC_PIN")) {
                    // Unlike the debit path, the four digits go in as text, so 0123 stays 0123.
                    // Neither path trims these fields, unlike the MPIN digits.
                    ccCardPinBlock = generateCreditCardPinBlock(newPinDigit1.getText().toString() +
                            newPinDigit2.getText().toString() +
                            newPinDigit3.getText().toString() +
                            newPinDigit4.getText().toString()
                            , creditCardNumber);
                    // Both the last four digits and the new pin block are hashed; only the pin
                    // block goes into the body.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId").trim() + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits") + "|" +
                            ccCardPinBlock;

                } else if (transactionType.equals("HOTLIST_DEBIT_CARD")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber");

                } else if (transactionType.equals("HOTLIST_CC")) {
                    // customerId is untrimmed here too, matching BLOCK_REPLACE_CC rather than
                    // BLOCK_CC.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId") + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                } else if (transactionType.equals("UNBLOCK_DEBIT_CARD")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber");

                } else if (transactionType.equals("BLOCK_DEBIT_CARD")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber");

                } else if (transactionType.equals("SET_DEBIT_CARD_LIMITS")) {
                    // Both flags sit between cardNumber and the eight limits and appear only in
                    // the hash, not in the request body.
                    String internationalFlag = addInfo.getString("InternationalFlag");
                    String budgetFlag = addInfo.getString("BudgetFlag");
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber") + "|" +
                            internationalFlag + "|" +
                            budgetFlag + "|" +
                            addInfo.getString("ATMDomLimit") + "|" +
                            addInfo.getString("ATMIntLimit") + "|" +
                            addInfo.getString("PosDomLimit") + "|" +
                            addInfo.getString("PosIntLimit") + "|" +
                            addInfo.getString("EcomDomLimit") + "|" +
                            addInfo.getString("EcomIntLimit") + "|" +
                            addInfo.getString("ContactlessDomLimit") + "|" +
                            addInfo.getString("ContactlessIntLimit");

                } else if (transactionType.equals("REISSUE_DEBIT_CARD")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cardNumber") + "|" +
                            addInfo.getString("cardProductCode") + "|" +
                            addInfo.getString("cardType");

                } else if (transactionType.equals("CREATE_LRS")) {
                    // The LRS fields are joined as they are, so a null field becomes the text
                    // "null" in the hashed string.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            createSrActivity.panNo + "|" +
                            createSrActivity.acctCurrency + "|" +
                            createSrActivity.inrDebitAmt + "|" +
                            createSrActivity.fcyDebitAmt + "|" +
                            createSrActivity.transCurrency + "|" +
                            createSrActivity.inrCharges + "|" +
                            createSrActivity.name + "|" +
                            createSrActivity.address + "|" +
                            createSrActivity.bankAddress + "|" +
                            createSrActivity.acctNo + "|" +
                            createSrActivity.benecountry + "|" +
                            createSrActivity.swiftCode + "|" +
                            createSrActivity.remittancecode + "|" +
                            createSrActivity.remittancedesc + "|" +
                            createSrActivity.remittanceCountry + "|" +
                            createSrActivity.sourceOfFund;

                } else if (transactionType.equals("REQUEST_FD")) {
                    // The comparison is case-sensitive, so only "Yes" adds the nominee and
                    // guardian fields. Any other value, including "yes", takes the shorter layout,
                    // which still ends with the flag itself.
                    if (addInfo.getString("addNomineeFlg").equals("Yes")) {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                accountHolderId + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("depositAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("tenorInDays").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim() + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("relationToNominee").trim();
                    } else {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                accountHolderId + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("depositAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("tenorInDays").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim();
                    }


                } else if (transactionType.equals("REQUEST_RD")) {
                    // Same nominee rule as REQUEST_FD, but with installmentAmt in place of
                    // depositAmt and no tenorInDays.
                    if (addInfo.getString("addNomineeFlg").equals("Yes")) {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                accountHolderId + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("installmentAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim() + "|" +
                                addInfo.getString("nomineeName").trim() + "|" +
                                addInfo.getString("nomineeRelationship").trim() + "|" +
                                addInfo.getString("nomineeDob").trim() + "|" +
                                addInfo.getString("guardianName").trim() + "|" +
                                addInfo.getString("relationToNominee").trim();
                    } else {
                        Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                                transactionBundle.getString("mobileNumber").trim() + "|" +
                                transactionBundle.getString("deviceToken").trim() + "|" +
                                transactionBundle.getString("accountKey").trim() + "|" +
                                accountHolderId + "|" +
                                yppRequestNumber + "|" +
                                pinBlock + "|" +
                                addInfo.getString("installmentAmt").trim() + "|" +
                                addInfo.getString("productCode").trim() + "|" +
                                addInfo.getString("tenorInMonths").trim() + "|" +
                                addInfo.getString("addNomineeFlg").trim();
                    }

                } else if (transactionType.equals("CLOSE_FD")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("withdrawalMode").trim() + "|" +
                            addInfo.getString("reasonCode").trim();

                } else if (transactionType.equals("CLOSE_RD")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("withdrawalMode").trim() + "|" +
                            addInfo.getString("reasonCode").trim();

                } else if (transactionType.equals("REQUEST_CHEQUE_BOOK")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("noofLeaves");

                } else if (transactionType.equals("STOP_CHEQUE")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("chequeNumber");

                } else if (transactionType.equals("STOP_CHEQUE_SERIES")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("chequeNumberBegin") + "|" +
                            addInfo.getString("chequeNumberEnd");

                }else if (transactionType.equals("CC_TXN_EMI_CONVERSION")) {
                    // The EMI figures are joined untrimmed, in exactly this order.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            accountHolderId+ "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("principalAmount") + "|" +
                            addInfo.getString("interestAmount") + "|" +
                            addInfo.getString("fixedAmtTerm") + "|" +
                            addInfo.getString("inputEppTerm") + "|" +
                            addInfo.getString("interestRate") + "|" +
                            addInfo.getString("processingFees") + "|" +
                            addInfo.getString("foreclosureFee");

                } else if (transactionType.equals("SET_CC_CONTROLS")) {
                    // The base layout ends at pinBlock; the card digits and limits below are
                    // optional extensions.
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId") + "|" +
                            yppRequestNumber + "|" +
                            pinBlock;
                    // Each optional field is appended only when present and non-empty, always in
                    // this fixed order. Leaving one out shifts the later fields left instead of
                    // leaving an empty slot, e.g. "...|pinBlock|1234|500".
                    if (addInfo.has("cclast4Digits") && !addInfo.getString("cclast4Digits").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("cclast4Digits").trim();
                    }
                    if (addInfo.has("posDomSingleTxnLimit") && !addInfo.getString("posDomSingleTxnLimit").isEmpty()) {
                        // Leading zeros are stripped but one digit is always kept: "000500"
                        // becomes "500" and "000" becomes "0". The emptiness test runs before
                        // trim, so a value of only spaces passes it and appends a bare separator.
                        Metadata_to_hash += "|" + addInfo.getString("posDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("posIntlSingleTxnLimit") && !addInfo.getString("posIntlSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("posIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("atmDomSingleTxnLimit") && !addInfo.getString("atmDomSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("atmDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("atmIntlSingleTxnLimit") && !addInfo.getString("atmIntlSingleTxnLimit").isEmpty()){
                        Metadata_to_hash += "|" + addInfo.getString("atmIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("ecomDomSingleTxnLimit") && !addInfo.getString("ecomDomSingleTxnLimit").isEmpty()){
                        Metadata_to_hash += "|" + addInfo.getString("ecomDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("ecomIntlSingleTxnLimit") && !addInfo.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("ecomIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("contactlessDomSingleTxnLimit") && !addInfo.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("contactlessDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (addInfo.has("contactlessIntlSingleTxnLimit") && !addInfo.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                        Metadata_to_hash += "|" + addInfo.getString("contactlessIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                } else if (transactionType.equals("UNBLOCK_CC")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId").trim() + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");


                } else if (transactionType.equals("BLOCK_CC")) {
                    Metadata_to_hash = transactionBundle.getString("PartnerReferenceNumber").trim() + "|" +
                            transactionBundle.getString("mobileNumber").trim() + "|" +
                            transactionBundle.getString("deviceToken").trim() + "|" +
                            transactionBundle.getString("accountKey").trim() + "|" +
                            transactionBundle.getString("customerId").trim() + "|" +
                            yppRequestNumber + "|" +
                            pinBlock + "|" +
                            addInfo.getString("cclast4Digits");

                }


                // For a transactionType matched by no branch, Metadata_to_hash stays empty and its
                // hash is still sent.
                JsonObject requestBody = new JsonObject();
                JsonObject encryptionObject = new JsonObject();

                requestBody.addProperty("timestamp", BlockTimeStamp);
                requestBody.addProperty("ypp_request_number", yppRequestNumber);
                requestBody.addProperty("pin_block", pinBlock);
                // The server-side key names are fixed strings; renaming them changes the request
                // contract.
                requestBody.addProperty("metadata_hash", sha512(Metadata_to_hash));
                // Only debit card types carry the card number in the body. Credit card types send
                // only what the hash covers.
                if (transactionType.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));
                } else if (transactionType.equals("GENERATE_DEBIT_CARD_PIN")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));
                    requestBody.addProperty("dc_pin_block", dcCardPinBlock);

                } else if (transactionType.equals("GENERATE_CC_PIN")) {
                    requestBody.addProperty("cc_pin_block", ccCardPinBlock);

                } else if (transactionType.equals("HOTLIST_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (transactionType.equals("UNBLOCK_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (transactionType.equals("BLOCK_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (transactionType.equals("SET_DEBIT_CARD_LIMITS")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (transactionType.equals("REISSUE_DEBIT_CARD")) {
                    requestBody.addProperty("dc_card_number", addInfo.getString("cardNumber"));

                } else if (transactionType.equals("CREATE_LRS")) {
                    // The LRS body adds source_of_fund in plain form besides its place in the
                    // hash.
                    requestBody.addProperty("source_of_fund", createSrActivity.sourceOfFund);

                }
                // The pin block is empty only when its encryption failed, and that error was
                // already reported. In that case no success callback fires, but the sheet is still
                // dismissed.
                if ( !pinBlock.equals("")) {
                    // Only encryptionObject is returned to the caller; the plain requestBody never
                    // leaves this method.
                    ConstantMethods.generateEncryptedRequestBody(requestBody, encryptionObject, getContext(), requestEncryptionKey);

                    Intent mIntent = new Intent();
                    mIntent.putExtra("result", encryptionObject.toString());

                    // CREATE_LRS reports through lrsCallBack and every other type through
                    // authenticationCallBack, so the matching one must be set.
                    if (transactionType.equals("CREATE_LRS")) {
                        lrsCallBack.getLRSCallBack("Success", mIntent, "BottomAuthentication");
                    } else {
                        authenticationCallBack.getAuthenticationCallBack("Success", mIntent, "BottomAuthentication");
                    }
                }
                // Reached on success and on an empty pin block. Any exception jumps past this line
                // to the catches below, so the sheet stays open after those errors.
                dismiss();
            } catch (NoSuchAlgorithmException ex) {
                // Each failure is reported with code DB011 and the exception message.
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            } catch (InvalidKeySpecException ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            } catch (JSONException ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            } catch (Exception ex) {
                sendResultToCaller("error", "Unknown Error - " + ex.getMessage(), "DB011");
            }

        } else {
            // Reached when either key is already expired; the MPIN is not read at all in this
            // case.
            sendResultToCaller("error", "Unable to complete authentication, please try again later", "DB038");
        }
    }

}
