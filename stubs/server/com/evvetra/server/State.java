/*
 * Backend replacement (stands in for the shop's server): the in-memory state the endpoints read and change.
 * Loaded from stubs/server/seed.json (field names below are the file's keys); tokens and codes live only here.
 */
package com.evvetra.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class State {

    public String servicePhone;
    public String agreementHtml;
    public AppVersion appVersion;
    /** length in bytes of the APK served at /apk/app-release.apk (0: an empty file) */
    public int apkSize;
    public List<User> users = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Factory> factories = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** products generated from the hand-written ones (see expand) */
    public Copies productCopies;
    public List<Coupon> coupons = new ArrayList<>();
    /** coupons generated from the first hand-written one */
    public Copies couponCopies;
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Province> provinces = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<CartItem> cartItems = new ArrayList<>();
    public List<FavoriteProduct> favoriteProducts = new ArrayList<>();
    public List<FavoriteShop> favoriteShops = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    /** the pay portal's saved bank cards, and the banks a new card may be of */
    public List<BankCard> bankCards = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();

    /** token -> userId */
    public transient Map<String, Integer> tokens = new HashMap<>();
    /** phone -> last code sent by SendCode */
    public transient Map<String, String> codes = new HashMap<>();
    /** payId -> the orders it pays (GetPayId) */
    public transient Map<String, List<Long>> payments = new HashMap<>();
    private transient int lastId = 100000;
    private transient SecureRandom random = new SecureRandom();

    public static class AppVersion {
        public String appVersion;
        public boolean ifUpdate;
    }

    public static class User {
        public int userId;
        public String phone;
        public String password;
        public String userName;
    }

    public static class Banner {
        public String imageUrl;
        /** product_<productId>, class_<factoryId> or coupon_<shopId> */
        public String url;
    }

    public static class Factory {
        public int factoryId;
        public String factoryName;
        public String imageUrl;
        public List<Brand> brands = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Attribute> attributes = new ArrayList<>();
    }

    public static class Brand {
        public int brandId;
        public String brandName;
        public String brandLogo;
    }

    public static class Category {
        public int productCategoryId;
        public String productCategoryName;
        public String productCategoryLogo;
    }

    public static class Attribute {
        public String typeName;
        public List<AttributeValue> values = new ArrayList<>();
    }

    public static class AttributeValue {
        public int valueId;
        public String valueName;
    }

    public static class Shop {
        public int shopId;
        public String shopName;
        public int shopYear;
        /** a shop's cart total must reach this before it can be settled */
        public double minPurchaseAmount;
        public double freight;
        public List<FirstCategory> firstCategories = new ArrayList<>();
    }

    public static class FirstCategory {
        public int firstCategoryId;
        public String firstCategoryName;
        public List<SecondCategory> secondCategories = new ArrayList<>();
    }

    public static class SecondCategory {
        public int secondCategoryId;
        public String secondCategoryName;
    }

    public static class Product {
        public int productId;
        public String productName;
        public int shopId;
        public int factoryId;
        public int brandId;
        public int productCategoryId;
        public int firstCategoryId;
        public int secondCategoryId;
        /** attribute values (Attribute.values) the product has */
        public List<Integer> valueIds = new ArrayList<>();
        public String version;
        public boolean onSale;
        public int saleCounts;
        public List<PriceTier> prices = new ArrayList<>();
        /** empty when the product has no sizes */
        public List<Option> sizes = new ArrayList<>();
        /** empty when the product has no colours */
        public List<Option> colors = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        /** the path of the product's description picture on the image host */
        public String description;

        public int stock() {
            int n = 0;
            for (Sku s : skus) {
                n += s.stock;
            }
            return n;
        }

        /** the SKU with that size and colour id (null matches a product without sizes or colours) */
        public Sku sku(Integer sizeId, Integer colorId) {
            return first(skus, s -> same(s.sizeId, sizeId) && same(s.colorId, colorId));
        }

        public Sku sku(String skuId) {
            return first(skus, s -> s.skuId.equals(skuId));
        }

        public Option size(Integer id) {
            return option(sizes, id);
        }

        public Option color(Integer id) {
            return option(colors, id);
        }

        /** unit price for a quantity: the last tier whose Initial it reaches (the first tier below that) */
        public double priceFor(int count) {
            PriceTier found = prices.get(0);
            for (PriceTier t : prices) {
                if (count >= t.initial) {
                    found = t;
                }
            }
            return found.money;
        }

        private static Option option(List<Option> list, Integer id) {
            return first(list, o -> id != null && o.id == id);
        }

        private static boolean same(Integer a, Integer b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static class PriceTier {
        public int initial;
        public int endNumber;
        public double money;
    }

    public static class Option {
        public int id;
        public String name;
    }

    public static class Sku {
        public String skuId;
        public Integer sizeId;
        public Integer colorId;
        public int stock;
    }

    public static class Copies {
        public int firstId;
        public int count;
    }

    public static class Coupon {
        public int couponId;
        public int shopId;
        public String couponName;
        public double price;
        /** the order amount the coupon needs */
        public double minAmount;
        /** "yyyy-MM-dd HH:mm:ss" */
        public String startTime;
        public String endTime;

        public boolean expired() {
            return millis(endTime) < System.currentTimeMillis();
        }
    }

    public static class UserCoupon {
        public int recordId;
        public int userId;
        public int couponId;
        public boolean used;
    }

    public static class Province {
        public int provinceId;
        public String provinceName;
        public List<City> cities = new ArrayList<>();
    }

    public static class City {
        public int cityId;
        public String cityName;
        public List<County> counties = new ArrayList<>();
    }

    public static class County {
        public int countyId;
        public String countyName;
    }

    public static class Address {
        public int addressId;
        public int userId;
        public String shipTo;
        public String phone;
        /** a countyId */
        public int regionId;
        public String address;
        public boolean isDefault;
    }

    public static class CartItem {
        public int cartId;
        public int userId;
        public int productId;
        public String skuId;
        public int count;
    }

    public static class FavoriteProduct {
        public int userId;
        public int productId;
        public String date;
    }

    public static class FavoriteShop {
        public int userId;
        public int shopId;
    }

    public static class Order {
        public long orderId;
        public int userId;
        public int shopId;
        /** 1 待付款, 2 待发货, 3 待收货, 4 已关闭, 5 交易成功 */
        public int status;
        public int addressId;
        public double freight;
        public String orderDate;
        public String payDate;
        public String finishDate;
        public String expressName;
        public String expressNumber;
        /** the user coupon (UserCoupon.recordId) used on the order, 0 = none, and the amount it takes off */
        public int couponRecordId;
        public double discount;
        public List<OrderItem> items = new ArrayList<>();

        public double productTotal() {
            double sum = 0;
            for (OrderItem i : items) {
                sum += i.price * i.count;
            }
            return sum;
        }

        public int productCount() {
            int n = 0;
            for (OrderItem i : items) {
                n += i.count;
            }
            return n;
        }
    }

    public static class OrderItem {
        public int orderItemId;
        public int productId;
        public String skuId;
        public double price;
        public int count;
    }

    public static class Refund {
        public int refundId;
        public int userId;
        public long orderId;
        /** 0 = the whole order */
        public int orderItemId;
        public double amount;
        public String reason;
        public String way;
        /** 1 待商家审核 2 待买家寄货 3 待商家收货 4 商家拒绝 5 商家通过审核 6 待平台确认 7 退款成功 */
        public int status;
        public String contactPerson;
        public String contactPhone;
        public List<RefundLog> log = new ArrayList<>();

        /** still being handled: neither refused (4) nor refunded (7) */
        public boolean inProgress() {
            return status != 4 && status != 7;
        }
    }

    public static class BankCard {
        public int userId;
        public String bankCode;
        public String bankName;
        public String bankCardNo;
        /** the holder's name, ID card number and phone */
        public String realName;
        public String cardNo;
        public String mobileNo;
        /** the card the user pays with (one at a time) */
        public boolean isBind;
    }

    public static class Bank {
        public String bankCode;
        public String bankName;
    }

    public static class RefundLog {
        public int logId;
        public String operateDate;
        public String operateContent;
    }

    public static State load(Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        State state = new Gson().fromJson(json, State.class);
        state.expand();
        return state;
    }

    /** adds the generated copies: products cycle through the hand-written ones, coupons repeat the first one */
    private void expand() {
        Gson gson = new Gson();
        if (productCopies != null) {
            int written = products.size();
            for (int i = 0; i < productCopies.count; i++) {
                Product p = gson.fromJson(gson.toJson(products.get(i % written)), Product.class);
                p.productId = productCopies.firstId + i;
                p.productName = p.productName + " " + (i + 1) + "号";
                p.saleCounts = i + 1;
                for (int k = 0; k < p.skus.size(); k++) {
                    p.skus.get(k).skuId = p.productId + "-" + (k + 1);
                }
                products.add(p);
            }
        }
        if (couponCopies != null) {
            for (int i = 0; i < couponCopies.count; i++) {
                Coupon c = gson.fromJson(gson.toJson(coupons.get(0)), Coupon.class);
                c.couponId = couponCopies.firstId + i;
                c.couponName = c.couponName + " " + (i + 1);
                coupons.add(c);
            }
        }
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user.userId);
        return token.toString();
    }

    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public User user(int userId) {
        return first(users, u -> u.userId == userId);
    }

    public User userByPhone(String phone) {
        return first(users, u -> u.phone.equals(phone));
    }

    public Factory factory(int factoryId) {
        return first(factories, f -> f.factoryId == factoryId);
    }

    public Shop shop(int shopId) {
        return first(shops, s -> s.shopId == shopId);
    }

    public Product product(int productId) {
        return first(products, p -> p.productId == productId);
    }

    public Coupon coupon(int couponId) {
        return first(coupons, c -> c.couponId == couponId);
    }

    public Order order(long orderId) {
        return first(orders, o -> o.orderId == orderId);
    }

    public List<Order> ordersOf(User user) {
        return where(orders, o -> o.userId == user.userId);
    }

    public List<Refund> refundsOf(User user) {
        return where(refunds, r -> r.userId == user.userId);
    }

    /** "Province City County" for a county id, or null */
    public String regionName(int countyId) {
        for (Province p : provinces) {
            for (City c : p.cities) {
                for (County k : c.counties) {
                    if (k.countyId == countyId) {
                        return p.provinceName + " " + c.cityName + " " + k.countyName;
                    }
                }
            }
        }
        return null;
    }

    /** epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time */
    public static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** the first element of the list that passes the test, or null */
    public static <T> T first(List<T> list, Predicate<? super T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** the elements of the list that pass the test, in its order (a new list) */
    public static <T> List<T> where(List<T> list, Predicate<? super T> test) {
        List<T> found = new ArrayList<>();
        for (T t : list) {
            if (test.test(t)) {
                found.add(t);
            }
        }
        return found;
    }

    /** a page (1-based) of a list */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }
}
