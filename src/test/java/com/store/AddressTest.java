/*
 * Drives the address list and its form against the server. The seed account has two addresses, and
 * rows waits until the list shows a given count. The form is reached through started and open.
 * save hands the form's result code and data back to the list with the original request, which
 * makes the list reload. Default flags are compared row by row through each row's checkbox.
 */
package com.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.store.ui.main.activity.Address2Activity;
import com.store.ui.main.activity.AddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Managing the delivery addresses: the list (Address2Activity) and its form (AddressActivity). */
public class AddressTest extends AppTestCase {

    @Test
    public void anAddedDefaultAddressIsTheOnlyDefaultInTheReloadedList() {
        loggedIn();
        Address2Activity list = start(Address2Activity.class);
        // The seed account starts with two addresses.
        rows(list, 2);
        click(list, R.id.btn_add_new_address);
        // The request is kept so the form's result can be delivered to the list against the same
        // intent.
        Intent request = started(list, AddressActivity.class);
        Activity form = open(request);
        fill(form, "广州市天河区", "天河路", "385号", "李华", "13712345678");
        click(form, R.id.cb_setDefault_check);
        save(form, "添加成功", list, request);

        ListView rows = rows(list, 3);
        assertEquals("李华", text(rows, 2, R.id.tv_accept_address_name));
        // The new address comes last and is the only default, so the previous default was cleared.
        assertEquals(Arrays.asList(false, false, true), defaults(rows));
    }

    @Test
    public void editingTheDefaultAddressKeepsItDefault() {
        loggedIn();
        Address2Activity list = start(Address2Activity.class);
        // Editing the first row opens the form filled with that address.
        rows(list, 2).getChildAt(0).findViewById(R.id.lly_edit_address).performClick();
        Intent request = started(list, AddressActivity.class);
        Activity form = open(request);
        assertEquals("王明", text(form, R.id.et_accept_person));
        ((EditText) form.findViewById(R.id.et_details_address)).setText("88号院3号楼202");
        save(form, "修改成功", list, request);

        ListView rows = list.findViewById(R.id.address2_listview);
        // The row count does not change on an edit, so the reload is detected by the new detail
        // text.
        waitFor(() -> text(rows, 0, R.id.tv_detail_address).equals("88号院3号楼202"));
        // The edited first row is still the default.
        assertEquals(Arrays.asList(true, false), defaults(rows));
    }

    @Test
    public void settingADefaultLeavesOnlyThatOne() {
        loggedIn();
        Address2Activity list = start(Address2Activity.class);
        rows(list, 2).getChildAt(1).findViewById(R.id.address2_check).performClick();
        // The tap sends a request; once every call has finished, a freshly started list shows what
        // the server saved.
        awaitAllReplies();

        assertEquals(Arrays.asList(false, true), defaults(rows(start(Address2Activity.class), 2)));
    }

    @Test
    public void deletingEveryAddressLeadsThroughTheFormBackToTheReloadedList() {
        loggedIn();
        Address2Activity list = start(Address2Activity.class);
        // Each pass deletes the current first row, expecting two rows, then one.
        for (int left = 2; left > 0; left--) {
            // Clearing the last toast makes each wait match this deletion's message, not the
            // previous one.
            ShadowToast.reset();
            rows(list, left).getChildAt(0).findViewById(R.id.lly_delete_address).performClick();
            awaitToast("删除成功");
        }

        // With none saved, the list opens the form and reloads when it returns.
        Address2Activity empty = start(Address2Activity.class);
        Intent request = started(empty, AddressActivity.class);
        Activity form = open(request);
        fill(form, "广州市天河区", "天河路", "385号", "李华", "13712345678");
        save(form, "添加成功", empty, request);
        assertEquals("李华", text(rows(empty, 1), 0, R.id.tv_accept_address_name));
    }

    @Test
    public void theFormNamesTheFirstEmptyFieldAndABadPhone() {
        Activity form = start(AddressActivity.class);
        String[] values = {"广州市天河区", "天河路", "385号", "李华", "12345678901"};
        int[] fields = {R.id.et_input_region, R.id.et_input_street, R.id.et_details_address,
                R.id.et_accept_person, R.id.et_phone_number};
        String[] messages = {"请输入所在地区", "请输入街道", "请输入详细地址", "请输入收货人姓名", "请输入电话号码",
                "手机号码格式不正确"};
        // Each save tap names the first empty field, which is then filled; the sixth tap, with all
        // five filled, rejects the phone's format. The i < fields.length guard skips filling on
        // that last pass.
        for (int i = 0; i < messages.length; i++) {
            click(form, R.id.address_rel2);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                ((EditText) form.findViewById(fields[i])).setText(values[i]);
            }
        }
        // No message lets the form save, so it stays open.
        assertTrue(!form.isFinishing());
    }

    private static void fill(Activity form, String region, String street, String details, String name, String phone) {
        ((EditText) form.findViewById(R.id.et_input_region)).setText(region);
        ((EditText) form.findViewById(R.id.et_input_street)).setText(street);
        ((EditText) form.findViewById(R.id.et_details_address)).setText(details);
        ((EditText) form.findViewById(R.id.et_accept_person)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
    }

    /** Saves the form, waits for its message, and hands its result back to the list that opened it. */
    private static void save(Activity form, String message, Activity list, Intent request) {
        click(form, R.id.address_rel2);
        awaitToast(message);
        assertTrue(form.isFinishing());
        // Passes the form's result back to the list, as the system would on return.
        shadowOf(list).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** The list once it shows the given number of rows. */
    private static ListView rows(Activity list, int count) {
        ListView rows = list.findViewById(R.id.address2_listview);
        // The views must have been laid out as rows, and idling afterwards lets pending posts
        // finish.
        waitFor(() -> rows.getChildCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    private static String text(ListView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Whether each row shows as the default address. */
    private static List<Boolean> defaults(ListView rows) {
        List<Boolean> defaults = new ArrayList<>();
        // Only the row views the list has created are counted, which covers every address while
        // the list is short.
        for (int i = 0; i < rows.getChildCount(); i++) {
            defaults.add(((CheckBox) rows.getChildAt(i).findViewById(R.id.address2_check)).isChecked());
        }
        return defaults;
    }
}
