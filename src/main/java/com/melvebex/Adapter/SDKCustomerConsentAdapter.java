/*
 * Binds consent entries into rows of grey, justified HTML text with a checkbox. Each row's tick is
 * kept in its CustomerConsentList item, and the activity is told through CheckBoxCallback after
 * each change. Tapping the text flips the checkbox through ToggleCheckBoxOnClickListener, which
 * goes through the same change listener as a direct tap. The checkbox is shown only when the
 * item's isCheckboxRequired string equals "true", ignoring case.
 */
package com.melvebex.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.GetCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;

public class SDKCustomerConsentAdapter extends RecyclerView.Adapter<SDKCustomerConsentAdapter.CustomerConsentViewHolder> {
    /**
     * Used directly, not copied, so ticks written here are visible to the list's owner.
     */
    public ArrayList<CustomerConsentList> consentList;
    /**
     * The checkbox listener casts this to CheckBoxCallback, so the activity must implement it.
     */
    public GetCustomerConsentActivity activity;
    public String language;

    public SDKCustomerConsentAdapter(ArrayList<CustomerConsentList> consentList1, Context context, GetCustomerConsentActivity activity, String language) {
        consentList = consentList1;
        this.language = language;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CustomerConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_consent_items_layout, parent, false);
        return new CustomerConsentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerConsentViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The consent text is inserted as raw HTML inside a grey, justified paragraph. The
        // flag-taking fromHtml form below needs API 24.
        String html = "<html><body><p align=\"justify\">" + consentList.get(position).getConsentText() + "</p></body></html>";
        html = "<font color='grey'>" + html + "</font>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.consentText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.consentText.setText(Html.fromHtml(html));
        }

        // A tap on the text flips the tick, so the whole row acts as the checkbox's label.
        holder.consentText.setOnClickListener(new ToggleCheckBoxOnClickListener(holder));

        // The flag is a string compared ignoring case, so "TRUE" also counts. INVISIBLE keeps the
        // checkbox's space, so the text lines up with rows that show one.
        if (consentList.get(position).getIsCheckboxRequired().equalsIgnoreCase("true")) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        // A recycled holder shows this row's own tick, set before this row's listener is attached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(consentList.get(position).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // The position captured at bind is right here because the listener is replaced
                    // on every bind.
                    consentList.get(position).setIschecked(true);

                } else {

                    consentList.get(position).setIschecked(false);
                }
                ((CheckBoxCallback) activity).getCallBack();
            }

        });
        if (consentList.get(position).getLanguageCode() != null && ! consentList.get(position).getLanguageCode().equalsIgnoreCase("")) {
            language.equalsIgnoreCase(consentList.get(position).getLanguageCode());
        }

    }

    @Override
    public int getItemCount() {

        // The list is read live, so any change to it needs a matching notify call.
        return consentList.size();
    }

    public final class CustomerConsentViewHolder extends RecyclerView.ViewHolder {

        public TextView consentText;

        public CheckBox checkBox;

        public CustomerConsentViewHolder(View view) {
            super(view);
            consentText = view.findViewById(R.id.txtconsent);
            checkBox = view.findViewById(R.id.checkbox);

        }

    }

    /**
     * Uses setChecked, which fires the change listener, so the model and the activity update
     * exactly as for a direct tap.
     */
    final class ToggleCheckBoxOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(true);

            } else {
                holder.checkBox.setChecked(false);
            }
        }

        private final CustomerConsentViewHolder holder;

        public ToggleCheckBoxOnClickListener(CustomerConsentViewHolder holder) {
            this.holder = holder;
        }

    }


}
