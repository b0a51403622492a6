/*
 * Models a response that pairs a customer name with accounts grouped by type. Each Account holds
 * an accountType and a list of AccountDetail entries, and each AccountDetail holds an account
 * number and a key. Gson builds this tree from the nested JSON arrays, and the accessors only read
 * or write their fields.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public  class ETBBankListModule {

    @SerializedName("customerName")
    @Expose
    public String customerName;
    /**
     * Starts as null and stays null if the JSON lacks the key, so callers must check it before
     * iterating.
     */
    @SerializedName("account")
    @Expose
    public ArrayList<Account> account = null;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public ArrayList<Account> getAccount() {
        return account;
    }

    public void setAccount(ArrayList<Account> account) {
        this.account = account;
    }

    /**
     * Declared static nested, so Gson can create it without an enclosing ETBBankListModule
     * instance; AccountDetail is declared the same way.
     */
    public static class Account {

        @SerializedName("accountType")
        @Expose
        public String accountType;
        /**
         * Like the outer account list, this is null when its key is absent.
         */
        @SerializedName("accountDetails")
        @Expose
        public ArrayList<AccountDetail> accountDetails = null;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public ArrayList<AccountDetail> getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(ArrayList<AccountDetail> accountDetails) {
            this.accountDetails = accountDetails;
        }

    }

    public static class AccountDetail {

        @SerializedName("accountNumber")
        @Expose
        public String accountNumber;
        @SerializedName("accountKey")
        @Expose
        public String accountKey;

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAccountKey() {
            return accountKey;
        }

        public void setAccountKey(String accountKey) {
            this.accountKey = accountKey;
        }

    }
}
