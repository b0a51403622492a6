/*
 * Shows a bottom sheet with a header, a text line and a web page loaded from contentText, with
 * save, cancel and cross controls. The save control stays disabled until DetailsWebViewClient
 * reports that the page has finished loading. Save then calls checkBoxCallBack and closes the
 * sheet. Cancel and cross both uncheck the host CreateSrActivity checkbox that checkBoxNo selects,
 * set its toAllowClick flag and close the sheet. When shown, the dialog is sized to 85% of the
 * screen height and expanded. The shared loader is shown and hidden by the web client and by
 * HideProgressRunnable, and it is hidden again when the sheet is dismissed.
 */
package com.melvebex.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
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
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.CreateSrActivity;
import com.melvebex.R;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

public class BottomShowDetails extends BottomSheetDialogFragment {

    public String headerTitle="";
    /**
     * Used both as the text of txtContains and as the URL given to loadUrl.
     */
    public String contentText;
    /**
     * Selects which activity checkbox is unchecked on cancel: "1" to "5" map to checkbox1 to
     * checkbox5 and "6" maps to checkboxAll.
     */
    public String checkBoxNo;
    public LRSCheckBoxBottomCallBack checkBoxCallBack;
    /**
     * Read by DetailsWebViewClient and HideProgressRunnable through this fragment, so it must be
     * set before any page loads.
     */
    public SDKCustomLoader loader;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomShowDetails() {
    }

    public BottomShowDetails(String header, String contain, LRSCheckBoxBottomCallBack lrsCheckBoxBottomCallBack,  String checkBoxNo) {
        this.headerTitle=header;
        this.contentText=contain;
        this.checkBoxNo=checkBoxNo;
        this.checkBoxCallBack=lrsCheckBoxBottomCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = BottomSheetDialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system re-creates has no page to show, so it closes.
        if (contentText == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.show_details_layout,container,false);
        TextView txtHeader=v.findViewById(R.id.txtHeaderTittile);
        WebView webView =v.findViewById(R.id.webView);
        TextView txtContains=v.findViewById(R.id.txtContains);
        LinearLayout lnrSave=v.findViewById(R.id.lnrSave);
        LinearLayout lnrCancel=v.findViewById(R.id.lnrCancel);
        ImageView img_cross=v.findViewById(R.id.img_cross);
        txtHeader.setText(headerTitle);
        txtContains.setText(contentText);
        // Must be assigned before loadUrl below, because onPageStarted calls
        // details.loader.showProgress as soon as loading begins.
        loader=SDKCustomLoader.getInstance();

        // Disabled until DetailsWebViewClient.onPageFinished enables it, so the user cannot
        // confirm before the page has loaded.
        lnrSave.setEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Uses a hardware layer on API 19 and above and a software layer on older versions.
        if(Build.VERSION.SDK_INT >= 19){
            webView. setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The client gets this fragment to reach the loader and gets lnrSave so it can enable it
        // when the page finishes.
        webView.setWebViewClient(new DetailsWebViewClient(BottomShowDetails.this,lnrSave));
        webView. loadUrl(contentText);
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must be a CreateSrActivity, or this cast throws
                // ClassCastException.
                CreateSrActivity srActivity=(CreateSrActivity)getActivity();
               // checkBoxNo must be non-null; a value outside "1" to "6" unchecks nothing, but the
               // flag below is still set and the sheet still closes.
               if (checkBoxNo.equals("1")){
                   srActivity.activityCreateSrBinding.checkbox1.setChecked(false);
               }
               else if(checkBoxNo.equals("2")){
                   srActivity.activityCreateSrBinding.checkbox2.setChecked(false);
               }
               else if(checkBoxNo.equals("3")){
                    srActivity.activityCreateSrBinding.checkbox3.setChecked(false);
                }
               else if(checkBoxNo.equals("4")){
                    srActivity.activityCreateSrBinding.checkbox4.setChecked(false);
                }
               else if(checkBoxNo.equals("5")){
                   srActivity.activityCreateSrBinding.checkbox5.setChecked(false);
               }
               else if(checkBoxNo.equals("6")){
                   srActivity.activityCreateSrBinding.checkboxAll.setChecked(false);
               }
                // Set on every close through cross or cancel, whichever checkbox was matched.
                srActivity.toAllowClick=true;
                dismiss();
            }
        });
        lnrSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reachable after the page has finished loading, because lnrSave is enabled
                // in onPageFinished.
                checkBoxCallBack.getCheckBoxDoneCall();
                dismiss();
            }
        });
        // Does the same unchecking and flag update as the cross icon.
        lnrCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateSrActivity srActivity=(CreateSrActivity)getActivity();
                if (checkBoxNo.equals("1")){
                    srActivity.activityCreateSrBinding.checkbox1.setChecked(false);
                }
                else if(checkBoxNo.equals("2")){
                    srActivity.activityCreateSrBinding.checkbox2.setChecked(false);
                }
                else if(checkBoxNo.equals("3")){
                    srActivity.activityCreateSrBinding.checkbox3.setChecked(false);
                }
                else if(checkBoxNo.equals("4")){
                    srActivity.activityCreateSrBinding.checkbox4.setChecked(false);
                }
                else if(checkBoxNo.equals("5")){
                    srActivity.activityCreateSrBinding.checkbox5.setChecked(false);
                }
                else if(checkBoxNo.equals("6")){
                    srActivity.activityCreateSrBinding.checkboxAll.setChecked(false);
                }
                srActivity.toAllowClick=true;
                dismiss();
            }
        });
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing runs in the show listener because the bottom sheet container can only be looked
        // up once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int deviceHeight = displayMetrics.heightPixels;
                // Multiplies before dividing so the integer result truncates only once; a 2000 px
                // high screen gives 1700 and a 1999 px screen gives 1699.
                layoutParams.height = 85 * deviceHeight / 100;
                bottomSheet.setLayoutParams(layoutParams);
                // Expanded so the full 85% height is visible at once without dragging the sheet
                // up.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(loader!=null)
        {
            loader.hideProgress();
        }

    }
}
