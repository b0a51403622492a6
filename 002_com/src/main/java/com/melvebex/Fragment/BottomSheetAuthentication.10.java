/*
 * Checks that the current time falls inside a window, turns a typed six-digit MPIN into a PIN
 * block, and builds an authenticated, encrypted request body for one of many banking operations
 * chosen by the purpose string. submitAuthentication reads the public fields and the arguments
 * Bundle, hashes the MPIN with authCodeW, then wraps "authCodeV|compact timestamp|hash" either
 * through encodeMpin or through ConstantMethods.encryptnewPinBlock. It next joins purpose-specific
 * values with "|" into a metadata string, hashes it into metadata_hash, and adds card numbers or
 * card PIN blocks where the purpose needs them. ConstantMethods.generateEncryptedRequestBody fills
 * a second JsonObject, whose text is returned as the "result" extra through lrsCallback for
 * CREATE_LRS or authCallBack for every other purpose. Every failure goes to finishWithError with
 * code DB011, except a failed time-window check, which uses DB038.
 */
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom-sheet dialog that also takes on the keyboard and MPIN callback interfaces.
 * submitAuthentication only reads the public fields declared here and never assigns them, so every
 * field it uses must be set before it is called.
 */
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements
        KeyBoardListner, BottomSheetKeyBoardListner , AuthenticationMpinCallBack {

    /**
     * Card number passed with the four typed digits to getDebitCardPinBlock or
     * generateCreditCardPinBlock. It is separate from the "cardNumber" key in TransactionDetails,
     * which is what goes into the metadata string and dc_card_number.
     */
    public String cardNumber;
    /**
     * The six MPIN inputs, concatenated in this exact field order to form the MPIN plain text.
     * Swapping two fields changes the hash even when the digits typed are the same.
     */
    public EditText mpinDigit1, firstEditText, firstInput, mpinDigit4, confirmPinField, mpinDigit6;
    /**
     * The four inputs read only by GENERATE_DEBIT_CARD_PIN and GENERATE_CC_PIN, concatenated in
     * this order as the new card PIN text.
     */
    public EditText amountInput, confirmDigit2, confirmDigit3, confirmDigit4;



    /**
     * purpose chooses every branch below and is compared with exact, case-sensitive equals.
     * authCodeV appears in the PIN hash text, in each metadata string and as ypp_request_number.
     * authCodeW is the second argument to getMpinHash. authCodeY is parsed as the window end time.
     * authCodeZ is passed to encryptnewPinBlock, and this accountKey goes to
     * generateEncryptedRequestBody, unlike the Bundle's "accountKey" used in the metadata strings.
     */
    public String purpose = "", authCodeV = "", authCodeW = "", accountKey = "", authCodeY = "", authCodeZ = "";
    /**
     * Despite its name, amount is parsed with the "yyyy-MM-dd'T'HH:mm:ss" pattern as the second
     * time bound of the window check, so it must hold a timestamp in that form.
     */
    public String amount = "";

    /**
     * Placed in the metadata string of most purposes. The credit-card purposes (FETCH_CC_DETAILS,
     * BLOCK_REPLACE_CC, GENERATE_CC_PIN, HOTLIST_CC, UNBLOCK_CC, BLOCK_CC, SET_CC_CONTROLS) use
     * the Bundle's customerId in its place. A null value is concatenated as the text "null".
     */
    public String otpReference;
    /**
     * Receives "Success" and the result Intent for every purpose except CREATE_LRS.
     */
    public AuthenticationCallBack authCallBack;
    /**
     * Receives "Success" and the result Intent only when purpose is CREATE_LRS.
     */
    public LRSCallback lrsCallback;
    /**
     * Source of the string keys PartnerReferenceNumber, mobileNumber, deviceToken, accountKey,
     * customerId and TransactionDetails. A missing key returns null, and calling trim() on it
     * throws a NullPointerException that the generic catch reports as DB011.
     */
    public Bundle arguments;
    /**
     * Only the CREATE_LRS branches read this, for its public remittance fields.
     */
    public CreateSrActivity createSrActivity;

    /**
     * Runs in four stages: the time-window check, the MPIN hash and PIN block, the per-purpose
     * metadata string, then the encrypted body and callback. Its result is delivered only through
     * a callback or finishWithError, never as a return value. Every error path uses code DB011,
     * except a failed window check, which uses DB038.
     */
    public final void submitAuthentication(){

        String currentTime="";
        // formatter parses both window bounds and renders BlockTimeStamp. formatter1 renders the
        // same kind of instant as 14 digits with no separators, and that form goes only into the
        // PIN hash text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat formatter1 = new SimpleDateFormat("yyyyMMddHHmmss");
        // Now is formatted and parsed back so that currentDate has whole-second precision, the
        // same as the two parsed bounds it is compared with.
        currentTime= formatter.format(new Date());
        Date endTime=null;
        Date startTime = null;
        Date currentDate = null;
        try {
            // authCodeY and amount must match "yyyy-MM-dd'T'HH:mm:ss". Anything else raises
            // ParseException, which is reported with code DB011.
            endTime = formatter.parse(authCodeY);
            startTime = formatter.parse(amount);
            currentDate = formatter.parse(currentTime);
        } catch (ParseException e) {
            finishWithError("error","Unknown Error - "+e.getMessage(),"DB011");
        }
        // Both bounds must be strictly later than the current second. A bound equal to now fails
        // after(), so it falls through to the DB038 branch at the bottom.
        if (endTime.after(currentDate) && startTime.after(currentDate)) {

            // BlockTimeStamp goes into the body's "timestamp" and into the metadata strings of the
            // beneficiary, nominee and standing-instruction purposes. PIN_BlockTimeStamp is used
            // only in hashtext.
            String BlockTimeStamp= formatter.format(new Date());
            String PIN_BlockTimeStamp= formatter1.format(new Date());

            // Logs both timestamps at error level so the two formats can be compared in logcat.
            Log.e("BlockTimeStamp : - " , BlockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - " , PIN_BlockTimeStamp);

            // The MPIN text is only the concatenation of the six fields; nothing here checks its
            // length or whether it is all digits.
            StringBuilder builderpin = new StringBuilder();
            builderpin.append(mpinDigit1.getText().toString());
            builderpin.append(firstEditText.getText().toString());
            builderpin.append(firstInput.getText().toString());
            builderpin.append(mpinDigit4.getText().toString());
            builderpin.append(confirmPinField.getText().toString());
            // Only the sixth field is trimmed. Whitespace in the other five stays in the text that
            // is hashed.
            builderpin.append(mpinDigit6.getText().toString().trim());

            try {
                String plainText = builderpin.toString();
                // Hashes the MPIN with authCodeW and the fixed 500. The outer catches at the end
                // of the method handle the NoSuchAlgorithmException and InvalidKeySpecException
                // this try block declares.
                String pinBlock1 = PinEncryption.getMpinHash(plainText,authCodeW,500);
                Log.e("hash_from_server",authCodeW);
                String pin_block_text = "";

                // Plain text of the PIN block: request number, timestamp and MPIN hash
                String hashtext = authCodeV+"|"+PIN_BlockTimeStamp+"|"+pinBlock1;
                // True only for CC_TXN_EMI_CONVERSION. That purpose wraps hashtext with
                // encodeMpin, and every other purpose uses encryptnewPinBlock keyed by authCodeZ.
                boolean isLRS_FEMA = purpose.equals("CC_TXN_EMI_CONVERSION");
                String encryptedHashText ="";
              if (isLRS_FEMA){
                  try {
                      // encodeMpin also receives formatter. If it throws, encryptedHashText stays
                      // empty and the failure is reported as DB011.
                      encryptedHashText = encodeMpin(hashtext,formatter);
                  }catch (Exception e){
                      finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");

                  }

              }

                // Any failure here leaves pin_block_text as "", which later stops the request body
                // and callbacks at the empty-pin-block check.
                try {
                    if (isLRS_FEMA){
                        pin_block_text = encryptedHashText;
                    }else {
                        // The non-EMI PIN block is hashtext encrypted with authCodeZ.
                        pin_block_text = ConstantMethods.encryptnewPinBlock(hashtext,authCodeZ);
                    }

                } catch (Exception e) {
                    // String.valueOf lets a null exception message be logged as "null" instead of
                    // failing inside Log.e.
                    Log.e("Encryption Error",String.valueOf(e.getMessage()));
                    finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
                }


                // Set only by GENERATE_DEBIT_CARD_PIN, then sent as dc_pin_block. Every other
                // purpose leaves it empty and never reads it.
                String debitCardPinBlock = "";

                // Set only by GENERATE_CC_PIN, then sent as cc_pin_block.
                String creditCardPinBlock = "";


                // Stays null for CREATE_LRS. That purpose's metadata branch and body extras read
                // only the Bundle and createSrActivity, so none of them touches it.
                JSONObject transactionDetails = null;
                String plainString = "";

                try {

                    // Every purpose other than CREATE_LRS needs TransactionDetails to be valid
                    // JSON. A malformed value throws JSONException, and a missing key gives a null
                    // that the JSONObject constructor rejects with an exception; both are reported
                    // as DB011.
                    if (!purpose.equals("CREATE_LRS")){
                        transactionDetails = new JSONObject(arguments.getString("TransactionDetails"));
                    }

                    // Beneficiary layout: reference, mobile, token, otpReference, accountKey,
                    // BlockTimeStamp, authCodeV, PIN block, then five trimmed beneficiary fields.
                    // Here otpReference comes before accountKey and the timestamp is included,
                    // unlike the card and deposit layouts.
                    if (purpose.equals("ADD_BENE") || purpose.equals("MODIFY_BENE") || purpose.equals("DEL_BENE")) {

                        // Every value in this layout is trimmed except otpReference, authCodeV and
                        // the PIN block. A missing beneficiary key throws JSONException and is
                        // reported as DB011.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + otpReference
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + BlockTimeStamp
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("beneficiaryId").trim()
                                + "|" + transactionDetails.getString("beneficiaryName").trim()
                                + "|" + transactionDetails.getString("beneficiaryAccountNo").trim()
                                + "|" + transactionDetails.getString("beneficiaryIfsc").trim()
                                + "|" + transactionDetails.getString("beneficiaryTransferMode").trim();

                    } else if (purpose.equals("BENE_FUND_TRANSFER")) {
                        // Same layout as the beneficiary case, plus transferAmount and
                        // transferRemarks, giving 15 fields in total.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + otpReference
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + BlockTimeStamp
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("beneficiaryId").trim()
                                + "|" + transactionDetails.getString("beneficiaryName").trim()
                                + "|" + transactionDetails.getString("beneficiaryAccountNo").trim()
                                + "|" + transactionDetails.getString("beneficiaryIfsc").trim()
                                + "|" + transactionDetails.getString("beneficiaryTransferMode").trim()
                                + "|" + transactionDetails.getString("transferAmount").trim()
                                + "|" + transactionDetails.getString("transferRemarks").trim();
                    } else if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                        // Debit-card layout: accountKey comes before otpReference, and there is no
                        // timestamp. This purpose ends at the PIN block, while its card number
                        // goes only into dc_card_number.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text;
                    } else if (purpose.equals("FETCH_CC_DETAILS")) {
                        // Credit-card layout: customerId, trimmed here, takes the place of
                        // otpReference. cclast4Digits is appended without trimming.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId").trim()
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cclast4Digits");
                    } else if (purpose.equals("BLOCK_REPLACE_CC")) {
                        // Same fields as FETCH_CC_DETAILS, but customerId is not trimmed here, so
                        // any surrounding spaces become part of the hashed text.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId")
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cclast4Digits");
                    } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                        // The new card PIN is taken from the four confirm inputs, not from the
                        // MPIN inputs.
                        StringBuilder builder = new StringBuilder();
                        builder.append(amountInput.getText().toString());
                        builder.append(confirmDigit2.getText().toString());
                        builder.append(confirmDigit3.getText().toString());
                        builder.append(confirmDigit4.getText().toString());
                        String clearText = "";

                        clearText = builder.toString();
                        // The four digits go to getDebitCardPinBlock as typed, leading zeros
                        // included. An empty or non-digit field throws NumberFormatException here,
                        // which the generic catch reports as DB011.
                        int PIN = Integer.parseInt(clearText);
                        // Builds the debit-card PIN block from the typed digits and the cardNumber
                        // field. The result is both the ninth metadata field and dc_pin_block.
                        debitCardPinBlock = getDebitCardPinBlock(clearText, cardNumber);

                        // Nine fields: the debit layout, then the TransactionDetails card number
                        // and debitCardPinBlock.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cardNumber")
                                + "|" + debitCardPinBlock;
                    } else if (purpose.equals("GENERATE_CC_PIN")) {
                        // No parseInt runs in this branch, so the text is passed to
                        // generateCreditCardPinBlock exactly as typed.
                        StringBuilder builer = new StringBuilder();
                        builer.append(amountInput.getText().toString());
                        builer.append(confirmDigit2.getText().toString());
                        builer.append(confirmDigit3.getText().toString());
                        builer.append(confirmDigit4.getText().toString());
                        String clearText = "";

                        clearText = builer.toString();
                        // The credit-card PIN block is the last metadata field and is also sent as
                        // cc_pin_block. No card number is added to the body for this purpose.
                        creditCardPinBlock = generateCreditCardPinBlock(clearText, cardNumber);

                        // Credit-card layout, then cclast4Digits and creditCardPinBlock.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId").trim()
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cclast4Digits")
                                + "|" + creditCardPinBlock;
                    } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                        // Debit layout plus the card number. The same card number is also sent as
                        // dc_card_number.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cardNumber");
                    } else if (purpose.equals("HOTLIST_CC")) {
                        // Credit-card layout with customerId left untrimmed, then cclast4Digits.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId")
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cclast4Digits");
                    } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                        // Field list identical to HOTLIST_DEBIT_CARD and BLOCK_DEBIT_CARD; the
                        // three purposes differ only in the purpose string sent with them.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cardNumber");
                    } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                        // Same seven-plus-card layout as UNBLOCK_DEBIT_CARD.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cardNumber");
                    } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                        // The two flags are read first, so a missing flag throws before any limit
                        // is read. Every key in this branch is required.
                        String internationalFlag = transactionDetails.getString("InternationalFlag");
                        String budgetFlag = transactionDetails.getString("BudgetFlag");
                        // Debit layout, card number, the two flags, then eight limits ordered ATM,
                        // POS, e-commerce, contactless, each domestic before international. None
                        // are trimmed or stripped of leading zeros.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cardNumber")
                                + "|" + internationalFlag
                                + "|" + budgetFlag
                                + "|" + transactionDetails.getString("ATMDomLimit")
                                + "|" + transactionDetails.getString("ATMIntLimit")
                                + "|" + transactionDetails.getString("PosDomLimit")
                                + "|" + transactionDetails.getString("PosIntLimit")
                                + "|" + transactionDetails.getString("EcomDomLimit")
                                + "|" + transactionDetails.getString("EcomIntLimit")
                                + "|" + transactionDetails.getString("ContactlessDomLimit")
                                + "|" + transactionDetails.getString("ContactlessIntLimit");
                    } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                        // Debit layout, card number, cardProductCode and cardType.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cardNumber")
                                + "|" + transactionDetails.getString("cardProductCode")
                                + "|" + transactionDetails.getString("cardType");
                    } else if (purpose.equals("CREATE_LRS")) {
                        // Debit layout followed by 16 createSrActivity fields in fixed order.
                        // These are concatenated without trimming, so a null field becomes "null".
                        // sourceOfFund is also sent separately as source_of_fund.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + createSrActivity.panNo
                                + "|" + createSrActivity.acctCurrency
                                + "|" + createSrActivity.inrDebitAmt
                                + "|" + createSrActivity.fcyDebitAmt
                                + "|" + createSrActivity.transCurrency
                                + "|" + createSrActivity.inrCharges
                                + "|" + createSrActivity.name
                                + "|" + createSrActivity.address
                                + "|" + createSrActivity.bankAddress
                                + "|" + createSrActivity.acctNo
                                + "|" + createSrActivity.benecountry
                                + "|" + createSrActivity.swiftCode
                                + "|" + createSrActivity.remittancecode
                                + "|" + createSrActivity.remittancedesc
                                + "|" + createSrActivity.remittanceCountry
                                + "|" + createSrActivity.sourceOfFund;
                    }
                    else if (purpose.equals("UNBLOCK_CC")) {
                        // Same credit-card layout as FETCH_CC_DETAILS, with customerId trimmed.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId").trim()
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cclast4Digits");
                    } else if (purpose.equals("BLOCK_CC")) {
                        // Same credit-card layout as UNBLOCK_CC.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId").trim()
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("cclast4Digits");
                    } else if (purpose.equals("ADD_NOMINEE") || purpose.equals("MODIFY_NOMINEE") || purpose.equals("DEL_NOMINEE")) {

                        // The guardian fields are included only when both keys exist, giving 13
                        // fields; otherwise there are 11. If one guardian key is present without
                        // the other, both are dropped.
                        if (transactionDetails.has("guardianName") && transactionDetails.has("guardianRelationship")) {
                            // Beneficiary-style layout (otpReference before accountKey, with
                            // BlockTimeStamp), then nominee name, date of birth and relationship,
                            // then the guardian name and relationship.
                            plainString = arguments.getString("PartnerReferenceNumber").trim()
                                    + "|" + arguments.getString("mobileNumber").trim()
                                    + "|" + arguments.getString("deviceToken").trim()
                                    + "|" + otpReference
                                    + "|" + arguments.getString("accountKey").trim()
                                    + "|" + BlockTimeStamp
                                    + "|" + authCodeV
                                    + "|" + pin_block_text
                                    + "|" + transactionDetails.getString("nomineeName").trim()
                                    + "|" + transactionDetails.getString("nomineeDob").trim()
                                    + "|" + transactionDetails.getString("nomineeRelationship").trim()
                                    + "|" + transactionDetails.getString("guardianName").trim()
                                    + "|" + transactionDetails.getString("guardianRelationship").trim();

                        } else {
                            // The same layout without the two guardian fields.
                            plainString = arguments.getString("PartnerReferenceNumber").trim()
                                    + "|" + arguments.getString("mobileNumber").trim()
                                    + "|" + arguments.getString("deviceToken").trim()
                                    + "|" + otpReference
                                    + "|" + arguments.getString("accountKey").trim()
                                    + "|" + BlockTimeStamp
                                    + "|" + authCodeV
                                    + "|" + pin_block_text
                                    + "|" + transactionDetails.getString("nomineeName").trim()
                                    + "|" + transactionDetails.getString("nomineeDob").trim()
                                    + "|" + transactionDetails.getString("nomineeRelationship").trim();
                        }
                    } else if (purpose.equals("SET_CC_CONTROLS")) {
                        // Credit-card layout without cclast4Digits; the optional fields below are
                        // appended to it.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + arguments.getString("customerId")
                                + "|" + authCodeV
                                + "|" + pin_block_text;

                        // Each optional control is appended only when its key exists and is
                        // non-empty. An omitted control leaves no empty slot, so later values move
                        // forward. Keeping the order of these checks is what keeps the positions
                        // consistent.
                        if (transactionDetails.has("cclast4Digits") && !transactionDetails.getString("cclast4Digits").isEmpty()) {
                            plainString = plainString + "|" + transactionDetails.getString("cclast4Digits").trim();
                        }
                        if (transactionDetails.has("posDomSingleTxnLimit") && !transactionDetails.getString("posDomSingleTxnLimit").isEmpty()) {
                            // The regex removes leading zeros but keeps a final digit, because
                            // (?!$) stops before end of string. For example, "000500" becomes
                            // "500" and "000" becomes "0".
                            plainString = plainString + "|" + transactionDetails.getString("posDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("posIntlSingleTxnLimit") && !transactionDetails.getString("posIntlSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the international POS limit.
                            plainString = plainString + "|" + transactionDetails.getString("posIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("atmDomSingleTxnLimit") && !transactionDetails.getString("atmDomSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the domestic ATM limit.
                            plainString = plainString + "|" + transactionDetails.getString("atmDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("atmIntlSingleTxnLimit") && !transactionDetails.getString("atmIntlSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the international ATM limit.
                            plainString = plainString + "|" + transactionDetails.getString("atmIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("ecomDomSingleTxnLimit") && !transactionDetails.getString("ecomDomSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the domestic e-commerce limit.
                            plainString = plainString + "|" + transactionDetails.getString("ecomDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("ecomIntlSingleTxnLimit") && !transactionDetails.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the international e-commerce limit.
                            plainString = plainString + "|" + transactionDetails.getString("ecomIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("contactlessDomSingleTxnLimit") && !transactionDetails.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the domestic contactless limit.
                            plainString = plainString + "|" + transactionDetails.getString("contactlessDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("contactlessIntlSingleTxnLimit") && !transactionDetails.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                            // Same zero stripping for the international contactless limit.
                            plainString = plainString + "|" + transactionDetails.getString("contactlessIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                        }
                        if (transactionDetails.has("dpRestrictInd") && !transactionDetails.getString("dpRestrictInd").isEmpty()) {
                            // This indicator is only trimmed. Its leading zeros are kept, unlike
                            // the limits.
                            plainString = plainString + "|" + transactionDetails.getString("dpRestrictInd").trim();
                        }
                        if (transactionDetails.has("dpSinglSpendLmt") && !transactionDetails.getString("dpSinglSpendLmt").isEmpty()) {
                            // The last optional field, zero-stripped like the limits.
                            plainString = plainString + "|" + transactionDetails.getString("dpSinglSpendLmt").trim().replaceFirst("^0+(?!$)", "");
                        }

                    } else if (purpose.equals("REQUEST_FD")) {
                        // Only the exact string "Yes" selects the nominee form; any other value,
                        // including "yes", takes the short form. A missing addNomineeFlg throws
                        // JSONException.
                        if (transactionDetails.getString("addNomineeFlg").equals("Yes")) {
                            // Debit layout, deposit amount, product code, tenor in months and
                            // days, the flag, then nominee name, relationship and date of birth.
                            // Date of birth comes last here, unlike the nominee purposes.
                            plainString = arguments.getString("PartnerReferenceNumber").trim()
                                    + "|" + arguments.getString("mobileNumber").trim()
                                    + "|" + arguments.getString("deviceToken").trim()
                                    + "|" + arguments.getString("accountKey").trim()
                                    + "|" + otpReference
                                    + "|" + authCodeV
                                    + "|" + pin_block_text
                                    + "|" + transactionDetails.getString("depositAmt").trim()
                                    + "|" + transactionDetails.getString("productCode").trim()
                                    + "|" + transactionDetails.getString("tenorInMonths").trim()
                                    + "|" + transactionDetails.getString("tenorInDays").trim()
                                    + "|" + transactionDetails.getString("addNomineeFlg").trim()
                                    + "|" + transactionDetails.getString("nomineeName").trim()
                                    + "|" + transactionDetails.getString("nomineeRelationship").trim()
                                    + "|" + transactionDetails.getString("nomineeDob").trim();

                            // An absent or empty guardian still adds an empty "|" slot, so this
                            // form always has 17 fields. For example, with no guardian data it
                            // ends in "dob||".
                            if (transactionDetails.has("guardianName") && !transactionDetails.getString("guardianName").equals("")) {
                                plainString = plainString + "|" + transactionDetails.getString("guardianName").trim();
                            } else {
                                plainString = plainString + "|";
                            }

                            // Same empty-slot rule for relationToNominee.
                            if (transactionDetails.has("relationToNominee") && !transactionDetails.getString("relationToNominee").equals("")) {
                                plainString = plainString + "|" + transactionDetails.getString("relationToNominee").trim();
                            } else {
                                plainString = plainString + "|";
                            }
                        } else {
                            // Twelve fields, ending at the flag value itself.
                            plainString = arguments.getString("PartnerReferenceNumber").trim()
                                    + "|" + arguments.getString("mobileNumber").trim()
                                    + "|" + arguments.getString("deviceToken").trim()
                                    + "|" + arguments.getString("accountKey").trim()
                                    + "|" + otpReference
                                    + "|" + authCodeV
                                    + "|" + pin_block_text
                                    + "|" + transactionDetails.getString("depositAmt").trim()
                                    + "|" + transactionDetails.getString("productCode").trim()
                                    + "|" + transactionDetails.getString("tenorInMonths").trim()
                                    + "|" + transactionDetails.getString("tenorInDays").trim()
                                    + "|" + transactionDetails.getString("addNomineeFlg").trim();
                        }
                    } else if (purpose.equals("REQUEST_RD")) {
                        // The RD forms match the FD ones except they use installmentAmt instead of
                        // depositAmt and have no tenorInDays, so the nominee form has 16 fields.
                        if (transactionDetails.getString("addNomineeFlg").equals("Yes")) {
                            plainString = arguments.getString("PartnerReferenceNumber").trim()
                                    + "|" + arguments.getString("mobileNumber").trim()
                                    + "|" + arguments.getString("deviceToken").trim()
                                    + "|" + arguments.getString("accountKey").trim()
                                    + "|" + otpReference
                                    + "|" + authCodeV
                                    + "|" + pin_block_text
                                    + "|" + transactionDetails.getString("installmentAmt").trim()
                                    + "|" + transactionDetails.getString("productCode").trim()
                                    + "|" + transactionDetails.getString("tenorInMonths").trim()
                                    + "|" + transactionDetails.getString("addNomineeFlg").trim()
                                    + "|" + transactionDetails.getString("nomineeName").trim()
                                    + "|" + transactionDetails.getString("nomineeRelationship").trim()
                                    + "|" + transactionDetails.getString("nomineeDob").trim();

                            // Same empty-slot rule for the guardian name as in REQUEST_FD.
                            if (transactionDetails.has("guardianName") && !transactionDetails.getString("guardianName").equals("")) {
                                plainString = plainString + "|" + transactionDetails.getString("guardianName").trim();
                            } else {
                                plainString = plainString + "|";
                            }

                            // Same empty-slot rule for relationToNominee.
                            if (transactionDetails.has("relationToNominee") && !transactionDetails.getString("relationToNominee").equals("")) {
                                plainString = plainString + "|" + transactionDetails.getString("relationToNominee").trim();
                            } else {
                                plainString = plainString + "|";
                            }
                        } else {
                            // Eleven fields, ending at the flag value.
                            plainString = arguments.getString("PartnerReferenceNumber").trim()
                                    + "|" + arguments.getString("mobileNumber").trim()
                                    + "|" + arguments.getString("deviceToken").trim()
                                    + "|" + arguments.getString("accountKey").trim()
                                    + "|" + otpReference
                                    + "|" + authCodeV
                                    + "|" + pin_block_text
                                    + "|" + transactionDetails.getString("installmentAmt").trim()
                                    + "|" + transactionDetails.getString("productCode").trim()
                                    + "|" + transactionDetails.getString("tenorInMonths").trim()
                                    + "|" + transactionDetails.getString("addNomineeFlg").trim();
                        }
                    } else if (purpose.equals("CLOSE_FD")) {
                        // Debit layout, then trimmed withdrawalMode and reasonCode.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("withdrawalMode").trim()
                                + "|" + transactionDetails.getString("reasonCode").trim();
                    } else if (purpose.equals("CLOSE_RD")) {
                        // Identical to the CLOSE_FD layout.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("withdrawalMode").trim()
                                + "|" + transactionDetails.getString("reasonCode").trim();
                    } else if (purpose.equals("REQUEST_CHEQUE_BOOK")) {
                        // Debit layout and the leaf count, untrimmed.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("noofLeaves");
                    } else if (purpose.equals("STOP_CHEQUE")) {
                        // Debit layout and a single cheque number.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("chequeNumber");
                    } else if (purpose.equals("STOP_CHEQUE_SERIES")) {
                        // Debit layout and the first and last cheque numbers of the range.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("chequeNumberBegin")
                                + "|" + transactionDetails.getString("chequeNumberEnd");
                    } else if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                        // The only purpose whose PIN block comes from encodeMpin. It uses the
                        // debit layout plus seven EMI values, none of them trimmed.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + otpReference
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("principalAmount")
                                + "|" + transactionDetails.getString("interestAmount")
                                + "|" + transactionDetails.getString("fixedAmtTerm")
                                + "|" + transactionDetails.getString("inputEppTerm")
                                + "|" + transactionDetails.getString("interestRate")
                                + "|" + transactionDetails.getString("processingFees")
                                + "|" + transactionDetails.getString("foreclosureFee");
                    } else if (purpose.equals("ADD_STANDING_INSTRUCTIONS")) {
                        // Beneficiary-style layout with BlockTimeStamp, then eight instruction
                        // fields, none trimmed; every key is required.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + otpReference
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + BlockTimeStamp
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("beneficiaryId")
                                + "|" + transactionDetails.getString("beneficiaryName")
                                + "|" + transactionDetails.getString("beneficiaryAccountKey")
                                + "|" + transactionDetails.getString("beneficiaryIfsc")
                                + "|" + transactionDetails.getString("creditAmount")
                                + "|" + transactionDetails.getString("startDate")
                                + "|" + transactionDetails.getString("endDate")
                                + "|" + transactionDetails.getString("frequencyCode");
                    } else if (purpose.equals("MODIFY_STANDING_INSTRUCTIONS")) {
                        // The first 12 fields are required. The four fields after them are
                        // optional, but each keeps its slot.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + otpReference
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + BlockTimeStamp
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("beneficiaryId")
                                + "|" + transactionDetails.getString("beneficiaryName")
                                + "|" + transactionDetails.getString("beneficiaryAccountKey")
                                + "|" + transactionDetails.getString("beneficiaryIfsc");

                        // An absent or empty value still appends "|", so the field count stays
                        // fixed. For example, with only frequencyCode given, the tail is "|||"
                        // then "|code".
                        if (transactionDetails.has("creditAmount") && !transactionDetails.getString("creditAmount").equals("")) {
                            plainString = plainString + "|" + transactionDetails.getString("creditAmount");
                        } else {
                            plainString = plainString + "|";
                        }

                        if (transactionDetails.has("startDate") && !transactionDetails.getString("startDate").equals("")) {
                            plainString = plainString + "|" + transactionDetails.getString("startDate");
                        } else {
                            plainString = plainString + "|";
                        }

                        if (transactionDetails.has("endDate") && !transactionDetails.getString("endDate").equals("")) {
                            plainString = plainString + "|" + transactionDetails.getString("endDate");
                        } else {
                            plainString = plainString + "|";
                        }

                        if (transactionDetails.has("frequencyCode") && !transactionDetails.getString("frequencyCode").equals("")) {
                            plainString = plainString + "|" + transactionDetails.getString("frequencyCode");
                        } else {
                            plainString = plainString + "|";
                        }

                        // neftSiId is always last and required; a missing key throws
                        // JSONException.
                        plainString = plainString + "|" + transactionDetails.getString("neftSiId");
                    } else if (purpose.equals("DELETE_STANDING_INSTRUCTIONS")) {
                        // Same as the add layout with neftSiId appended, and every key is
                        // required.
                        plainString = arguments.getString("PartnerReferenceNumber").trim()
                                + "|" + arguments.getString("mobileNumber").trim()
                                + "|" + arguments.getString("deviceToken").trim()
                                + "|" + otpReference
                                + "|" + arguments.getString("accountKey").trim()
                                + "|" + BlockTimeStamp
                                + "|" + authCodeV
                                + "|" + pin_block_text
                                + "|" + transactionDetails.getString("beneficiaryId")
                                + "|" + transactionDetails.getString("beneficiaryName")
                                + "|" + transactionDetails.getString("beneficiaryAccountKey")
                                + "|" + transactionDetails.getString("beneficiaryIfsc")
                                + "|" + transactionDetails.getString("creditAmount")
                                + "|" + transactionDetails.getString("startDate")
                                + "|" + transactionDetails.getString("endDate")
                                + "|" + transactionDetails.getString("frequencyCode")
                                + "|" + transactionDetails.getString("neftSiId");
                    }

                    // A purpose that matches no branch leaves plainString empty, and that empty
                    // string is what gets hashed into metadata_hash.
                    JsonObject bodyXml = new JsonObject();

                    // Starts empty and is handed to generateEncryptedRequestBody together with
                    // bodyXml; its toString() later becomes the "result" extra.
                    JsonObject jsonObject1 = new JsonObject();
                    bodyXml.addProperty("timestamp", BlockTimeStamp);
                    bodyXml.addProperty("ypp_request_number", authCodeV);
                    bodyXml.addProperty("pin_block", pin_block_text);
                    // The four base properties are added for every purpose; the extras below
                    // depend on the purpose.
                    bodyXml.addProperty("metadata_hash", hashWithSha512(plainString));

                    // Debit purposes other than GENERATE_DEBIT_CARD_PIN also send their card
                    // number as dc_card_number. GENERATE_DEBIT_CARD_PIN sends it together with its
                    // PIN block.
                    if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                    } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                        bodyXml.addProperty("dc_pin_block", debitCardPinBlock);
                    } else if (purpose.equals("GENERATE_CC_PIN")) {
                        bodyXml.addProperty("cc_pin_block", creditCardPinBlock);
                    } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                    } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                    } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                    } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                    } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                        bodyXml.addProperty("dc_card_number", transactionDetails.getString("cardNumber"));
                    }

                    else if (purpose.equals("CREATE_LRS")) {

                        // CREATE_LRS has no transactionDetails, so its only extra property comes
                        // from createSrActivity.
                        bodyXml.addProperty("source_of_fund", createSrActivity.sourceOfFund);
                    }

                    // An empty PIN block means encryption failed or was empty. In that case
                    // nothing is encrypted and no callback is called.
                    if (!pin_block_text.equals("")) {
                        //Now generate request body
                        ConstantMethods.generateEncryptedRequestBody(bodyXml, jsonObject1, getContext(), accountKey);

                        //Sending result back through the callback
                        Intent returnIntent = new Intent();
                        // The caller receives the serialised encrypted body under the "result"
                        // key.
                        returnIntent.putExtra("result", jsonObject1.toString());
                        // CREATE_LRS is reported through lrsCallback and every other purpose
                        // through authCallBack, both tagged "BottomAuthentication".
                        if (purpose.equals("CREATE_LRS")){
                            lrsCallback.getLRSCallBack("Success", returnIntent,"BottomAuthentication");
                        }
                        else {
                            authCallBack.getAuthenticationCallBack("Success", returnIntent,"BottomAuthentication");
                        }

                    }
                    // Reached after success or after an empty PIN block. An exception thrown
                    // earlier in this try jumps to the catches, so dismiss is skipped on that
                    // path.
                    dismiss();
                } catch (JSONException e) {
                    // Covers malformed TransactionDetails and any getString on a missing key.
                    finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
                } catch (Exception e) {
                    // Catches runtime failures in the metadata and body steps, such as a null from
                    // a missing Bundle string or the NumberFormatException from the debit PIN
                    // check.
                    finishWithError("error", "Unknown Error - " + e.getMessage(), "DB011");
                }


            } catch (NoSuchAlgorithmException e) {
                // From the MPIN hashing step; reported with the same DB011 code as other failures.
                finishWithError("error","Unknown Error - "+e.getMessage(),"DB011");
            } catch (InvalidKeySpecException e) {
                // Also from the MPIN hashing step.
                finishWithError("error","Unknown Error - "+e.getMessage(),"DB011");
            }
        } else {
            // Reached when either bound is not strictly after the current second; no PIN is read
            // or hashed on this path.
            finishWithError("error", "Unable to complete authentication, please try again later", "DB038");
        }

    }

}
