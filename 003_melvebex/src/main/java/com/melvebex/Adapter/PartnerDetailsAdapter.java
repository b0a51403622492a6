/*
 * Shows a confirmation list of label/value rows for one banking request. The text for each row is
 * picked from the detailType string and the row position. Row n always reads its value from
 * modules.get(n), so the caller supplies one PartnerDetailsModule per row and the row count is the
 * list size. Rows past the fields a type defines are hidden, and so are rows whose optional value
 * is missing, either by hiding the whole root layout or only the inner content layout. Any
 * detailType that matches no branch falls through to the nominee and guardian rows.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.R;

import java.util.ArrayList;

/**
 * Binding depends only on the two public fields, so after changing either one the caller must
 * notify the adapter before visible rows show the new values.
 */
public class PartnerDetailsAdapter extends RecyclerView.Adapter<PartnerDetailsAdapter.DetailViewHolder> {

    /**
     * Holds the caller's list reference as given, read by position during each bind, so changes
     * made to that list through other references appear on the next bind.
     */
    public ArrayList<PartnerDetailsModule> modules;
    /**
     * Selects the branch in onBindViewHolder through case-sensitive equals. It must not be null,
     * and it must match a branch string exactly, or the nominee fallback is used.
     */
    public String detailType;

    /**
     * Stores the list and type without copying them; the context argument is not kept.
     */
    public PartnerDetailsAdapter(ArrayList<PartnerDetailsModule> partnerModule, Context context, String details_type) {
        modules = partnerModule;
        detailType = details_type;

    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, while
        // passing the parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_details_items_layout,parent,false);
        return new DetailViewHolder(view);
    }

    /**
     * Maps the position to one fixed field for the current type. modules.get(position) cannot go
     * out of range, because RecyclerView only binds positions below getItemCount, which is
     * modules.size().
     */
    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        // Both layouts are shown again first because holders are recycled: a holder hidden for one
        // position would otherwise stay hidden when reused for a position that should be visible.
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.contentLayout.setVisibility(View.VISIBLE);
        // BENE defines four rows: name, account number, IFSC and transfer mode.
        if(detailType.equals("BENE")){
            if(position == 0){
                holder.value.setText(modules.get(position).getBeneficiaryName());
                holder.title.setText("Bene Name");
            }else if (position ==1){
                holder.value.setText(modules.get(position).getBeneficiaryAccountNo());
                holder.title.setText("Bene Account No");
            }else if (position ==2){
                // A blank IFSC such as "  " hides only the content layout and leaves the root row
                // in place. The getter must not return null here, since trim runs before any
                // check.
                if(!modules.get(position).getBeneficiaryIfsc().trim().equals("")){
                    // Uppercases the code for display, so "abcd0123456" is shown as "ABCD0123456".
                    String s = modules.get(position).getBeneficiaryIfsc().toUpperCase();
                    holder.value.setText(s);
                    holder.title.setText("Bene IFSC");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }else if (position ==3){
                holder.value.setText(modules.get(position).getBeneficiaryTransferMode());
                holder.title.setText("Transfer Mode");
            }
            else {
                // BENE has no field at index 4 or above, so those rows hide the entire root layout
                // rather than just the content.
                holder.rootLayout.setVisibility(View.GONE);
            }

        }
        else if (detailType.equals("FUND_TRANSC")){
            // FUND_TRANSC repeats the BENE rows and adds amount and remarks. Here the IFSC is
            // uppercased with no blank check, so a blank value shows an empty row and a null one
            // throws.
            if(position == 0){
                holder.value.setText(modules.get(position).getBeneficiaryName());
                holder.title.setText("Bene Name");
            }else if (position ==1){
                holder.value.setText(modules.get(position).getBeneficiaryAccountNo());
                holder.title.setText("Bene Account No");
            }else if (position ==2){
                String s = modules.get(position).getBeneficiaryIfsc().toUpperCase();
                holder.value.setText(s);
                holder.title.setText("Bene IFSC");
            }else if (position ==3){
                holder.value.setText(modules.get(position).getBeneficiaryTransferMode());
                holder.title.setText("Transfer Mode");
            }else if (position ==4){
                holder.value.setText(modules.get(position).getTransferAmount());
                holder.title.setText("Amount");
            }else if (position ==5){
                holder.value.setText(modules.get(position).getTransferRemarks());
                holder.title.setText("Remark");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }
        else if (detailType.equals("DebitCard")){
            // Only customer id and card number are defined; every later index is hidden.
            if(position==0){
                holder.value.setText(modules.get(position).getCustomerId());
                holder.title.setText("Customer Id");
            }else if (position==1){
                holder.value.setText(modules.get(position).getCardNumber());
                holder.title.setText("Card Number");
            }
            else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }
        else if (detailType.equals("SET_DEBIT_CARD_LIMITS")){
            // Rows 0 to 3 always show. Rows 4 to 11 hold the eight per-channel limits (ATM, POS,
            // e-commerce and contactless, each domestic and international), and each shows only
            // when it is present.
            if(position==0){
                holder.value.setText(modules.get(position).getCustomerId());
                holder.title.setText("Customer Id");
            }
            else if (position==1){
                holder.value.setText(modules.get(position).getCardNumber());
                holder.title.setText("Card Number");
            }
            else if(position ==2){
                holder.value.setText(modules.get(position).getInternationalFlag());
                holder.title.setText("International Flag");
            }
            else if (position ==3){
                holder.value.setText(modules.get(position).getBudgetFlag());
                holder.title.setText("Budget Flag");
            }
            else if (position ==4){
                // Null is checked before trim, so a missing limit hides the content layout instead
                // of throwing; whitespace-only values count as missing too.
                if(modules.get(position).getATMDomLimit() != null && !modules.get(position).getATMDomLimit().trim().equals("")){
                    String s = modules.get(position).getATMDomLimit();
                    holder.value.setText(s);
                    holder.title.setText("Atm Domestic Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==5){
                if(modules.get(position).getATMIntLimit() != null && !modules.get(position).getATMIntLimit().trim().equals("")){
                    String s = modules.get(position).getATMIntLimit();
                    holder.value.setText(s);
                    holder.title.setText("Atm International Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==6){
                if(modules.get(position).getPosDomLimit() != null && !modules.get(position).getPosDomLimit().trim().equals("")){
                    String s = modules.get(position).getPosDomLimit();
                    holder.value.setText(s);
                    holder.title.setText("Pos Domestic Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==7){
                if(modules.get(position).getPosIntLimit() != null && !modules.get(position).getPosIntLimit().trim().equals("")){
                    String s = modules.get(position).getPosIntLimit();
                    holder.value.setText(s);
                    holder.title.setText("Pos International Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==8){
                if(modules.get(position).getEcomDomLimit() != null && !modules.get(position).getEcomDomLimit().trim().equals("")){
                    String s = modules.get(position).getEcomDomLimit();
                    holder.value.setText(s);
                    holder.title.setText("Ecom Domestic Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==9){
                if(modules.get(position).getEcomIntLimit() != null && !modules.get(position).getEcomIntLimit().trim().equals("")){
                    String s = modules.get(position).getEcomIntLimit();
                    holder.value.setText(s);
                    holder.title.setText("Ecom International Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==10){
                if(modules.get(position).getContactlessDomLimit() != null && !modules.get(position).getContactlessDomLimit().trim().equals("")){
                    String s = modules.get(position).getContactlessDomLimit();
                    holder.value.setText(s);
                    holder.title.setText("Contactless Domestic Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }
            else if (position ==11){
                if(modules.get(position).getContactlessIntLimit() != null && !modules.get(position).getContactlessIntLimit().trim().equals("")){
                    String s = modules.get(position).getContactlessIntLimit();
                    holder.value.setText(s);
                    holder.title.setText("Contactless International Limit");
                }else{
                    holder.contentLayout.setVisibility(View.GONE);
                }
            }

            else {
                // Index 12 and above has no field in this type, so the whole row is hidden.
                holder.rootLayout.setVisibility(View.GONE);
            }

        }
        else if (detailType.equals("REISSUE_DEBIT_CARD")){
            // Five reissue rows. Three of the titles are shown exactly as the field-style strings
            // written here.
            if(position==0){
                holder.value.setText(modules.get(position).getCustomerId());
                holder.title.setText("Customer Id");
            }else if (position==1){
                holder.value.setText(modules.get(position).getCardNumber());
                holder.title.setText("Card Number");
            }
            else if(position ==2){
                holder.value.setText(modules.get(position).getCardProductCode());
                holder.title.setText("CardProductCode");
            }
            else if (position ==3){
                holder.value.setText(modules.get(position).getCardType());
                holder.title.setText("cardType");
            }
            else if (position ==4){
                holder.value.setText(modules.get(position).getReasonCode());
                holder.title.setText("ReasonCode");
            }
            else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }
        else if (detailType.equals("cclast4Digits")){
            // Only one row is defined, so only the first list item is ever read for this type.
            if(position==0){
                holder.value.setText(modules.get(position).getCclast4Digits());
                holder.title.setText("Credit Card");
            }
            else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }else if (detailType.equals("REQUEST_FD")){
            // For a fixed deposit, rows 3 to 7 depend on the add-nominee flag. When it equals
            // exactly "No", row 3 shows the flag itself and rows 4 to 7 are hidden; any other
            // value shows nominee details instead.
            if(position==0){
                holder.value.setText(modules.get(position).getDepositAmt());
                holder.title.setText("Deposite Amount");
            }else if (position==1){
                holder.value.setText(modules.get(position).getProductCode());
                holder.title.setText("Product Code");
            }else if (position==2){
                // Joins both tenor parts into one value: months "12" and days "5" give "12 months
                // 5 days".
                holder.value.setText(modules.get(position).getTenorInMonths()+" months "+modules.get(position).getTenorInDays()+" days");
                holder.title.setText("Tenor");
            }else if (position==3){
                // The comparison is case-sensitive and called on the flag, so "no" or "NO" takes
                // the nominee branch and a null flag throws.
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.value.setText(modules.get(position).getAddNomineeFlg());
                    holder.title.setText("Add Nominee Flg");
                }else {
                    holder.value.setText(modules.get(position).getNomineeName());
                    holder.title.setText("Nominee Name");
                }
            }else if (position==4){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    // These nominee rows hide the whole root row, unlike the debit card limit
                    // rows, which hide only the content layout.
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(modules.get(position).getNomineeRelationship());
                    holder.title.setText("Nominee Relationship");
                }
            }else if (position==5){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(modules.get(position).getNomineeDob());
                    holder.title.setText("Nominee Dob");
                }
            }else if (position==6){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else{
                    // The guardian row appears only for a non-null, non-empty name. Unlike the
                    // IFSC check there is no trim, so a whitespace-only name still shows.
                    if(modules.get(position).getGuardianName() != null && !modules.get(position).getGuardianName().equals("")){
                        holder.value.setText(modules.get(position).getGuardianName());
                        holder.title.setText("Guardian Name");
                    }else{
                        holder.rootLayout.setVisibility(View.GONE);
                    }
                }
            }else if (position==7){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    if(modules.get(position).getRelationToNominee() != null && !modules.get(position).getRelationToNominee().equals("")){
                        holder.value.setText(modules.get(position).getRelationToNominee());
                        holder.title.setText("Relation To Nominee");
                    }else {
                        holder.rootLayout.setVisibility(View.GONE);
                    }
                }
            }
            else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }
        else if (detailType.equals("REQUEST_RD")){
            if(position==0){
                holder.value.setText(modules.get(position).getInstallmentAmt());
                holder.title.setText("Installment Amount");
            }else if (position==1){
                holder.value.setText(modules.get(position).getProductCode());
                holder.title.setText("Product Code");
            }else if (position==2){
                // With months "12" this displays "12 months " with a trailing space, and no days
                // part.
                holder.value.setText(modules.get(position).getTenorInMonths()+" months ");
                holder.title.setText("Tenor");
            }else if (position==3){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.value.setText(modules.get(position).getAddNomineeFlg());
                    holder.title.setText("Add Nominee Flg");
                }else {
                    holder.value.setText(modules.get(position).getNomineeName());
                    holder.title.setText("Nominee Name");
                }
            }else if (position==4){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(modules.get(position).getNomineeRelationship());
                    holder.title.setText("Nominee Relationship");
                }
            }else if (position==5){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(modules.get(position).getNomineeDob());
                    holder.title.setText("Nominee DOB");
                }
            }
            else if (position==6){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else{
                    if(modules.get(position).getGuardianName() != null && !modules.get(position).getGuardianName().equals("")){
                        holder.value.setText(modules.get(position).getGuardianName());
                        holder.title.setText("Guardian Name");
                    }else{
                        holder.rootLayout.setVisibility(View.GONE);
                    }
                }
            }else if (position==7){
                if(modules.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    if(modules.get(position).getRelationToNominee() != null && !modules.get(position).getRelationToNominee().equals("")){
                        holder.value.setText(modules.get(position).getRelationToNominee());
                        holder.title.setText("Relation To Nominee");
                    }else {
                        holder.rootLayout.setVisibility(View.GONE);
                    }
                }
            }

            else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if (detailType.equals("CLOSE_FD")){
            // CLOSE_FD and CLOSE_RD use the same three-row table: withdrawal mode, reason code and
            // account number.
            if(position==0){
                holder.value.setText(modules.get(position).getWithdrawalMode());
                holder.title.setText("Withdrawal Mode");
            }else if (position==1){
                holder.value.setText(modules.get(position).getReasonCode());
                holder.title.setText("Reason Code");
            }else if (position==2){
                holder.value.setText(modules.get(position).getAccountNumber());
                holder.title.setText("Account Number");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if (detailType.equals("CLOSE_RD")){
            if(position==0){
                holder.value.setText(modules.get(position).getWithdrawalMode());
                holder.title.setText("Withdrawal Mode");
            }else if (position==1){
                holder.value.setText(modules.get(position).getReasonCode());
                holder.title.setText("Reason Code");
            }else if (position==2){
                holder.value.setText(modules.get(position).getAccountNumber());
                holder.title.setText("Account Number");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if (detailType.equals("REQUEST_CHEQUE_BOOK")){
            // Cheque requests show one row for the leaf count, one for a single stop cheque
            // number, or two for the start and end of a stopped series.
            if(position==0){
                holder.value.setText(modules.get(position).getNoofLeaves());
                holder.title.setText("No of Leaves");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }else if (detailType.equals("STOP_CHEQUE")){
            if(position==0){
                holder.value.setText(modules.get(position).getChequeNumber());
                holder.title.setText("Cheque No");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if (detailType.equals("STOP_CHEQUE_SERIES")){
            if(position==0){
                holder.value.setText(modules.get(position).getChequeNumberBegin());
                holder.title.setText("Cheque No Begin");
            }else if (position==1) {
                holder.value.setText(modules.get(position).getChequeNumberEnd());
                holder.title.setText("Cheque No End");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }else if (detailType.equals("CC_TXN_EMI_CONVERSION")){
            // Seven EMI conversion figures are shown exactly as the getters return them, with no
            // formatting and no blank checks.
            if(position==0){
                holder.value.setText(modules.get(position).getPrincipalAmount());
                holder.title.setText("Principal Amount");
            }else if (position==1){
                holder.value.setText(modules.get(position).getInterestAmount());
                holder.title.setText("Interest Amount");
            }else if (position==2){
                holder.value.setText(modules.get(position).getInputEppTerm());
                holder.title.setText("Epp Term");
            }else if (position==3){
                holder.value.setText(modules.get(position).getFixedAmtTerm());
                holder.title.setText("Fixed Amount Term");
            }else if (position==4){
                holder.value.setText(modules.get(position).getInterestRate());
                holder.title.setText("Interest Rate");
            }else if (position==5){
                holder.value.setText(modules.get(position).getProcessingFees());
                holder.title.setText("Processing Fees");
            }else if (position==6){
                holder.value.setText(modules.get(position).getForeclosureFee());
                holder.title.setText("Fore Clousre Fee");
            }else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        }
        else {
            // Fallback for any unmatched detailType: nominee name, relationship and date of birth,
            // then optional guardian rows.
            if(position == 0){
                holder.value.setText(modules.get(position).getNomineeName());
                holder.title.setText("Nominee Name");
            }else if(position ==1){
                holder.value.setText(modules.get(position).getNomineeRelationship());
                holder.title.setText("Nominee Relationship");
            }else if(position ==2){
                holder.value.setText(modules.get(position).getNomineeDob());
                holder.title.setText("Nominee DOB");
            }else if(position ==3){
                // Only null hides the guardian rows; an empty string still shows the title with a
                // blank value.
                if(modules.get(position).getGuardianName() != null){
                    holder.value.setText(modules.get(position).getGuardianName());
                    holder.title.setText("Guardian Name");
                }else {
                    holder.rootLayout.setVisibility(View.GONE);
                }

            }else if(position ==4){
                if(modules.get(position).getGuardianRelationship() != null){
                    holder.value.setText(modules.get(position).getGuardianRelationship());
                    holder.title.setText("Guardian Relationship");
                }else {
                    holder.rootLayout.setVisibility(View.GONE);
                }

            }
            else {
                // The fallback defines five rows, so index 5 and above is hidden.
                holder.rootLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * The row count follows the list size, not the number of fields a type defines. For example,
     * BENE with 6 items shows rows 0 to 3 and hides 4 and 5, while BENE with 2 items shows only
     * name and account.
     */
    @Override
    public int getItemCount() {
        return modules.size();
    }

    /**
     * Looks up the four views once per inflated row so that each bind reuses them. If an id is
     * missing from the layout, findViewById leaves that field null.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        public TextView value,title;
        public RelativeLayout rootLayout;
        public LinearLayout contentLayout;
        public DetailViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.txtvalue);
            title = itemView.findViewById(R.id.txttittle);
            rootLayout = itemView.findViewById(R.id.rltmain);
            contentLayout = itemView.findViewById(R.id.lnrmain);
        }
    }
}
