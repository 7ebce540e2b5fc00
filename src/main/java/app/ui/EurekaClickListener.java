/*
 * Turns clicks from thirty different screens, fragments, adapters and view holders into their
 * actions, so no button needs a listener class of its own. A constructor stores the target and a
 * fixed kind number, and onClick later reads both to pick the action. Many kinds just finish an
 * activity. Others call a callback held by a fragment or adapter, open another screen, hand a
 * result code and extras back to the caller, or run a short scale animation. Both fields are final
 * and set only in the constructors, so a listener's action never changes once it is attached to a
 * view.
 */
package app.ui;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import config.AnimParams;
import config.MotionConfig;

import app.eureka.callbacks.TaskCallback;
import app.home.listeners.ImpactCausesAdapterListener;
import app.listeners.LevelUpCloseListener;
import app.listeners.MedicationsAdapterListener;

/**
 * One listener serves many screens. Each constructor sets a fixed clickKind, and onClick switches
 * on it to cast target back to the type it was built with.
 */
public final class EurekaClickListener implements View.OnClickListener {
    /**
     * Values run from 0 to 29. Each constructor ties one value to one target type, so the casts in
     * onClick match.
     */
    public final int clickKind;
    /**
     * Kept as Object so one field can hold any of the thirty target types. The constructor that
     * set it fixes its real type, and onClick casts it back without checking, relying on that
     * pairing.
     */
    public final Object target;

    /**
     * Every constructor below follows one pattern: it stores its argument and a kind number one
     * higher than the constructor before it, from 0 here to 29 at the end. A new target type needs
     * a new number and a matching case in onClick.
     */
    public EurekaClickListener(edu.renvedex.eureka.common.CountryCodeActivity target) {
        this.clickKind = 0;
        this.target = target;
    }

    /**
     * Kind 1 only finishes this activity, so its caller gets the default cancelled result.
     */
    public EurekaClickListener(edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity target) {
        this.clickKind = 1;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.activities.DocuSignDescFragment target) {
        this.clickKind = 2;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.activities.DocuSignWebViewFragment target) {
        this.clickKind = 3;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.activities.GeolocationAccessFragment target) {
        this.clickKind = 4;
        this.target = target;
    }

    /**
     * Kind 5 is the only kind that animates, and closing is left to the animator's listener.
     */
    public EurekaClickListener(edu.renvedex.eureka.modules.activities.LevelUpActivity target) {
        this.clickKind = 5;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.activities.PushNotificationsActivity target) {
        this.clickKind = 6;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.activities.SamsungWatchFoundFragment target) {
        this.clickKind = 7;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.activities.SamsungWatchThankYouFragment target) {
        this.clickKind = 8;
        this.target = target;
    }

    /**
     * Kind 9 uses the holder only as a route: the click reaches the medications activity through
     * the holder's adapter listener.
     */
    public EurekaClickListener(edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter.MedicationAddViewHolder target) {
        this.clickKind = 9;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.causes.CauseDetailActivity target) {
        this.clickKind = 10;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.causes.NoStudiesActivity target) {
        this.clickKind = 11;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.home.HomeFragment target) {
        this.clickKind = 12;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity target) {
        this.clickKind = 13;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.home.ProfileFragment target) {
        this.clickKind = 14;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.home.TransitionImpactActivity target) {
        this.clickKind = 15;
        this.target = target;
    }

    /**
     * Kind 16 also goes through the holder's adapter listener, here to reach the impact fragment.
     */
    public EurekaClickListener(
            edu.renvedex.eureka.modules.home.adapters.HomeImpactCausesAdapter.OtherCausesViewHolder target) {
        this.clickKind = 16;
        this.target = target;
    }

    /**
     * Kind 17 takes the adapter itself, not a holder, and its click toggles a study card through
     * the adapter's listener.
     */
    public EurekaClickListener(edu.renvedex.eureka.modules.home.adapters.PendingTaskRVAdapter target) {
        this.clickKind = 17;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.login.LoginEmailRequiredActivity target) {
        this.clickKind = 18;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.login.NewPasswordActivity target) {
        this.clickKind = 19;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.login.ResetPasswordActivity target) {
        this.clickKind = 20;
        this.target = target;
    }

    public EurekaClickListener(
            edu.renvedex.eureka.modules.onboarding.OnboardingAlreadyRegisteredActivity target) {
        this.clickKind = 21;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.onboarding.OnboardingBirthDateActivity target) {
        this.clickKind = 22;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity target) {
        this.clickKind = 23;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.onboarding.OnboardingPasswordActivity target) {
        this.clickKind = 24;
        this.target = target;
    }

    public EurekaClickListener(
            edu.renvedex.eureka.modules.onboarding.OnboardingSharingPreferencesActivity target) {
        this.clickKind = 25;
        this.target = target;
    }

    public EurekaClickListener(
            edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity target) {
        this.clickKind = 26;
        this.target = target;
    }

    public EurekaClickListener(
            edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity target) {
        this.clickKind = 27;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.settings.AddressConfirmFragment target) {
        this.clickKind = 28;
        this.target = target;
    }

    public EurekaClickListener(edu.renvedex.eureka.modules.settings.ContactInfoActivity target) {
        this.clickKind = 29;
        this.target = target;
    }

    /**
     * The view argument is never read, so the action depends only on the stored kind and target,
     * and one listener can be attached to several views.
     */
    @Override
    public final void onClick(View view) {
        // Kind 29 has no case label of its own. It falls to the default branch, which expects a
        // ContactInfoActivity.
        switch (this.clickKind) {
            case 0: {
                ((edu.renvedex.eureka.common.CountryCodeActivity) this.target).finish();
                break;
            }

            // The cast goes into a local named target that shadows the field. The later cases
            // follow the same pattern.
            case 1: {
                edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity target =
                        (edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity) this.target;
                target.finish();
                break;
            }

            case 2: {
                // The listener is optional here, so a null listener makes the click do nothing.
                edu.renvedex.eureka.modules.activities.DocuSignDescFragment.DocuSignDescListener listener = ((edu.renvedex.eureka.modules.activities.DocuSignDescFragment) this.target).listener;
                if (listener != null) listener.onNext();
                break;
            }

            // The listener is read without a null check, so it must be set before this button can
            // be clicked.
            case 3: {
                ((edu.renvedex.eureka.modules.activities.DocuSignWebViewFragment) this.target).listener.onContinue();
                break;
            }

            // As in case 3, the fragment's listener must be set before the click, or this call
            // throws.
            case 4: {
                ((edu.renvedex.eureka.modules.activities.GeolocationAccessFragment) this.target).listener.onStopService();
                break;
            }

            case 5: {
                edu.renvedex.eureka.modules.activities.LevelUpActivity target =
                        (edu.renvedex.eureka.modules.activities.LevelUpActivity) this.target;
                // The close button grows by 10%, from scale 1.0 to 1.1, in 100 ms around pivot
                // (0.7, 0.7), with no delay and no repeat.
                MotionConfig.AnimationType effect = MotionConfig.AnimationType.POP;
                // LevelUpCloseListener is built from the activity itself, so its callbacks can
                // reach that screen.
                LevelUpCloseListener closeListener = new LevelUpCloseListener(target);
                // The animation runs on this field of the activity, so the button must already be
                // bound when the click arrives.
                Button closeButton = target.button_level_up_study_close;
                // Short pop animation on the close button; the listener handles closing
                AnimParams params = new AnimParams();
                // autoStart is false, so the start call inside the if below never runs. Only the
                // final start at the end runs the animator.
                params.autoStart = false;
                params.amount = 1.0F;
                params.damping = 0.7F;
                params.velocity = 0.7F;
                // A repeat count of 0 plays the animation once, so the repeat mode has no effect.
                params.repeatCount = 0;
                params.repeatMode = 1;
                // All translations are zero, so the button does not move and only its scale
                // changes.
                params.translationXFrom = 0.0F;
                params.translationXTo = 0.0F;
                params.translationYFrom = 0.0F;
                params.translationYTo = 0.0F;
                params.scaleXFrom = 1.0F;
                params.scaleXTo = 1.1F;
                params.scaleYFrom = 1.0F;
                params.scaleYTo = 1.1F;
                params.startDelay = 0L;
                params.duration = 100L;
                params.effect = effect;
                params.easing = null;
                // LevelUpCloseListener gets the animator's callbacks. Closing is left to it, not
                // done here.
                params.listener = closeListener;
                // The effect builds the animator from the params and the button. Duration and
                // delay are then set again on the animator itself, 100 ms and 0 ms here.
                Animator animator = effect.createAnimator(params, closeButton);
                animator.setDuration(params.duration);
                animator.setStartDelay(params.startDelay);
                if (params.autoStart) {
                    animator.start();
                }
                // Reads back the listener stored in params, which is the closeListener built
                // above, so it is never null on this path.
                Animator.AnimatorListener listener = params.listener;
                if (listener != null) {
                    // The listener is added before start so it receives every callback from this
                    // run.
                    animator.addListener(listener);
                }
                // This is the only start for this click. Each further click builds and starts a
                // new animator.
                animator.start();
                break;
            }

            case 6: {
                edu.renvedex.eureka.modules.activities.PushNotificationsActivity target =
                        (edu.renvedex.eureka.modules.activities.PushNotificationsActivity) this.target;
                target.finish();
                break;
            }

            case 7: {
                // A missing listener makes the click do nothing, as in case 8.
                edu.renvedex.eureka.modules.activities.SamsungWatchFoundFragment.FoundInteractionListener listener = ((edu.renvedex.eureka.modules.activities.SamsungWatchFoundFragment) this.target).listener;
                if (listener != null) listener.completeWatchSetup();
                break;
            }

            // Case 8 calls the not-found completion and case 7 the found one. Both skip the call
            // when the fragment has no listener.
            case 8: {
                edu.renvedex.eureka.modules.activities.SamsungWatchThankYouFragment.ThankYouInteractionListener listener = ((edu.renvedex.eureka.modules.activities.SamsungWatchThankYouFragment) this.target).listener;
                if (listener != null) listener.completeWatchSetupNotFound();
                break;
            }

            case 9: {
                // The holder's adapter listener must be a MedicationsAdapterListener, or the cast
                // throws.
                edu.renvedex.eureka.modules.activities.MedicationsActivity target =
                        ((MedicationsAdapterListener) ((edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter.MedicationAddViewHolder) this.target).adapter.listener).activity;
                // The path runs from the holder to its adapter, to the adapter's listener, then to
                // that listener's activity, and the add-medication screen is opened on that
                // activity.
                target.openAddMedication();
                break;
            }

            case 10: {
                edu.renvedex.eureka.modules.causes.CauseDetailActivity target =
                        (edu.renvedex.eureka.modules.causes.CauseDetailActivity) this.target;
                // Opens ContactInfoActivity on top. The cause screen stays open.
                target.startActivity(new Intent(target, edu.renvedex.eureka.modules.settings.ContactInfoActivity.class));
                break;
            }

            case 11: {
                edu.renvedex.eureka.modules.causes.NoStudiesActivity target =
                        (edu.renvedex.eureka.modules.causes.NoStudiesActivity) this.target;
                // -1 is Activity.RESULT_OK, so the caller sees a successful result.
                target.setResult(-1);
                // The result is set before finish so it is delivered when the screen closes.
                target.finish();
                break;
            }

            // The listener is called without a null check and always with true, so it must be set
            // before this click.
            case 12: {
                ((edu.renvedex.eureka.modules.home.HomeFragment) this.target).listener.onProgressToggled(true);
                break;
            }

            case 13: {
                edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity target =
                        (edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity) this.target;
                target.finish();
                break;
            }

            case 14: {
                edu.renvedex.eureka.modules.home.ProfileFragment target =
                        (edu.renvedex.eureka.modules.home.ProfileFragment) this.target;
                // The intent is built from the fragment's stored activity but started through the
                // fragment, so request code 4 comes back to the fragment's onActivityResult.
                Intent intent = new Intent(target.activity, edu.renvedex.eureka.modules.settings.SettingsActivity.class);
                // The settings screen gets the profile and the available studies as extras under
                // these keys. It returns a result with request code 4.
                intent.putExtra("PROFILE_OBJ", target.profile);
                intent.putExtra("HOME_SCREEN_AVAILABLE_STUDIES", target.studies);
                target.startActivityForResult(intent, 4);
                break;
            }

            case 15: {
                edu.renvedex.eureka.modules.home.TransitionImpactActivity target =
                        (edu.renvedex.eureka.modules.home.TransitionImpactActivity) this.target;
                // This empty intent starts nothing. It only carries the result extras back.
                Intent intent = new Intent();
                // Both extras go back with RESULT_OK (-1) so the caller can read the completed
                // activity and its study id.
                intent.putExtra("ACTIVITY_COMPLETE_OBJ", target.complete);
                intent.putExtra("study_id", target.studyId);
                // setResult must come before finish, as in case 11, or the extras are not
                // returned.
                target.setResult(-1, intent);
                target.finish();
                break;
            }

            case 16: {
                // The adapter listener must be an ImpactCausesAdapterListener, or the cast throws.
                ImpactCausesAdapterListener causesListener = (ImpactCausesAdapterListener) ((edu.renvedex.eureka.modules.home.adapters.HomeImpactCausesAdapter.OtherCausesViewHolder) this.target).adapter.listener;
                // The intent's context is the fragment's stored context, reached through the same
                // listener chain as the cast above.
                Intent intent = new Intent(causesListener.impactFragment.context, edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity.class);
                // The request goes through the fragment's host activity, so result code 3 is
                // delivered to that activity's onActivityResult, not to the fragment's.
                causesListener.impactFragment.getActivity().startActivityForResult(intent, 3);
                break;
            }

            case 17: {
                // If no listener is set, the click is ignored.
                edu.renvedex.eureka.modules.home.adapters.PendingTaskRVAdapter.PendingTaskListener listener = ((edu.renvedex.eureka.modules.home.adapters.PendingTaskRVAdapter) this.target).listener;
                if (listener != null) {
                    // The listener must be a TaskCallback, and its adapter and holder must be the
                    // home study card types, or these casts throw.
                    TaskCallback callback = (TaskCallback) listener;
                    ((edu.renvedex.eureka.modules.home.adapters.HomeStudyCardRVAdapter) callback.target).toggleActivities((edu.renvedex.eureka.modules.home.adapters.HomeStudyCardRVAdapter.StudyCardViewHolder) callback.arg);
                }
                break;
            }

            case 18: {
                edu.renvedex.eureka.modules.login.LoginEmailRequiredActivity target =
                        (edu.renvedex.eureka.modules.login.LoginEmailRequiredActivity) this.target;
                target.finish();
                break;
            }

            case 19: {
                edu.renvedex.eureka.modules.login.NewPasswordActivity target =
                        (edu.renvedex.eureka.modules.login.NewPasswordActivity) this.target;
                // Clearing the stored token and going to the welcome screen both happen in this
                // one call on the activity.
                target.clearTokenAndGoToWelcome();
                break;
            }

            case 20: {
                edu.renvedex.eureka.modules.login.ResetPasswordActivity target =
                        (edu.renvedex.eureka.modules.login.ResetPasswordActivity) this.target;
                // In the retry flow the user goes back to the welcome screen instead of the
                // previous page.
                if (target.isRetryFlow) {
                    target.launchWelcomeScreen();
                } else {
                    // navigateUp returns false when there is no destination above this one. In
                    // that case the activity is closed instead.
                    if (!target.navController.navigateUp()) {
                        target.finish();
                    }
                }
                break;
            }

            // Cases 21 to 27 each only finish their activity, and none of them sets a result.
            case 21: {
                edu.renvedex.eureka.modules.onboarding.OnboardingAlreadyRegisteredActivity target =
                        (edu.renvedex.eureka.modules.onboarding.OnboardingAlreadyRegisteredActivity) this.target;
                target.finish();
                break;
            }

            case 22: {
                edu.renvedex.eureka.modules.onboarding.OnboardingBirthDateActivity target =
                        (edu.renvedex.eureka.modules.onboarding.OnboardingBirthDateActivity) this.target;
                target.finish();
                break;
            }

            case 23: {
                edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity target =
                        (edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity) this.target;
                target.finish();
                break;
            }

            case 24: {
                edu.renvedex.eureka.modules.onboarding.OnboardingPasswordActivity target =
                        (edu.renvedex.eureka.modules.onboarding.OnboardingPasswordActivity) this.target;
                target.finish();
                break;
            }

            case 25: {
                edu.renvedex.eureka.modules.onboarding.OnboardingSharingPreferencesActivity target =
                        (edu.renvedex.eureka.modules.onboarding.OnboardingSharingPreferencesActivity) this.target;
                target.finish();
                break;
            }

            case 26: {
                edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity target =
                        (edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity) this.target;
                target.finish();
                break;
            }

            case 27: {
                edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity target =
                        (edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity) this.target;
                target.finish();
                break;
            }

            case 28: {
                edu.renvedex.eureka.modules.settings.AddressConfirmFragment.AddressConfirmFragmentInteractionListener listener = ((edu.renvedex.eureka.modules.settings.AddressConfirmFragment) this.target).listener;
                // If no listener is set, the click is ignored.
                if (listener != null) listener.onAddressConfirmed();
                break;
            }

            default: {
                // Catches kind 29 and any other value not matched above.
                edu.renvedex.eureka.modules.settings.ContactInfoActivity target =
                        (edu.renvedex.eureka.modules.settings.ContactInfoActivity) this.target;
                // finish is the last statement of the switch, so no break is needed here.
                target.finish();
            }
        }
    }
}
