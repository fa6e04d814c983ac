/*
 * Shows a first-launch consent dialog, or redirects straight away on later launches. The dialog
 * text gets tappable spans for the two agreement names and the personal-information sentence.
 * Confirm stores the flag and redirects, and Cancel ends the process. Both paths reach redirect(),
 * which posts SplashRedirectTask to the main thread after one second.
 */
package com.talnodex.benefitexchange;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import app.exchange.SplashRedirectTask;

import dialog.CancelClickListener;
import dialog.ConfirmClickListener;
import popup.DialogHelper;
import dialog.PersonalInfoLinkHandler;
import dialog.PrivacyPolicySpan;
import dialog.UserAgreementSpan;

import app.storage.AppPaths;
import e3.LinkSpan;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplashingActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashing);
        File privacyDir = AppPaths.privacyDir;
        // The flag defaults to true, so a missing preference is treated as a first launch.
        boolean first_launch = MyApplication.getPreferences().getBoolean("first_launch", true);
        if (first_launch) {
            DialogHelper.DialogCallback callback = new DialogHelper.DialogCallback() {
                @Override
                public void onCancel() {
                    // Ends the whole process, so declining consent leaves the app unusable for
                    // this run.
                    System.exit(0);
                }

                @Override
                public void onConfirm() {
                    // The flag is cleared before redirecting, so a later check of it sees that
                    // consent was given.
                    AppPaths.putBoolean("first_launch", false);
                    redirect();
                }
            };

            final Dialog dialog = DialogHelper.createDialog(this, R.layout.layout_privacy_content, true, Gravity.CENTER, 0.8f);
            // With cancelling turned off, back presses and outside taps can't dismiss the dialog,
            // so the user must choose one of the two buttons.
            dialog.setCancelable(false);
            // 找到对话框中的 TextView 控件
            TextView content = dialog.findViewById(R.id.textView);
            TextView confirm = dialog.findViewById(R.id.btnConfirm);
            TextView cancel = dialog.findViewById(R.id.btnCancel);

            String privacyPolicy = getResources().getString(R.string.agreement_privacy_policy);
            String userAgreement = getResources().getString(R.string.agreement_user_agreement);
            // Both agreement links share one color, and the personal-information sentence uses a
            // separate color.
            int color = content.getContext().getResources().getColor(R.color.purple);
            int personalColor = content.getContext().getResources().getColor(R.color.personal_link);
            // 使用 SpannableString 设置文本和可点击的 URL
            PrivacyPolicySpan span = new PrivacyPolicySpan(this, content);
            UserAgreementSpan userSpan = new UserAgreementSpan(this, content);
            PersonalInfoLinkHandler personalInfoSpan = new PersonalInfoLinkHandler();

            String text1 = "请您充分阅读并理解《隐私政策》及《用户协议》\n您在使用会员PLUS服务时，我们如何收集、使用、分享、转让、保护您的个人信息，以及为您提供查阅、更正您个人信息的途径和方法。\n因此建议您在使用会员PLUS服务前，务必仔细阅读本隐私声明，您需在充分理解并同意本隐私声明后，再使用会员PLUS服务。";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text1);

            // The resource string is compiled as a regular expression, so every place its pattern
            // matches in text1 gets a span, not just the first.
            Pattern pattern = Pattern.compile(privacyPolicy);
            Matcher matcher = pattern.matcher(text1);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                LinkSpan spanUrl = new LinkSpan(span,color);
                // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the match is not
                // pulled into the span.
                spannableStringBuilder.setSpan(spanUrl, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            pattern = Pattern.compile(userAgreement);
            matcher = pattern.matcher(text1);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                LinkSpan spanUrl = new LinkSpan(userSpan,color);
                spannableStringBuilder.setSpan(spanUrl, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // This literal must match text1 exactly, or the loop finds nothing and no span is
            // added.
            String personalInfo = "我们如何收集、使用、分享、转让、保护您的个人信息，以及为您提供查阅、更正您个人信息的途径和方法。";
            pattern = Pattern.compile(personalInfo);
            matcher = pattern.matcher(text1);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                LinkSpan spanUrl = new LinkSpan(personalInfoSpan,personalColor);
                spannableStringBuilder.setSpan(spanUrl, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Must run after all three loops, since the builder is only handed to the view once
            // its spans are in place.
            content.setText(spannableStringBuilder);

            // 设置文本可点击（支持 URL 链接）
            content.setMovementMethod(LinkMovementMethod.getInstance());

            // Both listeners get the same callback and dialog, so the callback's onConfirm and
            // onCancel are the only outcomes wired here.
            confirm.setOnClickListener(new ConfirmClickListener(callback,dialog));
            cancel.setOnClickListener(new CancelClickListener(callback,dialog));
        }else {
            redirect();
        }
    }

    private void redirect() {
        // A Handler on the main looper runs the task on the UI thread one second (1000 ms) after
        // this call, whichever branch called it.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRedirectTask(this),1000);
    }
}
