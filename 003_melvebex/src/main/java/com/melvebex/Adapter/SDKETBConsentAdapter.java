/*
 * Lists consent texts the same way the customer consent screen does: grey, justified HTML in a
 * WebView, with the tick state stored in each CustomerConsentList item and reported to the host
 * through CheckBoxCallback. The difference is that a required checkbox is shown only after a 150
 * ms delay on the main thread and is re-checked against the holder's current row when the delay
 * ends. A checkbox that is not required is removed from the layout with GONE. The host activity
 * must implement CheckBoxCallback, because the constructor casts it.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;
import java.util.List;

public class SDKETBConsentAdapter extends RecyclerView.Adapter<SDKETBConsentAdapter.ETBConsentViewHolder> {
    /**
     * Held by reference, so tick changes made here are visible through the host's list.
     */
    public List<CustomerConsentList> consentList;
    public CheckBoxCallback checkBoxCallback;

    public SDKETBConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, ETBCustomerConsentActivity getEncryptedAadhaarInfoActivity, String language) {
        this.consentList = customerConsentList;
        // The cast throws ClassCastException if the activity does not implement CheckBoxCallback.
        this.checkBoxCallback = (CheckBoxCallback) getEncryptedAadhaarInfoActivity;
    }


    @NonNull
    @Override
    public ETBConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_consent_items_layout, parent, false);
        return new ETBConsentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ETBConsentViewHolder holder, int position) {

        holder.consentWebView.getSettings().setDefaultFontSize(14);
        String text = "<html><body><p align=\"justify\">"
                + consentList.get(position).getConsentText();
        String newtext = text + "</p></body></html>";
        String dummtext = "<font color='grey'>" + newtext + "</font>";
        holder.consentWebView.loadDataWithBaseURL(null, dummtext, "text/html", "utf-8", null);
        if (consentList.get(position).getIsCheckboxRequired().equalsIgnoreCase("true")) {
            // The Handler is bound to the main looper, so the delayed task runs on the UI thread
            // and may change the view.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position is read again when the task runs, because the holder may have
                    // been rebound to another row or removed during the 150 ms; NO_POSITION covers
                    // removal.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION
                            && consentList.get(current).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                        // Shown only if the row the holder now displays still requires a box, so a
                        // rebound holder never shows a box for the wrong row.
                        holder.checkBox.setVisibility(View.VISIBLE);
                    }
                }
            }, 150);

        } else {
            // GONE takes the box out of the layout, unlike INVISIBLE, so the row shrinks to the
            // WebView alone.
            holder.checkBox.setVisibility(View.GONE);
        }

        // A recycled holder shows this row's own tick, set before this row's listener is attached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(consentList.get(position).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    // Stores the tick in the item, so setChecked restores it the next time this
                    // row is bound.
                    consentList.get(position).setIschecked(true);
                } else {
                    consentList.get(position).setIschecked(false);
                }
                // Called after the item is updated, so the host reads the new state.
                checkBoxCallback.getCallBack();

            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows nothing.
        return consentList.size();
    }

    public class ETBConsentViewHolder extends RecyclerView.ViewHolder {
        public WebView consentWebView;
        public CheckBox checkBox;

        public ETBConsentViewHolder(@NonNull View itemView) {
            super(itemView);


            consentWebView = itemView.findViewById(R.id.txtconsent);
            checkBox = itemView.findViewById(R.id.checkbox);


        }
    }
}
