/*
 * Backend replacement (stands in for the shop's server): home area endpoints.
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.dypfOrder;
import static com.evvetra.server.Backend.fail;
import static com.evvetra.server.Backend.found;
import static com.evvetra.server.Backend.obj;
import static com.evvetra.server.Backend.ok;
import static com.evvetra.server.Backend.okOrNone;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeApi {

    /** how many products the home page lists as hot */
    static final int HOT_COUNT = 6;
    /** rows in a page of the hot products and of a shop's coupons */
    static final int PAGE_SIZE = 10;

    private HomeApi() {
    }

    static void register() {
        dypf("Index", HomeApi::index);
        dypf("MoreHotProductList", HomeApi::moreHotProductList);
        dypf("MoreFactoryList", HomeApi::moreFactoryList);
        dypf("GetFactoryAttributeAndBrand", HomeApi::getFactoryAttributeAndBrand);
        dypf("GetCouponList", HomeApi::getCouponList);
        dypf("UserReceiveCoupon", HomeApi::userReceiveCoupon);
        dypf("ProductDetail", HomeApi::productDetail);
        dypf("GetproductSKU", HomeApi::getProductSku);
        dypf("GetProductPicInfo", HomeApi::getProductPicInfo);
        dypf("CollectProduct", HomeApi::collectProduct);
        dypf("AddToCart", HomeApi::addToCart);
        dypfOrder("SubmitByProductId", HomeApi::submitByProductId);
    }

    /** no params -> banners, factories and the best-selling products on sale, as top-level lists */
    static Object index(Request r) {
        List<Map<String, Object>> slides = new ArrayList<>();
        for (State.Banner b : r.state.banners) {
            slides.add(obj("ImageUrl", b.imageUrl, "Url", b.url));
        }
        List<Map<String, Object>> factories = new ArrayList<>();
        for (State.Factory f : r.state.factories) {
            factories.add(obj("FactoryId", f.factoryId, "FactoryName", f.factoryName, "ImageUrl", f.imageUrl));
        }
        List<State.Product> onSale = bestSelling(r.state);
        List<Map<String, Object>> hot = new ArrayList<>();
        for (State.Product p : onSale.subList(0, Math.min(HOT_COUNT, onSale.size()))) {
            hot.add(productItem(p));
        }
        return obj("status", 1, "success", true,
                "IndexSlideList", slides, "IndexFactoryList", factories, "IndexHotProductList", hot);
    }

    /** a product in a list: {ProductId, ProductName, ProductImg, ProductPrice} */
    static Map<String, Object> productItem(State.Product p) {
        return obj("ProductId", p.productId, "ProductName", p.productName, "ProductImg", p.images.get(0),
                "ProductPrice", priceTiers(p));
    }

    /** a product's price tiers as [{Initial, EndNumber, money}] */
    static List<Map<String, Object>> priceTiers(State.Product p) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (State.PriceTier t : p.prices) {
            tiers.add(obj("Initial", t.initial, "EndNumber", t.endNumber, "money", t.money));
        }
        return tiers;
    }

    /** the products on sale, the best-selling first */
    static List<State.Product> bestSelling(State state) {
        List<State.Product> onSale = State.where(state.products, p -> p.onSale);
        onSale.sort(Comparator.comparingInt((State.Product p) -> p.saleCounts).reversed());
        return onSale;
    }

    /**
     * page (byNum: "0") -> msg [{ProductId, ProductName, ProductImg, SaleCounts, ProductPrice}], the best-selling
     * first; status 0 past the last page
     */
    static Object moreHotProductList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Product p : State.page(bestSelling(r.state), r.intParam("page", 1), PAGE_SIZE)) {
            Map<String, Object> item = productItem(p);
            item.put("SaleCounts", p.saleCounts);
            list.add(item);
        }
        return okOrNone(list, "暂无更多商品");
    }

    /** no params -> msg [{FactoryId, FactoryName}] */
    static Object moreFactoryList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Factory f : r.state.factories) {
            list.add(obj("FactoryId", f.factoryId, "FactoryName", f.factoryName));
        }
        return ok(list);
    }

    /** factoryId -> msg {brandList [{brandId, brandName, brandLogo}], attributeList [{productCategoryList [...]}]} */
    static Object getFactoryAttributeAndBrand(Request r) {
        State.Factory f = r.state.factory(r.intParam("factoryId", -1));
        if (f == null) {
            return fail("厂商不存在");
        }
        List<Map<String, Object>> brands = new ArrayList<>();
        for (State.Brand b : f.brands) {
            brands.add(obj("brandId", b.brandId, "brandName", b.brandName, "brandLogo", b.brandLogo));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (State.Category c : f.categories) {
            categories.add(obj("productCategoryId", c.productCategoryId, "productCategoryName", c.productCategoryName,
                    "productCategoryLogo", c.productCategoryLogo));
        }
        return ok(obj("brandList", brands, "attributeList", List.of(obj("productCategoryList", categories))));
    }

    /**
     * shopId, page -> the shop's coupons still valid: msg [{CouponId, CouponName, Price, ShopName, StartTime,
     * EndTime}]; status 0 past the last page
     */
    static Object getCouponList(Request r) {
        int shopId = r.intParam("shopId", -1);
        State.Shop shop = r.state.shop(shopId);
        List<State.Coupon> valid = State.where(r.state.coupons, c -> c.shopId == shopId && !c.expired());
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Coupon c : State.page(valid, r.intParam("page", 1), PAGE_SIZE)) {
            list.add(obj("CouponId", c.couponId, "CouponName", c.couponName, "Price", c.price,
                    "ShopName", shop.shopName,
                    "StartTime", netDate(c.startTime), "EndTime", netDate(c.endTime)));
        }
        return okOrNone(list, "暂无更多优惠券");
    }

    /** "/Date(<epoch ms>)/" of a "yyyy-MM-dd HH:mm:ss" time */
    static String netDate(String time) {
        return "/Date(" + State.millis(time) + ")/";
    }

    /** token, couponId -> the coupon becomes the user's (once) */
    static Object userReceiveCoupon(Request r) {
        State.User user = r.loggedIn();
        State.Coupon coupon = r.state.coupon(r.intParam("couponId", -1));
        if (coupon == null || coupon.expired()) {
            return fail("优惠券已失效");
        }
        if (State.first(r.state.userCoupons, c -> c.userId == user.userId && c.couponId == coupon.couponId) != null) {
            return fail("您已领取过该优惠券");
        }
        State.UserCoupon uc = new State.UserCoupon();
        uc.recordId = r.state.nextId();
        uc.userId = user.userId;
        uc.couponId = coupon.couponId;
        r.state.userCoupons.add(uc);
        return ok("领取成功");
    }

    /**
     * productId, token (may be empty) -> msg {ProductId, ProductName, ShopId, ShopName, ShopYear,
     * AuditStatus (2 on sale, 0 off sale), IfFavoriteProduct, ProductImg [{ProductImg}], ProductPrice}
     */
    static Object productDetail(Request r) {
        State.Product p = product(r);
        State.Shop shop = r.state.shop(p.shopId);
        List<Map<String, Object>> images = new ArrayList<>();
        for (String image : p.images) {
            images.add(obj("ProductImg", image));
        }
        return ok(obj("ProductId", p.productId, "ProductName", p.productName, "ShopId", shop.shopId,
                "ShopName", shop.shopName, "ShopYear", shop.shopYear, "AuditStatus", p.onSale ? 2 : 0,
                "IfFavoriteProduct", isFavorite(r.state, r.user(), p), "ProductImg", images,
                "ProductPrice", priceTiers(p)));
    }

    static boolean isFavorite(State state, State.User user, State.Product p) {
        return user != null && State.first(state.favoriteProducts,
                f -> f.userId == user.userId && f.productId == p.productId) != null;
    }

    /** the product named by the productId param; when there is none, the endpoint answers fail("商品不存在") */
    static State.Product product(Request r) {
        return found(r.state.product(r.intParam("productId", -1)), "商品不存在");
    }

    /**
     * productId (color, size, version: "") -> msg {productId, productName, productImg, stock, version, productPrice
     * [{initial, endNumber, money}], color [{id, color}], size [{id, size}]}; empty lists when the product has none
     */
    static Object getProductSku(Request r) {
        State.Product p = product(r);
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (State.PriceTier t : p.prices) {
            tiers.add(obj("initial", t.initial, "endNumber", t.endNumber, "money", t.money));
        }
        List<Map<String, Object>> colors = new ArrayList<>();
        for (State.Option o : p.colors) {
            colors.add(obj("id", String.valueOf(o.id), "color", o.name));
        }
        List<Map<String, Object>> sizes = new ArrayList<>();
        for (State.Option o : p.sizes) {
            sizes.add(obj("id", String.valueOf(o.id), "size", o.name));
        }
        return ok(obj("productId", p.productId, "productName", p.productName, "productImg", p.images.get(0),
                "stock", p.stock(), "version", p.version, "productPrice", tiers, "color", colors, "size", sizes));
    }

    /** productId -> msg {MobileDescription}: the address of the product's description picture on the image host */
    static Object getProductPicInfo(Request r) {
        State.Product p = product(r);
        return ok(obj("MobileDescription", "http://www.shop.example:" + Backend.IMAGE_PORT + p.description));
    }

    /** productId, token, type (1 add to the favourites, 0 remove) */
    static Object collectProduct(Request r) {
        State.User user = r.loggedIn();
        State.Product p = product(r);
        if (r.intParam("type", -1) == 0) {
            r.state.favoriteProducts.removeIf(f -> f.userId == user.userId && f.productId == p.productId);
            return ok("已取消收藏");
        }
        if (!isFavorite(r.state, user, p)) {
            State.FavoriteProduct f = new State.FavoriteProduct();
            f.userId = user.userId;
            f.productId = p.productId;
            f.date = OrderApi.now();
            r.state.favoriteProducts.add(f);
        }
        return ok("收藏成功");
    }

    /**
     * The SKU that the size and colour ids sent pick (a product without sizes or colours takes none), or null.
     */
    static State.Sku pickedSku(Request r, State.Product p) {
        Integer sizeId = p.sizes.isEmpty() ? null : r.intParam("size", -1);
        Integer colorId = p.colors.isEmpty() ? null : r.intParam("color", -1);
        return p.sku(sizeId, colorId);
    }

    /** token, productId, color, size, version, num -> the SKU is added to the user's cart (or its count raised) */
    static Object addToCart(Request r) {
        State.User user = r.loggedIn();
        State.Product p = r.state.product(r.intParam("productId", -1));
        State.Sku sku = p == null ? null : pickedSku(r, p);
        int num = r.intParam("num", 0);
        State.CartItem line = sku == null ? null : CartApi.lineOf(r.state, user, p.productId, sku.skuId);
        Object refused = refusal(p, sku, num, num + (line == null ? 0 : line.count));
        if (refused != null) {
            return refused;
        }
        CartApi.addToCart(r.state, user, p.productId, sku.skuId, num);
        return ok("加入购物车成功");
    }

    /**
     * token, productId, color, size, version, count -> msg: the id of a cart line holding just this purchase, which
     * GetSettlementInfo (cartIds) settles and SubmitOrder turns into an order
     */
    static Object submitByProductId(Request r) {
        State.User user = r.loggedIn();
        State.Product p = r.state.product(r.intParam("productId", -1));
        State.Sku sku = p == null ? null : pickedSku(r, p);
        int count = r.intParam("count", 0);
        Object refused = refusal(p, sku, count, count);
        if (refused != null) {
            return refused;
        }
        State.CartItem line = CartApi.cartLine(r.state, user, p.productId, sku.skuId, count);
        r.state.cartItems.add(line);
        return ok(line.cartId);
    }

    /** why a count of a product's SKU cannot be bought (the stock must cover inStock), or null */
    static Object refusal(State.Product p, State.Sku sku, int count, int inStock) {
        if (p == null || !p.onSale) {
            return fail("商品已下架");
        }
        if (sku == null) {
            return fail("请选择规格");
        }
        if (count < p.prices.get(0).initial) {
            return fail("最小购买数为：" + p.prices.get(0).initial);
        }
        if (inStock > sku.stock) {
            return fail("库存不足");
        }
        return null;
    }
}
