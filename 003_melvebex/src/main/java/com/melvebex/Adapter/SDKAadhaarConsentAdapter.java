/*
 * Lists consent texts, each row with a tick box, an optional read-aloud button and links that can
 * be tapped inside the text. Each consent is rendered as grey justified HTML. A tap on a link
 * follows the link, while a tap on plain text toggles the box. Each tick is written back into its
 * CustomerConsentList item and the activity is then notified through CheckBoxCallback, so the
 * activity can read the current state from the shared list. All rows share the one TextToSpeech
 * instance passed in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;
import java.util.List;

public class SDKAadhaarConsentAdapter extends RecyclerView.Adapter<SDKAadhaarConsentAdapter.ConsentViewHolder> {

    public Context context;
    public List<CustomerConsentList> consents;
    public TextToSpeech textToSpeech;
    public CheckBoxCallback callback;

    /**
     * The activity is stored as the CheckBoxCallback, so it must implement that interface. The
     * list reference is kept as given, not copied.
     */
    public SDKAadhaarConsentAdapter(ArrayList<CustomerConsentList> consents, Context context, GetEncryptedAadhaarInfoActivity activity,String Language,TextToSpeech textToSpeech, boolean isTappped) {
        this.context = context;
        this.consents = consents;
        this.textToSpeech = textToSpeech;
        callback= activity;
    }

    @NonNull
    @Override
    public ConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aadhar_consent_items_layout,parent,false);
        return new ConsentViewHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public void onBindViewHolder(ConsentViewHolder holder, int position) {
        new ExpandableTextView(context);
        // Wraps the consent in justified paragraph markup inside a grey font tag before parsing.
        String htmlData = "<html><body><p align=\"justify\">" + consents.get(position).getConsentText();
        htmlData += "</p></body></html>";
        htmlData = "<font color='grey'>" + htmlData + "</font>";
        // The flags overload of Html.fromHtml exists only from API 24, so this method sets the
        // text only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.consentText.setText(Html.fromHtml(htmlData, Html.FROM_HTML_MODE_COMPACT));
        }
        // LinkMovementMethod makes spans clickable and turns the text into a Spannable, which the
        // cast in the touch listener relies on.
        holder.consentText.setMovementMethod(LinkMovementMethod.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.consentText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        holder.consentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView widget = (TextView) v;
                Spannable buffer = (Spannable) widget.getText();

                int action = event.getAction();

                // Only finger-up is handled. The touch point is mapped to a text offset by
                // removing padding and adding scroll: x 50 with left padding 10 and no scroll
                // gives 40.
                if (action == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    // A link consumes the touch. Plain text toggles the box, which fires the
                    // checked listener below, and returns false so the TextView still handles the
                    // event.
                    if (link.length != 0) {
                        link[0].onClick(widget);
                        Log.d("Tap", "Clicked on hyperlink");
                        return true;
                    } else {
                        if (!holder.checkBox.isChecked()) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        Log.d("Tap", "Clicked on normal text");
                        return false;
                    }
                }
                return false;
            }
        });
        holder.speakerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared engine works as a toggle: a tap while it is speaking stops it,
                // otherwise QUEUE_FLUSH reads this row's text with the markup stripped.
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
                else{
                    textToSpeech.speak(Html.fromHtml(consents.get(position).getConsentText()).toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // A recycled holder shows this row's own tick, set before this row's listener is attached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(consents.get(position).isIschecked());
        // The listener captures the position at bind time. It runs after every change, whether the
        // change came from the box itself or from a tap on the text.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    consents.get(position).setIschecked(true);
                } else {
                    consents.get(position).setIschecked(false);
                }

                callback.getCallBack();
            }
        });
        // Only the row titled exactly "Aadhaar_consent" shows the speaker, after 150 ms. The
        // position check skips this if the holder has been rebound to another row since. All other
        // rows hide the speaker, which also resets recycled holders.
        if(consents.get(position).getConsentTitle().equals("Aadhaar_consent")){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (holder.getAdapterPosition() == position) {
                        holder.speakerIcon.setVisibility(View.VISIBLE);
                    }
                }
            }, 150);
        } else {
            holder.speakerIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return consents.size();
    }

    /**
     * Holds the text, tick box and speaker views found once per inflated row, for reuse across
     * binds.
     */
    public class ConsentViewHolder extends RecyclerView.ViewHolder{
        public TextView consentText;
        public CheckBox checkBox;
        public ImageView speakerIcon;
        public ConsentViewHolder(View itemView) {
            super(itemView);
            consentText = itemView.findViewById(R.id.txtconsent);
            checkBox = itemView.findViewById(R.id.checkbox);
            LinearLayout Http_link_lnrCheckBox = itemView.findViewById(R.id.lnrCheckBox);
            speakerIcon = itemView.findViewById(R.id.imgSpeaker);

            LinearLayout webViewContainer = itemView.findViewById(R.id.lnrWebView);
        }
    }
}
