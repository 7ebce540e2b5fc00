/*
 * Drives the forgot-password screen: the screen writes identifier and selectedCountry,
 * sendResetRequest sends an email or phone reset request, and the outcome comes back as LiveData
 * flags and texts for the screen to observe. A country lookup started in the constructor replaces
 * the default country through CountryCodeCallback. When the server demands a wait, a
 * ResendCountdownTimer writes timerText, timerRunning and timerFinished back into this object
 * until it ends or onCleared cancels it. setValue is only allowed on the main thread, which is
 * where Retrofit delivers these callbacks on Android.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.error.APIResetPasswordError;
import edu.renvedex.eureka.pojos.error.ResetPasswordError;
import edu.renvedex.eureka.pojos.users.forgot_password.ForgotPassword;
import edu.renvedex.eureka.pojos.users.forgot_password.ForgotPasswordResponse;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.Utils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;


import app.network.ApiEnvironment;

import app.network.ApiClientFactory;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;


import retrofit2.Converter;

public class ForgotPasswordViewModel extends ViewModel
{
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> countriesLoaded;

    public final MutableLiveData<Boolean> timerFinished;
    public final MutableLiveData<Boolean> timerRunning;

    public final MutableLiveData<Boolean> reminderShown;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Integer> errorResId;
    public final MutableLiveData<Boolean> messageSent;
    public final MutableLiveData<Boolean> codeSent;

    /**
     * Field initializers run in textual order, so selectedCountry below can start with this value.
     */
    public final CountryCode defaultCountry = new CountryCode(239, "United States", "+1", "US", "USA");

    public final MutableLiveData<CountryCode> selectedCountry = new MutableLiveData<>(defaultCountry);
    public final MutableLiveData<List<CountryCode>> countries;

    public final MutableLiveData<String> identifier;
    public final MutableLiveData<String> infoMessage;
    public final MutableLiveData<Boolean> reminderShown2;
    public final MutableLiveData<String> timerText;
    public final MutableLiveData<String> messageText;
    public final MutableLiveData<String> messageLink;
    public final MutableLiveData<String> reminderTime;

    /**
     * Read in the reply handler, where a value above zero also makes a successful send set
     * reminderShown2.
     */
    public int attempts;

    public final ApiEnvironment countryRepository;
    public final ApiEnvironment apiProvider;

    public boolean timerActive;

    /**
     * Holds the running countdown so a new wait or onCleared can cancel it first.
     */
    private ResendCountdownTimer resendTimer;

    public ForgotPasswordViewModel()
    {
        super();
        loading = new MutableLiveData<>(false);
        countriesLoaded = new MutableLiveData<>(false);
        timerFinished = new MutableLiveData<>(false);
        timerRunning = new MutableLiveData<>(false);
        reminderShown = new MutableLiveData<>(false);
        errorMessage = new MutableLiveData<>();
        errorResId = new MutableLiveData<>();
        messageSent = new MutableLiveData<>(false);
        codeSent = new MutableLiveData<>(false);
        countries = new MutableLiveData<>();
        identifier = new MutableLiveData<>();
        infoMessage = new MutableLiveData<>();
        reminderShown2 = new MutableLiveData<>();
        timerText = new MutableLiveData<>();
        messageText = new MutableLiveData<>();
        messageLink = new MutableLiveData<>();
        reminderTime = new MutableLiveData<>();
        attempts = 0;
        timerActive = false;
        // countryRepository performs the default country lookup below, and apiProvider supplies
        // the header value sent with the reset request.
        this.countryRepository = new ApiEnvironment(1);
        apiProvider = new ApiEnvironment(6);

        /*
         Initialize default country to US
         */
        countryRepository.getCountryCode("US", new CountryCodeCallback(this));
    }

    /**
     * Request the server to send password reset email/text with a link to web page to reset password
     */
    public void sendResetRequest()
    {
        // loading goes on before validation, so each early return below must switch it off again.
        loading.setValue(true);

        String identifierString = identifier.getValue();
        // A null or empty identifier stops here with a resource id in errorResId rather than text
        // in errorMessage.
        if (identifierString == null || identifierString.isEmpty())
        {
            errorResId.setValue(R.string.phone_empty_phone_error);
            loading.setValue(false);
            return;
        }

        ForgotPassword item = new ForgotPassword();

        // The email check runs first, so input accepted by both checks is sent as an email.
        if (Utils.isValidEmail(identifierString))
        {
            item.setEmail(identifierString);
            // infoMessage receives a key string rather than display text.
            infoMessage.setValue("reset_password_type_email");
        }
        else if (Utils.isValidPhone(identifierString)) {
            // Keeps only digits, so "(555) 010-0199" is sent as "5550100199", and the country id
            // travels separately.
            String number = identifierString.replaceAll("[^\\d]", "");
            item.setPhoneNumber(number);
            item.setCountryId(selectedCountry.getValue().getId());
            infoMessage.setValue("reset_password_type_phone");
        }
        else
        {
            errorResId.setValue(R.string.reset_password_reset_error);
            loading.setValue(false);
            return;
        }

        // The request is asynchronous; loading stays on until one of the two callbacks below
        // clears it.
        ApiClientFactory.getAccountApi(false, null).sendForgotPasswordInstructions(apiProvider.getHeaderValue(), item).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ForgotPasswordResponse forgotPasswordResponse = response.body();
                    // A successful reply can still report messageSent false, which is shown as the
                    // generic reset error.
                    if (forgotPasswordResponse.getMessageSent()) {
                        messageSent.setValue(true);
                        messageText.setValue(response.body().getMessage());
                        messageLink.setValue(response.body().getMessageLinkSent());
                        reminderTime.setValue(response.body().getMessageAfterReminderTime());
                        if (attempts > 0) reminderShown2.setValue(true);
                    }
                    else errorResId.setValue(R.string.reset_password_reset_error);
                }
                else {
                    // Non-success replies are decoded here as APIResetPasswordError using the
                    // Retrofit instance's converter for that type.
                    Converter errorConverter =
                            ApiClientFactory.createRetrofit().responseBodyConverter(APIResetPasswordError.class, new Annotation[0]);

                    if (response.errorBody() != null)
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(response.errorBody().toString()));

                    APIResetPasswordError error;
                    try {
                        // If decoding fails with an IOException, an empty APIResetPasswordError is
                        // used so the checks below still run.
                        error = (APIResetPasswordError) errorConverter.convert(response.errorBody());
                    } catch (IOException e) {
                        error = new APIResetPasswordError();
                    }

                    ArrayList<ResetPasswordError> errorDetails = error.getErrorsDetails();
                    if (errorDetails == null || errorDetails.isEmpty()) errorMessage.setValue(error.getError());
                    else
                    {
                        // Only the first error detail decides the outcome; later details are
                        // ignored.
                        ResetPasswordError detail = errorDetails.get(0);
                        if (detail.getCode().equals("wait_time_required"))
                        {
                            // Passed to the timer as its total duration in milliseconds, counted
                            // down in one-second steps.
                            long remainingTime = detail.getRemainingTime();
                            String message = detail.getError();
                            // Cancelling the earlier timer keeps two countdowns from writing
                            // timerText at once.
                            if (resendTimer != null) resendTimer.cancel();
                            resendTimer = new ResendCountdownTimer(ForgotPasswordViewModel.this, remainingTime, 1000L, message);
                            resendTimer.start();
                            timerRunning.setValue(true);
                            timerActive = true;
                        } else
                        {
                            errorMessage.setValue(error.getError());
                        }
                    }
                }
                // Runs after both the success and error paths, so every server reply ends loading.
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                loading.setValue(false);
                errorMessage.setValue(t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onCleared()
    {
        // Stops the timer so it no longer writes into this view model once it is cleared.
        if (resendTimer != null) resendTimer.cancel();
        super.onCleared();
    }
}
