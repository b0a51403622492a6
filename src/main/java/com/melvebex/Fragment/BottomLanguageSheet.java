/*
 * Lets the user pick English or Hindi in a bottom sheet and returns the choice to the hosting
 * GetEncryptedAadhaarInfoActivity. onCreateView builds the language list, preselects a row from
 * languageCode, and passes the list and that row to LoginLanguageListAdapter. The adapter reports
 * taps through getSelectedRow, which updates selectedPosition. Save reads the module at
 * selectedPosition and calls the host, cast to AadharBottomLanguageInterface, with "HI" or "ENG".
 * Cancel closes the sheet without calling back.
 */
package com.melvebex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import java.util.List;

public class BottomLanguageSheet extends BottomSheetDialogFragment implements
        LoginLanguageInterface {

    /**
     * This is an index into the list built in onCreateView; it is set there from languageCode and
     * afterwards by getSelectedRow.
     */
    public int selectedPosition;
    public GetEncryptedAadhaarInfoActivity hostActivity;
    public String languageCode;
    /**
     * This is the inclusive upper bound of the building loop, so the value 1 builds two rows: 0
     * English and 1 Hindi. Any higher index would get a LanguageModule with no names set.
     */
    public int lastLanguageIndex = 1;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomLanguageSheet() {
    }

    public BottomLanguageSheet(String languageCode, GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity){
        this.languageCode = languageCode;
        this.hostActivity = getEncryptedAadhaarInfoActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no callback to answer, so it closes.
        if (hostActivity == null) {
            dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.changelang_layout, container,
                false);
        RecyclerView rcyLangList = (RecyclerView) view
                .findViewById(R.id.rcylanglist);
        LinearLayout lnrCancel = (LinearLayout) view
                .findViewById(R.id.lnrCancel);
        LinearLayout lnrSave = view.findViewById(R.id.lnrSave);

        final List<LanguageModule> languageModules = new ArrayList<>();

        for (int i = 0; i <= lastLanguageIndex; i++) {

            LanguageModule languageModule = new LanguageModule();
            if (i == 0) {
                languageModule.setLanguageName("English");
                languageModule.setTranslatedName("English");
            } else if (i == 1) {
                languageModule.setLanguageName("Hindi");
                languageModule.setTranslatedName("हिन्दी");
            }

            languageModules.add(languageModule);
        }

        // "HIN" or "HI" in any letter case selects row 1 (Hindi); any other code, such as "ENG",
        // selects row 0 (English).
        if (languageCode.equalsIgnoreCase("HIN") || languageCode.equalsIgnoreCase("HI")) {
            selectedPosition = 1;
        } else {
            selectedPosition = 0;
        }

        LoginLanguageListAdapter adapter = new LoginLanguageListAdapter(
                languageModules, getContext(), selectedPosition, this);
        rcyLangList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        rcyLangList.setAdapter(adapter);

        lnrCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lnrSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The choice is made on the stored English name, not the translated one. The
                // outgoing codes are "HI" or "ENG", so an incoming "HIN" comes back as "HI". The
                // host must implement AadharBottomLanguageInterface, or this cast throws
                // ClassCastException.
                if ((languageModules.get(selectedPosition).getLanguageName())
                        .equals("Hindi")) {
                    ((AadharBottomLanguageInterface) hostActivity).getlanguage("HI");


                } else {
                    ((AadharBottomLanguageInterface) hostActivity).getlanguage("ENG");

                }
                dismiss();

            }
        });
        return view;
    }

    @Override
    public void getSelectedRow(int selectedRow) {
        selectedPosition = selectedRow;
    }
}
