/*
 * Shows a page in a bottom sheet and asks the user to accept or decline it on behalf of one
 * checkbox in the host CreateSrActivity. The same content string is shown as text and loaded as a
 * URL into a WebView. A WebPageClient drives the shared loader during page loads and enables Save
 * only once the page has finished. Save hands off to the callback, while the cross and Cancel both
 * clear the chosen checkbox and set the activity's toAllowClick flag. When shown, the sheet is
 * sized to 85% of the screen height and fully expanded.
 */
package com.melvebex.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.CreateSrActivity;
import com.melvebex.R;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

public class BottomShowDetails extends BottomSheetDialogFragment {
    /**
     * Called only from the Save button; the close paths never call it.
     */
    public LRSCheckBoxBottomCallBack callBack;

    /**
     * Null only when the system re-created the sheet through the empty constructor, which onCreate
     * treats as a signal to close.
     */
    public String content;
    /**
     * "1" to "5" select checkbox1 to checkbox5 and "6" selects checkboxAll; any other value clears
     * no checkbox, and a null value makes the close handlers throw.
     */
    public String checkBoxNo;
    /**
     * Assigned in onCreateView and read by WebPageClient and HideProgressTask, so it stays null if
     * the sheet closes before its view is built.
     */
    public SDKCustomLoader loader;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomShowDetails() {
    }

    public BottomShowDetails(String tittleHeader, String textContain, LRSCheckBoxBottomCallBack lrsCheckBoxBottomCallBack, String checkBoxNo) {
        content = textContain;
        this.checkBoxNo = checkBoxNo;
        this.callBack = lrsCheckBoxBottomCallBack;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or the custom bottom sheet
        // theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no page to show, so it closes.
        if (content == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_details_layout, container, false);

        TextView tittle_text = (TextView) view.findViewById(R.id.txtHeaderTittile);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        TextView contains = (TextView) view.findViewById(R.id.txtContains);
        LinearLayout btnSave = (LinearLayout) view.findViewById(R.id.lnrSave);
        LinearLayout btnCancel = (LinearLayout) view.findViewById(R.id.lnrCancel);
        ImageView cross = (ImageView) view.findViewById(R.id.img_cross);
        tittle_text.setText("Terms and Conditions");
        // The same string is loaded as a URL further down.
        contains.setText(content);
        loader = SDKCustomLoader.getInstance();
        // WebPageClient.onPageFinished re-enables Save, so the user cannot accept before the page
        // has loaded.
        btnSave.setEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Before KitKat the WebView is drawn in software; from KitKat on it uses a hardware layer.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // The client gets this fragment, for the loader and context, and btnSave, which it
        // enables.
        webView.setWebViewClient(new WebPageClient(this, btnSave));
        webView.loadUrl(content);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be CreateSrActivity and throws ClassCastException
                // otherwise.
                CreateSrActivity activity = (CreateSrActivity) getActivity();
                if (checkBoxNo.equals("1"))
                    activity.activityCreateSrBinding.checkbox1.setChecked(false);
                else if (checkBoxNo.equals("2"))
                    activity.activityCreateSrBinding.checkbox2.setChecked(false);
                else if (checkBoxNo.equals("3"))
                    activity.activityCreateSrBinding.checkbox3.setChecked(false);
                else if (checkBoxNo.equals("4"))
                    activity.activityCreateSrBinding.checkbox4.setChecked(false);
                else if (checkBoxNo.equals("5"))
                    activity.activityCreateSrBinding.checkbox5.setChecked(false);
                else if (checkBoxNo.equals("6"))
                    activity.activityCreateSrBinding.checkboxAll.setChecked(false);
                // The cross and Cancel both reset toAllowClick before closing; Save leaves it and
                // the checkbox unchanged.
                activity.toAllowClick = true;
                dismiss();
            }

        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox stays checked here; whatever follows acceptance is up to the
                // callback.
                callBack.getCheckBoxDoneCall();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateSrActivity activity = (CreateSrActivity) getActivity();
                if (checkBoxNo.equals("1"))
                    activity.activityCreateSrBinding.checkbox1.setChecked(false);
                else if (checkBoxNo.equals("2"))
                    activity.activityCreateSrBinding.checkbox2.setChecked(false);
                else if (checkBoxNo.equals("3"))
                    activity.activityCreateSrBinding.checkbox3.setChecked(false);
                else if (checkBoxNo.equals("4"))
                    activity.activityCreateSrBinding.checkbox4.setChecked(false);
                else if (checkBoxNo.equals("5"))
                    activity.activityCreateSrBinding.checkbox5.setChecked(false);
                else if (checkBoxNo.equals("6"))
                    activity.activityCreateSrBinding.checkboxAll.setChecked(false);

                activity.toAllowClick = true;
                dismiss();
            }
        });
        return view;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expansion waits for onShow because the sheet container only exists once the dialog is
        // shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                expandBottomSheet(d);
            }
        });
        return dialog;
    }


    // Expands the sheet to 85% of the screen height.
    private void expandBottomSheet(BottomSheetDialog dialog) {
        // design_bottom_sheet is the Material library's container view that holds the sheet
        // content.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams LayoutParams = (bottomSheet).getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Requires the fragment's context to be an Activity.
        Activity act = (Activity) getContext();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The multiplication happens before the division, so a 2000 px tall screen gives 2000 * 85
        // / 100 = 1700 px without losing the fraction early.
        LayoutParams.height = displayMetrics.heightPixels * 85 / 100;
        (bottomSheet).setLayoutParams(LayoutParams);
        // Without this the sheet would open at its peek height instead of the full height just
        // set.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The loader is null if dismiss came from onCreate before a view existed; otherwise this
        // hides any spinner a page load left showing.
        if (loader != null)
            loader.hideProgress();
    }
}
