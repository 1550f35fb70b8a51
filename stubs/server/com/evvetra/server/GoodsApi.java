/*
 * Backend replacement (stands in for the shop's server): goods endpoints — goods searches with their filter
 * screens, shops (search, detail, favourite, categories and goods). The factory list and a factory's brands and
 * categories (MoreFactoryList, GetFactoryAttributeAndBrand) are HomeApi's.
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.fail;
import static com.evvetra.server.Backend.found;
import static com.evvetra.server.Backend.obj;
import static com.evvetra.server.Backend.ok;
import static com.evvetra.server.Backend.okOrNone;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class GoodsApi {

    /** goods a page of SearchProduct and ShopProduct */
    static final int PAGE_SIZE = 6;
    /** shops a page of SearchShop */
    static final int SHOP_PAGE_SIZE = 10;

    private GoodsApi() {
    }

    static void register() {
        dypf("SearchProduct", GoodsApi::searchProduct);
        dypf("GetScreenInfo", GoodsApi::getScreenInfo);
        dypf("GetScreenAllBrand", GoodsApi::getScreenAllBrand);
        dypf("GetScreenAllValue", GoodsApi::getScreenAllValue);
        dypf("GetScreenAllFactory", GoodsApi::getScreenAllFactory);
        dypf("SearchShop", GoodsApi::searchShop);
        dypf("ShopDetail", GoodsApi::shopDetail);
        dypf("CollectShop", GoodsApi::collectShop);
        dypf("GetShopFirstCategory", GoodsApi::getShopFirstCategory);
        dypf("GetShopSecondCategory", GoodsApi::getShopSecondCategory);
        dypf("ShopProduct", GoodsApi::shopProduct);
    }

    /**
     * searchType (1 filter, 2 keyword), factoryId, brandId, productCategoryId, valueId (each "", "null" or not
     * sent: any), buyNum (goods whose least order is at most this many), Key or key (a word of the name),
     * sortType (1 default, 2 sales, 3 price up, 4 price down), page
     * -> msg [{ProductId, ProductName, ProductImg, ProductPrice [{Initial, EndNumber, money}]}]; status 0 when the
     * page is empty
     */
    static Object searchProduct(Request r) {
        Integer factoryId = id(r, "factoryId");
        Integer brandId = id(r, "brandId");
        Integer categoryId = id(r, "productCategoryId");
        Integer valueId = id(r, "valueId");
        int buyNum = r.intParam("buyNum", 0);
        String key = key(r);
        List<State.Product> found = State.where(r.state.products, p -> p.onSale && same(factoryId, p.factoryId)
                && same(brandId, p.brandId) && same(categoryId, p.productCategoryId)
                && (valueId == null || p.valueIds.contains(valueId))
                && (buyNum <= 0 || p.prices.get(0).initial <= buyNum) && p.productName.contains(key));
        int sortType = r.intParam("sortType", 1);
        return goodsPage(found, sortType == 2 ? BY_SALES : sortType == 3 ? BY_PRICE
                : sortType == 4 ? BY_PRICE_DOWN : BY_ID, r.intParam("page", 1));
    }

    /**
     * shopId, type (1 default, 2 sales, 3 price), sort (price: 1 up, 2 down), key, firstCategoryId,
     * secondCategoryId ("" any), page -> the same page as SearchProduct
     */
    static Object shopProduct(Request r) {
        int shopId = r.intParam("shopId", 0);
        Integer first = id(r, "firstCategoryId");
        Integer second = id(r, "secondCategoryId");
        String key = key(r);
        List<State.Product> found = State.where(r.state.products, p -> p.onSale && p.shopId == shopId
                && same(first, p.firstCategoryId) && same(second, p.secondCategoryId) && p.productName.contains(key));
        int type = r.intParam("type", 1);
        Comparator<State.Product> order = type == 2 ? BY_SALES : type != 3 ? BY_ID
                : "2".equals(r.param("sort")) ? BY_PRICE_DOWN : BY_PRICE;
        return goodsPage(found, order, r.intParam("page", 1));
    }

    /**
     * factoryId, brandId, valueId -> msg {screenBrandInfo {brandName}, screenValueInfo {valueName},
     * screenFactoryInfo {factoryName}}: the names of the chosen ones, "" for none
     */
    static Object getScreenInfo(Request r) {
        Integer factoryId = id(r, "factoryId");
        Integer brandId = id(r, "brandId");
        Integer valueId = id(r, "valueId");
        String factoryName = "";
        String brandName = "";
        String valueName = "";
        for (State.Factory f : r.state.factories) {
            if (factoryId != null && f.factoryId == factoryId) {
                factoryName = f.factoryName;
            }
            for (State.Brand b : f.brands) {
                if (brandId != null && b.brandId == brandId) {
                    brandName = b.brandName;
                }
            }
            for (State.Attribute a : f.attributes) {
                for (State.AttributeValue v : a.values) {
                    if (valueId != null && v.valueId == valueId) {
                        valueName = v.valueName;
                    }
                }
            }
        }
        return ok(obj("screenBrandInfo", obj("brandName", brandName), "screenValueInfo", obj("valueName", valueName),
                "screenFactoryInfo", obj("factoryName", factoryName)));
    }

    /** searchType, factoryId, Key (see inScope) -> msg [{brandName, brandId}] of the goods in scope */
    static Object getScreenAllBrand(Request r) {
        Map<Integer, Object> brands = new TreeMap<>();
        for (State.Product p : inScope(r)) {
            for (State.Brand b : r.state.factory(p.factoryId).brands) {
                if (b.brandId == p.brandId) {
                    brands.put(b.brandId, obj("brandName", b.brandName, "brandId", b.brandId));
                }
            }
        }
        return ok(new ArrayList<>(brands.values()));
    }

    /**
     * searchType, factoryId, Key (see inScope)
     * -> msg [{attributeName, productAttributeValueList [{valueName, valueId}]}]: the values the goods in scope have
     */
    static Object getScreenAllValue(Request r) {
        List<State.Product> scope = inScope(r);
        List<Object> attributes = new ArrayList<>();
        for (State.Factory f : r.state.factories) {
            for (State.Attribute a : f.attributes) {
                List<Object> values = new ArrayList<>();
                for (State.AttributeValue v : a.values) {
                    for (State.Product p : scope) {
                        if (p.valueIds.contains(v.valueId)) {
                            values.add(obj("valueName", v.valueName, "valueId", v.valueId));
                            break;
                        }
                    }
                }
                if (!values.isEmpty()) {
                    attributes.add(obj("attributeName", a.typeName, "productAttributeValueList", values));
                }
            }
        }
        return ok(attributes);
    }

    /** searchType, factoryId, Key (see inScope) -> msg [{factoryName, factoryId}] of the goods in scope */
    static Object getScreenAllFactory(Request r) {
        List<State.Product> scope = inScope(r);
        List<Object> factories = new ArrayList<>();
        for (State.Factory f : r.state.factories) {
            for (State.Product p : scope) {
                if (p.factoryId == f.factoryId) {
                    factories.add(obj("factoryName", f.factoryName, "factoryId", f.factoryId));
                    break;
                }
            }
        }
        return ok(factories);
    }

    /** key (a word of the name), page -> msg [{ShopId, ShopName}]; status 0 when the page is empty */
    static Object searchShop(Request r) {
        String key = r.param("key", "");
        List<Object> found = new ArrayList<>();
        for (State.Shop s : r.state.shops) {
            if (s.shopName.contains(key)) {
                found.add(obj("ShopId", s.shopId, "ShopName", s.shopName));
            }
        }
        return okOrNone(State.page(found, r.intParam("page", 1), SHOP_PAGE_SIZE), "暂无店铺");
    }

    /** shopId, token (may be empty) -> msg {ShopName, IfFavoriteShop} */
    static Object shopDetail(Request r) {
        State.Shop shop = found(r.state.shop(r.intParam("shopId", 0)), "店铺不存在");
        State.User user = r.user();
        return ok(obj("ShopName", shop.shopName, "IfFavoriteShop", user != null && favorite(r.state, user, shop) != null));
    }

    /** shopId, token, type (1 add to the favourite shops, 0 remove) -> status 1, or -2 when not logged in */
    static Object collectShop(Request r) {
        State.User user = r.loggedIn();
        State.Shop shop = found(r.state.shop(r.intParam("shopId", 0)), "店铺不存在");
        State.FavoriteShop f = favorite(r.state, user, shop);
        if (r.intParam("type", 1) == 0) {
            r.state.favoriteShops.remove(f);
            return ok("已取消收藏");
        }
        if (f == null) {
            f = new State.FavoriteShop();
            f.userId = user.userId;
            f.shopId = shop.shopId;
            r.state.favoriteShops.add(f);
        }
        return ok("收藏成功");
    }

    /** shopId -> msg [{FirstCategoryId, FirstCategoryName}] (not empty); status 0 for a shop without any */
    static Object getShopFirstCategory(Request r) {
        State.Shop shop = r.state.shop(r.intParam("shopId", 0));
        if (shop == null || shop.firstCategories.isEmpty()) {
            return fail("暂无分类");
        }
        List<Object> list = new ArrayList<>();
        for (State.FirstCategory c : shop.firstCategories) {
            list.add(obj("FirstCategoryId", c.firstCategoryId, "FirstCategoryName", c.firstCategoryName));
        }
        return ok(list);
    }

    /** firstCategoryId -> msg [{SecondCategoryId, SecondCategoryName}]; status 0 when it has none */
    static Object getShopSecondCategory(Request r) {
        int firstId = r.intParam("firstCategoryId", 0);
        List<Object> list = new ArrayList<>();
        for (State.Shop s : r.state.shops) {
            for (State.FirstCategory c : s.firstCategories) {
                if (c.firstCategoryId == firstId) {
                    for (State.SecondCategory sc : c.secondCategories) {
                        list.add(obj("SecondCategoryId", sc.secondCategoryId, "SecondCategoryName", sc.secondCategoryName));
                    }
                }
            }
        }
        return okOrNone(list, "暂无分类");
    }

    private static final Comparator<State.Product> BY_ID = Comparator.comparingInt(p -> p.productId);
    private static final Comparator<State.Product> BY_SALES =
            Comparator.comparingInt((State.Product p) -> p.saleCounts).reversed().thenComparing(BY_ID);
    /** by the price of the first tier, up or down */
    private static final Comparator<State.Product> BY_PRICE =
            Comparator.comparingDouble((State.Product p) -> p.prices.get(0).money).thenComparing(BY_ID);
    private static final Comparator<State.Product> BY_PRICE_DOWN =
            Comparator.comparingDouble((State.Product p) -> -p.prices.get(0).money).thenComparing(BY_ID);

    private static Object goodsPage(List<State.Product> found, Comparator<State.Product> order, int page) {
        found.sort(order);
        List<Object> list = new ArrayList<>();
        for (State.Product p : State.page(found, page, PAGE_SIZE)) {
            list.add(HomeApi.productItem(p));
        }
        return okOrNone(list, "暂无商品");
    }

    /** the goods on sale a filter screen offers choices for: searchType 2 those named by Key, else the factory's */
    private static List<State.Product> inScope(Request r) {
        Integer factoryId = id(r, "factoryId");
        boolean byKey = r.intParam("searchType", 1) == 2;
        String key = key(r);
        return State.where(r.state.products,
                p -> p.onSale && (byKey ? p.productName.contains(key) : same(factoryId, p.factoryId)));
    }

    /** an id sent; null (any) when not sent, "", "null" or not a positive number */
    private static Integer id(Request r, String name) {
        int id = r.intParam(name, 0);
        return id > 0 ? id : null;
    }

    /** the keyword, sent as Key or key */
    private static String key(Request r) {
        String key = r.param("Key", "");
        return key.isEmpty() ? r.param("key", "").trim() : key.trim();
    }

    private static boolean same(Integer wanted, int actual) {
        return wanted == null || wanted == actual;
    }

    private static State.FavoriteShop favorite(State state, State.User user, State.Shop shop) {
        return State.first(state.favoriteShops, f -> f.userId == user.userId && f.shopId == shop.shopId);
    }
}
