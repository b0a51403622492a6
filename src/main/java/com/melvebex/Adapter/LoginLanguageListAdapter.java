/*
 * A list adapter that shows one row per language, with its name, its translated name and a radio
 * button, and keeps a single selected index. Tapping a row's radio button stores that position,
 * reports it to the bottom sheet through LoginLanguageInterface, and redraws every row so that
 * only the stored position appears checked. The bottom sheet passed in must implement
 * LoginLanguageInterface, or the first tap throws a ClassCastException.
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
    public BottomLanguageSheet bottomSheet;
    /**
     * Index of the checked row. It starts from the constructor argument and is overwritten on each
     * tap. A value that matches no position, such as -1, leaves every row unchecked.
     */
    public int selectedRow;

    public LoginLanguageListAdapter(List<LanguageModule> languageModules, Context context,int rowposition,BottomLanguageSheet bottomLanguageSheet) {
        this.languageModules = languageModules;
        this.context = context;
        this.selectedRow=rowposition;
        this.bottomSheet=bottomLanguageSheet;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.langlist_items_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.nameText.setText(languageModules.get(position).getLanguageName());
        holder.translatedNameText.setText(languageModules.get(position).getTranslatedName());

        // A button tint list needs API 21. Older versions only get a highlight colour, so their
        // radio button keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tpt_btn_active_color)));
        } else {
            holder.radioButton.setHighlightColor(context.getResources().getColor(R.color.tpt_btn_active_color));
        }

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one from this bind. That stays correct because
                // every row is rebound, and its listener replaced, after each tap.
                selectedRow=position;
                ((LoginLanguageInterface)bottomSheet).getSelectedRow(position);
                // Rebinding all rows is what unchecks the row that was selected before, since
                // nothing else touches its radio button.
                notifyDataSetChanged();
            }
        });
        // Both branches are needed because recycled holders keep the checked state of whatever row
        // they showed last.
        if(selectedRow==position){
            holder.radioButton.setChecked(true);
        }else {
            holder.radioButton.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return languageModules.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText,translatedNameText;
        public RadioButton radioButton;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtlangname);
            translatedNameText=itemView.findViewById(R.id.txttranslatedlangname);
            LinearLayout rltmain = itemView.findViewById(R.id.rltmain);
            RelativeLayout rltbackground = itemView.findViewById(R.id.rltbackground);
            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }
}
