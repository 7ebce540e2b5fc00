/*
 * Input page of the participant-code flow: a description naming a contact email in the study
 * color, and an edit field for the code. onAttach requires the host to implement
 * UpcInputFragmentListener and keeps both the listener and the context. onCreate reads the color
 * and contact from the arguments, and onCreateView builds the styled text and attaches
 * editor-action and text-change handlers built on this fragment. The views are unbound in
 * onDestroyView and the listener is dropped in onDetach.
 */
package edu.renvedex.eureka.modules.study;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.StudyContact;

import app.listeners.EditorActionHandler;
import app.listeners2.MultiClickListener;

public class UniqueParticipantCodeInputFragment extends Fragment {

    public static final int DEFAULT_INT = 0;

    @BindView(R.id.description_txt)
    public TextView description_txt;
    @BindView(R.id.upc_edit_text)
    public EditText upc_edit_text;

    public Context context;
    public UpcInputFragmentListener listener;

    public String studyColor;
    public StudyContact studyContact;
    public String contactEmail;

    //Butterknife library
    public Unbinder unbinder;

    /**
     * These keys must match the ones the activity puts in the arguments bundle.
     */
    private static final String STUDY_COLOR_PARAM = "STUDY_COLOR_PARAM";
    private static final String STUDY_CONTACT_PARAM = "STUDY_CONTACT_PARAM";

    public UniqueParticipantCodeInputFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get the data from the arguments
        if (getArguments() != null) {
            studyColor = getArguments().getString(STUDY_COLOR_PARAM);
            studyContact = getArguments().getParcelable(STUDY_CONTACT_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_unique_participant_code_input, container, false);

        //bind the elements
        unbinder = ButterKnife.bind(this, view);

        // Falls back to a fixed address when the contact, or its email, is missing or empty.
        if(studyContact != null && studyContact.getEmail() != null && !studyContact.getEmail().isEmpty()) {
            contactEmail = studyContact.getEmail();
        } else {
            contactEmail = "coordinator@research.example";
        }

        //Add special styles to the text
        String descriptionStr = getString(R.string.upc_input_subtitle, contactEmail);
        SpannableString spannableString = new SpannableString(descriptionStr);
        // The span runs from the first occurrence of the email to one short of the string's
        // length, so the final character stays uncolored.
        int pos1= descriptionStr.indexOf(contactEmail);
        int pos2= descriptionStr.length() - 1;

        if (studyColor != null && !studyColor.isEmpty()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(studyColor)), pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // context was stored in onAttach, which runs before onCreateView.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        description_txt.setText(spannableString);
        description_txt.setOnClickListener(new MultiClickListener(this));

        //Setup the listeners
        upc_edit_text.setOnEditorActionListener(new EditorActionHandler(this));

        upc_edit_text.addTextChangedListener(new ParticipantCodeTextWatcher(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which stay null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement the listener fails as soon as the fragment attaches.
        if (context instanceof UpcInputFragmentListener) {
            listener = (UpcInputFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement UpcInputFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The activity implements both methods: onCodeChanged updates its confirm button, and
     * onNextClicked submits the code.
     */
    public interface UpcInputFragmentListener {
        void onNextClicked();
        void onCodeChanged(String s);
    }
}
