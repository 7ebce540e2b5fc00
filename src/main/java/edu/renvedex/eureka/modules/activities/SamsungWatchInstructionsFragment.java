/*
 * Shows one page's instruction image in one of two modes, set by the IS_MEDIA_BUTTON argument.
 * Media mode hides the next button and makes the image clickable; plain mode shows a next button
 * in the study color. newInstance packs the arguments and onCreate reads them back. The host,
 * which must implement InstructionsInteractionListener, is held from attach to detach. On each
 * resume the fragment reports screen 5 or 4 and, if shouldPopBack is set, asks the host to clear
 * the back stack.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.activity.SamsungWatchPage;

import app.listeners.SamsungWatchInstructionsClickListener;

public class SamsungWatchInstructionsFragment extends Fragment {

    @BindView(R.id.info_image)
    public ImageView info_image;

    @BindView(R.id.next_btn)
    public Button next_btn;

    public Unbinder unbinder;

    public InstructionsInteractionListener listener;

    public SamsungWatchPage page;
    public int studyColor;
    public boolean isMediaButton;

    /**
     * Kept from onAttach because Glide needs a context when the view is built.
     */
    public Context context;

    /**
     * Public and reset in onCreate; if true when the fragment resumes, the host pops every entry,
     * going back to the detection step.
     */
    public boolean shouldPopBack = false;

    /**
     * Arguments sit in a bundle so they come back when the fragment is recreated, which plain
     * fields set by a caller would not.
     */
    public static SamsungWatchInstructionsFragment newInstance(SamsungWatchPage page, int studyColor, boolean isMediaButton) {
        SamsungWatchInstructionsFragment fragment = new SamsungWatchInstructionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("SAMSUNG_WATCH_PAGE", page);
        args.putInt("STUDY_COLOR", studyColor);
        args.putBoolean("IS_MEDIA_BUTTON", isMediaButton);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof InstructionsInteractionListener) {
            listener = (InstructionsInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SamsungWatchInstructionsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getParcelable("SAMSUNG_WATCH_PAGE");
            studyColor = getArguments().getInt("STUDY_COLOR");
            isMediaButton = getArguments().getBoolean("IS_MEDIA_BUTTON");
        }
        shouldPopBack = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samsung_watch_instruction, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (page != null) {
            // The image is cropped to a circle; with a null page the image view keeps what the
            // layout gave it.
            Glide.with(context)
                    .load(page.getImageUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(info_image);
        }

        if (isMediaButton) {
            next_btn.setVisibility(View.GONE);
            // The int tells the shared listener which control was wired: 0 for the image in media
            // mode, 1 for the next button.
            info_image.setOnClickListener(new SamsungWatchInstructionsClickListener(this, 0));
        } else {
            next_btn.setBackgroundColor(studyColor);
            next_btn.setOnClickListener(new SamsungWatchInstructionsClickListener(this, 1));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            // Media mode reports 5, which fills the host's bar; plain mode reports 4, which sets 4
            // of 5.
            listener.updateProgress(isMediaButton ? 5 : 4);

            if (shouldPopBack) {
                listener.popBackStack();
            }
        }
    }



    /**
     * Implemented by the host activity; popBackStack clears every entry, openWatchManager opens
     * the companion app or its store listing.
     */
    public interface InstructionsInteractionListener {
        void openWatchManager();
        void popBackStack();
        void showMediaInstructionsPage();
        void updateProgress(int screenNumber);
    }
}
