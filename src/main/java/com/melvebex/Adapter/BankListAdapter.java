/*
 * Feeds an Android spinner from a list of account details: the count, items and ids come straight
 * from the list, and each row view inflates or reuses a CustomSpinnerItemsBinding to show one
 * account number.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.Modules.ETBBankListModule;
import com.melvebex.databinding.CustomSpinnerItemsBinding;

import java.util.ArrayList;

/**
 * The account spinner of ETBCustomerConsentActivity: one custom_spinner_items row per account,
 * showing its account number. Position 0 is the "Select Bank Account" prompt.
 */
public class BankListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The list is kept as passed in, not copied.
     */
    public final ArrayList<ETBBankListModule.AccountDetail> accounts;

    public BankListAdapter(Context context, ArrayList<ETBBankListModule.AccountDetail> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public ETBBankListModule.AccountDetail getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its slot rather than its account.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again, which assumes convertView came from
        // this same layout.
        CustomSpinnerItemsBinding binding = convertView == null
                ? CustomSpinnerItemsBinding.inflate(LayoutInflater.from(context), parent, false)
                : CustomSpinnerItemsBinding.bind(convertView);
        binding.txtname.setText(accounts.get(position).getAccountNumber());
        return binding.getRoot();
    }
}
