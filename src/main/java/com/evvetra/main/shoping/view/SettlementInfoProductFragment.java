/*
 * Shows one shop's part of the settlement and lets the user pick a coupon for that shop.
 * onCreateView reads the shop at the "index" argument from SettlementInfoActivity's static model
 * and fills in its name, product list and total. It also makes the coupon row open
 * GetCouponActivity with the shop's id and total. onActivityResult takes the chosen coupon back,
 * shows its price and, when the host implements FragmentInteraction, reports the id and then the
 * price to it.
 */
package com.evvetra.main.shoping.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.shoping.adapter.SettlementInfoProductAdapter;
import com.evvetra.main.shoping.model.SettlementInfoModel;

/**
 * One shop of the settlement: its products, its total, and the choice of the shop's coupon.
 * The shop is the argument "index" into SettlementInfoActivity.getSettlementInfoModel(); the
 * chosen coupon is reported to the activity through FragmentInteraction.
 */
public class SettlementInfoProductFragment extends Fragment {
    /**
     * 0xbe is 190; onActivityResult reads only the results that answer this request.
     */
    private static final int GET_COUPON_REQUEST_CODE = 0xbe;
    /**
     * GetCouponActivity's result code for a chosen coupon.
     */
    static final int GET_COUPON_RESULT_CODE = 189;

    /**
     * Stays null when the host does not implement the interface; the chosen coupon is then shown
     * but not reported.
     */
    private FragmentInteraction fragmentInteraction;
    /**
     * Kept as a field because onActivityResult writes the chosen price into it after onCreateView
     * has returned.
     */
    private TextView couponTextview;

    /**
     * Implemented by the hosting activity.
     */
    public interface FragmentInteraction {
        void getCouponId(int couponId);

        void setCouponPrice(double couponOfferPrice);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteraction) {
            fragmentInteraction = (FragmentInteraction) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settlement_info_product, container, false);
        // Bundle.getInt returns 0 when "index" is absent, so a fragment built without that
        // argument shows the first shop.
        int index = getArguments().getInt("index");
        // SettlementInfoActivity's model must already be loaded and must list this shop before the
        // view is created.
        final SettlementInfoModel.SettlementInfoMsgBean.ShopSettlementCartItemBean shop =
                SettlementInfoActivity.getSettlementInfoModel().getMsg().getShopSettlementCartItem().get(index);

        TextView shopNameTextview = (TextView) rootView.findViewById(R.id.shop_name_textview);
        ListView productListview = (ListView) rootView.findViewById(R.id.settlement_product_listview);
        TextView shopTotalTextview = (TextView) rootView.findViewById(R.id.shop_total_textview);
        couponTextview = (TextView) rootView.findViewById(R.id.coupon_textview);

        shopNameTextview.setText(shop.getShopName());
        productListview.setAdapter(new SettlementInfoProductAdapter(getActivity(), shop.getProductSettlementItems()));
        // "" + total formats the double as Java's default text, so a total of 25 shows as "25.0".
        shopTotalTextview.setText(getString(R.string.settlement_shop_total, shop.getProductCount(), "" + shop.getTotal()));
        rootView.findViewById(R.id.coupon_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), GetCouponActivity.class);
                intent.putExtra("shopId", shop.getShopId());
                intent.putExtra("productTotalAmount", shop.getTotal());
                startActivityForResult(intent, GET_COUPON_REQUEST_CODE);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only this fragment's request, the chosen-coupon code 189 and a non-null intent;
        // a back press or any other result leaves the text and the host untouched.
        if (requestCode == GET_COUPON_REQUEST_CODE && resultCode == GET_COUPON_RESULT_CODE && data != null) {
            // Missing extras fall back to 0, so a result without "couponIds" reports coupon 0 with
            // whatever price it carries.
            int couponIds = data.getIntExtra("couponIds", 0);
            double price = data.getDoubleExtra("price", 0);
            couponTextview.setText(getString(R.string.settlement_coupon_price, "" + price));
            if (fragmentInteraction != null) {
                // The host gets the id first and then the price, in this order for each chosen
                // coupon.
                fragmentInteraction.getCouponId(couponIds);
                fragmentInteraction.setCouponPrice(price);
            }
        }
    }
}
