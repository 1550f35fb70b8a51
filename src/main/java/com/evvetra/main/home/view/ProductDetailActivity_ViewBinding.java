/*
 * Connects a ProductDetailActivity to the views in its layout and later releases them, using
 * ButterKnife's Finder to look up each view by resource id inside source. The constructor assigns
 * every view field on the target. For eight clickable views it also installs a debouncing listener
 * that forwards to target.onClick, and it keeps those eight views in this object's own fields.
 * unbind reverses the work: it nulls every target field, detaches the eight listeners and clears
 * target, so it can run only once and only after the constructor has finished.
 */
package com.evvetra.main.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.ScrollViewContainer;
import com.evvetra.ui.baseutils.indicator.AutoScrollViewPager;
import com.evvetra.ui.baseutils.indicator.CirclePageIndicator;
import com.evvetra.utils.WebViewUtils;

/**
 * T is the activity type, so a subclass of ProductDetailActivity can reuse these bindings; every
 * target field written here must be reachable from this package.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
     * already released.
     */
    protected T target;

    /**
     * View at R.id.iv_back, kept only so unbind can remove its click listener.
     */
    private View view2131558557;

    /**
     * View at R.id.detail_picture, kept for listener removal in unbind.
     */
    private View view2131559044;

    /**
     * View at R.id.products_detail_cart, kept for listener removal in unbind.
     */
    private View view2131559050;

    /**
     * View at R.id.products_detail_order, kept for listener removal in unbind.
     */
    private View view2131559056;

    /**
     * View at R.id.products_detail_cart_cotainer, kept for listener removal in unbind.
     */
    private View view2131559052;

    /**
     * View at R.id.iv_right_backhome, kept for listener removal in unbind.
     */
    private View view2131559048;

    /**
     * View at R.id.products_detail_enter_shop, kept for listener removal in unbind.
     */
    private View view2131559041;

    /**
     * View at R.id.products_detail_buy, kept for listener removal in unbind.
     */
    private View view2131559054;

    /**
     * Each findRequired call throws if the id is missing from source's hierarchy, using the
     * description string in its message. The AsType and castView variants also throw when the view
     * is not of the given class. A layout change that drops or retypes a view therefore fails
     * here, when the binding is created, rather than later as a null dereference.
     */
    public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused for each clickable view so that the same found instance is cast, stored in a
        // field and given its listener.
        View view;
        // The description names both the field and onClick because this one view serves both; the
        // text shows up in the exception if the id is absent.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131558557 = view;
        // Every listener in this constructor calls the same target.onClick, so that method has to
        // tell the eight views apart itself. The debouncing base class drops a click that arrives
        // before the previous one has finished dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step by findRequiredViewAsType
        // and need no stored copy here.
        target.productsHead = finder.findRequiredViewAsType(source, R.id.products_head, "field 'productsHead'", RelativeLayout.class);
        target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoScrollViewPager.class);
        target.viewpagerNull = finder.findRequiredViewAsType(source, R.id.viewpager_null, "field 'viewpagerNull'", AutoScrollViewPager.class);
        target.pageIndicator = finder.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
        target.productDetailFrame = finder.findRequiredViewAsType(source, R.id.product_detail_frame, "field 'productDetailFrame'", FrameLayout.class);
        target.productsDetailProductname = finder.findRequiredViewAsType(source, R.id.products_detail_productname, "field 'productsDetailProductname'", TextView.class);
        // Bound as a plain View with no cast, so any view type at R.id.divider is accepted.
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.productsMinsale = finder.findRequiredViewAsType(source, R.id.products_minsale, "field 'productsMinsale'", TextView.class);
        target.productsMinsalePrice = finder.findRequiredViewAsType(source, R.id.products_minsale_price, "field 'productsMinsalePrice'", TextView.class);
        target.productsMiddlesale = finder.findRequiredViewAsType(source, R.id.products_middlesale, "field 'productsMiddlesale'", TextView.class);
        target.productsMiddlesalePrice = finder.findRequiredViewAsType(source, R.id.products_middlesale_price, "field 'productsMiddlesalePrice'", TextView.class);
        target.productsMaxsale = finder.findRequiredViewAsType(source, R.id.products_maxsale, "field 'productsMaxsale'", TextView.class);
        target.productsMaxsalePrice = finder.findRequiredViewAsType(source, R.id.products_maxsale_price, "field 'productsMaxsalePrice'", TextView.class);
        target.productsDetailExpress = finder.findRequiredViewAsType(source, R.id.products_detail_express, "field 'productsDetailExpress'", TextView.class);
        target.productsDetailSalesVolume = finder.findRequiredViewAsType(source, R.id.products_detail_sales_volume, "field 'productsDetailSalesVolume'", TextView.class);
        target.productsDetailPlace = finder.findRequiredViewAsType(source, R.id.products_detail_place, "field 'productsDetailPlace'", TextView.class);
        target.productsDetailOrderAll = finder.findRequiredViewAsType(source, R.id.products_detail_order_all, "field 'productsDetailOrderAll'", TextView.class);
        target.productsDetailChange = finder.findRequiredViewAsType(source, R.id.products_detail_change, "field 'productsDetailChange'", TextView.class);
        target.productsDetailChangeFormat = finder.findRequiredViewAsType(source, R.id.products_detail_change_format, "field 'productsDetailChangeFormat'", TextView.class);
        target.productsDetailType = finder.findRequiredViewAsType(source, R.id.products_detail_type, "field 'productsDetailType'", RelativeLayout.class);
        target.productsDetailShopurl = finder.findRequiredViewAsType(source, R.id.products_detail_shopurl, "field 'productsDetailShopurl'", ImageView.class);
        target.tvProductsDetailShopname = finder.findRequiredViewAsType(source, R.id.tv_products_detail_shopname, "field 'tvProductsDetailShopname'", TextView.class);
        target.tvProductsDetailYear = finder.findRequiredViewAsType(source, R.id.tv_products_detail_year, "field 'tvProductsDetailYear'", TextView.class);
        target.rlProductsDetailShopname = finder.findRequiredViewAsType(source, R.id.rl_products_detail_shopname, "field 'rlProductsDetailShopname'", RelativeLayout.class);
        target.productsDetailShop = finder.findRequiredViewAsType(source, R.id.products_detail_shop, "field 'productsDetailShop'", LinearLayout.class);
        target.productScrollview = finder.findRequiredViewAsType(source, R.id.product_scrollview, "field 'productScrollview'", ScrollView.class);
        view = finder.findRequiredView(source, R.id.detail_picture, "field 'detailPicture' and method 'onClick'");
        target.detailPicture = finder.castView(view, R.id.detail_picture, "field 'detailPicture'", TextView.class);
        view2131559044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.studentFragLl = finder.findRequiredViewAsType(source, R.id.student_frag_ll, "field 'studentFragLl'", LinearLayout.class);
        target.detailPictureFramelayout = finder.findRequiredViewAsType(source, R.id.detail_picture_framelayout, "field 'detailPictureFramelayout'", FrameLayout.class);
        target.productScrollview2 = finder.findRequiredViewAsType(source, R.id.product_scrollview_2, "field 'productScrollview2'", RelativeLayout.class);
        target.scrollViewContainer = finder.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'scrollViewContainer'", ScrollViewContainer.class);
        target.productsDetailEasemob = finder.findRequiredViewAsType(source, R.id.products_detail_easemob, "field 'productsDetailEasemob'", ImageView.class);
        view = finder.findRequiredView(source, R.id.products_detail_cart, "field 'productsDetailCart' and method 'onClick'");
        target.productsDetailCart = finder.castView(view, R.id.products_detail_cart, "field 'productsDetailCart'", LinearLayout.class);
        view2131559050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.products_detail_order, "field 'productsDetailOrder' and method 'onClick'");
        target.productsDetailOrder = finder.castView(view, R.id.products_detail_order, "field 'productsDetailOrder'", RelativeLayout.class);
        view2131559056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        target.productsDetailMycar = finder.findRequiredViewAsType(source, R.id.products_detail_mycar, "field 'productsDetailMycar'", ImageView.class);
        view = finder.findRequiredView(source, R.id.products_detail_cart_cotainer, "field 'productsDetailCartCotainer' and method 'onClick'");
        target.productsDetailCartCotainer = finder.castView(view, R.id.products_detail_cart_cotainer, "field 'productsDetailCartCotainer'", LinearLayout.class);
        view2131559052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field ivRight is filled from R.id.iv_right_backhome; the id and field names differ,
        // so search by id when tracing this view in the layout.
        view = finder.findRequiredView(source, R.id.iv_right_backhome, "field 'ivRight' and method 'onClick'");
        target.ivRight = finder.castView(view, R.id.iv_right_backhome, "field 'ivRight'", ImageView.class);
        view2131559048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textImageWebview = finder.findRequiredViewAsType(source, R.id.text_image_webview, "field 'textImageWebview'", WebViewUtils.class);
        view = finder.findRequiredView(source, R.id.products_detail_enter_shop, "field 'productsDetailEnterShop' and method 'onClick'");
        target.productsDetailEnterShop = finder.castView(view, R.id.products_detail_enter_shop, "field 'productsDetailEnterShop'", TextView.class);
        view2131559041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZhanwei = finder.findRequiredViewAsType(source, R.id.tv_zhanwei, "field 'tvZhanwei'", TextView.class);
        view = finder.findRequiredView(source, R.id.products_detail_buy, "field 'productsDetailBuy' and method 'onClick'");
        target.productsDetailBuy = finder.castView(view, R.id.products_detail_buy, "field 'productsDetailBuy'", RelativeLayout.class);
        view2131559054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run once, after the constructor; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the activity drop its view references. This list has to match
        // the assignments in the constructor, or a field keeps pointing at a released view.
        target.ivBack = null;
        target.productsHead = null;
        target.viewpager = null;
        target.viewpagerNull = null;
        target.pageIndicator = null;
        target.productDetailFrame = null;
        target.productsDetailProductname = null;
        target.divider = null;
        target.productsMinsale = null;
        target.productsMinsalePrice = null;
        target.productsMiddlesale = null;
        target.productsMiddlesalePrice = null;
        target.productsMaxsale = null;
        target.productsMaxsalePrice = null;
        target.productsDetailExpress = null;
        target.productsDetailSalesVolume = null;
        target.productsDetailPlace = null;
        target.productsDetailOrderAll = null;
        target.productsDetailChange = null;
        target.productsDetailChangeFormat = null;
        target.productsDetailType = null;
        target.productsDetailShopurl = null;
        target.tvProductsDetailShopname = null;
        target.tvProductsDetailYear = null;
        target.rlProductsDetailShopname = null;
        target.productsDetailShop = null;
        target.productScrollview = null;
        target.detailPicture = null;
        target.studentFragLl = null;
        target.detailPictureFramelayout = null;
        target.productScrollview2 = null;
        target.scrollViewContainer = null;
        target.productsDetailEasemob = null;
        target.productsDetailCart = null;
        target.productsDetailOrder = null;
        target.mainLayout = null;
        target.productsDetailMycar = null;
        target.productsDetailCartCotainer = null;
        target.ivRight = null;
        target.textImageWebview = null;
        target.productsDetailEnterShop = null;
        target.tvZhanwei = null;
        target.productsDetailBuy = null;

        // Listeners are removed because each anonymous listener captures target; a view that
        // outlived the binding would otherwise keep the activity reachable.
        view2131558557.setOnClickListener(null);
        view2131558557 = null;
        view2131559044.setOnClickListener(null);
        view2131559044 = null;
        view2131559050.setOnClickListener(null);
        view2131559050 = null;
        view2131559056.setOnClickListener(null);
        view2131559056 = null;
        view2131559052.setOnClickListener(null);
        view2131559052 = null;
        view2131559048.setOnClickListener(null);
        view2131559048 = null;
        view2131559041.setOnClickListener(null);
        view2131559041 = null;
        view2131559054.setOnClickListener(null);
        view2131559054 = null;

        // Cleared last, so the null check at the top of unbind rejects any later call.
        this.target = null;
    }
}
