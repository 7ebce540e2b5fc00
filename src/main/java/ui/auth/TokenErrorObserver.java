package ui.auth;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import edu.renvedex.eureka.modules.login.ResetPasswordActivity;
import edu.renvedex.eureka.modules.login.TokenErrorFragment;

/**
 * The invalid-link page's actions: kind 0 (the coordinator's address was tapped) writes to them,
 * kind 1 (the action button) asks for a new reset link in the retry flow.
 */
public final class TokenErrorObserver implements Observer<Boolean> {

    public final TokenErrorFragment fragment;
    public final int kind;

    public TokenErrorObserver(TokenErrorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        if (kind == 0) {
            fragment.viewModel.causesSaved.setValue(false);
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.viewModel.email.getValue()));
            if (email.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                fragment.startActivity(email);
            }
        } else {
            fragment.viewModel.profileLoaded.setValue(false);
            Intent retry = new Intent(fragment.requireContext(), ResetPasswordActivity.class);
            retry.putExtra("IS_RETRY_FLOW", true);
            fragment.startActivity(retry);
        }
    }
}
