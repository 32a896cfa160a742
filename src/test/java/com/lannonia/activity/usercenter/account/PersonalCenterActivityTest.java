/*
 * Exercises PersonalCenterActivity after caiyou01 logs in through UserCenterTesting: changing the
 * nickname through BindNickNameActivity, refusing a blank one, and opening a lottery's bet record
 * from the record list. Started activities are read from the shadow and built by hand, and their
 * results are fed back with receiveResult. Outcomes are checked on screen and, for the nickname,
 * also in the account the server returns.
 */
package com.lannonia.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannonia.activity.usercenter.SpecialistBetRecordActivity;
import com.lannonia.activity.usercenter.UserCenterTesting;
import com.lannonia.prize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

	/** As the "Me" tab opens the personal centre. */
	private static PersonalCenterActivity open() {
		// Built with no extras; the record test instead passes state "two".
		return Robolectric.buildActivity(PersonalCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
	}

	/** Taps the row, fills the form it opens with values and sends it; the form's activity. */
	private static BindNickNameActivity changeNickName(PersonalCenterActivity center, String nickName) throws Exception {
		center.findViewById(R.id.btn_nickname).performClick();
		ShadowActivity.IntentForResult started = shadowOf(center).getNextStartedActivityForResult();
		// The nickname row must start the form for a result with request code 100.
		assertEquals(100, started.requestCode);
		final BindNickNameActivity form = Robolectric.buildActivity(BindNickNameActivity.class, started.intent).setup().get();
		((EditText) form.findViewById(R.id.form_field_1)).setText(nickName);
		// Cleared so the wait below reacts only to a toast raised by this submit.
		ShadowToast.reset();
		form.findViewById(R.id.form_submit).performClick();
		// Ends on either outcome: the form finishes when the name is accepted, or a toast appears
		// when it is refused. UserCenterTesting.waitFor stops after about 5 s without failing, so
		// callers assert which outcome happened.
		UserCenterTesting.waitFor(() -> form.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return form;
	}

	@Test
	public void aChangedNickNameIsKeptAndShown() throws Exception {
		UserCenterTesting.logIn();
		PersonalCenterActivity center = open();
		BindNickNameActivity form = changeNickName(center, "幸运星");
		assertTrue(form.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// Feeds the form's result intent back to the centre so it can show the new name.
		shadowOf(center).receiveResult(new Intent(center, BindNickNameActivity.class), Activity.RESULT_OK,
				shadowOf(form).getResultIntent());
		assertEquals("幸运星", ((TextView) center.findViewById(R.id.personNickName)).getText().toString());
		// The name must also be stored on the server, not only shown.
		assertEquals("幸运星", UserCenterTesting.account().getString("nickName"));
	}

	@Test
	public void anEmptyNickNameIsRefused() throws Exception {
		UserCenterTesting.logIn();
		// A single space counts as empty, so the form stays open.
		BindNickNameActivity form = changeNickName(open(), " ");
		assertFalse(form.isFinishing());
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
	}

	/** As the "Me" tab's 个人记录 row opens it (state "two"): a row of the record list opens that lottery's record. */
	@Test
	public void aRecordRowOpensThatLotterysRecord() throws Exception {
		UserCenterTesting.logIn();
		// One 双色球 bet (1001) guarantees caiyou01 has at least one record row.
		UserCenterTesting.bet("1001", "01,02,03,04,05,06|07");
		PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("state", "two")).setup().get();
		final ListView records = center.findViewById(R.id.list_expert);
		// The list fills only after the server replies, so the test waits for a row.
		UserCenterTesting.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
		// Goes through the list's item click listener, unlike a click on a row view.
		shadowOf(records).performItemClick(0);
		Intent started = shadowOf(center).getNextStartedActivity();
		assertNotNull("the row opened nothing", started);
		assertEquals(SpecialistBetRecordActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("双色球", started.getStringExtra("lotteryName"));
		assertEquals("1001", started.getStringExtra("lotteryNo"));
	}
}
