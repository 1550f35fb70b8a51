/*
 * Backend replacement (stands in for the shop's server): goods endpoints.
 */
package com.evvetra.server;

final class GoodsApi {

    private GoodsApi() {
    }

    static void register() {
    }
}
