/*
 * Shows a list of labelled values, one title and one value per RecyclerView row, where the request
 * kind held in adapterType decides what each row shows. onCreateViewHolder inflates the same item
 * layout for every row, and PartnerDetailsViewHolder caches that row's title, value and two
 * container views. onBindViewHolder picks a branch by adapterType, then a case by row position,
 * and either fills in the two texts or hides a container. The row count is the list size, so
 * positions past a branch's last case are still bound but hidden. Each row reads
 * partnerModules.get(position), so the list must hold one element per row, and each element must
 * carry the field that its row displays.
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
import com.melvebex.Utils.ConstantMethods;

import java.util.ArrayList;

/**
 * Holds no state besides the list and the type string. Every bind recomputes labels and visibility
 * from them, so a row's appearance depends only on its position, adapterType and the element at
 * that position.
 */
public class PartnerDetailsAdapter extends RecyclerView.Adapter<PartnerDetailsAdapter.PartnerDetailsViewHolder> {
    /**
     * Keeps a reference to the caller's list, not a copy. After the caller adds, removes or edits
     * elements, the RecyclerView must be told through a notify call before the rows reflect the
     * change. Its size sets getItemCount.
     */
    public ArrayList<PartnerDetailsModule> partnerModules;

    // Selects which set of rows is shown for each position
    public String adapterType;



    /**
     * The context argument is not stored; only the list and the type are kept. Both must be
     * non-null, because getItemCount calls size on the list and onBindViewHolder calls equals on
     * the type.
     */
    public PartnerDetailsAdapter(ArrayList<PartnerDetailsModule> partnerModule, Context context, String type) {

        this.partnerModules = partnerModule;

        // Matched with case-sensitive equals against fixed strings such as BENE or REQUEST_FD. A
        // value that matches none of them, including one that differs only in case, falls through
        // to the nominee-details branch at the end of onBindViewHolder.
        this.adapterType = type;
    }


    @NonNull
    @Override
    public PartnerDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets this same layout, since getItemViewType is not overridden. Passing
        // false for attachToRoot lets RecyclerView attach the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partner_details_items_layout, parent, false);
        PartnerDetailsViewHolder viewHolder = new PartnerDetailsViewHolder(view);
        return viewHolder;
    }


    /**
     * Each case that shows a row writes the value first and the title second. The other cases hide
     * a container instead. Any position beyond a branch's last case hides the whole row through
     * relativeContainer, so extra list elements produce no visible rows.
     */
    @Override
    public void onBindViewHolder(@NonNull final PartnerDetailsViewHolder holder, final int position) {
        // Recycled holders keep whatever visibility a previous bind left, so both containers are
        // made visible again before any branch can hide one. Without these two lines, a row hidden
        // at one position would stay hidden when reused at a position that should show. Text is
        // not cleared, so a hidden row may still hold the text of an earlier bind.
        holder.relativeContainer.setVisibility(View.VISIBLE);
        holder.linearContainer.setVisibility(View.VISIBLE);
        // Beneficiary branch with four rows: name, account number, IFSC and transfer mode.
        // Position 4 and beyond are hidden.
        if (adapterType.equals("BENE")) {
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryName());
                holder.titleView.setText("Bene Name");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryAccountNo());
                holder.titleView.setText("Bene Account No");
            } else if (position == 2) {
                // When the trimmed IFSC is empty, this hides only the inner linearContainer,
                // leaving relativeContainer visible; for example, "  " trims to "" and is hidden.
                // The value must be non-null, since trim is called on it directly. A non-empty
                // value is shown upper-cased, so "abcd" displays as "ABCD".
                if (!partnerModules.get(position).getBeneficiaryIfsc().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getBeneficiaryIfsc().toUpperCase());
                    holder.titleView.setText("Bene IFSC");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 3) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryTransferMode());
                holder.titleView.setText("Transfer Mode");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("FUND_TRANSC")) {
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryName());
                holder.titleView.setText("Bene Name");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryAccountNo());
                holder.titleView.setText("Bene Account No");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryIfsc().toUpperCase());
                holder.titleView.setText("Bene IFSC");
            } else if (position == 3) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryTransferMode());
                holder.titleView.setText("Transfer Mode");
            } else if (position == 4) {
                holder.valueView.setText(partnerModules.get(position).getTransferAmount());
                holder.titleView.setText("Amount");
            } else if (position == 5) {
                holder.valueView.setText(partnerModules.get(position).getTransferRemarks());
                holder.titleView.setText("Remark");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("DebitCard")) {
            // Debit card branch with two rows, customer id and card number, each taken from its
            // own list element.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getCustomerId());
                holder.titleView.setText("Customer Id");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getCardNumber());
                holder.titleView.setText("Card Number");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("SET_DEBIT_CARD_LIMITS")) {
            // Up to twelve rows: positions 0 to 3 always show the customer id, card number and two
            // flags, and positions 4 to 11 show one limit each. Position 12 and beyond hide the
            // whole row.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getCustomerId());
                holder.titleView.setText("Customer Id");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getCardNumber());
                holder.titleView.setText("Card Number");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getInternationalFlag());
                holder.titleView.setText("International Flag");
            } else if (position == 3) {
                holder.valueView.setText(partnerModules.get(position).getBudgetFlag());
                holder.titleView.setText("Budget Flag");
            } else if (position == 4) {
                // A limit row is hidden when its value is null or blank after trimming, so "   "
                // counts as missing. As in the BENE IFSC case, only linearContainer is hidden and
                // relativeContainer stays visible. The same check repeats for positions 5 to 11,
                // each with its own limit getter.
                if (partnerModules.get(position).getATMDomLimit() != null && !partnerModules.get(position).getATMDomLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getATMDomLimit());
                    holder.titleView.setText("Atm Domestic Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 5) {
                if (partnerModules.get(position).getATMIntLimit() != null && !partnerModules.get(position).getATMIntLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getATMIntLimit());
                    holder.titleView.setText("Atm International Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 6) {
                if (partnerModules.get(position).getPosDomLimit() != null && !partnerModules.get(position).getPosDomLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getPosDomLimit());
                    holder.titleView.setText("Pos Domestic Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 7) {
                if (partnerModules.get(position).getPosIntLimit() != null && !partnerModules.get(position).getPosIntLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getPosIntLimit());
                    holder.titleView.setText("Pos International Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 8) {
                if (partnerModules.get(position).getEcomDomLimit() != null && !partnerModules.get(position).getEcomDomLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getEcomDomLimit());
                    holder.titleView.setText("Ecom Domestic Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 9) {
                if (partnerModules.get(position).getEcomIntLimit() != null && !partnerModules.get(position).getEcomIntLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getEcomIntLimit());
                    holder.titleView.setText("Ecom International Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 10) {
                if (partnerModules.get(position).getContactlessDomLimit() != null && !partnerModules.get(position).getContactlessDomLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getContactlessDomLimit());
                    holder.titleView.setText("Contactless Domestic Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else if (position == 11) {
                if (partnerModules.get(position).getContactlessIntLimit() != null && !partnerModules.get(position).getContactlessIntLimit().trim().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getContactlessIntLimit());
                    holder.titleView.setText("Contactless International Limit");
                } else {
                    holder.linearContainer.setVisibility(View.GONE);
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("REISSUE_DEBIT_CARD")) {
            // Reissue branch with five rows: customer id, card number, product code, card type and
            // reason code, all shown unchecked.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getCustomerId());
                holder.titleView.setText("Customer Id");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getCardNumber());
                holder.titleView.setText("Card Number");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getCardProductCode());
                holder.titleView.setText("CardProductCode");
            } else if (position == 3) {
                holder.valueView.setText(partnerModules.get(position).getCardType());
                holder.titleView.setText("cardType");
            } else if (position == 4) {
                holder.valueView.setText(partnerModules.get(position).getReasonCode());
                holder.titleView.setText("ReasonCode");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("cclast4Digits")) {
            // Single row for the card digits; any further list elements are hidden.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getCclast4Digits());
                holder.titleView.setText("Credit Card");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("REQUEST_FD")) {
            // Positions 0 to 2 always show the amount, product code and tenor. Positions 3 to 7
            // depend on the nominee flag of the element at each position.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getDepositAmt());
                holder.titleView.setText("Deposite Amount");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getProductCode());
                holder.titleView.setText("Product Code");
            } else if (position == 2) {
                // Joins months and days as text, so months "12" and days "5" give "12 months 5
                // days". A null getter result appears as the word null, because string
                // concatenation converts it.
                holder.valueView.setText(partnerModules.get(position).getTenorInMonths() + " months " + partnerModules.get(position).getTenorInDays() + " days");
                holder.titleView.setText("Tenor");
            } else if (position == 3) {
                // The flag is compared with case-sensitive equals to exactly "No", and it must be
                // non-null for this call. Only on "No" is the flag itself shown here and positions
                // 4 to 7 hidden. Any other value, such as "Yes", shows the nominee name here and
                // the nominee details in the rows below.
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.valueView.setText(partnerModules.get(position).getAddNomineeFlg());
                    holder.titleView.setText("Add Nominee Flg");
                } else {
                    holder.valueView.setText(partnerModules.get(position).getNomineeName());
                    holder.titleView.setText("Nominee Name");
                }
            } else if (position == 4) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    holder.valueView.setText(partnerModules.get(position).getNomineeRelationship());
                    holder.titleView.setText("Nominee Relationship");
                }
            } else if (position == 5) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    holder.valueView.setText(partnerModules.get(position).getNomineeDob());
                    holder.titleView.setText("Nominee Dob");
                }
            } else if (position == 6) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    // The guardian row needs a nominee flag other than "No" and a guardian name
                    // that is non-null and non-empty. Empty is tested without trimming, so a name
                    // made only of spaces is still shown.
                    if (partnerModules.get(position).getGuardianName() != null && !partnerModules.get(position).getGuardianName().equals("")) {
                        holder.valueView.setText(partnerModules.get(position).getGuardianName());
                        holder.titleView.setText("Guardian Name");
                    } else {
                        holder.relativeContainer.setVisibility(View.GONE);
                    }
                }
            } else if (position == 7) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    // Same rule as the guardian row: shown only when the flag is not "No" and the
                    // relation is non-null and not exactly "".
                    if (partnerModules.get(position).getRelationToNominee() != null && !partnerModules.get(position).getRelationToNominee().equals("")) {
                        holder.valueView.setText(partnerModules.get(position).getRelationToNominee());
                        holder.titleView.setText("Relation To Nominee");
                    } else {
                        holder.relativeContainer.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("REQUEST_RD")) {
            // Mirrors REQUEST_FD row for row, except that position 0 shows the installment amount
            // and the tenor shows months only.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getInstallmentAmt());
                holder.titleView.setText("Installment Amount");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getProductCode());
                holder.titleView.setText("Product Code");
            } else if (position == 2) {
                // Months "6" displays as "6 months " with a trailing space; this branch does not
                // read days.
                holder.valueView.setText(partnerModules.get(position).getTenorInMonths() + " months ");
                holder.titleView.setText("Tenor");
            } else if (position == 3) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.valueView.setText(partnerModules.get(position).getAddNomineeFlg());
                    holder.titleView.setText("Add Nominee Flg");
                } else {
                    holder.valueView.setText(partnerModules.get(position).getNomineeName());
                    holder.titleView.setText("Nominee Name");
                }
            } else if (position == 4) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    holder.valueView.setText(partnerModules.get(position).getNomineeRelationship());
                    holder.titleView.setText("Nominee Relationship");
                }
            } else if (position == 5) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    holder.valueView.setText(partnerModules.get(position).getNomineeDob());
                    holder.titleView.setText("Nominee DOB");
                }
            } else if (position == 6) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    if (partnerModules.get(position).getGuardianName() != null && !partnerModules.get(position).getGuardianName().equals("")) {
                        holder.valueView.setText(partnerModules.get(position).getGuardianName());
                        holder.titleView.setText("Guardian Name");
                    } else {
                        holder.relativeContainer.setVisibility(View.GONE);
                    }
                }
            } else if (position == 7) {
                if (partnerModules.get(position).getAddNomineeFlg().equals("No")) {
                    holder.relativeContainer.setVisibility(View.GONE);
                } else {
                    if (partnerModules.get(position).getRelationToNominee() != null && !partnerModules.get(position).getRelationToNominee().equals("")) {
                        holder.valueView.setText(partnerModules.get(position).getRelationToNominee());
                        holder.titleView.setText("Relation To Nominee");
                    } else {
                        holder.relativeContainer.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }

        } else if (adapterType.equals("CLOSE_FD")) {
            // Three rows: withdrawal mode, reason code and account number. Position 3 and beyond
            // are hidden.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getWithdrawalMode());
                holder.titleView.setText("Withdrawal Mode");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getReasonCode());
                holder.titleView.setText("Reason Code");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getAccountNumber());
                holder.titleView.setText("Account Number");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("CLOSE_RD")) {
            // Same three rows and labels as CLOSE_FD.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getWithdrawalMode());
                holder.titleView.setText("Withdrawal Mode");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getReasonCode());
                holder.titleView.setText("Reason Code");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getAccountNumber());
                holder.titleView.setText("Account Number");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("REQUEST_CHEQUE_BOOK")) {
            // Single row with the leaf count, shown as the raw string.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getNoofLeaves());
                holder.titleView.setText("No of Leaves");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("STOP_CHEQUE")) {
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getChequeNumber());
                holder.titleView.setText("Cheque No");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("STOP_CHEQUE_SERIES")) {
            // Two rows, the start and end of the cheque number range, each read from its own list
            // element.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getChequeNumberBegin());
                holder.titleView.setText("Cheque No Begin");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getChequeNumberEnd());
                holder.titleView.setText("Cheque No End");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("CC_TXN_EMI_CONVERSION")) {
            // Amounts are scaled by 100, the interest rate by 100000
            if (position == 0) {
                // The principal is parsed from a string, so a null or non-numeric value throws
                // from Double.parseDouble and the bind fails. A principal of "250000" becomes
                // 2500.0 before formatting, and the rupee sign is prepended.
                double prinAmount = Double.parseDouble(partnerModules.get(position).getPrincipalAmount());
                holder.valueView.setText("₹" + ConstantMethods.currencyObjectWithoutDecimal(prinAmount / 100));
                holder.titleView.setText("Principal Amount");
            } else if (position == 1) {
                double int_Amount = Double.parseDouble(partnerModules.get(position).getInterestAmount());
                holder.valueView.setText("₹" + ConstantMethods.currencyObjectWithoutDecimal(int_Amount / 100));
                holder.titleView.setText("Interest Amount");
            } else if (position == 2) {
                // The tenure is shown as the raw string, with no scaling or formatting.
                holder.valueView.setText(partnerModules.get(position).getInputEppTerm());
                holder.titleView.setText("EMI Tenure (Months)");
            } else if (position == 3) {
                // Scaled like the principal: "125050" becomes 1250.5 before formatting.
                double emi_amount = Double.parseDouble(partnerModules.get(position).getFixedAmtTerm());
                holder.valueView.setText("₹" + ConstantMethods.currencyObjectWithoutDecimal(emi_amount / 100));
                holder.titleView.setText("EMI Amount:");
            } else if (position == 4) {
                double interest_rate = Double.parseDouble(partnerModules.get(position).getInterestRate());
                // Dividing by 100 * 1000 turns a rate of "1500000" into 15.0 before formatting,
                // and a percent sign is then appended. The divisor is the int 100000, which is
                // promoted to double for the division.
                holder.valueView.setText(ConstantMethods.currencyObjectWithoutDecimal(interest_rate / (100 * 1000)) + "%");
                holder.titleView.setText("Interest Rate");
            } else if (position == 5) {
                // Processing and foreclosure fees are shown as received with a percent sign
                // appended, without the scaling applied to the amounts above.
                holder.valueView.setText(partnerModules.get(position).getProcessingFees() + "%");
                holder.titleView.setText("Processing Fees");
            } else if (position == 6) {
                holder.valueView.setText(partnerModules.get(position).getForeclosureFee() + "%");
                holder.titleView.setText("Foreclousre Fee");
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("ADD_STANDING_INSTRUCTIONS")) {
            // Five rows: beneficiary id, name and IFSC are always shown, followed by amount and
            // frequency, each of which is hidden when it is exactly the empty string.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryId());
                holder.titleView.setText("Beneficiary ID");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryName());
                holder.titleView.setText("Beneficiary Name");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryIfsc());
                holder.titleView.setText("Beneficiary IFSC");
            } else if (position == 3) {
                // The amount row is hidden only when the amount equals "" exactly. It is compared
                // without trimming and must be non-null. Unlike the card limit rows, hiding uses
                // relativeContainer, which removes the whole row.
                if (!partnerModules.get(position).getCreditAmount().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getCreditAmount());
                    holder.titleView.setText("Transfer Amount");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else if (position == 4) {
                if (!partnerModules.get(position).getFrequencyCode().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getFrequencyCode());
                    holder.titleView.setText("Frequency");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("MODIFY_STANDING_INSTRUCTIONS")) {
            // Adds the NEFT SI id at position 0 and shifts the ADD rows down by one, giving six
            // rows. Amount and frequency follow the same exact-empty rule.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getNeftSiId());
                holder.titleView.setText("NEFT SI ID");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryId());
                holder.titleView.setText("Beneficiary ID");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryName());
                holder.titleView.setText("Beneficiary Name");
            } else if (position == 3) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryIfsc());
                holder.titleView.setText("Beneficiary IFSC");
            } else if (position == 4) {
                if (!partnerModules.get(position).getCreditAmount().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getCreditAmount());
                    holder.titleView.setText("Transfer Amount");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else if (position == 5) {
                if (!partnerModules.get(position).getFrequencyCode().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getFrequencyCode());
                    holder.titleView.setText("Frequency");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else if (adapterType.equals("DELETE_STANDING_INSTRUCTIONS")) {
            // Row for row the same as MODIFY_STANDING_INSTRUCTIONS, including the empty-string
            // checks at positions 4 and 5.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getNeftSiId());
                holder.titleView.setText("NEFT SI ID");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryId());
                holder.titleView.setText("Beneficiary ID");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryName());
                holder.titleView.setText("Beneficiary Name");
            } else if (position == 3) {
                holder.valueView.setText(partnerModules.get(position).getBeneficiaryIfsc());
                holder.titleView.setText("Beneficiary IFSC");
            } else if (position == 4) {
                if (!partnerModules.get(position).getCreditAmount().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getCreditAmount());
                    holder.titleView.setText("Transfer Amount");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else if (position == 5) {
                if (!partnerModules.get(position).getFrequencyCode().equals("")) {
                    holder.valueView.setText(partnerModules.get(position).getFrequencyCode());
                    holder.titleView.setText("Frequency");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        } else {
            // Default for any unmatched adapterType: nominee name, relationship and date of birth,
            // followed by the guardian rows.
            if (position == 0) {
                holder.valueView.setText(partnerModules.get(position).getNomineeName());
                holder.titleView.setText("Nominee Name");
            } else if (position == 1) {
                holder.valueView.setText(partnerModules.get(position).getNomineeRelationship());
                holder.titleView.setText("Nominee Relationship");
            } else if (position == 2) {
                holder.valueView.setText(partnerModules.get(position).getNomineeDob());
                holder.titleView.setText("Nominee DOB");
            } else if (position == 3) {
                // Guardian rows are hidden only when the value is null. An empty string still
                // shows the row, with its title and a blank value.
                if (partnerModules.get(position).getGuardianName() != null) {
                    holder.valueView.setText(partnerModules.get(position).getGuardianName());
                    holder.titleView.setText("Guardian Name");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else if (position == 4) {
                if (partnerModules.get(position).getGuardianRelationship() != null) {
                    holder.valueView.setText(partnerModules.get(position).getGuardianRelationship());
                    holder.titleView.setText("Guardian Relationship");
                } else {
                    holder.relativeContainer.setVisibility(View.GONE);
                }
            } else {
                holder.relativeContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the full list size regardless of adapterType, so how many rows are actually
        // visible is set by how many elements the caller supplies. For example, a list of 3 for
        // DebitCard binds positions 0 and 1 and hides position 2.
        return partnerModules.size();
    }


    /**
     * Looks up the four views once per inflated row, so binding does not search the view hierarchy
     * each time. As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public final class PartnerDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;
        public RelativeLayout relativeContainer;

        public LinearLayout linearContainer;

        public PartnerDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txttittle);
            valueView = itemView.findViewById(R.id.txtvalue);
            // relativeContainer hides a whole row, while linearContainer is hidden only in the
            // empty IFSC and card limit cases. Both ids must exist in
            // partner_details_items_layout; otherwise findViewById returns null and the
            // setVisibility calls at the start of binding throw.
            relativeContainer = itemView.findViewById(R.id.rltmain);
            linearContainer = itemView.findViewById(R.id.lnrmain);
        }
    }
}
