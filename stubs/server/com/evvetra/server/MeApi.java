/*
 * Backend replacement (stands in for the shop's server): me area (coupons, addresses, regions, favourites) endpoints.
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.dypfOrder;
import static com.evvetra.server.Backend.envelope;
import static com.evvetra.server.Backend.fail;
import static com.evvetra.server.Backend.found;
import static com.evvetra.server.Backend.obj;
import static com.evvetra.server.Backend.ok;
import static com.evvetra.server.Backend.okOrNone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the me-area endpoints that register binds by name, reading request parameters and reading
 * or changing the shared in-memory State: the user's coupons, addresses, favourites and, through
 * CartApi, the cart. Most handlers first demand a logged-in user; getFavorite instead answers
 * status 2 without one, and the region lookups need no user. The address handlers share
 * addressesOf, address and defaultAddress, which only see the caller's own addresses. batchAddCart
 * and deleteUserAddress check every entry before changing anything, so one bad product or address
 * id leaves the state as it was.
 */
final class MeApi {

    private static final int COUPON_PAGE_SIZE = 10;

    private MeApi() {
    }

    static void register() {
        dypf("GetUserCoupon", MeApi::getUserCoupon);
        dypf("GetUserAddress", MeApi::getUserAddress);
        dypf("DelectUserAddress", MeApi::deleteUserAddress);
        dypf("GetShippingAddressInfo", MeApi::getShippingAddressInfo);
        dypf("GetProvince", MeApi::getProvince);
        dypf("GetCity", MeApi::getCity);
        dypf("GetCounty", MeApi::getCounty);
        dypf("UpdateUserAddress", MeApi::updateUserAddress);
        dypfOrder("GetFavorite", MeApi::getFavorite);
        dypfOrder("CancelConcernProducts", MeApi::cancelConcernProducts);
        dypfOrder("GetBatchAddCart", MeApi::batchAddCart);
    }

    /**
     * token, type (0 unused, 1 used, 2 expired), shopId and productTotalAmount (empty = any), page (10 a page)
     * -> msg [{recordId, shopName, price, couponName, startTime, endTime}]; status 0 when the page is empty
     */
    static Object getUserCoupon(Request r) {
        State.User user = r.loggedIn();
        int type = r.intParam("type", 0);
        String shopId = r.param("shopId", "");
        String amount = r.param("productTotalAmount", "");
        List<Object> list = new ArrayList<>();
        for (State.UserCoupon uc : r.state.userCoupons) {
            State.Coupon c = r.state.coupon(uc.couponId);
            int state = uc.used ? 1 : c.expired() ? 2 : 0;
            if (uc.userId != user.userId || state != type
                    || !shopId.isEmpty() && c.shopId != Integer.parseInt(shopId)
                    || !amount.isEmpty() && c.minAmount > Double.parseDouble(amount)) {
                continue;
            }
            State.Shop shop = r.state.shop(c.shopId);
            list.add(obj("recordId", uc.recordId, "shopName", shop.shopName, "price", c.price,
                    "couponName", c.couponName, "startTime", c.startTime, "endTime", c.endTime));
        }
        return okOrNone(State.page(list, r.intParam("page", 1), COUPON_PAGE_SIZE), "暂无优惠券");
    }

    /** token -> msg [{addressId, shipTo, phone, regionName, address, isDefault, regionId}], the default first */
    static Object getUserAddress(Request r) {
        State.User user = r.loggedIn();
        List<State.Address> addresses = addressesOf(r.state, user);
        addresses.sort(Comparator.comparing((State.Address a) -> !a.isDefault));
        List<Object> list = new ArrayList<>();
        for (State.Address a : addresses) {
            Map<String, Object> info = addressInfo(r.state, a);
            info.put("isDefault", a.isDefault);
            info.put("regionId", a.regionId);
            list.add(info);
        }
        return okOrNone(list, "暂无收货地址");
    }

    /** token, addressIds "105,106" */
    static Object deleteUserAddress(Request r) {
        State.User user = r.loggedIn();
        List<State.Address> removed = new ArrayList<>();
        for (String id : r.param("addressIds", "").split(",")) {
            removed.add(found(address(r.state, user, Integer.parseInt(id.trim())), "收货地址不存在"));
        }
        r.state.addresses.removeAll(removed);
        return ok("删除成功");
    }

    /** token -> msg {regionName, regionId} of the default address (else the first one) */
    static Object getShippingAddressInfo(Request r) {
        State.User user = r.loggedIn();
        State.Address chosen = found(defaultAddress(r.state, user), "暂无收货地址");
        return ok(obj("regionName", r.state.regionName(chosen.regionId), "regionId", chosen.regionId));
    }

    /** no params -> msg [{provincName, provinceId}] */
    static Object getProvince(Request r) {
        List<Object> list = new ArrayList<>();
        for (State.Province p : r.state.provinces) {
            list.add(obj("provincName", p.provinceName, "provinceId", p.provinceId));
        }
        return ok(list);
    }

    /** provinceid -> msg [{cityName, cityId}] */
    static Object getCity(Request r) {
        int provinceId = r.intParam("provinceid", 0);
        for (State.Province p : r.state.provinces) {
            if (p.provinceId == provinceId) {
                List<Object> list = new ArrayList<>();
                for (State.City c : p.cities) {
                    list.add(obj("cityName", c.cityName, "cityId", c.cityId));
                }
                return ok(list);
            }
        }
        return fail("省份不存在");
    }

    /** cityid -> msg [{countyName, countyId}] */
    static Object getCounty(Request r) {
        int cityId = r.intParam("cityid", 0);
        for (State.Province p : r.state.provinces) {
            for (State.City c : p.cities) {
                if (c.cityId == cityId) {
                    List<Object> list = new ArrayList<>();
                    for (State.County k : c.counties) {
                        list.add(obj("countyName", k.countyName, "countyId", k.countyId));
                    }
                    return ok(list);
                }
            }
        }
        return fail("城市不存在");
    }

    /**
     * token, addressId (0 = a new address), shipTo, phone, regionId (a county), address, isDefault "true"/"false".
     * A default address makes the user's other addresses not default.
     */
    static Object updateUserAddress(Request r) {
        State.User user = r.loggedIn();
        int regionId = r.intParam("regionId", 0);
        if (r.state.regionName(regionId) == null) {
            return fail("请选择收货地区");
        }
        int addressId = r.intParam("addressId", 0);
        State.Address a;
        if (addressId == 0) {
            a = new State.Address();
            a.addressId = r.state.nextId();
            a.userId = user.userId;
            r.state.addresses.add(a);
        } else {
            a = found(address(r.state, user, addressId), "收货地址不存在");
        }
        a.shipTo = r.param("shipTo");
        a.phone = r.param("phone");
        a.regionId = regionId;
        a.address = r.param("address");
        a.isDefault = Boolean.parseBoolean(r.param("isDefault"));
        if (a.isDefault) {
            for (State.Address other : addressesOf(r.state, user)) {
                other.isDefault = other == a;
            }
        }
        return ok(addressId == 0 ? "添加成功" : "修改成功");
    }

    /**
     * token, pageNo, pageSize, order (1 by the time favoured, 2 by how many of the user's orders hold the product)
     * -> {"status", "success", "list"}: status 1 with a page, 0 when the page is empty, 2 when not logged in
     */
    static Object getFavorite(Request r) {
        State.User user = r.user();
        if (user == null) {
            return obj("success", false, "status", 2, "list", new ArrayList<>());
        }
        Map<Integer, Integer> bought = new HashMap<>();
        for (State.Order o : r.state.ordersOf(user)) {
            for (State.OrderItem i : o.items) {
                bought.merge(i.productId, 1, Integer::sum);
            }
        }
        List<State.FavoriteProduct> favorites = State.where(r.state.favoriteProducts, f -> f.userId == user.userId);
        Comparator<State.FavoriteProduct> byTime = Comparator.comparing(f -> State.millis(f.date));
        Comparator<State.FavoriteProduct> byCount = Comparator.comparing(f -> bought.getOrDefault(f.productId, 0));
        favorites.sort(r.intParam("order", 1) == 2 ? byCount.reversed().thenComparing(byTime.reversed()) : byTime.reversed());
        List<Object> list = new ArrayList<>();
        for (State.FavoriteProduct f : State.page(favorites, r.intParam("pageNo", 1), r.intParam("pageSize", 20))) {
            State.Product p = r.state.product(f.productId);
            double minPrice = Double.MAX_VALUE;
            for (State.PriceTier t : p.prices) {
                minPrice = Math.min(minPrice, t.money);
            }
            list.add(obj("ProductId", String.valueOf(p.productId), "ProductName", p.productName,
                    "BarCode", String.valueOf(p.productId), "ShopName", r.state.shop(p.shopId).shopName,
                    "MinSalePrice", minPrice, "QuantityTotal", p.stock(), "AuditStatus", p.onSale ? 2 : 4,
                    "Date", f.date, "LadderMinPriceList", HomeApi.priceTiers(p)));
        }
        return obj("success", true, "status", list.isEmpty() ? 0 : 1, "list", list);
    }

    /** token, ids "2,5" (product ids) -> status 0 when removed */
    static Object cancelConcernProducts(Request r) {
        State.User user = r.loggedIn();
        List<String> ids = Arrays.asList(r.param("ids", "").split(","));
        boolean removed = r.state.favoriteProducts.removeIf(
                f -> f.userId == user.userId && ids.contains(String.valueOf(f.productId)));
        return removed ? envelope(true, 0, "取消收藏成功") : fail("商品未收藏");
    }

    /** token, products "productId/count,..." -> each into the user's cart (its first SKU in stock) */
    static Object batchAddCart(Request r) {
        State.User user = r.loggedIn();
        List<State.CartItem> adds = new ArrayList<>();
        for (String item : r.param("products", "").split(",")) {
            String[] parts = item.split("/");
            State.Product p = r.state.product(Integer.parseInt(parts[0].trim()));
            if (p == null || !p.onSale) {
                return fail("商品已下架");
            }
            State.CartItem add = new State.CartItem();
            for (State.Sku s : p.skus) {
                if (add.skuId == null && s.stock > 0) {
                    add.skuId = s.skuId;
                }
            }
            if (add.skuId == null) {
                return fail(p.productName + "库存不足");
            }
            add.productId = p.productId;
            add.count = Integer.parseInt(parts[1].trim());
            adds.add(add);
        }
        for (State.CartItem add : adds) {
            CartApi.addToCart(r.state, user, add.productId, add.skuId, add.count);
        }
        return ok("加入购物车成功");
    }

    private static List<State.Address> addressesOf(State state, State.User user) {
        return State.where(state.addresses, a -> a.userId == user.userId);
    }

    static State.Address address(State state, State.User user, int addressId) {
        return State.first(addressesOf(state, user), a -> a.addressId == addressId);
    }

    /** the user's default address, else the first one, else null */
    static State.Address defaultAddress(State state, State.User user) {
        State.Address chosen = null;
        for (State.Address a : addressesOf(state, user)) {
            if (chosen == null || a.isDefault && !chosen.isDefault) {
                chosen = a;
            }
        }
        return chosen;
    }

    /** {addressId, shipTo, phone, regionName, address} */
    static Map<String, Object> addressInfo(State state, State.Address a) {
        return obj("addressId", a.addressId, "shipTo", a.shipTo, "phone", a.phone,
                "regionName", state.regionName(a.regionId), "address", a.address);
    }
}
