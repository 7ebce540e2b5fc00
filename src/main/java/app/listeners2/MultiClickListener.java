/*
 * One click listener class shared by many settings, study, welcome and survey screens. Each
 * constructor takes one concrete screen type, stores it as target, and fixes kind to a matching
 * code from 0 to 19; onClick switches on kind and casts target back to that type. Most codes close
 * the screen with finish or onBackPressed; others return the profile as a result, move a list
 * selection, open the contact info screen, compose a help e-mail, or forward the click to the
 * survey layout's static skip handler.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import edu.renvedex.eureka.modules.settings.ContactInfoActivity;
import edu.renvedex.eureka.modules.settings.EditNotificationsActivity;
import edu.renvedex.eureka.modules.settings.EditPasswordActivity;
import edu.renvedex.eureka.modules.settings.EditPhoneActivity;
import edu.renvedex.eureka.modules.settings.EditSharingActivity;
import edu.renvedex.eureka.modules.settings.EditSingleFieldActivity;
import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.modules.settings.SettingsActivity;
import edu.renvedex.eureka.modules.settings.StudiesJoinedActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentAgreementActivity;
import edu.renvedex.eureka.modules.settings.adapters.AddressRVAdapter;
import edu.renvedex.eureka.modules.study.NotEligibleActivity;
import edu.renvedex.eureka.modules.study.StudyTimelineActivity;
import edu.renvedex.eureka.modules.study.UniqueParticipantCodeInputFragment;
import edu.renvedex.eureka.modules.welcome.MultibranchSelectorActivity;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorDateLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorMultiTextStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorMultipleOptionStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorPhoneStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorSpinnerLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorStepLayout;

public final class MultiClickListener implements View.OnClickListener {
    // Set by the constructor; selects the click behaviour for the target's type.
    public final int               kind;
    /**
     * Held as Object so one field can hold any of the target types; the constructor that set kind
     * guarantees which type the cast in onClick expects.
     */
    public final Object            target;

    @Override
    public final void onClick(View v) {
        // Because kind and target are only set together by one constructor, each case's cast
        // matches the stored object and cannot fail.
        switch (kind) {
            case 0 -> {
                EditNotificationsActivity activity = ((EditNotificationsActivity) target);
                int defaultIndex = EditNotificationsActivity.DEFAULT_INDEX;
                // onBackPressed runs the activity's own back handling, which may do more than the
                // plain finish used in other cases.
                activity.onBackPressed();
            }
            case 1 -> {
                EditPasswordActivity activity = ((EditPasswordActivity) target);
                int defaultIndex = EditPasswordActivity.DEFAULT_INDEX;
                activity.finish();
            }
            case 2 -> {
                EditPhoneActivity activity = ((EditPhoneActivity) target);
                int none = EditPhoneActivity.NONE;
                activity.finish();
            }
            case 3 -> {
                EditSharingActivity activity = ((EditSharingActivity) target);
                int none = EditSharingActivity.NONE;
                activity.onBackPressed();
            }
            case 4 -> {
                EditSingleFieldActivity activity = ((EditSingleFieldActivity) target);
                int none = EditSingleFieldActivity.NONE;
                activity.finish();
            }
            case 5 -> {
                EmergencyContactsActivity activity = ((EmergencyContactsActivity) target);
                int none = EmergencyContactsActivity.NONE;
                activity.finish();
            }
            case 6 -> {
                // The settings screen hands its profile back to the caller: RESULT_OK plus the
                // profile under "PROFILE_OBJ", set before finish so the caller's onActivityResult
                // receives it.
                SettingsActivity activity = ((SettingsActivity) target);
                int defaultInt = SettingsActivity.DEFAULT_INT;
                Intent intent = new Intent();
                intent.putExtra("PROFILE_OBJ", activity.profile);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
            case 7 -> {
                StudiesJoinedActivity activity = ((StudiesJoinedActivity) target);
                int defaultValue = StudiesJoinedActivity.defaultValue;
                activity.finish();
            }
            case 8 -> {
                StudyConsentAgreementActivity activity = ((StudyConsentAgreementActivity) target);
                int defaultValue = StudyConsentAgreementActivity.defaultValue;
                activity.finish();
            }
            case 9 -> {
                // Move the selection to this row and redraw the old and new rows.
                AddressRVAdapter.AddressViewHolder holder = ((AddressRVAdapter.AddressViewHolder) target);
                // Example: row 2 is selected and row 5 is tapped; selectedPosition becomes 5, then
                // rows 2 and 5 are redrawn so the old highlight clears and the new one shows.
                int previousPosition = holder.adapter.selectedPosition;
                // getBindingAdapterPosition gives the row's current position within the adapter,
                // and RecyclerView.NO_POSITION (-1) if the holder is no longer bound to one.
                holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
                holder.adapter.notifyItemChanged(previousPosition);
                // Tapping the row that is already selected notifies the same position twice; that
                // only redraws it again.
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
            }
            case 10 -> {
                NotEligibleActivity activity = ((NotEligibleActivity) target);
                int unusedZero = NotEligibleActivity.DEFAULT_CODE;
                activity.onBackPressed();
            }
            case 11 -> {
                StudyTimelineActivity activity = ((StudyTimelineActivity) target);
                int defaultInt = StudyTimelineActivity.DEFAULT_INT;
                // The timeline screen stays open under the contact info screen, since nothing
                // finishes it.
                activity.startActivity(new Intent(activity, ContactInfoActivity.class));
            }
            case 12 -> {
                UniqueParticipantCodeInputFragment fragment = ((UniqueParticipantCodeInputFragment) target);
                int defaultInt = UniqueParticipantCodeInputFragment.DEFAULT_INT;
                // ACTION_SENDTO with a mailto URI limits the chooser to e-mail apps, while
                // EXTRA_EMAIL and EXTRA_SUBJECT pre-fill the recipient and subject line.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + fragment.contactEmail));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.contactEmail});
                intent.putExtra(Intent.EXTRA_SUBJECT, "I need help!");
                // Only start it when some app can handle the e-mail intent.
                if (intent.resolveActivity(fragment.context.getPackageManager()) != null) {
                    // Started from the fragment, so any result comes back to the fragment rather
                    // than to its host activity.
                    fragment.startActivity(intent);
                }
            }
            case 13 -> {
                MultibranchSelectorActivity activity = ((MultibranchSelectorActivity) target);
                int defaultInt = MultibranchSelectorActivity.DEFAULT_INT;
                activity.finish();
            }
            // Cases 14 to 19 pass both the layout and the clicked view to each layout class's
            // static handler, which does the skip work.
            case 14 -> SurveyorDateLayout.onSkipButtonClick(((SurveyorDateLayout) target), v);
            case 15 -> SurveyorMultiTextStepLayout.handleClick(((SurveyorMultiTextStepLayout) target), v);
            case 16 -> SurveyorMultipleOptionStepLayout.dispatchSkipClick(((SurveyorMultipleOptionStepLayout) target), v);
            case 17 -> SurveyorPhoneStepLayout.dispatchSkipClick(((SurveyorPhoneStepLayout) target), v);
            case 18 -> SurveyorSpinnerLayout.dispatchSkipClick(((SurveyorSpinnerLayout) target), v);
            // Code 19 is the only value the constructors leave for default, so this branch serves
            // SurveyorStepLayout.
            default -> SurveyorStepLayout.dispatchSkipClick(((SurveyorStepLayout) target), v);
        }
    }

    /**
     * Each constructor assigns a distinct code, so the overload the compiler picks from the
     * argument's static type decides the behaviour of onClick.
     */
    public MultiClickListener(EditNotificationsActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public MultiClickListener(EditPasswordActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public MultiClickListener(EditPhoneActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public MultiClickListener(EditSharingActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public MultiClickListener(EditSingleFieldActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public MultiClickListener(EmergencyContactsActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public MultiClickListener(SettingsActivity activity) {
        this.kind = 6;
        this.target = activity;
    }

    public MultiClickListener(StudiesJoinedActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public MultiClickListener(StudyConsentAgreementActivity activity) {
        this.kind = 8;
        this.target = activity;
    }

    public MultiClickListener(AddressRVAdapter.AddressViewHolder holder) {
        this.kind = 9;
        this.target = holder;
    }

    public MultiClickListener(NotEligibleActivity activity) {
        this.kind = 10;
        this.target = activity;
    }

    public MultiClickListener(StudyTimelineActivity activity) {
        this.kind = 11;
        this.target = activity;
    }

    public MultiClickListener(UniqueParticipantCodeInputFragment fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public MultiClickListener(MultibranchSelectorActivity activity) {
        this.kind = 13;
        this.target = activity;
    }

    public MultiClickListener(SurveyorDateLayout layout) {
        this.kind = 14;
        this.target = layout;
    }

    public MultiClickListener(SurveyorMultiTextStepLayout layout) {
        this.kind = 15;
        this.target = layout;
    }

    public MultiClickListener(SurveyorMultipleOptionStepLayout layout) {
        this.kind = 16;
        this.target = layout;
    }

    public MultiClickListener(SurveyorPhoneStepLayout layout) {
        this.kind = 17;
        this.target = layout;
    }

    public MultiClickListener(SurveyorSpinnerLayout layout) {
        this.kind = 18;
        this.target = layout;
    }

    public MultiClickListener(SurveyorStepLayout layout) {
        this.kind = 19;
        this.target = layout;
    }
}
