/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birth date shown as an
 * age, name and company, plus a log-out button. initData creates two presenters, reads the stored
 * user id and requests the profile, which arrives in findUserSuccess. Each edit stores the chosen
 * value in a field, exposed through the getters, then calls a presenter; the matching success
 * callback updates the screen or shows a toast. An avatar change runs in order: permission check,
 * photo picker, onActivityResult, image upload, onImageUploadSuccess, then the avatar-address
 * update and its callback. Nickname editing happens in NicknameChangeActivity, whose result also
 * returns through onActivityResult.
 */
package com.store.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.store.R;
import com.store.bean.ImageUploadResult;
import com.store.bean.Result;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.customview.CustomDialog;
import com.store.ui.customview.PersonalGenderPopupWindow;
import com.store.ui.main.iview.IUploadImage;
import com.store.ui.main.iview.IUserInformationView;
import com.store.ui.main.presenter.ImageUploadPresenter;
import com.store.ui.main.presenter.UserInformationPresenter;
import com.store.utils.L;
import com.store.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class PersonalInformationActivity extends BaseAppCompatActivity implements
        IUserInformationView, IUploadImage {

    /**
     * Request code for NicknameChangeActivity; onActivityResult checks it before the photo branch.
     */
    private static final int USER_NAME = 0;
    private static final int CAMERA_WITH_DATA = 3023;
    private static final int GALLERY_DATA = 1234;
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int PHOTO_REQUEST_CUT = 123;
    private CustomDialog customDialog;
    private UserInformationPresenter mPresenter;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.rl_personal_head)
    RelativeLayout rlPersonalHead;
    @Bind(R.id.rl_personal_nickname)
    RelativeLayout rlPersonalNickname;
    @Bind(R.id.rl_personal_gender)
    RelativeLayout rlPersonalGender;
    @Bind(R.id.rl_personal_age)
    RelativeLayout rlPersonalAge;
    @Bind(R.id.iv_personal_head)
    ImageView ivPersonalHead;
    @Bind(R.id.tv_personal_gender)
    TextView tvPersonalGender;
    @Bind(R.id.tv_personal_age)
    TextView tvPersonalAge;
    @Bind(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.tv_personal_name)
    TextView tvPersonalName;
    @Bind(R.id.tv_personal_company_name)
    TextView tvPersonalCompanyName;
    /**
     * Read from preferences in initData and returned by getUserId_2; an empty string when no
     * user_id is stored.
     */
    private String userId;
    private TimePickerView pvTime;
    /**
     * Year at the time initData ran; the base for every displayed age and for the picker range.
     */
    private int curYear;
    /**
     * Chosen birth date as yyyy-MM-dd, returned by getAge.
     */
    private String collectionDate;
    /**
     * Year part of collectionDate, kept so modifyUserAgeSuccess can show curYear minus it.
     */
    private int collectionYear;
    private PersonalGenderPopupWindow personalGenderPopupWindow;
    private ImageUploadPresenter mImageUploadPresenter;
    /**
     * Local path of the picked photo, appended to images by getImageFile.
     */
    private String avatarPath;
    /**
     * Shared upload list; onImageUploadSuccess and onFailure empty it after each upload attempt.
     */
    private List<String> images = new ArrayList<>(1);
    /**
     * "1" after the man button, "0" after the women button; null until a choice is made.
     */
    private String sex;
    /**
     * Server address from a successful upload, returned by getAvatarAddress.
     */
    private String avatarAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlPersonalHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 serves as both the permission request code and the picker request code;
                // onActivityResult handles the picked photo under case 1.
                checkPermission(1);
            }
        });
        rlPersonalNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        PersonalInformationActivity.this,
                        NicknameChangeActivity.class);
                // Passes the displayed nickname so the next screen can prefill it; the edited
                // value comes back under the same key.
                intent.putExtra("username", tvUserNickname.getText().toString().trim());
                startActivityForResult(intent, USER_NAME);
            }
        });
        rlPersonalGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new window is built on every tap, wired to PersonalGenderItemOnClick, which
                // also dismisses it.
                personalGenderPopupWindow = new PersonalGenderPopupWindow(PersonalInformationActivity.this, PersonalGenderItemOnClick);
                //显示窗口
                personalGenderPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        rlPersonalAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvTime is assigned only in initData.
                pvTime.show();
            }
        });
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(PersonalInformationActivity.this);
                builder.setMessage("确定要退出登录吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The dialog stays up until onUserExistSuccess stops it.
                                startProgressDialog();
                                mPresenter.userExist();
                            }
                        });
                builder.setNegativeButton(
                        "取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                customDialog = builder.create();
                customDialog.show();
            }
        });
    }

    /**
     * 权限检查
     */
    private void checkPermission(int code) {
        // Below JELLY_BEAN, where READ_EXTERNAL_STORAGE does not exist, the picker opens directly.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // When a rationale is due (the user denied it before), it is shown, then the
            // permission is requested again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                toast("更换头像需要读取存储的权限");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        code);
            }
        } else {
            // Allows at most one photo and offers the camera; the result comes back to
            // onActivityResult with the same code.
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setPhotoCount(1);
            intent.setShowCamera(true);
            startActivityForResult(intent, code);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == USER_NAME && resultCode == Activity.RESULT_OK) {
                // The nickname returns in the extras under "username", the same key the request
                // sent.
                tvUserNickname.setText(data.getExtras().getString("username"));
            } else if (data != null) {
                // The picker returns its choice as a string list under SELECTED_PHOTOS. With a
                // photo count of 1, only the first entry is read.
                String filepath = data.getStringArrayListExtra(
                        "SELECTED_PHOTOS").get(0);
                switch (requestCode) {
                    case 1:
                        ivPersonalHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The local file is shown at once, before the upload result arrives, so
                        // the image changes even if the upload is later refused.
                        ivPersonalHead.setImageBitmap(BitmapFactory.decodeFile(filepath));
                        L.e("prince", "failepath=" + filepath);
                        avatarPath = filepath;
                        // This dialog is stopped in modifyUserAvatarAddressSuccess, onFailure, or
                        // onImageUploadSuccess when the upload is refused.
                        startProgressDialog();
                        mImageUploadPresenter.uploadImage();
                        break;
                }
            }
        }
    }

    /**
     * Records the choice before calling the presenter, so getSex returns it. A click on any other
     * view sends nothing but still closes the window.
     */
    private View.OnClickListener PersonalGenderItemOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_man:
                    sex = "1";
                    mPresenter.modifyUserSex();
                    break;
                case R.id.btn_women:
                    sex = "0";
                    mPresenter.modifyUserSex();
                    break;
                default:
                    break;
            }
            personalGenderPopupWindow.dismiss();
        }
    };

    @Override
    protected void initData() {
        // Both presenters are attached to this activity as their view before findUser runs, so
        // findUserSuccess and the other callbacks are delivered here.
        mPresenter = new UserInformationPresenter(this);
        mPresenter.attachView(this);
        mImageUploadPresenter = new ImageUploadPresenter(this);
        mImageUploadPresenter.attachView(this);
        settingSystemBarColor();
        tvTitle.setText("个人信息");
        llyMessage.setVisibility(View.GONE);
        userId = PrefUtils.getString(this, "user_id", "");
        mPresenter.findUser();

        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        pvTime.setRange(curYear - 100, curYear);

        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                collectionDate = getTime(date);
                // getTime always yields yyyy-MM-dd, so the text before the first dash is the
                // four-digit year. A date 25 years back gives collectionYear equal to curYear
                // minus 25, shown as 25 once the update succeeds.
                collectionYear = Integer.valueOf(collectionDate.substring(0, collectionDate.indexOf("-")));
                mPresenter.modifyUserAge();
            }
        });
    }


    private static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built per call, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public String getAge() {
        return collectionDate;
    }

    @Override
    public String getAvatarAddress() {
        return avatarAddress;
    }

    @Override
    public List<String> getImageFile() {
        L.e("prince", "aimageurl=" + avatarPath);
        images.add(avatarPath);
        return images;
    }

    @Override
    public void findUserSuccess(Result result) {
        // Here code 1 means success, while the modify callbacks below treat 0 as success.
        if (result.getCode() == 1) {
            // Sex 0 shows 女 and 1 shows 男, matching the values PersonalGenderItemOnClick sends;
            // any other value leaves the label unchanged.
            if (result.getData().getSex() == 0) {
                tvPersonalGender.setText("女");
            } else if (result.getData().getSex() == 1) {
                tvPersonalGender.setText("男");
            }
            tvUserNickname.setText(result.getData().getUsername());
            String age = result.getData().getAge();
            L.i("Age", "age:" + age);
            // The age shows only for a birth date "yyyy-..."; a user who skipped it has none.
            if (age != null && age.indexOf("-") > 0) {
                // Whole calendar years only: a stored year 30 below curYear shows 30, whether or
                // not the birthday has passed.
                int year = Integer.valueOf(age.substring(0, age.indexOf("-")));
                tvPersonalAge.setText((curYear - year) + "");
            }
            // Saved under user_head for use outside this screen; log-out blanks it.
            PrefUtils.setString(PersonalInformationActivity.this,
                    "user_head", result.getData().getAvataraddress());
            // A failed load falls back to the head_lt image.
            Glide.with(this).load(result.getData().getAvataraddress())
                    .thumbnail(1.0f)
                    .error(R.mipmap.head_lt)
                    .into(ivPersonalHead);
            tvPersonalName.setText(result.getData().getName());
            tvPersonalCompanyName.setText(result.getData().getCompanyName());
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void modifyUserNameSuccess(Result result) {

    }

    @Override
    public void modifyUserSexSuccess(Result result) {
        // Only code 0 updates the label, using the sex field set before the request. Codes outside
        // 0 to 3 produce no message.
        if (result.getCode() == 0) {
            if (sex.equals("0")) {
                tvPersonalGender.setText("女");
            } else if (sex.equals("1")) {
                tvPersonalGender.setText("男");
            }
        } else if (result.getCode() == 1) {
            toast("操作失败！");
        } else if (result.getCode() == 2) {
            toast("性别为空！");
        } else if (result.getCode() == 3) {
            toast("操作异常！");
        }
    }

    @Override
    public void modifyUserAgeSuccess(Result result) {
        if (result.getCode() == 0) {
            // The age is recomputed from collectionYear rather than read from the response.
            tvPersonalAge.setText((curYear - collectionYear) + "");
        } else if (result.getCode() == 1) {
            toast("操作失败！");
        } else if (result.getCode() == 2) {
            toast("年龄为空！");
        } else if (result.getCode() == 3) {
            toast("操作异常！");
        }
    }

    @Override
    public void modifyUserAvatarAddressSuccess(Result result) {
        // Stops the dialog started in onActivityResult, whatever the code.
        stopProgressDialog();
        if (result.getCode() == 0) {
            toast("上传成功！");
        } else if (result.getCode() == 1) {
            toast("上传失败！");
        } else if (result.getCode() == 2) {
            toast("头像为空！");
        } else if (result.getCode() == 3) {
            toast("操作异常！");
        }
    }


    @Override
    public void onUserExistSuccess(Result result) {
        stopProgressDialog();
        // On success the stored phone, id and avatar are blanked. ShoppingActivity then starts as
        // a new task that replaces the back stack, so Back cannot return to this profile.
        if (result.getCode() == 0) {
            PrefUtils.setString(getApplicationContext(),
                    "user_phone", "");
            PrefUtils.setString(getApplicationContext(),
                    "user_id", "");
            PrefUtils.setString(getApplicationContext(),
                    "user_head", "");
            startActivity(new Intent(PersonalInformationActivity.this,
                    ShoppingActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            toast("网络错误");
        }
    }

    @Override
    public void onImageUploadSuccess(ImageUploadResult result) {
        // Emptied before the code check, so the next upload does not send this path again.
        images.clear();
        if (result.code == 0) {
            // result.data is the server address of the uploaded image. It is stored before
            // modifyUserAvatarAddress because getAvatarAddress returns this field.
            avatarAddress = result.data;
            mPresenter.modifyUserAvatarAddress();
        } else {
            stopProgressDialog();
            toast("上传失败！");
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Resets the same state as a refused upload, so a failed request leaves neither a stale
        // path nor an open dialog.
        images.clear();
        stopProgressDialog();
        L.e("prince", failedMessage);
    }
}
