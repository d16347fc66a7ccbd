package recaptcha;

import com.google.android.gms.tasks.Task;

// A backend call made with a reCAPTCHA token.
public interface RecaptchaCall {
    Task callWithToken(String token);
}
