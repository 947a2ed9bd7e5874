/*
 * Shows the signed-in user's profile fields, read from UserSession, and lets each one be edited,
 * sending every change through ProfilePresenter.updateProfile with only the changed argument
 * filled in. Nickname, signature and profession open InfoEditActivity for a result, and
 * onActivityResult routes the returned text to the matching save method by request code. Gender,
 * location, birthday and emotion use pickers shown on this screen, whose callbacks set the label
 * and save at once. initLocation loads the province list and the user's hometown position, and
 * onLocationClick does nothing until that list is present.
 */
package com.cymevio.claw.ui.profileedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.quararen.base.callback.Callback;
import com.quararen.image.ImageLoader;
import com.quararen.util.IoUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.wheelpicker.LinkagePicker;
import com.quararen.wheelpicker.addr.AddressPicker;
import com.quararen.wheelpicker.addr.City;
import com.quararen.wheelpicker.addr.Province;
import com.quararen.wheelpicker.date.DatePicker;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.constant.Emotion;
import com.gallania.base.constant.Gender;
import com.gallania.base.util.RxUtil;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.ProfileEditBinding;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.address.AddressManagerActivity;
import com.cymevio.claw.utils.CityHelper;
import com.cymevio.claw.widget.chooser.AvatarPicker;
import com.cymevio.claw.widget.chooser.GenderPicker;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileEditActivity extends BaseMvpActivity<ProfilePresenter, ProfileEditBinding> implements ProfileEditContract.View2 {
    /**
     * Request codes passed to InfoEditActivity; onActivityResult matches on them to know which
     * field the returned text belongs to, so each must differ from the others and from codes the
     * avatar picker uses.
     */
    private static final int REQUEST_NICKNAME = 4001;
    private static final int REQUEST_DESCRIPTION = 4002;
    private static final int REQUEST_PROFESSION = 4003;

    /**
     * Key under which createIntent stores the user as a JSON string.
     */
    private static final String USER_EXTRA = "ProfileEditActivity:user";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileEditActivity.class));
    }

    /**
     * Unlike start, this builds an intent carrying the given user serialized to JSON under
     * USER_EXTRA, and leaves launching it to the caller.
     */
    public static Intent createIntent(Context context, User user) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        intent.putExtra(USER_EXTRA, JsonUtil.toJson(user));
        return intent;
    }

    /**
     * Both pickers are created in setViewData, so the click handlers that use them depend on it
     * having run; onActivityResult checks avatarPicker for null for that reason.
     */
    AvatarPicker avatarPicker = null;
    GenderPicker genderPicker = null;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_profile_edit;
    }

    @Override
    protected void initView(View v) {
        // Hands this activity to the layout binding, through which the public on*Click methods are
        // reachable from the layout.
        mBinding.setActivity(this);
        setTitle(R.string.activity_edit_title);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        avatarPicker = new AvatarPicker(this);
        genderPicker = new GenderPicker(this);

        // The same placeholder is used while loading and on error, so a missing or failing
        // portrait URL shows the default picture.
        ImageLoader.with(this)
                .load(UserSession.getUser().getMediumPortraitUrl()).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait)
                .into(mBinding.avatar);

        mBinding.nickname.setText(UserSession.getUser().nickname);
        mBinding.genderText.setText(UserSession.getUser().getGenderText());
        mBinding.birthdayText.setText(UserSession.getUser().getHometownName());
        mBinding.ageText.setText(UserSession.getUser().getAge());
        mBinding.nameText.setText(UserSession.getUser().getEmotionStr());
        mBinding.professionText.setText(UserSession.getUser().profession);
        // Appending an empty string turns the no field into its string form for setText.
        mBinding.emailText.setText( UserSession.getUser().no + "");

        CityHelper.getInstance();
        // Starts the province lookup last; until it completes, provinces is null and the location
        // picker cannot open.
        initLocation();
    }

    /**
     * Shared between initLocation, which fills them, and onLocationClick, which reads and updates
     * them; the indexes stay -1 while no hometown match has been found.
     */
    private ArrayList<Province> provinces = null;
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;

    /**
     * Loads the province list and finds the position of the user's hometown in it.
     */
    private void initLocation() {
        // The function's work is its side effects on provinces and the indexes, so its Void result
        // is ignored by the empty success consumer and only errors are acted on.
        RxUtil.just(UserSession.getUser().getHometownName(), new Function<String, Void>() {
            @Override
            public Void apply(String hometown) throws Exception {
                // Reads the bundled city JSON resource on each call and parses it into a list of
                // Province, cast to ArrayList for the field.
                String json = IoUtil.readString(getResources().openRawResource(R.raw.city));
                provinces = (ArrayList<Province>) JsonUtil.fromJson(json, new TypeToken<List<Province>>() {});
                if (provinces == null || provinces.isEmpty()) {
                    return null;
                }
                // Scans every city of every province and stops at the first whose name equals the
                // hometown ignoring case; e.g. a match at city 3 of province 5 gives provinceIndex
                // 5, cityIndex 3, areaIndex 0. With no match the indexes keep their earlier
                // values.
                for (int i = 0; i < provinces.size(); i++) {
                    List<City> cities = provinces.get(i).getCities();
                    for (int j = 0; j < cities.size(); j++) {
                        if (cities.get(j).getAreaName().equalsIgnoreCase(hometown)) {
                            provinceIndex = i;
                            cityIndex = j;
                            // Area is fixed at the first entry because onLocationClick hides the
                            // third wheel.
                            areaIndex = 0;
                            return null;
                        }
                    }
                }
                return null;
            }
        }, new Consumer<Void>() {
            @Override
            public void accept(Void result) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                // Errors are only logged; if the parse failed, provinces may stay null and
                // onLocationClick then returns early.
                Logger.error("initLocation:" + error.getMessage());
            }
        });
    }

    @Override
    public void updateAvatar() {
        ImageLoader.with(this)
                .load(UserSession.getUser().getMediumPortraitUrl()).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait)
                .into(mBinding.avatar);
    }

    public void onAvatarClick() {
        avatarPicker.pick(new Callback<File>() {
            @Override
            public void onResult(File file) {
                onImageReady(file);
            }
        });
    }

    private void onImageReady(File imageFile) {
        // A null file is ignored; otherwise the local image is shown at once and the upload runs,
        // with the final picture coming from updateAvatar on success.
        if (imageFile != null) {
            Logger.debug("onImageReady: " + imageFile.getAbsolutePath());
            ImageLoader.with(this).load(imageFile).into(mBinding.avatar);
            presenter.uploadAvatar(imageFile);
        }
    }

    public void onNicknameClick() {
        String nickname = UserSession.getUser().nickname;
        InfoEditActivity.start(this, getString(R.string.nickname), nickname, 8, REQUEST_NICKNAME);
    }

    public void onGenderClick() {
        // The label is changed before saveGender sends the request, so it shows the new value even
        // if the save fails.
        genderPicker.show(mBinding.genderText.getText().toString(), new Callback<Gender>() {
            @Override
            public void onResult(Gender gender) {
                mBinding.genderText.setText(gender.getLabel());
                saveGender(gender);
            }
        });
    }

    public void onLocationClick() {

        // Null or empty means initLocation has not finished or did not load the list; the picker
        // needs it, so the click is dropped with a log entry.
        if(provinces==null ||provinces.isEmpty()){
            Logger.tag("onLocationClick").log("provinceArrayList is empty");
            return;
        }


        AddressPicker picker = new AddressPicker(this, provinces);
        // Math.max turns the -1 of an unmatched hometown into 0, so the picker then opens on the
        // first province and city.
        picker.setSelectedItem(Math.max(0, provinceIndex), Math.max(0, cityIndex), Math.max(0, areaIndex));
        picker.setShowThirdWheelView(false);
        picker.setOnItemSelectListener(new LinkagePicker.OnItemSelectListener() {
            @Override
            public void onItemSelected(int provinceIx, String province, int cityIx, String city, int areaIx, String area) {
                // Only a different province or city triggers a save, so choosing the same city
                // again sends nothing; the stored indexes make the next picker open on this
                // choice.
                if (provinceIndex != provinceIx || cityIndex != cityIx) {
                    provinceIndex = provinceIx;
                    cityIndex = cityIx;
                    areaIndex = areaIx;
                    mBinding.birthdayText.setText(city);
                    // The server receives the area id of the chosen city, looked up through the
                    // selected indexes, while the label shows the city name.
                    saveLocation(provinces.get(provinceIx).getCities().get(cityIx).getAreaId());
                }
            }
        });
        picker.show();
    }

    public void onSignatureClick() {
        InfoEditActivity.start(this, "签名", UserSession.getUser().description, 50, REQUEST_DESCRIPTION);
    }

    public void onBirthdayClick() {
        DatePicker picker = new DatePicker(this);
        // The picker always opens on this fixed range and default, not on the user's current
        // birthday.
        picker.setYearRange(1970, 2015);
        picker.setSelectedItem(2000, 1);

        picker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three picker strings are joined with hyphens; the same string sets the age
                // label through User.getAge and is sent by saveAge.
                String birthday = year + "-" + month + "-" + day;

                mBinding.ageText.setText(User.getAge(birthday));
                saveAge(birthday);
            }
        });
        picker.show();
    }

    public void onEmotionClick() {
        new CommonBottomDialog.Builder(this)
                .inflate(R.menu.emotion)
                .setTheme(R.style.BottomViewWhiteMask)
                .setListener(itemId -> {
                    // Maps each menu item id of the emotion menu to an Emotion value before
                    // updating the label and saving.
                    Emotion emotion = null;
                    if (itemId == R.id.emotion_0) {
                        emotion = Emotion.UNKNOWN;
                    } else if (itemId == R.id.emotion_1) {
                        emotion = Emotion.SINGLE;
                    } else if (itemId == R.id.emotion_2) {
                        emotion = Emotion.IN_RELATIONSHIP;
                    } else if (itemId == R.id.emotion_3) {
                        emotion = Emotion.HOMOSEX;
                    } else if (itemId == R.id.emotion_4) {
                        emotion = Emotion.MARRIED;
                    }
                    mBinding.nameText.setText(emotion.getLabel());
                    saveEmotion(emotion);
                }).show();
    }

    public void onJobClick() {
        InfoEditActivity.start(this, getString(R.string.job), UserSession.getUser().profession, 16, REQUEST_PROFESSION);
    }

    public void onAddressClick() {
        AddressManagerActivity.launch(this);
    }

    /**
     * Each save method fills only its own argument of updateProfile and passes null for the rest;
     * its callback runs on success with the session user, which the presenter then saves, so a
     * field set in the callback is persisted.
     */
    private void saveNickname(final String nickname) {
        presenter.updateProfile(nickname, null, null, null, null, null, null, null,
                getString(R.string.profile_edit_nickname_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                        // Here the label changes only after the server accepts the nickname,
                        // unlike gender, location and profession whose labels change before the
                        // request.
                        mBinding.nickname.setText(nickname);
                        user.nickname = nickname;
                    }
                });
    }

    private void saveGender(Gender gender) {
        presenter.updateProfile(null, null, gender.getFlag(), null, null, null, null, null,
                getString(R.string.profile_edit_gender_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                        user.gender = gender.getFlag();
                    }
                });
    }

    private void saveLocation(int location) {
        presenter.updateProfile(null, null, null, null, null, null, null, location,
                getString(R.string.profile_edit_location_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                        user.city = location;
                    }
                });
    }

    private void saveDescription(String description) {
        presenter.updateProfile(null, null, null, null, null, null, description, null,
                getString(R.string.profile_edit_introduction_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                        user.description = description;
                    }
                });
    }

    private void saveAge(String date) {
        // The birthday goes only in the birthday argument; the success callback leaves the session
        // user unchanged, so only the age label reflects it.
        presenter.updateProfile(null, null, null, null, null, date, null, null,
                getString(R.string.profile_edit_age_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                    }
                });
    }

    public void saveEmotion(Emotion emotion) {
        presenter.updateProfile(null, null, null, null, emotion.getValue(), null, null, null,
                getString(R.string.profile_edit_love_and_marriage_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                        user.emotion = emotion.getValue();
                    }
                });
    }

    private void saveJob(String profession) {
        // The label is set before the request, so it keeps the new text even if the save fails.
        mBinding.professionText.setText(profession);
        presenter.updateProfile(null, null, null, profession, null, null, null, null,
                getString(R.string.profile_edit_job_fail), new Callback<User>() {
                    @Override
                    public void onResult(User user) {
                        user.profession = profession;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: the avatar picker sees each one first, then the
        // switch handles the three text editor codes and ignores any other code.
        if (RESULT_OK == resultCode) {
            if (avatarPicker != null) {
                avatarPicker.onActivityResult(requestCode, resultCode, data);
            }
            switch (requestCode) {
                case REQUEST_NICKNAME:
                    String nickname = data.getStringExtra(InfoEditActivity.EXTRA_RESULT);
                    saveNickname(nickname);
                    break;
                case REQUEST_DESCRIPTION:
                    String description = data.getStringExtra(InfoEditActivity.EXTRA_RESULT);
                    saveDescription(description);
                    break;
                case REQUEST_PROFESSION:
                    String profession = data.getStringExtra(InfoEditActivity.EXTRA_RESULT);
                    saveJob(profession);
                    break;
            }
        }
    }
}
