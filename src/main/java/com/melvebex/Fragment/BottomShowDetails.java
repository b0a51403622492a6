/*
 * Shows a bottom sheet with a title, a text and a web page, where the same contentText string is
 * both displayed and loaded as the page URL. onCreate sets the theme, onCreateView wires the views
 * and starts the load, and onCreateDialog registers a show listener that expands the sheet to 85%
 * of the screen. DetailsWebViewClient shows the shared loader when a page starts, enables the
 * accept button when it finishes and hides the loader 500 ms later; onDismiss hides it too. Accept
 * notifies the checkbox callback, while the cross and decline buttons uncheck a checkbox on the
 * host CreateSrActivity chosen by checkBoxNumber.
 */
package com.melvebex.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.CreateSrActivity;
import com.melvebex.R;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

/**
 * Bottom sheet showing a header, a text and a WebView page, with accept and decline buttons tied
 * to a checkbox on CreateSrActivity when it is opened with a checkbox callback.
 */
public class BottomShowDetails extends BottomSheetDialogFragment {
    /**
     * Shown in the header TextView; set only by the two argument-taking constructors.
     */
    public String header;
    /**
     * Used twice in onCreateView: as the body text and as the URL passed to loadUrl.
     */
    public String contentText;
    /**
     * Fetched from SDKCustomLoader.getInstance() in onCreateView and read later by
     * DetailsWebViewClient, ProgressHideTask and onDismiss, so all of them drive the same loader.
     */
    public SDKCustomLoader loader;
    /**
     * Defaults to "" so the equals checks in onCreateView and shouldOverrideUrlLoading do not fail
     * when the callback constructor is used; "aadharConsent" hides the decline button and sends
     * links to an external app.
     */
    public String consentType = "";
    /**
     * Expected to be "1" to "6"; picks which CreateSrActivity checkbox the cross and decline
     * buttons uncheck.
     */
    public String checkBoxNumber;
    /**
     * Non-null only when the first constructor is used; every button handler checks it before
     * touching the host activity or calling back.
     */
    public LRSCheckBoxBottomCallBack checkBoxCallBack;
    /**
     * Static, so one value is shared by all instances of this sheet.
     */
    public static int dialogCount;

    /**
     * Used by the system when it re-creates the fragment.
     */
    public BottomShowDetails() {
    }

    /**
     * Checkbox flow: consentType stays "", so both buttons remain visible and links load inside
     * the WebView.
     */
    public BottomShowDetails(String tittleHeader, String textContain, LRSCheckBoxBottomCallBack lrsCheckBoxBottomCallBack, String checkBoxNo) {
        this.header = tittleHeader;
        this.contentText = textContain;
        this.checkBoxNumber = checkBoxNo;
        this.checkBoxCallBack = lrsCheckBoxBottomCallBack;
    }

    /**
     * Consent flow without a callback: the buttons only dismiss, and the host activity is never
     * cast.
     */
    public BottomShowDetails(String tittleHeader, String textContain, String consentType) {
        this.header = tittleHeader;
        this.contentText = textContain;
        this.consentType = consentType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog builds the dialog, or the custom bottom
        // sheet theme would not apply.
        setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_details_layout, container, false);
        TextView txtHeaderTitle = view.findViewById(R.id.txtHeaderTittile);
        WebView webView = view.findViewById(R.id.webView);
        TextView txtContains = view.findViewById(R.id.txtContains);
        LinearLayout btnSave = view.findViewById(R.id.lnrSave);
        LinearLayout donotbtnLayout = view.findViewById(R.id.lnrCancel);
        LinearLayout btnLayout = view.findViewById(R.id.lnrBottom);
        ImageView cancelImg = view.findViewById(R.id.img_cross);

        txtHeaderTitle.setText(header);
        txtContains.setText(contentText);

        loader = SDKCustomLoader.getInstance();

        if (consentType.equals("aadharConsent")) {
            // With the decline button GONE, a weight sum of 1 lets the remaining save button fill
            // the whole bottom row.
            btnLayout.setWeightSum(1);
            donotbtnLayout.setVisibility(View.GONE);
        }

        // enabled again once the page has finished loading
        btnSave.setEnabled(false);

        // The page is laid out at its overview width with zoom controls, and scripts and DOM
        // storage are turned on for pages that need them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // On KITKAT and newer the WebView draws on a hardware layer; older devices fall back to a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The client receives btnSave so that onPageFinished can enable it once loading ends.
        webView.setWebViewClient(new DetailsWebViewClient(this, btnSave));

        // onPageStarted fires for this load and shows the loader, which onPageFinished or
        // onDismiss later hides.
        webView.loadUrl(contentText);

        // Unchecks the checkbox chosen by checkBoxNumber ("1" to "5", or "6" for checkboxAll) and
        // lets the host take clicks again. Any other value unchecks nothing but still re-allows
        // clicks and dismisses. Without a checkbox callback (the Aadhaar consent links) it only
        // dismisses.
        cancelImg.setOnClickListener(view1 -> {
          if (null != checkBoxCallBack) {
           // Requires the host activity to be a CreateSrActivity whenever a checkbox callback was
           // supplied.
           final CreateSrActivity createSrActivity= (CreateSrActivity) getActivity();
            if (checkBoxNumber.equals("1")) {
                createSrActivity.activityCreateSrBinding.checkbox1.setChecked(false);
            } else if (checkBoxNumber.equals("2")) {
                createSrActivity.activityCreateSrBinding.checkbox2.setChecked(false);
            } else if (checkBoxNumber.equals("3")) {
                createSrActivity.activityCreateSrBinding.checkbox3.setChecked(false);
            } else if (checkBoxNumber.equals("4")) {
                createSrActivity.activityCreateSrBinding.checkbox4.setChecked(false);
            } else if (checkBoxNumber.equals("5")) {
                createSrActivity.activityCreateSrBinding.checkbox5.setChecked(false);
            }else if (checkBoxNumber.equals("6")) {
                createSrActivity.activityCreateSrBinding.checkboxAll.setChecked(false);
            }
            // Set whether or not a checkbox matched, so the host accepts clicks again after any
            // cancel.
            createSrActivity.toAllowClick = true;
          }
            dismiss();
        });

        // Accepting leaves the checkbox checked and only reports completion through the callback
        // before dismissing.
        btnSave.setOnClickListener(v -> {
            if (null != checkBoxCallBack) {
                checkBoxCallBack.getCheckBoxDoneCall();
            }
            dismiss();
        });

        // Declining does the same as the cross button: unchecks the chosen checkbox, re-allows
        // clicks on the host and dismisses.
        donotbtnLayout.setOnClickListener(v -> {
            if (null != checkBoxCallBack) {

                CreateSrActivity createSrActivity = (CreateSrActivity) getActivity();
                if (checkBoxNumber.equals("1")) {
                    createSrActivity.activityCreateSrBinding.checkbox1.setChecked(false);
                } else if (checkBoxNumber.equals("2")) {
                    createSrActivity.activityCreateSrBinding.checkbox2.setChecked(false);
                } else if (checkBoxNumber.equals("3")) {
                    createSrActivity.activityCreateSrBinding.checkbox3.setChecked(false);
                } else if (checkBoxNumber.equals("4")) {
                    createSrActivity.activityCreateSrBinding.checkbox4.setChecked(false);
                } else if (checkBoxNumber.equals("5")) {
                    createSrActivity.activityCreateSrBinding.checkbox5.setChecked(false);
                }else if (checkBoxNumber.equals("6")) {
                    createSrActivity.activityCreateSrBinding.checkboxAll.setChecked(false);
                }
                createSrActivity.toAllowClick = true;
            }
            dismiss();
        });
        return view;
    }

    // Expands the sheet to 85% of the screen height.
    public final void adjustSheetHeight(BottomSheetDialog dialog) {
        // The Material container that holds the sheet content; its layout params control the
        // sheet's height.
        FrameLayout bottomSheet = (FrameLayout)dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Multiplying before dividing keeps integer precision, e.g. a 2000 px high display gives
        // 2000 * 85 / 100 = 1700 px.
        int height =  displaymetrics.heightPixels * 85 / 100;
        layoutParams.height = height;
        bottomSheet.setLayoutParams(layoutParams);
        // Without the expanded state the sheet would first appear at its collapsed peek height,
        // not at the height just set.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet container exists only once the dialog is shown, so the resize runs from the
        // show listener, not here.
        dialog.setOnShowListener(dialog1 -> {
            adjustSheetHeight((BottomSheetDialog) dialog1);
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Hides a loader still showing from an unfinished page load so it does not outlive the
        // sheet; the check covers a dismiss before onCreateView assigned the loader.
        if (null != loader) {
            loader.hideProgress();
        }

    }

    /**
     * Posted by onPageFinished; reaches the loader through the client's reference to the fragment.
     */
    private static class ProgressHideTask implements Runnable {
        private final DetailsWebViewClient client;

        ProgressHideTask(DetailsWebViewClient client) {
            this.client = client;
        }

        @Override
        public final void run() {
            client.details.loader.hideProgress();
        }
    }

    /**
     * Static nested class that holds the fragment and the save button explicitly, and is created
     * once per onCreateView.
     */
    private static final class DetailsWebViewClient extends WebViewClient {
        final BottomShowDetails details;
        private final LinearLayout layout;

        DetailsWebViewClient(BottomShowDetails details, LinearLayout layout) {
            this.details = details;
            this.layout = layout;
        }

        /**
         * Returns true in both branches, so the WebView never handles a navigation on its own:
         * this method either hands the URL to an external app or reloads it here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Aadhaar consent links open in an external app
            if (details.consentType.equals("aadharConsent")) {
                // ACTION_VIEW with the URL lets the system pick an app, for example a browser, to
                // open the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                details.startActivity(intent);
            } else {
                // Loading the URL again in the same view keeps navigation inside the sheet and
                // fires onPageStarted, which shows the loader again.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only now can the user accept, so the save button cannot be pressed before the page
            // has loaded.
            layout.setEnabled(true);
            (new Handler()).postDelayed(new ProgressHideTask(this), 500L);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Runs for every page start, including followed links, and each one is paired with the
            // delayed hide after onPageFinished.
            details.loader.showProgress(details.getContext(), "", false, R.raw.clockwithborders_tpt);
        }
    }

}
