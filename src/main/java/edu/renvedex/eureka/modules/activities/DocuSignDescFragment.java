/*
 * Shows one instruction step, a title and a description passed in as arguments, with a next button
 * tinted in the study color. The host activity must implement DocuSignDescListener, which onAttach
 * checks. onCreate reads the arguments and onCreateView binds the views and fills them, so the
 * values must be set before the view is built. Clicks on the button go to an EurekaClickListener
 * that is given this fragment.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import app.ui.EurekaClickListener;

public class DocuSignDescFragment extends Fragment
{
    @BindView(R.id.next_btn) public Button next_btn;
    @BindView(R.id.textView_instruction_step_title) public TextView textView_instruction_step_title;
    @BindView(R.id.textView_instruction_step_text) public TextView textView_instruction_step_text;

    public DocuSignDescListener listener;
    public Unbinder unbinder;
    public String title, description, studyColor;

    // Required empty public constructor
    public DocuSignDescFragment() { }

    /**
     * The host activity must implement this contract; onAttach rejects any context that does not.
     */
    public interface DocuSignDescListener
    {
        void onNext();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // Throws a RuntimeException at attach time instead of leaving listener null when the host
        // does not implement the interface.
        if (context instanceof DocuSignDescListener)
            listener = (DocuSignDescListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the three strings stay null, so setText shows empty text and the color
        // branch below is skipped.
        if (getArguments() != null)
        {
            title = getArguments().getString("TITLE_PARAM");
            description = getArguments().getString("DESC_PARAM");
            studyColor = getArguments().getString("STUDY_COLOR_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_docu_sign_desc, container, false);
        unbinder = ButterKnife.bind(this, view);

        textView_instruction_step_title.setText(title);
        textView_instruction_step_text.setText(description);
        // A null or empty color keeps the layout's button background. A non-empty string that
        // Color.parseColor cannot read, such as "blue-ish", throws IllegalArgumentException here.
        if (studyColor != null && !studyColor.isEmpty())
            next_btn.setBackgroundColor(Color.parseColor(studyColor));
        next_btn.setOnClickListener(new EurekaClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields. unbind throws IllegalStateException if it runs twice, so
        // it must pair with exactly one bind per created view.
        unbinder.unbind();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Drops the reference to the host so this fragment does not keep holding it after
        // detaching.
        listener = null;
    }

}
