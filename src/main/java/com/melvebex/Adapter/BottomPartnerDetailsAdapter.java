/*
 * Fills a RecyclerView with label/value rows from a list of PartnerDetailsModule items. The
 * constructor stores the list and a type string. onCreateViewHolder inflates the same row layout
 * for every holder. onBindViewHolder picks the label set for the type and reads each row's value
 * from the item at that row's own position. getItemCount returns the list size, so rows past those
 * the type defines are still created and then hidden.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;

import java.util.ArrayList;

/**
 * Shows one title/value row per position. The value getter and the label for each position depend
 * on type.
 */
public class BottomPartnerDetailsAdapter extends RecyclerView.Adapter<BottomPartnerDetailsAdapter.DetailViewHolder> {
    /**
     * Holds the caller's list by reference, so later changes to that list show up only after the
     * adapter is notified. Its size sets the row count, and row N reads item N.
     */
    public ArrayList<PartnerDetailsModule> items;
    /**
     * Read again on every bind, so changing it after construction changes which labels and getters
     * apply to rows bound afterwards.
     */
    public String type;

    /**
     * Only the list and the type are kept; nothing is validated here, so a null list fails later
     * in getItemCount and a null type fails in the first bind.
     */
    public BottomPartnerDetailsAdapter(ArrayList<PartnerDetailsModule> jsonObjectList, Context self, String type) {
        this.items=jsonObjectList;
        this.type=type;

    }

    /**
     * viewType is ignored because every type uses the same title/value row.
     */
    @NonNull
    @Override
    public BottomPartnerDetailsAdapter.DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_partner_details_items_layout,parent,false);
        return new BottomPartnerDetailsAdapter.DetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomPartnerDetailsAdapter.DetailViewHolder holder, final int position) {
        // Holders are recycled, so a row hidden at a position past the defined set would stay
        // hidden when reused for position 0. This resets it first, and each branch below hides it
        // again only if needed.
        holder.rootLayout.setVisibility(View.VISIBLE);
        // type must be non-null. Any value that isn't listed falls through to the nominee rows at
        // the end.
        if(type.equals("BENE")) {
            if(position==0) {
                // Each position reads its field from the item at that same index. For example,
                // BENE with three items takes the name from item 0, the account from item 1 and
                // the IFSC from item 2, so the list must have at least as many entries as rows.
                holder.valueText.setText(items.get(position).getBeneficiaryName());
                // Labels are literal strings, not resources, so they appear in English whatever
                // the device locale.
                holder.titleText.setText("Bene Name");
            }else if(position==1){
                holder.valueText.setText(items.get(position).getBeneficiaryAccountNo());
                holder.titleText.setText("Bene Account No");

            }else if(position==2){
                // A null IFSC here throws when it is upper-cased.
                holder.valueText.setText(items.get(position).getBeneficiaryIfsc().toUpperCase());
                holder.titleText.setText("Bene IFSC");

            }else {
                // Positions after the defined rows are collapsed rather than removed, because the
                // item count still comes from items.size().
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if(type.equals("FUND_TRANSC")) {
            if(position==0) {
                holder.valueText.setText(items.get(position).getBeneficiaryName());
                holder.titleText.setText("Bene Name");
            }else if(position==1){
                // The amount comes from item 1 and the transfer mode from item 2, not from item 0
                // with the name, so FUND_TRANSC needs at least three items to fill its rows.
                holder.valueText.setText(items.get(position).getTransferAmount());
                holder.titleText.setText("Amount");

            }else if(position==2){
                holder.valueText.setText(items.get(position).getBeneficiaryTransferMode());
                holder.titleText.setText("Transfer Mode");

            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if(type.equals("DebitCard")){
            if(position==0) {
                holder.valueText.setText(items.get(position).getCustomerId());
                holder.titleText.setText("Customer Id");
            }else if(position==1){
                holder.valueText.setText(items.get(position).getCardNumber());
                holder.titleText.setText("Card Number");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }else if(type.equals("SET_DEBIT_CARD_LIMITS")){
            // This type has twelve defined rows, positions 0 to 11, so the list needs twelve
            // entries to fill all of them.
            if(position==0) {
                holder.valueText.setText(items.get(position).getCustomerId());
                holder.titleText.setText("Customer Id");
            }else if(position==1){
                holder.valueText.setText(items.get(position).getCardNumber());
                holder.titleText.setText("Card Number");
            }else if(position==2){
                holder.valueText.setText(items.get(position).getInternationalFlag());
                holder.titleText.setText("International Flag");
            }else if(position==3){
                holder.valueText.setText(items.get(position).getBudgetFlag());
                holder.titleText.setText("Budget Flag");
            }else if(position==4){
                // Positions 4 to 11 pair a domestic and an international limit for each channel,
                // with the even position holding domestic and the odd holding international. For
                // example, position 6 reads the POS domestic limit from item 6.
                holder.valueText.setText(items.get(position).getATMDomLimit());
                holder.titleText.setText("Atm Domestic Limit");
            }else if(position==5){
                holder.valueText.setText(items.get(position).getATMIntLimit());
                holder.titleText.setText("Atm International Limit");
            }else if(position==6){
                holder.valueText.setText(items.get(position).getPosDomLimit());
                holder.titleText.setText("Pos Domestic Limit");
            }else if(position==7){
                holder.valueText.setText(items.get(position).getPosIntLimit());
                holder.titleText.setText("Pos International Limit");
            }else if(position==8){
                holder.valueText.setText(items.get(position).getEcomDomLimit());
                holder.titleText.setText("Ecom Domestic Limit");
            }else if(position==9){
                holder.valueText.setText(items.get(position).getEcomIntLimit());
                holder.titleText.setText("Ecom International Limit");
            }else if(position==10){
                holder.valueText.setText(items.get(position).getContactlessDomLimit());
                holder.titleText.setText("Contactless Domestic Limit");
            }else if(position==11){
                holder.valueText.setText(items.get(position).getContactlessIntLimit());
                holder.titleText.setText("Contactless International Limit");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if(type.equals("REISSUE_DEBIT_CARD")){
            if(position==0) {
                holder.valueText.setText(items.get(position).getCustomerId());
                holder.titleText.setText("Customer Id");
            }else if(position==1){
                holder.valueText.setText(items.get(position).getCardNumber());
                holder.titleText.setText("Card Number");
            }else if(position==2){
                holder.valueText.setText(items.get(position).getCardProductCode());
                // REISSUE_DEBIT_CARD defines five rows, so a list of five items shows all of them,
                // and a sixth item would give a hidden sixth row.
                holder.titleText.setText("CardProductCode");
            }else if(position==3){
                holder.valueText.setText(items.get(position).getCardType());
                holder.titleText.setText("cardType");
            }else if(position==4){
                holder.valueText.setText(items.get(position).getReasonCode());
                holder.titleText.setText("ReasonCode");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }
        else {
            // Reached for any type not matched above. For example, a type of "NOMINEE" or any
            // other string shows the nominee name from item 0 and the relationship from item 1,
            // and hides the rest.
            if(position==0) {
                holder.valueText.setText(items.get(position).getNomineeName());
                holder.titleText.setText("Nominee Name");
            }else if(position==1){
                holder.valueText.setText(items.get(position).getNomineeRelationship());
                holder.titleText.setText("Nominee Relationship");

            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemCount() {
        // The count depends only on the list size, not on how many rows the type defines.
        return items.size();
    }
    /**
     * Looks up the three views once per holder, so each bind only sets text and visibility.
     */
    public final class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, valueText;
        public RelativeLayout rootLayout;

        public DetailViewHolder(View view) {
            super(view);

            // These ids must exist in the row layout inflated in onCreateViewHolder. If one is
            // missing, findViewById returns null and the first bind throws.
            titleText = view.findViewById(R.id.txttittle);
            valueText = view.findViewById(R.id.txtvalue);
            rootLayout = view.findViewById(R.id.rltmain);

        }
    }
}
