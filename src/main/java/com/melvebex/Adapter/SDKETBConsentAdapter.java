/*
 * Binds existing-customer consent entries into rows of grey, justified HTML text with a checkbox.
 * Each row's tick is kept in its CustomerConsentList item, and the activity is told through
 * CheckBoxCallback after each change. Tapping the text flips the checkbox through
 * ToggleCheckBoxOnClickListener, which routes through the same change listener. A row whose
 * isCheckboxRequired is "true", ignoring case, gets its checkbox shown 150 ms after binding by
 * ShowCheckBoxRunnable. Other rows hide it entirely.
 */
package com.melvebex.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;

public class SDKETBConsentAdapter extends RecyclerView.Adapter<SDKETBConsentAdapter.ETBConsentViewHolder> {

    /**
     * Used directly, not copied, so ticks written here reach the list's owner.
     */
    public ArrayList<CustomerConsentList> consentList;
    /**
     * The checkbox listener casts this to CheckBoxCallback, so the activity must implement that
     * interface.
     */
    public ETBCustomerConsentActivity activity;

    public SDKETBConsentAdapter(ArrayList<CustomerConsentList> consentList, Context context, ETBCustomerConsentActivity activity, String language) {
        this.consentList = consentList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ETBConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_consent_items_layout, parent, false);
        return new ETBConsentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ETBConsentViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The consent text goes in as raw HTML inside a grey, justified paragraph. The flag-taking
        // fromHtml form needs API 24.
        String html = "<html><body><p align=\"justify\">" + consentList.get(position).getConsentText() + "</p></body></html>";
        html = "<font color='grey'>" + html + "</font>";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder.consentText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        else
            holder.consentText.setText(Html.fromHtml(html));

        holder.consentText.setOnClickListener(new ToggleCheckBoxOnClickListener(holder));

        // For a row that requires a checkbox, visibility is not set here. It becomes VISIBLE only
        // when the posted runnable runs 150 ms later.
        if (consentList.get(position).getIsCheckboxRequired().equalsIgnoreCase("true")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ShowCheckBoxRunnable(holder), 150);
        } else {
            // GONE removes the checkbox's space, unlike the INVISIBLE used by the plain customer
            // consent list.
            holder.checkBox.setVisibility(View.GONE);
        }

        // A recycled holder shows this row's own tick, set before this row's listener is attached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(consentList.get(position).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The position captured at bind is correct because the listener is replaced on
                    // every bind.
                    consentList.get(position).setIschecked(true);
                } else {
                    consentList.get(position).setIschecked(false);
                }
                ((CheckBoxCallback) activity).getCallBack();
            }

        });
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to it need a matching notify call.
        return consentList.size();
    }

    public final class ETBConsentViewHolder extends RecyclerView.ViewHolder {

        public TextView consentText;

        public CheckBox checkBox;

        public ETBConsentViewHolder(View view) {
            super(view);
            consentText = view.findViewById(R.id.txtconsent);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Flips the tick with setChecked, which fires the change listener, so the model and the
     * callback update as for a direct tap.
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

        private final ETBConsentViewHolder holder;

        public ToggleCheckBoxOnClickListener(ETBConsentViewHolder holder) {
            this.holder = holder;
        }

    }

    /**
     * Carries the holder rather than a position, so it shows the checkbox of whatever row that
     * holder displays when it runs, provided that row requires one.
     */
    final class ShowCheckBoxRunnable implements Runnable {


        public final void run() {
            // NO_POSITION means the holder no longer shows a valid row, so the checkbox is left as
            // it is.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION
                    && consentList.get(current).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
        }

        private final ETBConsentViewHolder holder;

        ShowCheckBoxRunnable(ETBConsentViewHolder holder) {
            this.holder = holder;
        }

    }

}
