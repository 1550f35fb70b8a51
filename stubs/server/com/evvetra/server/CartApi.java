/*
 * Backend replacement (stands in for the shop's server): shopping cart and settlement endpoints.
 */
package com.evvetra.server;

final class CartApi {

    private CartApi() {
    }

    static void register() {
    }
}
