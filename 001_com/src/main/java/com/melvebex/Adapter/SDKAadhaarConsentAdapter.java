/*
 * Binds each consent into a row with HTML text, a read-aloud button and a checkbox. Touches on the
 * text go to ConsentTouchListener. The speaker button toggles the TextToSpeech instance passed in.
 * Checkbox changes store the tick on the consent, then call back to the activity through
 * CheckBoxCallback. Rows titled "Aadhaar_consent" also post a runnable to the main thread 150 ms
 * after binding.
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
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.consent.MessageFormatter;
import com.ui.consent.StringBuilderHelper;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;
import com.melvebex.interfaces.CheckBoxCallback;

import java.util.ArrayList;

public class SDKAadhaarConsentAdapter extends RecyclerView.Adapter<SDKAadhaarConsentAdapter.ConsentViewHolder> {

    /**
     * A raw list, so every read casts its element to CustomerConsentList; an element of any other
     * type throws ClassCastException at bind time.
     */
    public ArrayList consents;

    public Context context;

    public GetEncryptedAadhaarInfoActivity activity;

    /**
     * One engine is shared by all rows, so a speaker tap on any row sees speech that another row
     * started.
     */
    public TextToSpeech speech;


    public SDKAadhaarConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context,
                                    GetEncryptedAadhaarInfoActivity showConsentActivityExternal,
                                    String locale, TextToSpeech speech, boolean autoPlay) {
        this.context = context;
        this.consents = customerConsentList;
        this.speech = speech;
        // Later cast to CheckBoxCallback on every checkbox change, so the activity passed in must
        // implement that interface.
        this.activity = showConsentActivityExternal;
    }

    @NonNull
    @Override
    public ConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aadhar_consent_items_layout, parent, false);
        return new ConsentViewHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public void onBindViewHolder(@NonNull ConsentViewHolder holder,  final  int position) {

        ExpandableTextView expandableTextView = new ExpandableTextView(context);

        String ht = MessageFormatter.wrap(StringBuilderHelper.create("<html><body><p align=\"justify\">")
                        .append(((CustomerConsentList) consents.get(position)).getConsentText()).toString(),
                "</p></body></html>"
        );

        // Html.fromHtml reads the font tag as a grey colour span over the whole text; anchors in
        // the consent text become clickable spans.
        String htmlText  = "<font color='grey'>"+ ht + "</font>";


        // The flags overload of Html.fromHtml exists only from API 24; older versions use the
        // single-argument overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            holder.consentText.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));

        } else {
            holder.consentText.setText(Html.fromHtml(htmlText));
        }
        // Without a link movement method, the clickable spans in the rendered text would not react
        // to taps.
        holder.consentText.setMovementMethod(LinkMovementMethod.getInstance());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Justification exists only from API 26, so older devices show the text unjustified.
            holder.consentText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        holder.consentText.setOnTouchListener(new ConsentTouchListener(holder));
        holder.speakerIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void  onClick(View view){

                // A tap while anything is speaking only stops it. Otherwise this row's text is
                // read from the start, and QUEUE_FLUSH drops anything still queued.
                if(speech.isSpeaking()){
                    speech.stop();
                }else {
                    speech.speak(((CustomerConsentList) consents.get(position)).getConsentText(), TextToSpeech.QUEUE_FLUSH, null);
                }


            }
        });


        // A recycled holder shows this row's own tick, set before this row's listener is attached.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(((CustomerConsentList) consents.get(position)).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The consent's flag is updated before the activity is called, so the callback
                // reads the new state.
                if(isChecked){
                    ((CustomerConsentList) consents.get(position)).setIschecked(true);
                }else {
                    ((CustomerConsentList) consents.get(position)).setIschecked(false);
                }

                ((CheckBoxCallback) activity).getCallBack();
            }
        });
        // Only this title gets the delayed runnable. A null title throws NullPointerException
        // here.
        if (((CustomerConsentList) consents.get(position)).getConsentTitle().equals("Aadhaar_consent")){
            new Handler(Looper.getMainLooper())
                    .postDelayed(new DelayedConsentRunnable(holder), 150L);
        }

    }

    @Override
    public int getItemCount() {
        return consents.size();
    }

    /**
     * Caches the row's text, checkbox and speaker views so each bind can reach them without
     * looking them up again.
     */
    public final class ConsentViewHolder extends RecyclerView.ViewHolder {


        public TextView consentText;

        public CheckBox checkBox;

        public ImageView speakerIcon;

        public ConsentViewHolder(@NonNull View itemView) {
            super(itemView);

            consentText = itemView.findViewById(R.id.txtconsent);

            checkBox = itemView.findViewById(R.id.checkbox);

            LinearLayout lnrcheckbox = itemView.findViewById(R.id.lnrCheckBox);

            speakerIcon = itemView.findViewById(R.id.imgSpeaker);

            LinearLayout lnrwebview = itemView.findViewById(R.id.lnrWebView);



        }
    }


}
