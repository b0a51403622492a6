/*
 * Shows a list of consent entries, each row holding grey, justified HTML text and a checkbox; the
 * row titled "Aadhaar_consent" also gets a speaker icon that reads its text aloud. Each row's tick
 * is stored in its CustomerConsentList item, and the activity is told through CheckBoxCallback
 * after every change. Taps on the text are handled by hand. A tap on a link either opens a bottom
 * sheet and flips the tick, or runs the link's own click. A tap anywhere else flips the tick. The
 * speaker icon is revealed 150 ms after binding by ShowSpeakerRunnable, which checks again which
 * row its holder shows by then.
 */
package com.melvebex.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomShowDetails;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;

public class SDKAadhaarConsentAdapter extends RecyclerView.Adapter<SDKAadhaarConsentAdapter.AadhaarConsentViewHolder> {
    /**
     * The caller's list is used directly, not copied, so the ticks written by the checkbox
     * listener are visible to whoever owns the list.
     */
    public ArrayList<CustomerConsentList> consentList;
    public Context context;
    /**
     * The engine is supplied from outside. This adapter only calls speak and stop on it and never
     * sets it up or shuts it down.
     */
    public TextToSpeech textToSpeech;
    /**
     * The checkbox listener casts this to CheckBoxCallback on every change, so the activity passed
     * in must implement that interface.
     */
    public GetEncryptedAadhaarInfoActivity activity;

    public SDKAadhaarConsentAdapter(ArrayList<CustomerConsentList> consentList1, Context context, GetEncryptedAadhaarInfoActivity activity, String language, TextToSpeech textToSpeech, boolean isShowSpeak) {
        this.context = context;
        consentList = consentList1;
        this.textToSpeech = textToSpeech;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SDKAadhaarConsentAdapter.AadhaarConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aadhar_consent_items_layout, parent, false);
        return new AadhaarConsentViewHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull final SDKAadhaarConsentAdapter.AadhaarConsentViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        new ExpandableTextView(context);
        // The consent text goes in as raw HTML, so any anchors in it become link spans. The grey
        // font tag then wraps the whole block.
        String html = "<html><body><p align=\"justify\">" + consentList.get(position).getConsentText() + "</p></body></html>";
        html = "<font color='grey'>" + html + "</font>";
        // The flag-taking form of fromHtml exists only from API 24. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.consentText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.consentText.setText(Html.fromHtml(html));
        }
        // The touch handler below casts the text to Spannable and looks up the link spans under
        // the finger.
        holder.consentText.setMovementMethod(LinkMovementMethod.getInstance());

        if (consentList.get(position).isIschecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // This listener returns true only for taps on a link, which consumes the event. For every
        // other touch it returns false, so the view's normal handling still runs.
        holder.consentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                Spannable text = (Spannable) widget.getText();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Layout layout = widget.getLayout();
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Calculate the offset in the text for the clicked position
                    x -= widget.getTotalPaddingLeft();
                    // Touch coordinates are relative to the view, so padding is subtracted and
                    // scroll is added to reach layout coordinates. For example, a tap at x 40 with
                    // left padding 16 and no scroll lands at layout x 24.
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    int line = layout.getLineForVertical(y);
                    // getOffsetForHorizontal returns the nearest caret boundary, which can be just
                    // after the tapped character. If the tap lies left of that boundary, the
                    // offset steps back one. For example, if a character at offset 5 spans x 20 to
                    // 30 and the tap is at 27, the boundary is offset 6 at x 30; since 27 < 30,
                    // the offset becomes 5.
                    int offset = layout.getOffsetForHorizontal(line, x);
                    if (offset > layout.getLineStart(line) && x < layout.getPrimaryHorizontal(offset)) {
                        offset--;
                    }

                    // Check if the click occurred on a ClickableSpan (link): the one covering the
                    // tapped character. Taps past the end of the line match no span.
                    ClickableSpan[] clickableSpans = x > layout.getLineRight(line) ? new ClickableSpan[0]
                            : text.getSpans(offset, offset + 1, ClickableSpan.class);
                    // The URL is taken from the link under the tap.
                    URLSpan[] urlSpans = text.getSpans(offset, offset + 1, URLSpan.class);

                    // A link was hit: the tail of its URL decides between the bottom sheet and the
                    // link's own click.
                    if (clickableSpans.length != 0) {
                        // Extract the last part of the URL from the URLSpan
                        String lastPartOfLink = "";
                        // The URL comes from the first URLSpan covering the tapped character.
                        String url = urlSpans[0].getURL();

                        // Find the last occurrence of a forward slash (/) in the URL
                        int lastSlashIndex = url.replaceAll("\u201d", "").lastIndexOf("/");

                        // A URL with no slash, or one ending in a slash, leaves lastPartOfLink
                        // empty. That matches neither page name, so the link's own click runs.
                        if (lastSlashIndex != -1 && lastSlashIndex < url.replaceAll("\u201d", "").length() - 1) {
                            // Extract text from the last slash plus one character onwards
                            lastPartOfLink = url.replaceAll("\u201d", "").substring(lastSlashIndex + 1);

                        } else {
                            Log.d("Tap", "No slash found or nothing after the last slash.");
                        }

                        // For the two listed page names, a bottom sheet that cannot be dismissed
                        // by cancelling shows the stripped URL. The context must be an
                        // AppCompatActivity to supply its fragment manager. The tick is flipped as
                        // well.
                        if (lastPartOfLink.equals("general-terms-and-conditions.html") || lastPartOfLink.equals("yes-bank-onboarding-declaration.html")) {
                            BottomSheetDialogFragment addBottomDialogFragment = new BottomShowDetails("YesBank", url.replaceAll("\u201d", ""), "aadharConsent");
                            addBottomDialogFragment.setCancelable(false);
                            addBottomDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "addBottomDialogFragment");

                            if (!holder.checkBox.isChecked()) {
                                holder.checkBox.setChecked(true);

                            } else {
                                holder.checkBox.setChecked(false);
                            }
                        } else {
                            // Any other link runs its own click handler.
                            clickableSpans[0].onClick(widget);
                        }

                        Log.d("Tap", "Clicked on hyperlink");
                        return true;

                    } else {
                        // A tap on plain text flips the tick. The change listener then updates the
                        // model and notifies the activity.
                        if (!holder.checkBox.isChecked()) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        Log.d("Tap", "Clicked on normal text");
                    }
                }
                return false;
            }
        });

        holder.speakerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle the button click
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                } else {
                    // This uses the position captured when the row was bound.
                    textToSpeech.speak(Html.fromHtml(consentList.get(position).getConsentText()).toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The row this holder shows now, which a recycled holder's old position is not.
                if (isChecked) {

                    consentList.get(holder.getLayoutPosition()).setIschecked(true);

                } else {

                    consentList.get(holder.getLayoutPosition()).setIschecked(false);
                }
                ((CheckBoxCallback) activity).getCallBack();

            }
        });

        // Only the row titled "Aadhaar_consent" can show the speaker. For other rows the icon is
        // hidden and takes no space.
        if(consentList.get(position).getConsentTitle().equals("Aadhaar_consent")) {
            // The icon's visibility is not set here for this row. It changes only when the
            // runnable runs 150 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowSpeakerRunnable(holder), 150);
        } else {
            holder.speakerIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // The list is read live, so adding or removing items needs a matching notify call on the
        // adapter.
        return consentList.size();
    }

    /**
     * Carries the holder it was posted for, so it acts on whatever row that holder shows when it
     * runs, provided that row is the Aadhaar consent.
     */
    final class ShowSpeakerRunnable implements Runnable {
        public final void run() {
            // NO_POSITION means the holder no longer shows a valid row, for example after removal,
            // so nothing is shown.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION
                    && consentList.get(current).getConsentTitle().equals("Aadhaar_consent")) {
                holder.speakerIcon.setVisibility(View.VISIBLE);
            }
        }

        private final SDKAadhaarConsentAdapter.AadhaarConsentViewHolder holder;

        ShowSpeakerRunnable(SDKAadhaarConsentAdapter.AadhaarConsentViewHolder holder) {
            this.holder = holder;
        }

    }

    public final class AadhaarConsentViewHolder extends RecyclerView.ViewHolder {

        public TextView consentText;

        public CheckBox checkBox;
        public ImageView speakerIcon;

        public AadhaarConsentViewHolder(View view) {
            super(view);
            // These ids come from aadhar_consent_items_layout.
            consentText = view.findViewById(R.id.txtconsent);
            checkBox = view.findViewById(R.id.checkbox);
            LinearLayout lnrCheckBox = view.findViewById(R.id.lnrCheckBox);
            speakerIcon = view.findViewById(R.id.imgSpeaker);
            LinearLayout lnrWebView = view.findViewById(R.id.lnrWebView);

        }

    }

}
