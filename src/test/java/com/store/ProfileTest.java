/*
 * Drives the profile screen the way a user would: log in, open the screen, tap a row, then check
 * both the screen and a freshly started profile screen, which shows that the change reached the
 * server and was not just drawn. Most tests pass the screen through loaded, which waits for the
 * server's reply to fill the fields before anything is asserted. When a child screen finishes, the
 * test reads its result code and intent from the shadow and hands them to the profile with
 * receiveResult. Ages are worked out from the current year, so the expected texts stay right year
 * after year.
 */
package com.store;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.store.ui.main.activity.LoginActivity;
import com.store.ui.main.activity.NicknameChangeActivity;
import com.store.ui.main.activity.PersonalInformationActivity;
import com.store.ui.main.activity.ShoppingActivity;
import com.store.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The profile jobs: view it, change nickname, gender, birth date and avatar, log out. */
public class ProfileTest extends AppTestCase {

    @Test
    public void theProfileShowsWhatTheServerHoldsForTheUser() {
        loggedIn();
        Activity shop = start(ShoppingActivity.class);
        click(shop, R.id.lly_personal_center);
        // The intent that the shop starts is opened as an activity and then held until the age
        // field shows, which tells the test that the reply has arrived.
        Activity profile = loaded(open(started(shop, PersonalInformationActivity.class)));
        assertEquals("小明", text(profile, R.id.tv_user_nickname));
        assertEquals("男", text(profile, R.id.tv_personal_gender));
        // The screen shows an age, not a birth date: the current year minus 1985.
        assertEquals(age(1985), text(profile, R.id.tv_personal_age));
        assertEquals("王明", text(profile, R.id.tv_personal_name));
        assertEquals("示例电气有限公司", text(profile, R.id.tv_personal_company_name));

        // An account registered without completing its profile has no birth date: the rest shows.
        loggedIn("13600136000");
        // This account has no birth date, so loaded would wait forever on its empty age field; the
        // test waits on the name instead.
        Activity skipped = start(PersonalInformationActivity.class);
        waitFor(() -> "孙丽".equals(text(skipped, R.id.tv_personal_name)));
        assertEquals("", text(skipped, R.id.tv_personal_age));
    }

    @Test
    public void changeTheNicknameUnlessAnotherUserHasIt() {
        loggedIn();
        Activity profile = loaded(start(PersonalInformationActivity.class));
        click(profile, R.id.rl_personal_nickname);
        // The request is kept so that the change screen's result can be delivered back to this
        // same profile screen.
        Intent request = started(profile, NicknameChangeActivity.class);
        Activity change = open(request);
        assertEquals("小明", text(change, R.id.et_nickname));

        ((EditText) change.findViewById(R.id.et_nickname)).setText("小红");
        click(change, R.id.tv_second);
        // The nickname "小红" is held by another account: the warning appears and the change screen
        // stays open.
        waitFor(() -> change.findViewById(R.id.tv_nickname_occupied).getVisibility() == View.VISIBLE);
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.et_nickname)).setText("明明");
        click(change, R.id.tv_second);
        waitFor(change::isFinishing);
        // The test passes the finished screen's result to the profile by hand; this is the step
        // that updates the nickname on the profile screen that is still open.
        shadowOf(profile).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("明明", text(profile, R.id.tv_user_nickname));
        // A new profile screen loads the nickname from the server again, so this check proves the
        // change was saved.
        assertEquals("明明", text(loaded(start(PersonalInformationActivity.class)), R.id.tv_user_nickname));
    }

    @Test
    public void changeTheGenderInThePopup() {
        loggedIn();
        Activity profile = loaded(start(PersonalInformationActivity.class));
        click(profile, R.id.rl_personal_gender);
        // Tapping the row shows a popup window rather than a new screen, so it is fetched from the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_women).performClick();
        // The popup closes at once on the click, but the label only changes after the server
        // replies, hence the wait.
        assertFalse(popup.isShowing());
        waitFor(() -> "女".equals(text(profile, R.id.tv_personal_gender)));
        assertEquals("女", text(loaded(start(PersonalInformationActivity.class)), R.id.tv_personal_gender));
    }

    @Test
    public void changeTheBirthDateInThePicker() {
        loggedIn();
        Activity profile = loaded(start(PersonalInformationActivity.class));
        click(profile, R.id.rl_personal_age);
        // Only the year matters below, because the screen shows an age worked out from the year
        // alone.
        AccountTest.pickDate(1990, 4, 20);
        waitFor(() -> age(1990).equals(text(profile, R.id.tv_personal_age)));
        assertEquals(age(1990), text(loaded(start(PersonalInformationActivity.class)), R.id.tv_personal_age));
    }

    @Test
    public void changeTheAvatarToAPictureOnTheDevice() throws Exception {
        // The photo picker lists pictures on the device, so the stub avatar is first copied into
        // the public pictures directory.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // REPLACE_EXISTING keeps a second run from failing on the file the first run left behind.
        Files.copy(Paths.get("stubs/server/images/avatar.png"), new File(pictures, "me.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        loggedIn();
        Activity profile = loaded(start(PersonalInformationActivity.class));
        click(profile, R.id.rl_personal_head);
        Intent request = started(profile, PhotoPickerActivity.class);
        Activity picker = open(request);
        // The picker's list is the first child of its content view; clicking position 0 picks the
        // first picture listed.
        ListView photos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        photos.performItemClick(null, 0, 0);
        // The picked photo only reaches the profile through its result, which is handed over here
        // by hand before the upload starts.
        shadowOf(profile).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        awaitToast("上传成功！");

        loaded(start(PersonalInformationActivity.class));
        // After a reload, the saved avatar is the upload address that the server returned, not the
        // local file.
        assertEquals("http://store.example/store-app/upload/u1.png", PrefUtils.getString(context(), "user_head", ""));
    }

    @Test
    public void theAvatarRowAsksAgainForStorageTheUserDeniedOnce() {
        loggedIn();
        // Denying the permission and setting the rationale flag to true makes the device act as if
        // the user refused the permission once before.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(context().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Activity profile = loaded(start(PersonalInformationActivity.class));
        click(profile, R.id.rl_personal_head);
        // The toast explains why the permission is needed, and the permission is then asked for
        // again.
        assertEquals("更换头像需要读取存储的权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void logOutAfterConfirmingClearsTheUser() {
        loggedIn();
        Activity profile = loaded(start(PersonalInformationActivity.class));
        click(profile, R.id.btn_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog and starts nothing, so the user stays logged in.
        dialog.findViewById(R.id.custom_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(profile).getNextStartedActivity());

        click(profile, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        // Confirming goes back to the shop.
        Activity shop = open(started(profile, ShoppingActivity.class));
        for (String key : new String[]{"user_id", "user_phone", "user_head"}) {
            // Each stored user key must read as empty; the default "" means a key that was removed
            // also passes, and the key name is used as the assertion message.
            assertEquals(key, "", PrefUtils.getString(context(), key, ""));
        }
        click(shop, R.id.lly_personal_center);
        // With the user cleared, the personal-center control now leads to the login screen.
        started(shop, LoginActivity.class);
    }

    /** The profile screen once the server's reply has filled it. */
    private static Activity loaded(Activity profile) {
        // A non-empty age marks the reply as arrived; this only works for accounts that have a
        // birth date.
        waitFor(() -> !text(profile, R.id.tv_personal_age).isEmpty());
        return profile;
    }

    private static String age(int birthYear) {
        // The result is a plain difference of years, for example 1990 gives the current year minus
        // 1990, whether or not the birthday has passed yet this year.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - birthYear);
    }
}
