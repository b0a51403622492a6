/*
 * Shows a list of consent texts, each as justified grey HTML in a WebView, with a checkbox when
 * the item asks for one. The tick state lives in each CustomerConsentList item, so the list is
 * state shared with whoever built it. Each tick change writes to that item and then calls back
 * into the host activity through CheckBoxCallback, which can then read the list again. The
 * activity passed in must implement CheckBoxCallback, because the constructor casts it.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.GetCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;
import java.util.List;

public class SDKCustomerConsentAdapter extends RecyclerView.Adapter<SDKCustomerConsentAdapter.ConsentViewHolder> {
    /**
     * Held by reference, so ticks written here are visible through the caller's own list.
     */
    public List<CustomerConsentList> consentList;
    public String language;
    public CheckBoxCallback checkBoxCallback;

    public SDKCustomerConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, GetCustomerConsentActivity getCustomerConsentActivity, String language) {
        this.consentList = customerConsentList;
        this.language = language;
        // The cast throws ClassCastException at construction if the activity does not implement
        // CheckBoxCallback.
        this.checkBoxCallback = (CheckBoxCallback) getCustomerConsentActivity;
    }


    @NonNull
    @Override
    public ConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_consent_items_layout, parent, false);
        return new ConsentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsentViewHolder holder, int position) {

        holder.consentWebView.getSettings().setDefaultFontSize(14);
        String text = "<html><body><p align=\"justify\">"
                + consentList.get(position).getConsentText();
        String newtext = text + "</p></body></html>";
        String dummtext = "<font color='grey'>" + newtext + "</font>";
        // Loads the string directly as UTF-8 HTML, with no base URL and no history URL.
        holder.consentWebView.loadDataWithBaseURL(null, dummtext, "text/html", "utf-8", null);


        // The flag is a string compared without case, so "true" and "TRUE" both show the box and
        // any other value hides it.
        if (consentList.get(position).getIsCheckboxRequired().equalsIgnoreCase("true")) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the box's space, so rows keep the same layout whether or not a box
            // is shown.
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        // A recycled holder shows this row's own tick, set before this row's listener is attached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(consentList.get(position).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // The new state is stored in the item itself, so it survives the row being
                // recycled and is restored by the setChecked call above.
                if (isChecked) {
                    consentList.get(position).setIschecked(true);
                } else {
                    consentList.get(position).setIschecked(false);
                }
                // Runs after the item is updated, so the activity sees the new tick when it
                // reacts.
                checkBoxCallback.getCallBack();

            }
        });


        if (consentList.get(position).getLanguageCode() != null && !consentList.get(position).getLanguageCode().equalsIgnoreCase("")) {
            if (language.equalsIgnoreCase(consentList.get(position).getLanguageCode())) {

            } else {

            }
        } else {

        }

    }


    @Override
    public int getItemCount() {
        // One row per consent item; an empty list shows no rows.
        return consentList.size();
    }

    public class ConsentViewHolder extends RecyclerView.ViewHolder {
        public WebView consentWebView;
        public CheckBox checkBox;

        public ConsentViewHolder(@NonNull View itemView) {
            super(itemView);


            // Both ids come from customer_consent_items_layout, which is the layout inflated in
            // onCreateViewHolder.
            consentWebView = itemView.findViewById(R.id.txtconsent);
            checkBox = itemView.findViewById(R.id.checkbox);


        }
    }
}
