/*
 * Backend replacement (stands in for the shop's server): account endpoints — login, token check, codes,
 * register, passwords, agreement, the Me page summary and the app version.
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.fail;
import static com.evvetra.server.Backend.notLoggedIn;
import static com.evvetra.server.Backend.obj;
import static com.evvetra.server.Backend.ok;

final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        dypf("Login", AccountApi::login);
        dypf("IfUserLogion", AccountApi::ifUserLogion);
        dypf("SendCode", AccountApi::sendCode);
        dypf("Register", AccountApi::registerUser);
        dypf("FindPassWord", AccountApi::findPassWord);
        dypf("UpdatePassWord", AccountApi::updatePassWord);
        dypf("GetManagement", AccountApi::getManagement);
        dypf("GetMeInfo", AccountApi::getMeInfo);
        dypf("GetAppAndroidVersionInfo", AccountApi::getAppVersion);
    }

    /** phone, password -> msg {"Token"} */
    static Object login(Request r) {
        State.User user = r.state.userByPhone(r.param("phone", ""));
        if (user == null || !user.password.equals(r.param("password"))) {
            return fail("账号或密码错误");
        }
        return ok(obj("Token", r.state.newToken(user)));
    }

    /** token -> status 1, or -2 when not logged in */
    static Object ifUserLogion(Request r) {
        return r.user() == null ? notLoggedIn() : ok("已登录");
    }

    /** phone, type (1 register, 2 forgotten password): keeps a new code for the phone */
    static Object sendCode(Request r) {
        String phone = r.param("phone", "");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        boolean known = r.state.userByPhone(phone) != null;
        if ("1".equals(r.param("type")) && known) {
            return fail("该手机号已注册");
        }
        if ("2".equals(r.param("type")) && !known) {
            return fail("该手机号未注册");
        }
        String code = r.state.newCode(phone);
        System.out.println("SendCode " + phone + ": " + code);
        return ok("验证码已发送");
    }

    /** phone, code, password1, password2 -> msg {"Token"} of the new user */
    static Object registerUser(Request r) {
        String phone = r.param("phone", "");
        Object refused = checkCodeAndPasswords(r, phone);
        if (refused != null) {
            return refused;
        }
        if (r.state.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        State.User user = new State.User();
        user.userId = r.state.nextId();
        user.phone = phone;
        user.password = r.param("password1");
        user.userName = phone;
        r.state.users.add(user);
        r.state.codes.remove(phone);
        return ok(obj("Token", r.state.newToken(user)));
    }

    /** phone, code, password1, password2 -> msg: a new token */
    static Object findPassWord(Request r) {
        String phone = r.param("phone", "");
        Object refused = checkCodeAndPasswords(r, phone);
        if (refused != null) {
            return refused;
        }
        State.User user = r.state.userByPhone(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        user.password = r.param("password1");
        r.state.codes.remove(phone);
        return ok(r.state.newToken(user));
    }

    private static Object checkCodeAndPasswords(Request r, String phone) {
        String code = r.state.codes.get(phone);
        if (code == null || !code.equals(r.param("code"))) {
            return fail("验证码错误");
        }
        String password = r.param("password1", "");
        if (password.isEmpty()) {
            return fail("密码不能为空");
        }
        if (!password.equals(r.param("password2"))) {
            return fail("两次密码不一致");
        }
        return null;
    }

    /** token, oldPassword, newPassword1, newPassword2 */
    static Object updatePassWord(Request r) {
        State.User user = r.loggedIn();
        if (!user.password.equals(r.param("oldPassword"))) {
            return fail("原密码错误");
        }
        String password = r.param("newPassword1", "");
        if (password.isEmpty()) {
            return fail("新密码不能为空");
        }
        if (!password.equals(r.param("newPassword2"))) {
            return fail("两次密码输入不一致");
        }
        user.password = password;
        return ok("修改成功");
    }

    /** no params -> msg {"AgreementContent"} */
    static Object getManagement(Request r) {
        return ok(obj("AgreementContent", r.state.agreementHtml));
    }

    /** token -> msg {userName, servicePhone, the three order counts by state, refunds in progress} */
    static Object getMeInfo(Request r) {
        State.User user = r.loggedIn();
        int[] byStatus = new int[6];
        for (State.Order o : r.state.ordersOf(user)) {
            if (o.status >= 0 && o.status < byStatus.length) {
                byStatus[o.status]++;
            }
        }
        int refunding = 0;
        for (State.Refund refund : r.state.refundsOf(user)) {
            if (refund.inProgress()) {
                refunding++;
            }
        }
        return ok(obj("userName", user.userName,
                "servicePhone", r.state.servicePhone,
                "waitPayOrders", byStatus[1],
                "waitDeliveryOrders", byStatus[2],
                "waitReceivingOrders", byStatus[3],
                "refundCount", refunding));
    }

    /** no params -> msg {appVersion, ifUpdate} */
    static Object getAppVersion(Request r) {
        return ok(obj("appVersion", r.state.appVersion.appVersion, "ifUpdate", r.state.appVersion.ifUpdate));
    }
}
