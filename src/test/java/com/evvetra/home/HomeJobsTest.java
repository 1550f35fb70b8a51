/*
 * Drives the home tab, the factory and hot-goods lists, shop coupons, the product detail screen,
 * its cart popup and buy-now flow under Robolectric, against an in-process Backend. The tests read
 * their expected names, prices and counts from that backend's State, and some edit it before a
 * screen opens so the next answer carries the edit. Each screen is started through the app's own
 * launch helper, its intent is taken with next(), and then it is built with start(), which settles
 * so backend answers land before any assertion. Backend.dypf replaces one endpoint's handler, and
 * the tests make it throw to check that loading ends and nothing opens. setUp must run first.
 */
package com.evvetra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.home.morefirm.view.MoreFirmActivity;
import com.evvetra.main.home.morehotgoods.view.MoreHotGoodsActivity;
import com.evvetra.main.home.view.GroupListActivity;
import com.evvetra.main.home.view.ImageWebViewActivity;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.home.view.TextImageFragment;
import com.evvetra.main.shoping.view.SettlementInfoActivity;
import com.evvetra.server.Backend;
import com.evvetra.server.State;
import com.evvetra.ui.baseutils.indicator.IndicatorPagerAdapter;
import com.evvetra.utils.JoinCarPubWindow;
import com.evvetra.utils.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home tab, more factories, more hot goods, shop coupons, product detail, cart popup and buy now. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Its shadow records every activity start, popup window and toast from all screens of one
     * test, so next(), popup() and toast checks all read from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The live backend state after reset; edits made to it before a screen opens show up in that
     * screen's next request.
     */
    private State state;
    /** a screen to start the others from */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Reset before reading state, so each test sees fresh data and edits from one test never
        // reach another.
        Backend.reset();
        state = Backend.state();
        // A null token makes every test start logged out, so the first tap on an account-only
        // control opens the login screen instead.
        SPUtil.set(app, "token", (String) null);
        // Fully set up so the launch helpers have a context; the starts it makes are recorded on
        // the application's shadow, where next() takes them.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---- jobs ----

    @Test
    public void homeTabShowsBannersFactoriesAndHotGoods() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ViewPager banners = main.findViewById(R.id.viewpager);
        // The real count, not the adapter's count, is the one expected to equal one page per
        // banner.
        assertEquals(state.banners.size(), ((IndicatorPagerAdapter) banners.getAdapter()).getRealCount());
        GridView factories = main.findViewById(R.id.home_gridView);
        // One cell per factory plus a trailing cell; the trailing cell sits at index
        // factories.size() and is the one checked for the "更多" title.
        assertEquals(state.factories.size() + 1, factories.getAdapter().getCount());
        assertEquals(state.factories.get(0).factoryName, text(cell(factories, 0), R.id.home_factory_title));
        assertEquals("更多", text(cell(factories, state.factories.size()), R.id.home_factory_title));
        View best = cell((GridView) main.findViewById(R.id.home_protype_gridview), 0);
        // Product 5 is expected as the first hot good. Its first tier range fills the minimum
        // field, and its third tier's money, prefixed with ¥, fills the high price.
        State.Product top = state.product(5);
        assertEquals(top.productName, text(best, R.id.hot_goods_name));
        assertEquals(tier(top, 0), text(best, R.id.hot_goods_number_min));
        assertEquals("¥" + top.prices.get(2).money, text(best, R.id.hot_goods_price_high));
    }

    @Test
    public void bannerTapOpensItsTarget() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ViewPager banners = main.findViewById(R.id.viewpager);
        Class<?>[] targets = {ProductDetailActivity.class, GoodsDetailActivity.class, GroupListActivity.class};
        for (int i = 0; i < targets.length; i++) {
            ((View) banners.getAdapter().instantiateItem(banners, i)).performClick();
            Intent next = next(targets[i]);
            // Strips any leading non-digit prefix from the banner URL to get the id; for example
            // "id=12" gives "12".
            String id = state.banners.get(i).url.replaceAll("^\\D+", "");
            // Banner 0 passes productId and banner 1 passes factoryId, both as int extras, while
            // banner 2 passes shopId as a string; String.valueOf turns each one into text so a
            // single comparison works for all three.
            Object extra = i == 0 ? next.getIntExtra("productId", -1)
                    : i == 1 ? next.getIntExtra("factoryId", -1) : next.getStringExtra("shopId");
            assertEquals(id, String.valueOf(extra));
        }
    }

    @Test
    public void factoryGridOpensTheFactoryOrMoreFactories() {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        GridView grid = main.findViewById(R.id.home_gridView);
        // Position 1 opens factory 1's goods screen with that factory's id.
        grid.performItemClick(null, 1, 1);
        assertEquals(state.factories.get(1).factoryId, next(GoodsDetailActivity.class).getIntExtra("factoryId", -1));
        // Position factories.size() is the trailing more cell, which opens the factory list
        // instead of a factory.
        grid.performItemClick(null, state.factories.size(), 0);
        next(MoreFirmActivity.class);
        // The separate more link opens the same list. Each next() takes one recorded start, so
        // these checks must follow the tap order.
        tap(main.findViewById(R.id.home_shop_more));
        next(MoreFirmActivity.class);
    }

    @Test
    public void moreFactoriesShowAPagePerFactoryAndATapSwitchesIt() {
        MoreFirmActivity screen = start(MoreFirmActivity.class, new Intent(app, MoreFirmActivity.class));
        LinearLayout tabs = screen.findViewById(R.id.homefirm_tools);
        // One tab per factory. The selected tab's text is red and the others are black.
        assertEquals(state.factories.size(), tabs.getChildCount());
        assertEquals(state.factories.get(1).factoryName, text(tabs.getChildAt(1), R.id.text));
        assertEquals(Color.RED, ((TextView) tabs.getChildAt(0).findViewById(R.id.text)).getCurrentTextColor());
        // texts() flattens every TextView in the page, so the labels and the first brand and
        // category names only need to appear somewhere in it.
        assertTrue(texts(page(screen, 0)).containsAll(Arrays.asList("品牌", brand(0, 0), "属性",
                state.factories.get(0).categories.get(0).productCategoryName)));

        // Tapping a tab moves the pager to that index and passes the red colour to that tab.
        tap(tabs.getChildAt(1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.homefirm_goods_pager)).getCurrentItem());
        assertEquals(Color.RED, ((TextView) tabs.getChildAt(1).findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) tabs.getChildAt(0).findViewById(R.id.text)).getCurrentTextColor());
        assertTrue(texts(page(screen, 1)).contains(brand(1, 1)));
    }

    @Test
    public void moreHotGoodsPagesByPullingAndOpensARow() {
        MoreHotGoodsActivity screen = start(MoreHotGoodsActivity.class, new Intent(app, MoreHotGoodsActivity.class));
        PullToRefreshListView list = screen.findViewById(R.id.home_more_hot_lv);
        // Pages hold 10 rows. Two pulls up give 10, 20, then 25 rows. A third pull only shows the
        // no-more toast and leaves 25, and pulling down goes back to the first 10 rows.
        assertEquals(10, rows(list));
        View first = row(list, 0);
        assertEquals(state.product(5).productName, text(first, R.id.hot_more_goods_name));
        // The label prefix is followed by the product's saleCounts.
        assertEquals("成交量：" + state.product(5).saleCounts, text(first, R.id.hot_more_goods_kucun));
        pull(list, false);
        assertEquals(20, rows(list));
        pull(list, false);
        assertEquals(25, rows(list));
        pull(list, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(25, rows(list));
        pull(list, true);
        assertEquals(10, rows(list));
        // List positions include header views, so the first data row sits at
        // getHeaderViewsCount(); it is product 5 and opens its detail with productId 5.
        list.getRefreshableView().performItemClick(null, list.getRefreshableView().getHeaderViewsCount(), 0);
        assertEquals(5, next(ProductDetailActivity.class).getIntExtra("productId", -1));
    }

    @Test
    public void shopCouponsPageByPulling() {
        // Shop 1 has 10 coupons on the first page and 2 more on the next; a further pull gives
        // only the no-more toast.
        PullToRefreshListView list = openCoupons("1").findViewById(R.id.group_list_lv);
        assertEquals(10, rows(list));
        View first = row(list, 0);
        State.Coupon coupon = state.coupon(1);
        assertEquals("￥" + coupon.price, text(first, R.id.shop_price));
        assertEquals(coupon.couponName, text(first, R.id.coupon_name));
        assertEquals(state.shop(1).shopName, text(first, R.id.shop_name));
        // The date range is the first 10 characters of the start and end times, joined by "-".
        assertEquals(coupon.startTime.substring(0, 10) + "-" + coupon.endTime.substring(0, 10),
                text(first, R.id.shop_time));
        pull(list, false);
        assertEquals(12, rows(list));
        pull(list, false);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        pull(list, true);
        assertEquals(10, rows(list));
    }

    @Test
    public void claimingACouponAsksForLoginThenMakesItTheUsers() {
        PullToRefreshListView list = openCoupons("1").findViewById(R.id.group_list_lv);
        // Logged out, the claim button opens the login screen with type "youhuiquan".
        tap(row(list, 0).findViewById(R.id.shop_make));
        assertEquals("youhuiquan", next(LonginActivity.class).getStringExtra("type"));
        // The same row is tapped again without reopening the list, so the claim uses the token
        // saved here.
        logIn("13800000002", "abc456");
        tap(row(list, 0).findViewById(R.id.shop_make));
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        // A second claim of the same coupon gives the already-claimed toast and leaves the user
        // with exactly one.
        assertEquals(1, userCoupons(2, 1));
        tap(row(list, 0).findViewById(R.id.shop_make));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, userCoupons(2, 1));
    }

    @Test
    public void productDetailShowsTheProductOrItsOffSalePlaceholder() throws Exception {
        ProductDetailActivity screen = openProduct(1);
        State.Product p = state.product(1);
        State.Shop shop = state.shop(p.shopId);
        // Product 1 is on sale; the checks cover its name, its shop's name and the shop's years.
        assertEquals(p.productName, text(screen, R.id.products_detail_productname));
        assertEquals(shop.shopName, text(screen, R.id.tv_products_detail_shopname));
        assertEquals("经营时间 ：" + shop.shopYear + "年", text(screen, R.id.tv_products_detail_year));
        // The third tier's range fills the max field, and the first tier's money fills the minimum
        // price.
        assertEquals(tier(p, 2), text(screen, R.id.products_maxsale));
        assertEquals("￥" + p.prices.get(0).money, text(screen, R.id.products_minsale_price));
        // Not yet a favourite, so the icon is pfw_collect.
        assertEquals(R.drawable.pfw_collect, drawable(screen, R.id.products_detail_easemob));
        ViewPager pictures = screen.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(p.images.size(), ((IndicatorPagerAdapter) pictures.getAdapter()).getRealCount());
        WebView page = screen.findViewById(R.id.text_image_webview);
        // The product's description is a path under the fixed server base. The page HTML embeds it
        // as an img src, and opening that URL must return a PNG, so the backend also serves the
        // picture.
        String picture = "http://www.shop.example:51002" + p.description;
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<img src = \"" + picture + "\""));
        assertEquals("image/png", new URL(picture).openConnection().getContentType());

        // Product 4 is off sale. The picture pager is hidden, the placeholder pager shows
        // product_xiajia, and the order button turns red_50.
        screen = openProduct(4);
        assertEquals(View.GONE, screen.findViewById(R.id.viewpager).getVisibility());
        ViewPager placeholder = screen.findViewById(R.id.viewpager_null);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        ImageView shown = (ImageView) placeholder.getAdapter().instantiateItem(placeholder, 0);
        assertEquals(R.drawable.product_xiajia, shadowOf(shown.getDrawable()).getCreatedFromResId());
        assertEquals(app.getResources().getColor(R.color.red_50),
                ((ColorDrawable) screen.findViewById(R.id.products_detail_order).getBackground()).getColor());
    }

    @Test
    public void favouriteTogglesAndStaysOnReload() {
        ProductDetailActivity screen = openProduct(1);
        // On this screen products_detail_cart toggles the favourite icon. Logged out, it opens the
        // login screen with type "joinshopCar".
        tap(screen.findViewById(R.id.products_detail_cart));
        assertEquals("joinshopCar", next(LonginActivity.class).getStringExtra("type"));
        logIn("13800000001", "abc123");
        tap(screen.findViewById(R.id.products_detail_cart));
        assertEquals(R.drawable.clocted, drawable(screen, R.id.products_detail_easemob));
        // Reopening the screen loads the product again from the backend, so the icon shows the
        // favourite was saved, and the next toggle clears it the same way.
        screen = openProduct(1);
        assertEquals(R.drawable.clocted, drawable(screen, R.id.products_detail_easemob));
        tap(screen.findViewById(R.id.products_detail_cart));
        assertEquals(R.drawable.pfw_collect, drawable(screen, R.id.products_detail_easemob));
        assertEquals(R.drawable.pfw_collect, drawable(openProduct(1), R.id.products_detail_easemob));
    }

    @Test
    public void goToCartAsksForLoginThenOpensTheCartTab() {
        ProductDetailActivity screen = openProduct(1);
        // Logged out, the cart container opens login with "shopCar". Logged in, it finishes the
        // detail screen and starts MainActivity with the same type.
        tap(screen.findViewById(R.id.products_detail_cart_cotainer));
        assertEquals("shopCar", next(LonginActivity.class).getStringExtra("type"));
        logIn("13800000001", "abc123");
        tap(screen.findViewById(R.id.products_detail_cart_cotainer));
        assertTrue(screen.isFinishing());
        assertEquals("shopCar", next(MainActivity.class).getStringExtra("type"));
    }

    @Test
    public void orderPicksAColourAndQuantityAndAddsToTheCart() {
        logIn("13800000002", "abc456");
        ProductDetailActivity screen = openProduct(6);
        tap(screen.findViewById(R.id.products_detail_order));
        JoinCarPubWindow popup = popup();
        View view = popup.getContentView();
        // Two plus taps and one minus tap give a net change of one, and the field ends at 2.
        tap(view.findViewById(R.id.view_imageview_plus));
        tap(view.findViewById(R.id.view_imageview_plus));
        tap(view.findViewById(R.id.view_imageview_subduction));
        assertEquals("2", text(view, R.id.view_textview_num));
        // Colour position 1 with that count is expected to add a cart line for user 2 with skuId
        // "6-2" and count 2. Afterwards the popup closes.
        pick(view, R.id.gv_color, 1);
        tap(view.findViewById(R.id.joincar_product_confirm));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        // The cart line just added is the last one in state.cartItems.
        State.CartItem added = state.cartItems.get(state.cartItems.size() - 1);
        assertEquals(Arrays.asList(2, "6-2", 2), Arrays.asList(added.userId, added.skuId, added.count));
    }

    @Test
    public void buyNowOpensTheSettlementOfThatPurchase() {
        logIn("13800000001", "abc123");
        ProductDetailActivity screen = openProduct(1);
        // Buy opens the same popup. Confirming size 1, colour 0 and count 10 adds a cart line and
        // starts the settlement screen with that line's cartId as orderId and type 1.
        tap(screen.findViewById(R.id.products_detail_buy));
        View view = popup().getContentView();
        pick(view, R.id.gv_size, 1);
        pick(view, R.id.gv_color, 0);
        type(view, R.id.view_textview_num, "10");
        tap(view.findViewById(R.id.joincar_product_confirm));
        Intent next = next(SettlementInfoActivity.class);
        State.CartItem line = state.cartItems.get(state.cartItems.size() - 1);
        assertEquals(Arrays.asList(1, "1-3", 10), Arrays.asList(line.userId, line.skuId, line.count));
        assertEquals(line.cartId, next.getIntExtra("orderId", -1));
        assertEquals(1, next.getIntExtra("type", -1));
        SettlementInfoActivity settlement = start(SettlementInfoActivity.class, next);
        // The amount is 10 times priceFor(10), the tier price for a quantity of 10, written
        // between ￥ and 元.
        assertEquals("￥" + 10 * state.product(1).priceFor(10) + "元", text(settlement, R.id.order_amount_textview));
        assertEquals("1种10件含运费", text(settlement, R.id.freight_info_textview));
    }

    @Test
    public void enterShopOpensTheShopAndLeavesTheDetail() {
        // Product 3 belongs to shop 2. Entering the shop passes shopType "shop", the shop's name
        // and its id as a string, then finishes the detail screen.
        ProductDetailActivity screen = openProduct(3);
        tap(screen.findViewById(R.id.products_detail_enter_shop));
        Intent shop = next(GoodsDetailActivity.class);
        assertEquals("shop", shop.getStringExtra("shopType"));
        assertEquals(state.shop(2).shopName, shop.getStringExtra("shopName"));
        assertEquals("2", shop.getStringExtra("shopId"));
        assertTrue(screen.isFinishing());
        assertEquals(state.shop(2).shopName, text(start(GoodsDetailActivity.class, shop), R.id.shop_name));
    }

    @Test
    public void detailPicturesTabShowsThePictures() {
        ProductDetailActivity screen = openProduct(1);
        tap(screen.findViewById(R.id.detail_picture));
        // The tapped tab turns red and its picture frame becomes visible.
        assertEquals(app.getResources().getColor(R.color.red),
                ((TextView) screen.findViewById(R.id.detail_picture)).getCurrentTextColor());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_picture_framelayout).getVisibility());
    }

    @Test
    public void webPagesShowWhenOpened() {
        // The web screen loads the given URL as is.
        ImageWebViewActivity.intentWebViewActivity(from, "http://www.shop.example:51002/img/product/1-d.png");
        ImageWebViewActivity web = start(ImageWebViewActivity.class, next(ImageWebViewActivity.class));
        assertEquals("http://www.shop.example:51002/img/product/1-d.png",
                shadowOf((WebView) web.findViewById(R.id.home_webview)).getLastLoadedUrl());

        FragmentArgs args = new FragmentArgs().add("productId", "2");
        // The text-and-image fragment gets productId as a string and loads the server base joined
        // to the product's description as data, with no HTML around it.
        FragmentContainerActivity.launch(from, TextImageFragment.class, args, false);
        FragmentActivity host = start(FragmentContainerActivity.class, next(FragmentContainerActivity.class));
        WebView page = host.findViewById(R.id.text_image_webview);
        assertEquals("http://www.shop.example:51002" + state.product(2).description, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    // ---- rules ----

    @Test
    public void popupChecksSpecQuantityAndStock() {
        logIn("13800000002", "abc456");
        View view = openPopup(3);
        // Each pair is typed quantity and expected toast. A spec is missing twice, then the
        // minimum of 2 is not met, then 301 exceeds the stock.
        String[][] tries = {{"5", "请选择规格"}, {"5", "请选择规格"}, {"1", "最小购买数为：2"}, {"301", "库存不足"}};
        for (int i = 0; i < tries.length; i++) {
            // The picks persist, so try 1 adds a colour and try 2 adds a size as well; only then
            // does the quantity check run.
            if (i == 1) {
                pick(view, R.id.gv_color, 0);
            } else if (i == 2) {
                pick(view, R.id.gv_size, 0);
            }
            type(view, R.id.view_textview_num, tries[i][0]);
            tap(view.findViewById(R.id.joincar_product_confirm));
            assertEquals(tries[i][1], ShadowToast.getTextOfLatestToast());
        }
        // Plus at 300 gives the max-stock toast and keeps 300; minus at 1 keeps 1, so the buttons
        // never leave the range.
        type(view, R.id.view_textview_num, "300");
        tap(view.findViewById(R.id.view_imageview_plus));
        assertEquals("超过最大库存", ShadowToast.getTextOfLatestToast());
        assertEquals("300", text(view, R.id.view_textview_num));
        type(view, R.id.view_textview_num, "1");
        tap(view.findViewById(R.id.view_imageview_subduction));
        assertEquals("1", text(view, R.id.view_textview_num));

        // Product 1's size 2 with colour 1 has too little stock, so user 2 gets no cart line at
        // all.
        view = openPopup(1);
        pick(view, R.id.gv_size, 2);
        pick(view, R.id.gv_color, 1);
        tap(view.findViewById(R.id.joincar_product_confirm));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, state.cartItems.stream().filter(c -> c.userId == 2).count());
    }

    @Test
    public void priceTiersFillOneToThreeColumns() {
        // Product 5 keeps only its first tier and product 1 loses its third, so the three cells
        // hold one, two and three tiers.
        state.product(5).prices.subList(1, 3).clear();
        state.product(1).prices.remove(2);
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        GridView hot = main.findViewById(R.id.home_protype_gridview);
        // The first three entries are the middle-range visibility of cells 0 to 2, and the last
        // three are their high-price visibility; only a third tier shows the high price.
        int[] shown = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View cell = cell(hot, i);
            assertEquals(shown[i], cell.findViewById(R.id.hot_goods_number_middle).getVisibility());
            assertEquals(shown[i + 3], cell.findViewById(R.id.hot_goods_price_high).getVisibility());
        }
        assertEquals("10-49", text(cell(hot, 1), R.id.hot_goods_number_middle));

        // With one tier, the middle and max fields are empty strings.
        ProductDetailActivity screen = openProduct(5);
        assertEquals(Arrays.asList(tier(state.product(5), 0), "", ""), Arrays.asList(
                text(screen, R.id.products_minsale), text(screen, R.id.products_middlesale),
                text(screen, R.id.products_maxsale)));
        screen = openProduct(1);
        assertEquals(Arrays.asList("10-49", "￥22.0", ""), Arrays.asList(text(screen, R.id.products_middlesale),
                text(screen, R.id.products_middlesale_price), text(screen, R.id.products_maxsale)));

        // the cart popup of a product whose SKU answer has no price tiers
        logIn("13800000002", "abc456");
        // A SKU answer with empty price, colour and size lists; the popup still shows the name and
        // leaves the low price empty.
        Backend.dypf("GetproductSKU", r -> Backend.ok(Backend.obj("productId", 6, "productName", "无价商品",
                "productImg", state.product(6).images.get(0), "stock", 5, "version", "", "productPrice", new ArrayList<>(),
                "color", new ArrayList<>(), "size", new ArrayList<>())));
        View view = openPopup(6);
        assertEquals("无价商品", text(view, R.id.search_hot_more_goods_name));
        assertEquals("", text(view, R.id.search_hot_more_goods_price_low));

        // With no tiers at all, the minimum range is empty both on the home grid and in the more
        // list.
        state.product(5).prices.clear();
        hot = start(MainActivity.class, new Intent(app, MainActivity.class)).findViewById(R.id.home_protype_gridview);
        assertEquals("", text(cell(hot, 0), R.id.hot_goods_number_min));
        PullToRefreshListView more = start(MoreHotGoodsActivity.class, new Intent(app, MoreHotGoodsActivity.class))
                .findViewById(R.id.home_more_hot_lv);
        assertEquals("", text(row(more, 0), R.id.hot_more_goods_number_min));
    }

    @Test
    public void failedAnswersEndTheRefreshOrTheLoadingAndPagingKeepsThePlace() {
        PullToRefreshListView hot = start(MoreHotGoodsActivity.class, new Intent(app, MoreHotGoodsActivity.class))
                .findViewById(R.id.home_more_hot_lv);
        // A failing page load ends the pull and shows the no-more toast.
        Backend.dypf("MoreHotProductList", r -> { throw new IllegalStateException("down"); });
        pull(hot, false);
        assertFalse(hot.isRefreshing());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        PullToRefreshListView coupons = openCoupons("1").findViewById(R.id.group_list_lv);
        pull(coupons, false);
        // Loading more keeps the scrolled place instead of jumping back to the top.
        assertTrue(coupons.getRefreshableView().getFirstVisiblePosition() > 0);
        Backend.dypf("GetCouponList", r -> { throw new IllegalStateException("down"); });
        pull(coupons, true);
        assertFalse(coupons.isRefreshing());

        // Even when the home request fails, its loading dialog closes.
        Backend.dypf("Index", r -> { throw new IllegalStateException("down"); });
        start(MainActivity.class, new Intent(app, MainActivity.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void productTapsWaitForTheProductAndAFailureEndsTheLoading() {
        logIn("13800000001", "abc123");
        // The detail request fails, its loading dialog closes, and none of the four taps starts a
        // screen or finishes this one.
        Backend.dypf("ProductDetail", r -> { throw new IllegalStateException("down"); });
        ProductDetailActivity screen = openProduct(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int id : new int[]{R.id.products_detail_buy, R.id.products_detail_order,
                R.id.products_detail_enter_shop, R.id.products_detail_cart}) {
            tap(screen.findViewById(id));
        }
        // Null also shows that openProduct's own start was already taken by next().
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    // ---- helpers ----

    private void logIn(String phone, String password) {
        // The saved token is what the screens read to decide whether the user is logged in.
        SPUtil.set(app, "token", TestEnv.login(phone, password));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume; settle then lets pending backend answers arrive.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestEnv.settle();
        return activity;
    }

    /** the next activity the app started, which must be that screen */
    private Intent next(Class<?> screen) {
        // Takes the recorded start, so each one is checked once and in order. If nothing was
        // started, the call on the null intent fails the test.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ProductDetailActivity openProduct(int productId) {
        // Launching through the app's own helper makes the extras the ones the app itself writes.
        ProductDetailActivity.intentAction(from, productId);
        return start(ProductDetailActivity.class, next(ProductDetailActivity.class));
    }

    private GroupListActivity openCoupons(String shopId) {
        GroupListActivity.intentAction(from, shopId);
        return start(GroupListActivity.class, next(GroupListActivity.class));
    }

    /** taps 我要订货 on the product and returns the popup's view */
    private View openPopup(int productId) {
        tap(openProduct(productId).findViewById(R.id.products_detail_order));
        return popup().getContentView();
    }

    private JoinCarPubWindow popup() {
        // The latest popup must be the cart popup and must still be showing.
        JoinCarPubWindow popup = (JoinCarPubWindow) shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void pick(View popup, int grid, int position) {
        ((AdapterView<?>) popup.findViewById(grid)).performItemClick(null, position, position);
        TestEnv.settle();
    }

    private static void tap(View view) {
        view.performClick();
        TestEnv.settle();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int drawable(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String tier(State.Product p, int i) {
        // For example, a tier with initial 10 and endNumber 49 gives "10-49".
        return p.prices.get(i).initial + "-" + p.prices.get(i).endNumber;
    }

    private String brand(int factory, int i) {
        return state.factories.get(factory).brands.get(i).brandName;
    }

    private long userCoupons(int userId, int couponId) {
        return state.userCoupons.stream().filter(c -> c.userId == userId && c.couponId == couponId).count();
    }

    /** a grid cell as its adapter draws it */
    private static View cell(GridView grid, int position) {
        // A null convertView makes the adapter inflate a fresh cell, whether or not the grid has
        // laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static int rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        // For example, 12 adapter items with one header and one footer give 10 data rows.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** a list row as its adapter draws it */
    private static View row(PullToRefreshListView list, int position) {
        ListView lv = list.getRefreshableView();
        return lv.getAdapter().getView(position + lv.getHeaderViewsCount(), null, lv);
    }

    private static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.homefirm_goods_pager + ":" + position).getView();
    }

    /**
     * Depth-first, with a view's own text placed before its children's.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** drags the list from its top down, or from its bottom up, far enough to refresh */
    private static void pull(PullToRefreshListView list, boolean down) {
        ListView lv = list.getRefreshableView();
        // Selecting 0 puts the list at its top for a pull down, and count minus 2 puts it near its
        // end for a pull up; idling lets the selection take effect.
        lv.setSelection(down ? 0 : lv.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The moves go 20, 40, then 600 pixels from the centre, in one direction. The last move
        // goes far enough to trigger a refresh.
        for (int d : new int[]{20, 40, 600}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + (down ? d : -d), 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + (down ? 600 : -600), 0));
        TestEnv.settle();
    }
}
