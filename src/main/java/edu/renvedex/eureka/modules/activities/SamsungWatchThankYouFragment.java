/*
 * Shows the step after a yes/no option is chosen: its page's paragraph, an icon and a submit
 * button tinted with the study color, and a shared click listener on the button. The host must
 * implement ThankYouInteractionListener; its completeWatchSetupNotFound sends the completion with
 * the found flag false. Each time the fragment resumes, it reports screen 3, which fills the
 * host's progress bar.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.activity.SamsungWatchPage;

import app.ui.EurekaClickListener;

public class SamsungWatchThankYouFragment extends Fragment {

    @BindView(R.id.info_image)
    public ImageView info_image;

    @BindView(R.id.paragraph_txt)
    public TextView paragraph_txt;

    @BindView(R.id.submit_btn)
    public Button submit_btn;

    public Unbinder unbinder;

    public ThankYouInteractionListener listener;

    public SamsungWatchPage page;
    public int studyColor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach makes a host without the interface fail at once, with its name in the
        // message.
        if (context instanceof ThankYouInteractionListener) {
            listener = (ThankYouInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SamsungWatchThankYouFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, page stays null and studyColor stays 0.
        if (getArguments() != null) {
            page = getArguments().getParcelable("SAMSUNG_WATCH_PAGE");
            studyColor = getArguments().getInt("STUDY_COLOR");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samsung_watch_thank_you, container, false);
        unbinder = ButterKnife.bind(this, view);

        submit_btn.setBackgroundColor(studyColor);
        // SRC_ATOP recolors only the image's drawn pixels and leaves transparent areas clear.
        info_image.setColorFilter(studyColor, PorterDuff.Mode.SRC_ATOP);

        // With a null page, the paragraph keeps the layout's own text.
        if (page != null) {
            paragraph_txt.setText(page.getParagraph());
        }

        submit_btn.setOnClickListener(new EurekaClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields while the fragment may stay on the back stack; onCreateView binds
        // them again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulled so onResume skips the progress call once detached.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.updateProgress(3);
        }
    }

    public interface ThankYouInteractionListener {
        void completeWatchSetupNotFound();
        void updateProgress(int screenNumber);
    }

}
