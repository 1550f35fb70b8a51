/*
 * Backend replacement (stands in for the shop's server): shopping cart and settlement endpoints — the cart by shop,
 * quantities, delete, settlement, submitting orders from cart lines and the pay id; the pay portal's card endpoints
 * and the payment gateway (a billing stand-in: the gateway always answers unpaid).
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.GSON;
import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.envelope;
import static com.evvetra.server.Backend.fail;
import static com.evvetra.server.Backend.found;
import static com.evvetra.server.Backend.gateway;
import static com.evvetra.server.Backend.obj;
import static com.evvetra.server.Backend.ok;
import static com.evvetra.server.Backend.pay;
import static com.evvetra.server.OrderApi.money;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {

    static final String NOT_ENOUGH_STOCK = "库存数量不足";

    private CartApi() {
    }

    static void register() {
        dypf("GetCartInfo", CartApi::getCartInfo);
        dypf("AutoUpdateCartInfo", CartApi::autoUpdateCartInfo);
        dypf("UpdateCartInfo", CartApi::updateCartInfo);
        dypf("DelectCart", CartApi::delectCart);
        dypf("GetSettlementInfo", CartApi::getSettlementInfo);
        dypf("SubmitOrder", CartApi::submitOrder);
        dypf("GetPayId", CartApi::getPayId);
        pay("MoblieXFZFGetRZBankList", CartApi::savedCards);
        pay("MoblieXFZFGetRZBankUnBind", r -> bindCard(r, false));
        pay("MoblieXFZFGetRZBindBank", r -> bindCard(r, true));
        pay("MoblieXFZFDelRZBindBank", CartApi::deleteCard);
        pay("MoblieXFZFBankGetCode", CartApi::bankGetCode);
        pay("MoblieGetBankList", CartApi::bankList);
        pay("MoblieXFZFRZBankCardHasUser", CartApi::cardHasUser);
        gateway(CartApi::gatewayAnswer);
    }

    /** token -> msg [{shopName, limitBuySumMoney, productItems [cart line]}], one entry per shop, in cart order */
    static Object getCartInfo(Request r) {
        State.User user = r.loggedIn();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<State.Shop, List<State.CartItem>> e : byShop(r.state, linesOf(r.state, user)).entrySet()) {
            List<Object> items = new ArrayList<>();
            for (State.CartItem c : e.getValue()) {
                State.Product p = r.state.product(c.productId);
                items.add(obj("cartId", c.cartId, "productId", p.productId, "skuId", c.skuId,
                        "productName", p.productName, "productImg", p.images.get(0), "price", p.priceFor(c.count),
                        "count", c.count, "stockCount", p.sku(c.skuId).stock, "auditStatus", p.onSale ? 0 : 1));
            }
            list.add(obj("shopName", e.getKey().shopName, "limitBuySumMoney", e.getKey().minPurchaseAmount,
                    "productItems", items));
        }
        return ok(list);
    }

    /** token, cartId, type (1 one more, 0 one less) -> msg {count, price} */
    static Object autoUpdateCartInfo(Request r) {
        State.User user = r.loggedIn();
        State.CartItem c = found(line(r.state, user, r.intParam("cartId", 0)), "购物车商品不存在");
        return setCount(r.state, c, c.count + (r.intParam("type", 0) == 1 ? 1 : -1));
    }

    /** token, cartId, count -> msg {count, price} */
    static Object updateCartInfo(Request r) {
        State.User user = r.loggedIn();
        State.CartItem c = found(line(r.state, user, r.intParam("cartId", 0)), "购物车商品不存在");
        return setCount(r.state, c, r.intParam("count", 0));
    }

    /** token, skuIds "1-1,3-2": removes the user's cart lines of those SKUs */
    static Object delectCart(Request r) {
        State.User user = r.loggedIn();
        List<String> skuIds = List.of(r.param("skuIds", "").split(","));
        if (!r.state.cartItems.removeIf(c -> c.userId == user.userId && skuIds.contains(c.skuId))) {
            return fail("购物车商品不存在");
        }
        return ok("删除成功");
    }

    /**
     * token, cartIds "1,2" -> msg {orderShippingAddress {addressId, shipTo, phone, regionName, address} (the default
     * address, else the first, else null), shopSettlementCartItem [{shopId, shopName, total, productCount, frightPrice,
     * productSettlementItems [{cartId, productImg, productName, size, price, totalPrice, count}]}]}
     */
    static Object getSettlementInfo(Request r) {
        State.User user = r.loggedIn();
        List<State.CartItem> lines = chooseLines(r, user);
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<State.Shop, List<State.CartItem>> e : byShop(r.state, lines).entrySet()) {
            List<Object> items = new ArrayList<>();
            int count = 0;
            for (State.CartItem c : e.getValue()) {
                State.Product p = r.state.product(c.productId);
                State.Sku sku = p.sku(c.skuId);
                double price = p.priceFor(c.count);
                items.add(obj("cartId", c.cartId, "productImg", p.images.get(0), "productName", p.productName,
                        "size", String.join(" ", names(p.size(sku.sizeId), p.color(sku.colorId))),
                        "price", price, "totalPrice", money(price * c.count), "count", c.count));
                count += c.count;
            }
            State.Shop shop = e.getKey();
            shops.add(obj("shopId", shop.shopId, "shopName", shop.shopName,
                    "total", productTotal(r.state, e.getValue()), "productCount", count, "frightPrice", shop.freight,
                    "productSettlementItems", items));
        }
        State.Address a = MeApi.defaultAddress(r.state, user);
        Object address = a == null ? null : MeApi.addressInfo(r.state, a);
        return ok(obj("orderShippingAddress", address, "shopSettlementCartItem", shops));
    }

    /**
     * token, cartIds, addressId, platformType, couponIds ("recordId_0,…", may be absent): one order per shop
     * (待付款) holding those cart lines, which leave the cart; a coupon goes with its shop's order
     * -> msg [{orderId}]
     */
    static Object submitOrder(Request r) {
        State.User user = r.loggedIn();
        List<State.CartItem> lines = chooseLines(r, user);
        State.Address address = found(MeApi.address(r.state, user, r.intParam("addressId", 0)), "请选择收货地址");
        Map<State.Shop, List<State.CartItem>> shops = byShop(r.state, lines);
        Map<Integer, State.UserCoupon> coupons = new LinkedHashMap<>();
        for (String part : r.param("couponIds", "").split(",")) {
            if (part.isEmpty()) {
                continue;
            }
            State.UserCoupon uc = userCoupon(r.state, user, Integer.parseInt(part.split("_")[0]));
            State.Coupon c = uc == null ? null : r.state.coupon(uc.couponId);
            List<State.CartItem> shopLines = c == null ? null : shops.get(r.state.shop(c.shopId));
            if (shopLines == null || uc.used || c.expired() || coupons.containsKey(c.shopId)
                    || productTotal(r.state, shopLines) < c.minAmount) {
                return fail("优惠券不可用");
            }
            coupons.put(c.shopId, uc);
        }
        String now = OrderApi.now();
        List<Object> made = new ArrayList<>();
        for (Map.Entry<State.Shop, List<State.CartItem>> e : shops.entrySet()) {
            State.Order o = new State.Order();
            o.orderId = Long.parseLong(now.substring(0, 10).replace("-", "") + r.state.nextId());
            o.userId = user.userId;
            o.shopId = e.getKey().shopId;
            o.status = 1;
            o.addressId = address.addressId;
            o.freight = e.getKey().freight;
            o.orderDate = now;
            for (State.CartItem c : e.getValue()) {
                State.OrderItem i = new State.OrderItem();
                i.orderItemId = r.state.nextId();
                i.productId = c.productId;
                i.skuId = c.skuId;
                i.price = r.state.product(c.productId).priceFor(c.count);
                i.count = c.count;
                o.items.add(i);
            }
            State.UserCoupon uc = coupons.get(o.shopId);
            if (uc != null) {
                uc.used = true;
                o.couponRecordId = uc.recordId;
                o.discount = r.state.coupon(uc.couponId).price;
            }
            r.state.orders.add(o);
            made.add(obj("orderId", o.orderId));
        }
        r.state.cartItems.removeAll(lines);
        return ok(made);
    }

    /** token, orderIds "id,id", platformType -> msg {payId} for the user's unpaid orders; msg is the text on failure */
    static Object getPayId(Request r) {
        State.User user = r.loggedIn();
        List<Long> orderIds = new ArrayList<>();
        for (String id : r.param("orderIds", "").split(",")) {
            State.Order o = found(OrderApi.orderOf(r.state, user, parseLong(id)), "订单不存在");
            if (o.status != 1) {
                return fail("该订单不是待付款订单");
            }
            orderIds.add(o.orderId);
        }
        String payId = "P" + r.state.nextId();
        r.state.payments.put(payId, orderIds);
        return ok(obj("payId", payId));
    }

    // ---- pay portal (http://www.pay-portal.example/pay/<Name>): {success, msg, …} ----

    /** token -> banklist [{bankCode, bankName, bankCardNo, isBind, realName, cardNo, mobileNo}] */
    static Object savedCards(Request r) {
        State.User user = r.loggedIn();
        List<Object> list = new ArrayList<>();
        for (State.BankCard b : r.state.bankCards) {
            if (b.userId == user.userId) {
                list.add(obj("bankCode", b.bankCode, "bankName", b.bankName, "bankCardNo", b.bankCardNo,
                        "isBind", b.isBind, "realName", b.realName, "cardNo", b.cardNo, "mobileNo", b.mobileNo));
            }
        }
        Map<String, Object> answer = ok("");
        answer.put("banklist", list);
        return answer;
    }

    /** token, bankcardcode: binds that saved card (and unbinds the others) or unbinds it */
    static Object bindCard(Request r, boolean bind) {
        State.User user = r.loggedIn();
        State.BankCard card = found(card(r.state, user, r.param("bankcardcode", "")), "银行卡不存在");
        if (bind) {
            for (State.BankCard b : r.state.bankCards) {
                if (b.userId == user.userId) {
                    b.isBind = false;
                }
            }
        }
        card.isBind = bind;
        return ok(bind ? "绑定成功" : "解绑成功");
    }

    /** token, bankcardcode: removes that saved card */
    static Object deleteCard(Request r) {
        State.User user = r.loggedIn();
        State.BankCard card = found(card(r.state, user, r.param("bankcardcode", "")), "银行卡不存在");
        r.state.bankCards.remove(card);
        return ok("删除成功");
    }

    /**
     * token, payId, realName, cardNo, mobileNo, bankCardNo, bankCode -> sign: the gateway's query string. A card the
     * user has not saved yet is saved (not bound).
     */
    static Object bankGetCode(Request r) {
        State.User user = r.loggedIn();
        List<Long> orderIds = r.state.payments.get(r.param("payId", ""));
        if (orderIds == null || r.state.order(orderIds.get(0)).userId != user.userId) {
            return fail("支付单不存在");
        }
        String[] fields = {"realName", "cardNo", "mobileNo", "bankCardNo", "bankCode"};
        for (String f : fields) {
            if (r.param(f, "").isEmpty()) {
                return fail("请填写完整的银行卡信息");
            }
        }
        String bankCardNo = r.param("bankCardNo");
        if (card(r.state, user, bankCardNo) == null) {
            State.BankCard b = new State.BankCard();
            b.userId = user.userId;
            b.bankCode = r.param("bankCode");
            b.bankName = bankName(r.state, b.bankCode);
            b.bankCardNo = bankCardNo;
            b.realName = r.param("realName");
            b.cardNo = r.param("cardNo");
            b.mobileNo = r.param("mobileNo");
            r.state.bankCards.add(b);
        }
        double amount = 0;
        for (long id : orderIds) {
            State.Order o = r.state.order(id);
            amount += OrderApi.total(o) - o.discount;
        }
        Map<String, Object> answer = ok("");
        answer.put("sign", "outOrderId=" + r.param("payId") + "&amount=" + money(amount) + "&bankCardNo=" + bankCardNo);
        return answer;
    }

    /** token, payId -> banklist: the text of {"bankList":[{bankCode, bankName}]}, as the last member */
    static Object bankList(Request r) {
        State.User user = r.loggedIn();
        List<Object> banks = new ArrayList<>();
        for (State.Bank b : r.state.banks) {
            banks.add(obj("bankCode", b.bankCode, "bankName", b.bankName));
        }
        Map<String, Object> answer = ok("");
        answer.put("banklist", GSON.toJson(obj("bankList", banks)));
        return answer;
    }

    /** cardcode (ID card), bankcardcode -> success true when the card is saved by someone with another ID card */
    static Object cardHasUser(Request r) {
        for (State.BankCard b : r.state.bankCards) {
            if (b.bankCardNo.equals(r.param("bankcardcode")) && !b.cardNo.equals(r.param("cardcode"))) {
                return envelope(true, 1, "该银行卡已被他人绑定");
            }
        }
        return envelope(false, 0, "");
    }

    /** https://mapi.melnetec.com/gateway.do?<sign> -> {respCode, respMsg}: always unpaid */
    static Object gatewayAnswer(Request r) {
        return obj("respCode", "01", "respMsg", "交易未完成，请稍后重试");
    }

    // ---- helpers ----

    static List<State.CartItem> linesOf(State state, State.User user) {
        return State.where(state.cartItems, c -> c.userId == user.userId);
    }

    static State.CartItem line(State state, State.User user, int cartId) {
        return State.first(linesOf(state, user), c -> c.cartId == cartId);
    }

    /** the user's (last) cart line of that SKU, or null */
    static State.CartItem lineOf(State state, State.User user, int productId, String skuId) {
        State.CartItem found = null;
        for (State.CartItem c : state.cartItems) {
            if (c.userId == user.userId && c.productId == productId && c.skuId.equals(skuId)) {
                found = c;
            }
        }
        return found;
    }

    /** adds count of a SKU to the user's cart: to the user's line of that SKU, else as a new line */
    static void addToCart(State state, State.User user, int productId, String skuId, int count) {
        State.CartItem line = lineOf(state, user, productId, skuId);
        if (line != null) {
            line.count += count;
        } else {
            state.cartItems.add(cartLine(state, user, productId, skuId, count));
        }
    }

    static State.CartItem cartLine(State state, State.User user, int productId, String skuId, int count) {
        State.CartItem line = new State.CartItem();
        line.cartId = state.nextId();
        line.userId = user.userId;
        line.productId = productId;
        line.skuId = skuId;
        line.count = count;
        return line;
    }

    /** a new count within 1..stock -> msg {count, price (the unit price for that count)} */
    static Object setCount(State state, State.CartItem c, int count) {
        State.Product p = state.product(c.productId);
        if (count < 1) {
            return fail("商品数量不能少于1件");
        }
        if (count > p.sku(c.skuId).stock) {
            return fail(NOT_ENOUGH_STOCK);
        }
        c.count = count;
        return ok(obj("count", c.count, "price", p.priceFor(c.count)));
    }

    /**
     * The user's cart lines named by the cartIds param; when they cannot be bought (not in the cart, off sale, over
     * stock) the endpoint answers fail(why) at once.
     */
    static List<State.CartItem> chooseLines(Request r, State.User user) {
        List<State.CartItem> lines = new ArrayList<>();
        for (String id : r.param("cartIds", "").split(",")) {
            State.CartItem c = found(line(r.state, user, (int) parseLong(id)), "购物车商品不存在");
            State.Product p = r.state.product(c.productId);
            if (!p.onSale) {
                throw new Backend.Answer(fail(p.productName + "已下架"));
            }
            if (c.count > p.sku(c.skuId).stock) {
                throw new Backend.Answer(fail(p.productName + NOT_ENOUGH_STOCK));
            }
            lines.add(c);
        }
        return lines;
    }

    /** lines grouped by their product's shop, shops in the order of their first line */
    static Map<State.Shop, List<State.CartItem>> byShop(State state, List<State.CartItem> lines) {
        Map<State.Shop, List<State.CartItem>> shops = new LinkedHashMap<>();
        for (State.CartItem c : lines) {
            shops.computeIfAbsent(state.shop(state.product(c.productId).shopId), s -> new ArrayList<>()).add(c);
        }
        return shops;
    }

    static double productTotal(State state, List<State.CartItem> lines) {
        double sum = 0;
        for (State.CartItem c : lines) {
            sum += state.product(c.productId).priceFor(c.count) * c.count;
        }
        return money(sum);
    }

    static State.UserCoupon userCoupon(State state, State.User user, int recordId) {
        return State.first(state.userCoupons, uc -> uc.recordId == recordId && uc.userId == user.userId);
    }

    static State.BankCard card(State state, State.User user, String bankCardNo) {
        return State.first(state.bankCards, b -> b.userId == user.userId && b.bankCardNo.equals(bankCardNo));
    }

    static String bankName(State state, String bankCode) {
        State.Bank bank = State.first(state.banks, b -> b.bankCode.equals(bankCode));
        return bank == null ? bankCode : bank.bankName;
    }

    static List<String> names(State.Option... options) {
        List<String> list = new ArrayList<>();
        for (State.Option o : options) {
            if (o != null) {
                list.add(o.name);
            }
        }
        return list;
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
