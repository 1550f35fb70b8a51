/*
 * Backend replacement (stands in for the shop's server): home area endpoints.
 */
package com.evvetra.server;

import static com.evvetra.server.Backend.dypf;
import static com.evvetra.server.Backend.obj;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeApi {

    /** how many products the home page lists as hot */
    static final int HOT_COUNT = 6;

    private HomeApi() {
    }

    static void register() {
        dypf("Index", HomeApi::index);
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
        List<State.Product> onSale = new ArrayList<>();
        for (State.Product p : r.state.products) {
            if (p.onSale) {
                onSale.add(p);
            }
        }
        onSale.sort(Comparator.comparingInt((State.Product p) -> p.saleCounts).reversed());
        List<Map<String, Object>> hot = new ArrayList<>();
        for (State.Product p : onSale.subList(0, Math.min(HOT_COUNT, onSale.size()))) {
            hot.add(obj("ProductId", p.productId, "ProductName", p.productName,
                    "ProductImg", p.images.get(0), "ProductPrice", priceTiers(p)));
        }
        return obj("status", 1, "success", true,
                "IndexSlideList", slides, "IndexFactoryList", factories, "IndexHotProductList", hot);
    }

    /** a product's price tiers as [{Initial, EndNumber, money}] */
    static List<Map<String, Object>> priceTiers(State.Product p) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (State.PriceTier t : p.prices) {
            tiers.add(obj("Initial", t.initial, "EndNumber", t.endNumber, "money", t.money));
        }
        return tiers;
    }
}
