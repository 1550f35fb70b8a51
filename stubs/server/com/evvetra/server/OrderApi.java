/*
 * Backend replacement (stands in for the shop's server): orders and refunds endpoints — the order list,
 * detail and logistics, close / confirm / delete / buy again, and refunds (maximum, apply, list, detail).
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.NOT_LOGGED_IN_TEXT;
import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.dypfOrder;
import static com.evvetra.server.Backend.envelope;
import static com.evvetra.server.Backend.fail;
import static com.evvetra.server.Backend.found;
import static com.evvetra.server.Backend.obj;
import static com.evvetra.server.Backend.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

final class OrderApi {

    /** orders per page of GetUserOrderList */
    static final int PAGE_SIZE = 10;
    /** refund states 1..7, as the app names them */
    static final String[] REFUND_STATES = {"", "待商家审核", "待买家寄货", "待商家收货", "商家拒绝", "商家通过审核", "待平台确认", "退款成功"};
    /** express states the app names: "0" 在途, "3" 签收 */
    static final String IN_TRANSIT = "0";
    static final String SIGNED = "3";

    private OrderApi() {
    }

    static void register() {
        dypf("GetUserOrderList", OrderApi::getUserOrderList);
        dypf("GetOrderInfo", OrderApi::getOrderInfo);
        dypf("GetExpressDataInfo", OrderApi::getExpressDataInfo);
        dypf("CloseOrder", r -> changeStatus(r, 1, 4, "订单已取消", "该订单不能取消"));
        dypf("ConfirmOrder", r -> changeStatus(r, 3, 5, "已确认收货", "该订单不能确认收货"));
        dypf("DelectOrder", OrderApi::delectOrder);
        dypfOrder("AgainAddToCart", OrderApi::againAddToCart);
        dypf("GetRefundApplyList", OrderApi::getRefundApplyList);
        dypf("GetRefundApplyInfo", OrderApi::getRefundApplyInfo);
        dypf("RefundOrderItem", OrderApi::refundOrderItem);
        dypf("RefundApply", OrderApi::refundApply);
    }

    /** the refund screens redirect to login only on success:true, status:-2 */
    static Map<String, Object> refundNotLoggedIn() {
        return envelope(true, -2, NOT_LOGGED_IN_TEXT);
    }

    /** token, orderStatus (0 all, 1..5), page (1-based) -> msg [order], newest first */
    static Object getUserOrderList(Request r) {
        State.User user = r.loggedIn();
        int status = r.intParam("orderStatus", 0);
        List<State.Order> found = State.where(r.state.ordersOf(user), o -> status == 0 || o.status == status);
        found.sort(Comparator.comparing((State.Order o) -> o.orderDate).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Order o : State.page(found, r.intParam("page", 1), PAGE_SIZE)) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (State.OrderItem i : o.items) {
                State.Product p = r.state.product(i.productId);
                State.Sku sku = p.sku(i.skuId);
                items.add(obj("OrderItemId", i.orderItemId, "ProductName", p.productName,
                        "Size", name(p.size(sku.sizeId)), "Color", name(p.color(sku.colorId)),
                        "Version", p.version == null ? "" : p.version,
                        "Price", i.price, "ProductCount", i.count, "ProductTotal", money(i.price * i.count),
                        "ProductImg", p.images.get(0)));
            }
            list.add(obj("OrderId", o.orderId, "ShopName", r.state.shop(o.shopId).shopName,
                    "OrderStatus", o.status, "Freight", whole(o.freight), "OrderProductCount", o.items.size(),
                    "OrderTotalAmount", total(o), "OrderItemsList", items));
        }
        return ok(list);
    }

    /** token, orderId -> msg {address, shop, amounts (orderTotalAmount: the products alone), dates, items with their refund state} */
    static Object getOrderInfo(Request r) {
        State.User user = r.loggedIn();
        State.Order o = orderOf(r, user, "订单不存在");
        State.Address a = address(r.state, o.addressId);
        List<Map<String, Object>> items = new ArrayList<>();
        for (State.OrderItem i : o.items) {
            State.Product p = r.state.product(i.productId);
            State.Refund refund = refundOf(r.state, o, i.orderItemId);
            items.add(obj("productId", p.productId, "productName", p.productName, "productImg", p.images.get(0),
                    "price", i.price, "productCount", i.count, "productTotal", money(i.price * i.count),
                    "showRefundStats", refund == null ? "" : REFUND_STATES[refund.status]));
        }
        return ok(obj("orderId", o.orderId, "orderStatus", o.status,
                "shipTo", a.shipTo, "phone", a.phone, "regionName", r.state.regionName(a.regionId), "address", a.address,
                "shopName", r.state.shop(o.shopId).shopName, "paymentTypeName", o.payDate == null ? "" : "在线支付",
                "discountAmount", o.discount, "orderTotalAmount", money(o.productTotal()), "freight", o.freight,
                "orderDate", o.orderDate, "payDate", o.payDate, "finishDate", o.finishDate, "orderItemsList", items));
    }

    /** token, orderId -> msg {expressState, expressName, expressNumber, expressDataList [{time, context}], newest first} */
    static Object getExpressDataInfo(Request r) {
        State.User user = r.loggedIn();
        State.Order o = orderOf(r, user, "订单不存在");
        if (o.expressNumber == null) {
            return fail("暂无物流信息");
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        if (o.status == 5) {
            steps.add(obj("time", o.finishDate, "context", "快件已签收"));
        }
        steps.add(obj("time", o.payDate, "context", "【" + o.expressName + "】已揽收，运单号 " + o.expressNumber));
        return ok(obj("expressState", o.status == 5 ? SIGNED : IN_TRANSIT, "expressName", o.expressName,
                "expressNumber", o.expressNumber, "expressDataList", steps));
    }

    /** token, orderId: an order of the user in state from moves to state to */
    static Object changeStatus(Request r, int from, int to, String done, String refused) {
        State.User user = r.loggedIn();
        State.Order o = orderOf(r, user, refused, from);
        o.status = to;
        if (to == 5) {
            o.finishDate = now();
        }
        return ok(done);
    }

    /** token, orderId: removes a closed (4) or finished (5) order */
    static Object delectOrder(Request r) {
        State.User user = r.loggedIn();
        State.Order o = orderOf(r, user, "该订单不能删除", 4, 5);
        r.state.orders.remove(o);
        return ok("删除成功");
    }

    /** token, orderId: puts the order's items into the user's cart (adding to a line of the same SKU) */
    static Object againAddToCart(Request r) {
        State.User user = r.loggedIn();
        State.Order o = orderOf(r, user, "订单不存在");
        for (State.OrderItem i : o.items) {
            CartApi.addToCart(r.state, user, i.productId, i.skuId, i.count);
        }
        return ok("已加入购物车");
    }

    /** token, type ("1" in progress, "0" all) -> msg [refund], newest first */
    static Object getRefundApplyList(Request r) {
        State.User user = r.loggedIn();
        boolean inProgress = "1".equals(r.param("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        List<State.Refund> refunds = r.state.refundsOf(user);
        refunds.sort(Comparator.comparingInt((State.Refund f) -> f.refundId).reversed());
        for (State.Refund f : refunds) {
            if (inProgress && !f.inProgress()) {
                continue;
            }
            State.Order o = r.state.order(f.orderId);
            State.OrderItem i = f.orderItemId == 0 ? o.items.get(0) : item(o, f.orderItemId);
            list.add(obj("RefundId", f.refundId, "ShopName", r.state.shop(o.shopId).shopName,
                    "RefundStatus", f.status, "ProductImg", r.state.product(i.productId).images.get(0),
                    "ProductPrice", i.price, "ProductQuantity", f.orderItemId == 0 ? o.productCount() : i.count,
                    "RealTotalPrice", total(o), "RefundAmount", f.amount, "ProductId", i.productId));
        }
        return ok(list);
    }

    /** token, refundId -> msg {RefundId, RefundAmount (whole), RefundWay, RefundReasons, RefundLog [{LogId, OperateDate, OperateContent}]} */
    static Object getRefundApplyInfo(Request r) {
        State.User user = r.loggedIn(refundNotLoggedIn());
        int refundId = r.intParam("refundId", 0);
        for (State.Refund f : r.state.refundsOf(user)) {
            if (f.refundId == refundId) {
                List<Map<String, Object>> log = new ArrayList<>();
                for (State.RefundLog l : f.log) {
                    log.add(obj("LogId", l.logId, "OperateDate", l.operateDate, "OperateContent", l.operateContent));
                }
                return ok(obj("RefundId", f.refundId, "RefundAmount", Math.round(f.amount), "RefundWay", f.way,
                        "RefundReasons", f.reason, "RefundLog", log));
            }
        }
        return fail("退款不存在");
    }

    /** token, orderId, itemId (absent: the whole order) -> msg {MaxRefundAmount} */
    static Object refundOrderItem(Request r) {
        State.User user = r.loggedIn(refundNotLoggedIn());
        State.Order o = orderOf(r, user, "该订单不能退款", 2, 3);
        Double max = maxRefund(o, r.intParam("itemId", 0));
        return max == null ? fail("该商品不存在") : ok(obj("MaxRefundAmount", max));
    }

    /**
     * token, orderId, itemId ("0" the whole order), refundAmount, refundReason, refundPayType, contactCellPhone,
     * contactPerson: a new refund waiting for the shop (state 1)
     */
    static Object refundApply(Request r) {
        State.User user = r.loggedIn(refundNotLoggedIn());
        State.Order o = orderOf(r, user, "该订单不能退款", 2, 3);
        int itemId = r.intParam("itemId", 0);
        Double max = maxRefund(o, itemId);
        double amount;
        try {
            amount = Double.parseDouble(r.param("refundAmount", ""));
        } catch (NumberFormatException e) {
            return fail("请填写退款金额");
        }
        if (max == null) {
            return fail("该商品不存在");
        }
        if (amount <= 0 || amount > max) {
            return fail("退款金额不能超过" + max);
        }
        State.Refund f = new State.Refund();
        f.refundId = r.state.nextId();
        f.userId = user.userId;
        f.orderId = o.orderId;
        f.orderItemId = itemId;
        f.amount = amount;
        f.reason = r.param("refundReason", "");
        // refundPayType 2, the only one the app sends: back the way it was paid
        f.way = "原路返回";
        f.status = 1;
        f.contactPerson = r.param("contactPerson", "");
        f.contactPhone = r.param("contactCellPhone", "");
        State.RefundLog l = new State.RefundLog();
        l.logId = r.state.nextId();
        l.operateDate = now();
        l.operateContent = "买家申请退款，等待商家审核";
        f.log.add(l);
        r.state.refunds.add(f);
        return ok("退款申请已提交");
    }

    // ---- helpers ----

    /** the user's order with that id, or null */
    static State.Order orderOf(State state, State.User user, long orderId) {
        State.Order o = state.order(orderId);
        return o == null || o.userId != user.userId ? null : o;
    }

    /**
     * the user's order named by the orderId param, in one of the states given (none given: any state); for another
     * order or none the endpoint answers fail(refused) at once
     */
    static State.Order orderOf(Request r, State.User user, String refused, int... states) {
        State.Order o = orderOf(r.state, user, r.longParam("orderId", 0));
        return found(o == null || states.length > 0 && IntStream.of(states).noneMatch(s -> s == o.status) ? null : o,
                refused);
    }

    static State.OrderItem item(State.Order o, int orderItemId) {
        return State.first(o.items, i -> i.orderItemId == orderItemId);
    }

    /** what may be refunded: the products of the whole order (itemId 0) or of one item; null when no such item */
    static Double maxRefund(State.Order o, int itemId) {
        if (itemId == 0) {
            return money(o.productTotal());
        }
        State.OrderItem i = item(o, itemId);
        return i == null ? null : money(i.price * i.count);
    }

    /** the refund covering an item: one of that item or of the whole order */
    static State.Refund refundOf(State state, State.Order o, int orderItemId) {
        State.Refund found = null;
        for (State.Refund f : state.refunds) {
            if (f.orderId == o.orderId && (f.orderItemId == 0 || f.orderItemId == orderItemId)) {
                found = f;
            }
        }
        return found;
    }

    static State.Address address(State state, int addressId) {
        return State.first(state.addresses, a -> a.addressId == addressId);
    }

    /** products plus freight */
    static double total(State.Order o) {
        return money(o.productTotal() + o.freight);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** a whole amount as an integer (the list compares the freight's text with "0") */
    static Object whole(double v) {
        return v == Math.rint(v) ? (Object) (long) v : (Object) v;
    }

    static String name(State.Option option) {
        return option == null ? "" : option.name;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
