/*
 * Shows the step after watches are detected: a paragraph from its page, an icon and a submit
 * button tinted with the study color, and a shared click listener on the button. The host must
 * implement FoundInteractionListener; its completeWatchSetup sends the found-watch completion.
 * Each time the fragment resumes, it reports screen 6, which fills the host's progress bar.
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

public class SamsungWatchFoundFragment extends Fragment {

    @BindView(R.id.info_image)
    public ImageView info_image;

    @BindView(R.id.paragraph_txt)
    public TextView paragraph_txt;

    @BindView(R.id.submit_btn)
    public Button submit_btn;

    public Unbinder unbinder;

    public FoundInteractionListener listener;

    public int studyColor;

    public SamsungWatchPage page;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here at attach time rather than at its first
        // callback.
        if (context instanceof FoundInteractionListener) {
            listener = (FoundInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SamsungWatchFoundFragmentInteractionListener");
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
        View view = inflater.inflate(R.layout.fragment_samsung_watch_found, container, false);
        unbinder = ButterKnife.bind(this, view);

        submit_btn.setBackgroundColor(studyColor);
        // SRC_ATOP keeps the image's transparent areas and paints its drawn pixels with
        // studyColor.
        info_image.setColorFilter(studyColor, PorterDuff.Mode.SRC_ATOP);
        // The page is null on the host's no-match path, so the layout's own text stays.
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
        // Cleared so a resume after detach skips the progress call.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.updateProgress(6);
        }
    }

    public interface FoundInteractionListener {
        void completeWatchSetup();
        void updateProgress(int screenNumber);
    }

}
