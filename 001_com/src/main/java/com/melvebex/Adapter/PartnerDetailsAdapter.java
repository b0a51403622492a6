/*
 * Shows a list of labelled values as title/value rows, with the rows chosen by the type string
 * given at construction. For each position, onBindViewHolder uses the type to pick a branch, and
 * the position picks both the label and which getter of the list element at that same index fills
 * the value. A row with no field for its position, or with an empty optional value, stays in the
 * list but is hidden. getItemCount fixes the row count for four types and otherwise uses the list
 * size, so it and onBindViewHolder must agree on the same type strings.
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

public class PartnerDetailsAdapter extends RecyclerView.Adapter<PartnerDetailsAdapter.DetailsViewHolder> {
    /**
     * Row n always reads items.get(n), not a single shared record. The list must therefore hold at
     * least as many elements as getItemCount reports, or get throws IndexOutOfBoundsException
     * during binding.
     */
    public ArrayList<PartnerDetailsModule> items;
    /**
     * Compared with case-sensitive equals on every bind and every count, so it must be non-null.
     * Any value that matches no branch falls through to the nominee rows in the final else.
     */
    public String type;

    /**
     * Keeps the caller's list reference itself, so later changes to that list are read on the next
     * bind.
     */
    public PartnerDetailsAdapter(ArrayList<PartnerDetailsModule> payee, Context context, String type) {
        items = payee;

        this.type=type;

    }


    @NonNull
    @Override
    public PartnerDetailsAdapter.DetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passes false for attachToRoot because RecyclerView adds the row to the parent itself.
        // Giving the parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_details_items_layout, parent, false);
        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerDetailsAdapter.DetailsViewHolder holder, int position) {
        // Holders are recycled, so a row hidden for one position would stay hidden when reused for
        // another. Both layouts are made visible first, and only the branches below hide them
        // again.
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.innerLayout.setVisibility(View.VISIBLE);
        // BENE shows four rows: name, account number, IFSC and transfer mode. Any further list
        // elements become hidden rows.
        if (type.equals("BENE")) {
            if (position == 0) {

                holder.value.setText(items.get(position).getBeneficiaryName());

                holder.title.setText("Bene Name");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getBeneficiaryAccountNo());

                holder.title.setText("Bene Account No");


            } else if (position == 2) {
                // An IFSC that is empty or only spaces hides only innerLayout and leaves
                // rootLayout visible, which differs from the past-the-end case that hides
                // rootLayout. trim is called directly here, so the getter must not return null.
                if (!items.get(position).getBeneficiaryIfsc().trim().equals("")){

                    // The IFSC is shown upper-cased, so "abcd0123456" displays as "ABCD0123456".
                    holder.value.setText(items.get(position).getBeneficiaryIfsc().toUpperCase());

                    holder.title.setText("Bene IFSC");
                }else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            } else if (position == 3) {

                holder.value.setText(items.get(position).getBeneficiaryTransferMode());

                holder.title.setText("Transfer Mode");


            } else {

                // Reached only when the list has more than four elements; those extra positions
                // have no field and their whole row is hidden.
                holder.rootLayout.setVisibility(View.GONE);

            }
        } else if (type.equals("FUND_TRANSC")) {
            // FUND_TRANSC uses the same first four rows as BENE and adds amount and remark at
            // positions 4 and 5. Here the IFSC is upper-cased and shown without the blank check
            // used for BENE.
            if (position == 0) {

                holder.value.setText(items.get(position).getBeneficiaryName());

                holder.title.setText("Bene Name");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getBeneficiaryAccountNo());

                holder.title.setText("Bene Account No");


            } else if (position == 2) {

                holder.value.setText(items.get(position).getBeneficiaryIfsc().toUpperCase());

                holder.title.setText("Bene IFSC");


            } else if (position == 3) {

                holder.value.setText(items.get(position).getBeneficiaryTransferMode());

                holder.title.setText("Transfer Mode");


            } else if (position == 4) {

                holder.value.setText(items.get(position).getTransferAmount());

                holder.title.setText("Amount");


            } else if (position == 5) {

                holder.value.setText(items.get(position).getTransferRemarks());

                holder.title.setText("Remark");


            } else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        } else if(type.equals("DebitCard")) {

            // DebitCard shows only customer id and card number; any list element past index 1
            // becomes a hidden row.
            if (position == 0) {

                holder.value.setText(items.get(position).getCustomerId());

                holder.title.setText("Customer Id");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getCardNumber());

                holder.title.setText("Card Number");


            } else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        } else if(type.equals("SET_DEBIT_CARD_LIMITS")) {

            // SET_DEBIT_CARD_LIMITS always shows positions 0 to 3. Positions 4 to 11 each hold one
            // optional limit and show it only when it has text.
            if (position == 0) {

                holder.value.setText(items.get(position).getCustomerId());

                holder.title.setText("Customer Id");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getCardNumber());

                holder.title.setText("Card Number");


            }else if (position == 2) {

                holder.value.setText(items.get(position).getInternationalFlag());

                holder.title.setText("International Flag");


            }else if (position == 3) {

                holder.value.setText(items.get(position).getBudgetFlag());

                holder.title.setText("Budget Flag");


            }else if (position == 4) {
                // The null test comes before trim, so trim is never called on null. A limit that
                // is null or only whitespace hides innerLayout. The same test guards every limit
                // row through position 11.
                if(items.get(position).getATMDomLimit()!=null && !items.get(position).getATMDomLimit().trim().equals("")) {

                    holder.value.setText(items.get(position).getATMDomLimit());

                    holder.title.setText("Atm Domestic Limit");
                }else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 5) {
                if(items.get(position).getATMIntLimit()!=null && !items.get(position).getATMIntLimit().trim().equals("")) {

                    holder.value.setText(items.get(position).getATMIntLimit());

                    holder.title.setText("Atm International Limit");
                }else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 6) {
                if(items.get(position).getPosDomLimit()!=null && !items.get(position).getPosDomLimit().trim().equals("")) {

                    holder.value.setText(items.get(position).getPosDomLimit());

                    holder.title.setText("Pos Domestic Limit");
                }
                else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 7) {
                if(items.get(position).getPosIntLimit()!=null && !items.get(position).getPosIntLimit().trim().equals("")){

                    holder.value.setText(items.get(position).getPosIntLimit());

                    holder.title.setText("Pos International Limit");
                }else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 8) {

                if(items.get(position).getEcomDomLimit()!=null && !items.get(position).getEcomDomLimit().trim().equals("")){
                    holder.value.setText(items.get(position).getEcomDomLimit());

                    holder.title.setText("Ecom Domestic Limit");
                }
                else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 9) {
                if(items.get(position).getEcomIntLimit()!=null && !items.get(position).getEcomIntLimit().trim().equals("")){

                    holder.value.setText(items.get(position).getEcomIntLimit());

                    holder.title.setText("Ecom International Limit");
                }else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 10) {

                if(items.get(position).getContactlessDomLimit()!=null && !items.get(position).getContactlessDomLimit().trim().equals("")) {

                    holder.value.setText(items.get(position).getContactlessDomLimit());

                    holder.title.setText("Contactless Domestic Limit");
                }
                else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            }else if (position == 11) {

                if(items.get(position).getContactlessIntLimit()!=null && !items.get(position).getContactlessIntLimit().trim().equals("")){
                    holder.value.setText(items.get(position).getContactlessIntLimit());

                    holder.title.setText("Contactless International Limit");
                }
                else {
                    holder.innerLayout.setVisibility(View.GONE);
                }


            } else {

                // Positions past 11 have no limit field, so the whole row is hidden.
                holder.rootLayout.setVisibility(View.GONE);

            }
        }  else if(type.equals("REISSUE_DEBIT_CARD")) {

            // REISSUE_DEBIT_CARD shows five rows, in order: customer id, card number, product
            // code, card type and reason code.
            if (position == 0) {

                holder.value.setText(items.get(position).getCustomerId());

                holder.title.setText("Customer Id");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getCardNumber());

                holder.title.setText("Card Number");


            }else if (position == 2) {

                holder.value.setText(items.get(position).getCardProductCode());

                holder.title.setText("CardProductCode");


            }else if (position == 3) {

                holder.value.setText(items.get(position).getCardType());

                holder.title.setText("cardType");


            }else if (position == 4) {

                holder.value.setText(items.get(position).getReasonCode());

                holder.title.setText("ReasonCode");


            }
            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        } else if(type.equals("cclast4Digits")) {

            // A single row. Every element after the first becomes a hidden row.
            if (position == 0) {

                holder.value.setText(items.get(position).getCclast4Digits());

                holder.title.setText("Credit Card");


            } else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        }
        else if(type.equals("REQUEST_FD")) {

            // REQUEST_FD always asks for eight binds (see getItemCount), so the list must have
            // eight elements even though several rows may end up hidden.
            if (position == 0) {

                holder.value.setText(items.get(position).getDepositAmt());

                holder.title.setText("Deposite Amount");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getProductCode());

                holder.title.setText("Product Code");


            }else if (position == 2) {

                // Two fields are joined into one value; for example, months "12" and days "5" give
                // "12 months 5 days".
                holder.value.setText(items.get(position).getTenorInMonths() + " months "+items.get(position).getTenorInDays()+" days");

                holder.title.setText("Tenor");


            }else if (position == 3) {
                // Only the exact string "No" counts as no nominee: row 3 then shows the flag
                // itself and rows 4 to 7 hide. Any other value, including "no", shows the nominee
                // name here and the nominee details below. A null flag throws
                // NullPointerException.
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.value.setText(items.get(position).getAddNomineeFlg());

                    holder.title.setText("Add Nominee Flg");
                }else {

                    holder.value.setText(items.get(position).getNomineeName());

                    holder.title.setText("Nominee Name");

                }


            }else if (position == 4) {
                // Repeats the check from row 3 against this row's own element, so each of rows 3
                // to 7 must carry the same flag for the rows to agree.
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(items.get(position).getNomineeRelationship());

                    holder.title.setText("Nominee Relationship");

                }


            }else if (position == 5) {

                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(items.get(position).getNomineeDob());

                    holder.title.setText("Nominee Dob");

                }


            }else if (position == 6) {
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {

                    // Guardian name is optional even when a nominee is added: null or empty hides
                    // the whole row. There is no trim here, so a value of only spaces is still
                    // shown.
                    if(items.get(position).getGuardianName()!=null && !items.get(position).getGuardianName().equals("")) {
                        holder.value.setText(items.get(position).getGuardianName());
                        holder.title.setText("Guardian Name");
                    }else {
                        holder.rootLayout.setVisibility(View.GONE);
                    }
                }


            }else if (position == 7) {
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {

                    // Same rule as the guardian row: a null or empty relation hides the whole row.
                    if(items.get(position).getRelationToNominee()!=null && !items.get(position).getRelationToNominee().equals("")) {
                        holder.value.setText(items.get(position).getRelationToNominee());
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
        else  if(type.equals("REQUEST_RD")) {

            // REQUEST_RD follows REQUEST_FD row for row, except that row 0 is the instalment
            // amount and the tenor has no days part.
            if (position == 0) {

                holder.value.setText(items.get(position).getInstallmentAmt());

                holder.title.setText("Installment Amount");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getProductCode());

                holder.title.setText("Product Code");


            }else if (position == 2) {

                // Only months are shown, with a trailing space; "6" gives "6 months ".
                holder.value.setText(items.get(position).getTenorInMonths() + " months ");

                holder.title.setText("Tenor");


            }else if (position == 3) {
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.value.setText(items.get(position).getAddNomineeFlg());

                    holder.title.setText("Add Nominee Flg");
                }else {

                    holder.value.setText(items.get(position).getNomineeName());

                    holder.title.setText("Nominee Name");

                }


            }else if (position == 4) {
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(items.get(position).getNomineeRelationship());

                    holder.title.setText("Nominee Relationship");

                }


            }else if (position == 5) {

                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {
                    holder.value.setText(items.get(position).getNomineeDob());

                    holder.title.setText("Nominee DOB");

                }


            }else if (position == 6) {
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {

                    if(items.get(position).getGuardianName()!=null && !items.get(position).getGuardianName().equals("")) {
                        holder.value.setText(items.get(position).getGuardianName());
                        holder.title.setText("Guardian Name");
                    }else {
                        holder.rootLayout.setVisibility(View.GONE);
                    }
                }

            }else if (position == 7) {
                if(items.get(position).getAddNomineeFlg().equals("No")){
                    holder.rootLayout.setVisibility(View.GONE);
                }else {

                    if(items.get(position).getRelationToNominee()!=null && !items.get(position).getRelationToNominee().equals("")) {
                        holder.value.setText(items.get(position).getRelationToNominee());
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
        else if(type.equals("CLOSE_FD")) {

            // CLOSE_FD and CLOSE_RD show the same three rows: withdrawal mode, reason code and
            // account number. getItemCount fixes both at three.
            if (position == 0) {

                holder.value.setText(items.get(position).getWithdrawalMode());

                holder.title.setText("Withdrawal Mode");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getReasonCode());

                holder.title.setText("Reason Code");


            }else if (position == 2) {

                holder.value.setText(items.get(position).getAccountNumber());

                holder.title.setText("Account Number");


            }

            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        } else if(type.equals("CLOSE_RD")) {

            if (position == 0) {

                holder.value.setText(items.get(position).getWithdrawalMode());

                holder.title.setText("Withdrawal Mode");


            } else if (position == 1) {

                holder.value.setText(items.get(position).getReasonCode());

                holder.title.setText("Reason Code");


            }else if (position == 2) {

                holder.value.setText(items.get(position).getAccountNumber());

                holder.title.setText("Account Number");


            }

            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        } else  if(type.equals("REQUEST_CHEQUE_BOOK")) {

            // REQUEST_CHEQUE_BOOK shows only the number of leaves.
            if (position == 0) {

                holder.value.setText(items.get(position).getNoofLeaves());

                holder.title.setText("No. of Leaves");


            }

            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        }else if(type.equals("STOP_CHEQUE")) {

            // STOP_CHEQUE shows one cheque number; STOP_CHEQUE_SERIES below shows the begin and
            // end numbers of a range as two rows.
            if (position == 0) {

                holder.value.setText(items.get(position).getChequeNumber());

                holder.title.setText("Cheque Number");


            }

            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        } else if(type.equals("STOP_CHEQUE_SERIES")) {

            if (position == 0) {

                holder.value.setText(items.get(position).getChequeNumberBegin());

                holder.title.setText("Cheque Number Begin");


            }else if (position == 1) {

                holder.value.setText(items.get(position).getChequeNumberEnd());

                holder.title.setText("Cheque Number End");


            }

            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        }  else if(type.equals("CC_TXN_EMI_CONVERSION")) {

            // CC_TXN_EMI_CONVERSION shows seven rows, in order: principal, interest amount, term,
            // fixed amount term, rate, processing fee and foreclosure fee.
            if (position == 0) {

                holder.value.setText(items.get(position).getPrincipalAmount());

                holder.title.setText("Principal Amount");


            }else if (position == 1) {

                holder.value.setText(items.get(position).getInterestAmount());

                holder.title.setText("Interest Amount");


            }else if (position == 2) {

                holder.value.setText(items.get(position).getInputEppTerm());

                holder.title.setText("Epp Term");


            }else if (position == 3) {

                holder.value.setText(items.get(position).getFixedAmtTerm());

                holder.title.setText("Fixed Amount Term");


            }else if (position == 4) {

                holder.value.setText(items.get(position).getInterestRate());

                holder.title.setText("Interest Rate");


            }else if (position == 5) {

                holder.value.setText(items.get(position).getProcessingFees());

                holder.title.setText("Processing Fees");


            }else if (position == 6) {

                holder.value.setText(items.get(position).getForeclosureFee());

                holder.title.setText("Fore Clousre Fee");


            }

            else {

                holder.rootLayout.setVisibility(View.GONE);

            }
        }


        else {
            // Any type not matched above, whether named or not, shows up to five nominee rows:
            // name, relationship, date of birth, guardian name and guardian relationship.
            if(position == 0){

                holder.value.setText(items.get(position).getNomineeName());

                holder.title.setText("Nominee Name");

            }else if(position == 1){


                holder.value.setText(items.get(position).getNomineeRelationship());

                holder.title.setText("Nominee Relationship");

            }  else if (position == 2){

                holder.value.setText(items.get(position).getNomineeDob());

                holder.title.setText("Nominee DOB");
            }
            else if (position == 3){
                // Only null hides the guardian rows here. An empty string is shown as an empty
                // value, unlike the REQUEST_FD and REQUEST_RD checks, which also hide on empty.
                if(items.get(position).getGuardianName()!=null){
                    holder.value.setText(items.get(position).getGuardianName());

                    holder.title.setText("Guardian Name");
                }else {
                    holder.rootLayout.setVisibility(View.GONE);
                }

            }  else if (position == 4){

                if(items.get(position).getGuardianRelationship()!=null) {
                    holder.value.setText(items.get(position).getGuardianRelationship());

                    holder.title.setText("Guardian Relationship");
                }else {
                    holder.rootLayout.setVisibility(View.GONE);
                }
            }

            else {

                // Positions past 4 have no nominee field and are hidden.
                holder.rootLayout.setVisibility(View.GONE);

            }
        }

    }



    @Override
    public int getItemCount() {


        // These four types lay out rows by position rather than by element, so they report a fixed
        // count whatever the list size. For example, REQUEST_FD always requests eight binds, and
        // items.get(7) then needs an eighth element.
        if(type.equals("REQUEST_FD")){
            return 8;
        }else if(type.equals("REQUEST_RD")) {
            return 8;
        }else if(type.equals("CLOSE_FD")) {
            return 3;
        }
        else if(type.equals("CLOSE_RD")) {
            return 3;
        }
        // Every other type shows one row per element. Elements past a branch's last field are
        // still bound, but as hidden rows.
        return items.size();
    }

    /**
     * Holds the four views of one row, looked up once when the row is inflated. The ids must exist
     * in partner_details_items_layout, or a field is null and the first bind that uses it throws.
     */
    public final class DetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView title, value ;

        public RelativeLayout rootLayout;

        public LinearLayout innerLayout;


        public DetailsViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.txttittle);

            value = view.findViewById(R.id.txtvalue);


            rootLayout = view.findViewById(R.id.rltmain);

            innerLayout = view.findViewById(R.id.lnrmain);

        }
    }
}
