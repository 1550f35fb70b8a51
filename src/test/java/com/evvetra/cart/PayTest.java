/*
 * Robolectric tests for SelectBankAct, the screen that pays an order with a saved or newly entered
 * card, run against the in-process Backend. setUp resets backend state, saves a login token, opens
 * the screen for one order id and settles. Each test then clicks views, calls TestEnv.settle() so
 * queued work finishes, and checks rows, toasts, dialogs and Backend.state(). The PaidPaySdk
 * shadow replaces the pay SDK's gotoPay only in the test whose Config names it.
 */
package com.evvetra.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.shoping.balance.SelectBankAct;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.utils.SPUtil;
import com.melnetec.plugin.certification.utils.MelnetecInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The payment screen: saved cards, paying with one or with another card, deleting cards, leaving. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Toast expected when a payment attempt ends without the backend gateway confirming it, even
     * after the SDK shadow has reported 0.
     */
    private static final String UNPAID = "交易未完成，请稍后重试";

    private final Application app = RuntimeEnvironment.getApplication();
    private SelectBankAct pay;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
        // The token is saved before the activity is built, so it is already in preferences when
        // the screen starts.
        SPUtil.set(app, "token", TestEnv.login("13800000001", "abc123"));
        Intent intent = new Intent(app, SelectBankAct.class).putExtra("ORDER_ID", "20240301001");
        pay = Robolectric.buildActivity(SelectBankAct.class, intent).setup().get();
        // Settling here lets the saved-card rows exist before any test reads row(0).
        TestEnv.settle();
    }

    @Test
    @Config(shadows = PaidPaySdk.class)
    public void payingWithASavedCardGoesThroughTheGatewayAndBindsTheCardOncePaid() {
        assertEquals("中国工商银行", text(row(0), R.id.tv_bb_name));
        assertEquals("622202********33445", text(row(0), R.id.tv_bb_num));
        assertEquals("中国建设银行", text(row(1), R.id.tv_bb_name));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_confirm).getVisibility());

        // With no success answer set on the gateway, the payment is recorded once and the screen
        // stays open despite the SDK's 0.
        tapRow(0);
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.state().payments.size());
        assertFalse(pay.isFinishing());

        // Once the gateway answers respCode 00, paying with row 1 binds only that row's card and
        // closes the screen.
        Backend.gateway(request -> Map.of("respCode", "00", "respMsg", "交易成功"));
        tapRow(1);
        assertTrue(card("6217000010012345678").isBind);
        assertFalse(card("6222020200112233445").isBind);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anotherCardIsChosenFromTheBanksAndEnteredInTheForm() {
        pay.findViewById(R.id.btn_confirm).performClick();
        TestEnv.settle();
        // After the confirm button the same list shows four banks to choose from instead of the
        // saved cards.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("中国银行", text(row(3), R.id.tv_bb_name));
        tapRow(3);
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.et_real_name, "张三");
        type(form, R.id.et_card_no, "440106199001011234");
        type(form, R.id.et_bank_card_no, "6228480012345678901");
        type(form, R.id.et_mobile_no, "13800000001");
        form.findViewById(R.id.btn_confirm).performClick();
        TestEnv.settle();
        assertEquals("该银行卡已被他人绑定", ShadowToast.getTextOfLatestToast());
        // A card number already bound by someone else keeps the form open so it can be corrected.
        assertTrue(form.isShowing());

        // Only the card number is retyped; the other fields keep what was typed above.
        type(form, R.id.et_bank_card_no, "6216610000000000018");
        form.findViewById(R.id.btn_confirm).performClick();
        TestEnv.settle();
        assertFalse(form.isShowing());
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        // The new card is stored with the bank code of the picked row, while the payment itself
        // still ends unpaid.
        assertEquals("BOC", card("6216610000000000018").bankCode);
        assertFalse(card("6222020200112233445").isBind);

        // Back from the bank list returns to the saved cards rather than leaving the screen.
        pay.findViewById(R.id.iv_back).performClick();
        TestEnv.settle();
        assertEquals("中国工商银行", text(row(0), R.id.tv_bb_name));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void savedCardsAreDeletedTheBoundOneAfterUnbinding() {
        // Deleting a row removes its card from the backend as well as from the list, leaving one
        // row.
        row(1).findViewById(R.id.tv_delete).performClick();
        TestEnv.settle();
        assertEquals(null, card("6217000010012345678"));
        assertEquals(1, list().getAdapter().getItemCount());
        row(0).findViewById(R.id.tv_delete).performClick();
        TestEnv.settle();
        assertEquals(null, card("6222020200112233445"));
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void leavingAsksWhetherToGiveUpPaying() {
        pay.findViewById(R.id.iv_back).performClick();
        AlertDialog warn = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要放弃付款?", ((TextView) warn.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        warn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEnv.settle();
        assertFalse(warn.isShowing());
        assertFalse(pay.isFinishing());

        pay.onBackPressed();
        // onBackPressed shows the same dialog instance again.
        assertTrue(warn.isShowing());
        warn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.settle();
        assertTrue(pay.isFinishing());
    }

    /** the pay SDK as it answers a payment that went through (result 0) */
    @Implements(MelnetecInterface.class)
    public static class PaidPaySdk {
        /**
         * Answers synchronously with result code 0 and an empty bundle to the receiver the screen
         * passed in.
         */
        @Implementation
        public static void gotoPay(Activity activity, Bundle params, ResultReceiver receiver) {
            receiver.send(0, new Bundle());
        }
    }

    private RecyclerView list() {
        return pay.findViewById(R.id.smlv_sb);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws for such positions.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapRow(int position) {
        row(position).performClick();
        TestEnv.settle();
    }

    /**
     * Linear scan of the backend's cards by number; null when none matches, which the delete test
     * relies on.
     */
    private static State.BankCard card(String bankCardNo) {
        for (State.BankCard b : Backend.state().bankCards) {
            if (b.bankCardNo.equals(bankCardNo)) {
                return b;
            }
        }
        return null;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
