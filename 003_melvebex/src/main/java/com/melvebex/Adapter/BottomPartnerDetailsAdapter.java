/*
 * Shows a short list of labelled values in a bottom-sheet RecyclerView. The type string passed to
 * the constructor picks which labels and which PartnerDetailsModule getters each row uses.
 * onCreateViewHolder inflates one title/value row, and DetailViewHolder looks up its two TextViews
 * and the RelativeLayout that wraps them. onBindViewHolder then fills the row at a given position
 * from the list element at that same position. The row count is the list size, so rows beyond the
 * labels defined for a type are still created but hidden.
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

public class BottomPartnerDetailsAdapter extends RecyclerView.Adapter<BottomPartnerDetailsAdapter.DetailViewHolder> {
    /**
     * Backing list kept by reference: getItemCount returns its size, and each bound row reads one
     * getter from the element at its own index.
     */
    public ArrayList<PartnerDetailsModule> partnerDetails;
    /**
     * Selects the branch in onBindViewHolder ("BENE", "FUND_TRANSC", "DebitCard",
     * "SET_DEBIT_CARD_LIMITS" or "REISSUE_DEBIT_CARD"); any other value falls through to the
     * nominee rows.
     */
    public String detailType;

    public BottomPartnerDetailsAdapter(ArrayList<PartnerDetailsModule> modules, Context bottomPartnerDetails,
                                       String details_type) {
        partnerDetails = modules;
        detailType = details_type;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_partner_details_items_layout, parent, false);
        DetailViewHolder view = new DetailViewHolder(v);
        return view;
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // Holders are recycled, so a holder hidden by an earlier bind must be made visible again
        // before its new position is matched.
        holder.container.setVisibility(View.VISIBLE);
        // Each type maps fixed positions to labels. For example, with "BENE" and a three-element
        // list, row 0 shows element 0's name, row 1 shows element 1's account number and row 2
        // shows element 2's IFSC in upper case.
        if (detailType.equals("BENE")) {
            if (position == 0) {
                holder.value.setText(partnerDetails.get(position).getBeneficiaryName());
                holder.title.setText("Bene Name");
            } else if (position == 1) {
                holder.value.setText(partnerDetails.get(position).getBeneficiaryAccountNo());
                holder.title.setText("Bene Account No");
            } else if (position == 2) {
                holder.value.setText(partnerDetails.get(position).getBeneficiaryIfsc().toUpperCase());
                holder.title.setText("Bene IFSC");
            } else {
                // Positions past the last defined label are collapsed with GONE, so a list longer
                // than the label set leaves rows that take no space.
                holder.container.setVisibility(View.GONE);
            }
        } else if (detailType.equals("FUND_TRANSC")) {
            if (position == 0) {
                holder.value.setText(partnerDetails.get(position).getBeneficiaryName());
                holder.title.setText("Bene Name");
            } else if (position == 1) {
                holder.value.setText(partnerDetails.get(position).getTransferAmount());
                holder.title.setText("Amount");
            } else if (position == 2) {
                holder.value.setText(partnerDetails.get(position).getBeneficiaryTransferMode());
                holder.title.setText("Transfer Mode");
            } else {
                holder.container.setVisibility(View.GONE);
            }
        } else if (detailType.equals("DebitCard")) {
            if (position == 0) {
                holder.value.setText(partnerDetails.get(position).getCustomerId());
                holder.title.setText("Customer Id");
            } else if (position == 1) {
                holder.value.setText(partnerDetails.get(position).getCardNumber());
                holder.title.setText("Card Number");
            } else {
                holder.container.setVisibility(View.GONE);
            }
        } else if (detailType.equals("SET_DEBIT_CARD_LIMITS")) {
            if (position == 0) {
                holder.value.setText(partnerDetails.get(position).getCustomerId());
                holder.title.setText("Customer Id");
            } else if (position == 1) {
                holder.value.setText(partnerDetails.get(position).getCardNumber());
                holder.title.setText("Card Number");
            } else if (position == 2) {
                holder.value.setText(partnerDetails.get(position).getInternationalFlag());
                holder.title.setText("International Flag");
            } else if (position == 3) {
                holder.value.setText(partnerDetails.get(position).getBudgetFlag());
                holder.title.setText("Budget Flag");
            } else if (position == 4) {
                holder.value.setText(partnerDetails.get(position).getATMDomLimit());
                holder.title.setText("Atm Domestic Limit");
            } else if (position == 5) {
                holder.value.setText(partnerDetails.get(position).getATMIntLimit());
                holder.title.setText("Atm International Limit");
            } else if (position == 6) {
                holder.value.setText(partnerDetails.get(position).getPosDomLimit());
                holder.title.setText("Pos Domestic Limit");
            } else if (position == 7) {
                holder.value.setText(partnerDetails.get(position).getPosIntLimit());
                holder.title.setText("Pos International Limit");
            } else if (position == 8) {
                holder.value.setText(partnerDetails.get(position).getEcomDomLimit());
                holder.title.setText("Ecom Domestic Limit");
            } else if (position == 9) {
                holder.value.setText(partnerDetails.get(position).getEcomIntLimit());
                holder.title.setText("Ecom International Limit");
            } else if (position == 10) {
                holder.value.setText(partnerDetails.get(position).getContactlessDomLimit());
                holder.title.setText("Contactless Domestic Limit");
            } else if (position == 11) {
                holder.value.setText(partnerDetails.get(position).getContactlessIntLimit());
                holder.title.setText("Contactless International Limit");
            } else {
                holder.container.setVisibility(View.GONE);
            }
        } else if (detailType.equals("REISSUE_DEBIT_CARD")) {
            if (position == 0) {
                holder.value.setText(partnerDetails.get(position).getCustomerId());
                holder.title.setText("Customer Id");
            } else if (position == 1) {
                holder.value.setText(partnerDetails.get(position).getCardNumber());
                holder.title.setText("Card Number");
            } else if (position == 2) {
                holder.value.setText(partnerDetails.get(position).getCardProductCode());
                holder.title.setText("CardProductCode");
            } else if (position == 3) {
                holder.value.setText(partnerDetails.get(position).getCardType());
                holder.title.setText("cardType");
            } else if (position == 4) {
                holder.value.setText(partnerDetails.get(position).getReasonCode());
                holder.title.setText("ReasonCode");
            } else {
                holder.container.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            holder.value.setText(partnerDetails.get(position).getNomineeName());
            holder.title.setText("Nominee Name");
        } else if (position == 1) {
            holder.value.setText(partnerDetails.get(position).getNomineeRelationship());
            holder.title.setText("Nominee Relationship");
        } else {
            holder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, whatever the type, which is why the branches above need their
        // hidden fallback.
        return partnerDetails.size();
    }

    /**
     * Row holder whose title, value and container views are found once by id in the inflated
     * layout and reused on every bind.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView title, value;
        public RelativeLayout container;

        public DetailViewHolder(@NonNull View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.txttittle);
            value = (TextView) v.findViewById(R.id.txtvalue);
            container = (RelativeLayout) v.findViewById(R.id.rltmain);
        }
    }
}
