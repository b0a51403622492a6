/*
 * Bottom sheet that lets the user pick English or Hindi. Its two rows are built locally and shown
 * through LoginLanguageListAdapter, and the row for the current language code is pre-selected. Row
 * taps come back through getSelectedRow and only update selectedPosition. Save maps that row to
 * the code "HI" or "ENG", hands it to the listener and dismisses the sheet. Cancel dismisses
 * without calling the listener.
 */
package com.melvebex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Adapter.LoginLanguageListAdapter;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.LanguageModule;
import com.melvebex.R;
import com.melvebex.interfaces.AadharBottomLanguageInterface;
import com.melvebex.interfaces.LoginLanguageInterface;

import java.util.ArrayList;

public class BottomLanguageSheet extends BottomSheetDialogFragment implements LoginLanguageInterface {

    public String language = "";
    public AadharBottomLanguageInterface listener;
    /**
     * Index into the languageModules list; it is written by onCreateView and getSelectedRow and
     * read on Save.
     */
    public int selectedPosition;
    /**
     * The loop bound is inclusive, so 1 gives two rows (0 and 1); indexes above 1 would add
     * LanguageModule rows with no names set.
     */
    public int maxLanguageIndex = 1;

    public BottomLanguageSheet(String language, GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity) {
        this.language = language;
        // The activity is stored as the AadharBottomLanguageInterface that receives the chosen
        // code on Save.
        this.listener = getEncryptedAadhaarInfoActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.changelang_layout, container, false);
        RecyclerView rvLanguage = view.findViewById(R.id.rcylanglist);
        LinearLayout lnrCancel = view.findViewById(R.id.lnrCancel);
        LinearLayout lnrSave = view.findViewById(R.id.lnrSave);
        ArrayList<LanguageModule> languageModules = new ArrayList<>();

        for (int i = 0; i <= maxLanguageIndex; i++) {
            LanguageModule getLanguageDetails = new LanguageModule();
            if (i == 0) {
                getLanguageDetails.setLanguageName("English");
                getLanguageDetails.setTranslatedName("English");
            } else if (i == 1) {
                getLanguageDetails.setLanguageName("Hindi");
                getLanguageDetails.setTranslatedName("हिन्दी");
            }
            languageModules.add(getLanguageDetails);
        }

        // "HIN" or "HI", in any case, pre-selects Hindi (row 1); anything else, including the
        // default empty string, selects English (row 0).
        if (language.equalsIgnoreCase("HIN") || language.equalsIgnoreCase("HI")) {
            selectedPosition = 1;
        } else {
            selectedPosition = 0;
        }

        // Passes this sheet as the LoginLanguageInterface, so the adapter's row taps reach
        // getSelectedRow.
        LoginLanguageListAdapter languageListAdapter = new LoginLanguageListAdapter(languageModules, getContext(), selectedPosition, this);
        rvLanguage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLanguage.setAdapter(languageListAdapter);


        lnrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        lnrSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches on the English name "Hindi", not on the translated name; every other row
                // sends "ENG".
                if (languageModules.get(selectedPosition).getLanguageName().equals("Hindi")) {
                    listener.getlanguage("HI");
                } else {
                    listener.getlanguage("ENG");
                }
                // Dismisses only after the listener has received the code.
                dismiss();
            }
        });


        return view;
    }

    @Override
    public void getSelectedRow(int position) {
        // Only records the row; nothing is reported until Save is pressed.
        selectedPosition = position;
    }
}
