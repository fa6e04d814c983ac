/*
 * Receives the user/info reply for PersonalDataActivity and writes the avatar and text fields into
 * that screen's binding. ResponseChecker decides whether the reply counts as success, and only
 * then is the payload read. Otherwise a raw code of 401 sends the member to login through
 * MyApplication, and any other code leaves the screen as it was. Transport errors and completion
 * are only logged.
 */
package app.exchange;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.talnodex.benefitexchange.MyApplication;
import com.talnodex.benefitexchange.PersonalDataActivity;
import com.talnodex.benefitexchange.R;
import com.talnodex.benefitexchange.entity.PersonalDataResult;

import app.network.BaseResult;
import util.ResponseChecker;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fills the personal data screen from the profile reply; a 401 hands the screen to the shared
 * unauthorized handler, and other codes change nothing.
 */
public class PersonalDataPageObserver implements Observer<BaseResult> {
    /**
     * The screen whose binding is written on success and which is closed when a 401 arrives.
     */
    public final PersonalDataActivity activity;

    public PersonalDataPageObserver(PersonalDataActivity activity) {
        this.activity = activity;
    }

    /**
     * The Disposable is not kept, so this observer never cancels its request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult result) {
        // The result type is raw, so the payload below is cast to PersonalDataResult, which
        // matches what personalData() declares.
        if (ResponseChecker.check(result, "http返回：") == 200) {
            PersonalDataResult personalDataResult = (PersonalDataResult) result.getData();//得到bean对象

            // Success with null data changes nothing, not even the avatar.
            if (personalDataResult != null) {//头像，用户名，性别，生日，邮箱号，手机号
                // The avatar is always requested, and a failed load shows the error image instead.
                Glide.with(activity).load(personalDataResult.getAvatar()).error(R.mipmap.ic_avatar).into(activity.binding.avatarImage);
                // An empty field keeps the view's current text rather than blanking it.
                if (!TextUtils.isEmpty(personalDataResult.getUserName())) {
                    activity.binding.userNameText.setText(personalDataResult.getUserName());
                }
                if (!TextUtils.isEmpty(personalDataResult.getGender())) {
                    activity.binding.genderText.setText(personalDataResult.getGender());
                }
                if (!TextUtils.isEmpty(personalDataResult.getBirthday())) {
                    activity.binding.birthdayText.setText(personalDataResult.getBirthday());
                }
                if (!TextUtils.isEmpty(personalDataResult.getEmail())) {
                    activity.binding.emailText.setText(personalDataResult.getEmail());
                }
                if (!TextUtils.isEmpty(personalDataResult.getPhone())) {
                    activity.binding.phoneText.setText(personalDataResult.getPhone());
                }

            }
        } else if (result.getCode() == 401) {
            // openLoginActivity does nothing if the screen is already finishing, so a second 401
            // for the same screen is harmless.
            MyApplication.instance.openLoginActivity(activity);
        }

    }

    @Override
    public void onError(Throwable e) {
        // On a network or parse failure the screen keeps whatever it showed before, and nothing is
        // shown to the member.
        Log.i("http返回：", "onError");
    }

    @Override
    public void onComplete() {
        Log.i("http返回：", "onComplete");
    }
}
