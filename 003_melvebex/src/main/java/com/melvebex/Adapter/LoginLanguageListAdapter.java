/*
 * Lists languages as rows with a radio button, with at most one row checked, starting from the
 * position passed to the constructor. Clicking a radio button records that position and reports it
 * through the LoginLanguageInterface listener, which is the BottomLanguageSheet given to the
 * constructor. The click then calls notifyDataSetChanged, which rebinds the rows so
 * onBindViewHolder checks only the new selection and unchecks every other bound row.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.Modules.LanguageModule;
import com.melvebex.R;
import com.melvebex.interfaces.LoginLanguageInterface;

import java.util.List;

public class LoginLanguageListAdapter extends RecyclerView.Adapter<LoginLanguageListAdapter.MyViewHolder> {
    public List<LanguageModule> languageModules;
    public Context context;
    /**
     * Index of the checked row, compared with each bound position; a value outside the list range
     * leaves every button unchecked.
     */
    public int selectedRow;
    public LoginLanguageInterface listener;

    public LoginLanguageListAdapter(List<LanguageModule> languageList, Context bottomLanguageList,
                                    int position, BottomLanguageSheet bottomLanguageSheet) {
        languageModules = languageList;
        context = bottomLanguageList;
        selectedRow = position;
        // The sheet is stored as the callback interface, so it receives each clicked index through
        // getSelectedRow.
        listener = bottomLanguageSheet;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.langlist_items_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.languageName.setText(languageModules.get(position).getLanguageName());
        holder.translatedName.setText(languageModules.get(position).getTranslatedName());
        // setButtonTintList is available from API 21; older devices only get the highlight colour
        // from the same resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tpt_btn_active_color)));
        } else {
            holder.radioButton.setHighlightColor(context.getResources().getColor(R.color.tpt_btn_active_color));
        }

        // A new listener is set on every bind and captures the position being bound, so a recycled
        // holder reports the row it currently shows.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRow = position;
                listener.getSelectedRow(position);
                // Rebinding all rows is what clears the check from the previously selected row.
                notifyDataSetChanged();
            }
        });

        // Both states are set explicitly because a recycled holder keeps the checked state of the
        // row it showed before.
        if (selectedRow == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return languageModules.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView languageName, translatedName;
        public RadioButton radioButton;

        /**
         * Also looks up the row's LinearLayout and background RelativeLayout into locals; only the
         * two texts and the radio button are kept on the holder.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            languageName = (TextView) itemView.findViewById(R.id.txtlangname);
            translatedName = (TextView) itemView.findViewById(R.id.txttranslatedlangname);
            LinearLayout llmain = (LinearLayout) itemView.findViewById(R.id.rltmain);
            RelativeLayout llbackground = (RelativeLayout) itemView.findViewById(R.id.rltbackground);
            radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
        }
    }
}
